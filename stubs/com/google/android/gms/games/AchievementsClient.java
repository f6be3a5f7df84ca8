/*
 * Stand-in for Google Play Games services (not served by any registry here): keeps which
 * achievements are unlocked and logs each unlock.
 */
package com.google.android.gms.games;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AchievementsClient {

	private final Set<String> unlocked = new HashSet<String>();

	public void unlock(String achievementId) {
		if (unlocked.add(achievementId))
			Log.i("PlayGames", "achievement " + achievementId + " unlocked");
	}
}
