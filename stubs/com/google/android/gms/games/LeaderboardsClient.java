/*
 * Stand-in for Google Play Games services (not served by any registry here): keeps the best score
 * submitted to each leaderboard and logs it.
 */
package com.google.android.gms.games;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

	private final Map<String, Long> best = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		Long old = best.get(leaderboardId);
		if (old == null || score > old)
			best.put(leaderboardId, score);
		Log.i("PlayGames", "leaderboard " + leaderboardId + ": score " + score + ", best "
				+ best.get(leaderboardId));
	}
}
