/*
 * Stand-in for Google Play Games services (not served by any registry here; a sign-in service).
 * Hands out one leaderboards client and one achievements client, which keep their records in
 * memory and log them.
 */
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {

	private static final LeaderboardsClient leaderboards = new LeaderboardsClient();
	private static final AchievementsClient achievements = new AchievementsClient();

	public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
		return leaderboards;
	}

	public static AchievementsClient getAchievementsClient(Activity activity) {
		return achievements;
	}
}
