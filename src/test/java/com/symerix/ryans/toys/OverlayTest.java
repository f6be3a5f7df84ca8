/*
 * Drives the game into each overlay and checks what its buttons do. The overlays are the target
 * reached, running out of arrows with and without a rewarded video, the level-failed panel, and
 * the pause panel opened by the back key. Effects beyond the view are checked through log lines
 * tagged PlayGames and Ads. Sliding panels are given 40 frames to come in and 40 to go out.
 */
package com.symerix.ryans.toys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Target reached, out of arrows, level failed and pause. */
public class OverlayTest extends GameTest {

	@Test
	public void reachingTheTargetGivesTwoArrowsSubmitsAndSetsANewTarget() {
		playUntilArrowOnBow();
		// At 9, the hit brings the count to 10, the first target.
		ApplicationView.fruitNum = 9;
		hitVegetable();
		assertTrue(ApplicationView.ismotuDisplay);
		assertEquals(20, ApplicationView.targetScore);

		// OK on the target panel.
		tap(640, 612); // OK
		frames(1);
		assertFalse(ApplicationView.ismotuDisplay);
		// Two extra arrows on top of the refunded 5 make 7.
		assertEquals(7, ApplicationView.arrowsNum);
		assertTrue(logged("PlayGames", "score 200"));
		assertTrue(logged("PlayGames", "achievement_10_vegetables unlocked"));
		assertTrue(logged("Ads", "interstitial shown"));
		frames(10);
		assertEquals(1, arrow().getStatus());
	}

	@Test
	public void achievementsAreForTheTargetsOnly() {
		// 15 is not a multiple of 10 and 60 is past the fifth target, so only 30 unlocks and
		// exactly one log line appears.
		activity.unlockAchievement(15);
		activity.unlockAchievement(60);
		activity.unlockAchievement(30);

		assertEquals(1, ShadowLog.getLogsForTag("PlayGames").size());
		assertTrue(logged("PlayGames", "achievement_30_vegetables unlocked"));
	}

	@Test
	public void outOfArrowsWithAnAdOffersASecondChance() {
		playUntilArrowOnBow();
		// With one arrow left, a miss empties the quiver, and since a video is loaded the
		// second-chance offer appears.
		ApplicationView.arrowsNum = 1;
		shootAndWait();
		assertTrue(ApplicationView.isVideoPlayMode);

		tap(640, 432); // video
		// Watching the video gives 2 arrows.
		assertEquals(2, ApplicationView.arrowsNum);
		assertFalse(ApplicationView.isVideoPlayMode);
		assertTrue(logged("Ads", "rewarded video shown"));
		frames(1);
		assertEquals(1, arrow().getStatus());

		// Two misses spend both arrows. A video is available again because the shown one reloads
		// when it closes.
		shootAndWait();
		shootAndWait();
		assertTrue(ApplicationView.isVideoPlayMode);
		// Closing the offer fails the level.
		tap(992, 248); // close
		frames(1);
		assertTrue(ApplicationView.isLevelFailed);
	}

	@Test
	public void levelFailedRetryStartsAFreshGameAndHomeGoesHome() {
		// With no ad loaded, running out goes straight to the failed panel.
		AppActivity.isVideoAvailable = AppActivity.isInterstitialAvailable = false;
		playUntilArrowOnBow();
		ApplicationView.fruitNum = 3;
		ApplicationView.arrowsNum = 1;
		shootAndWait();
		assertTrue(ApplicationView.isLevelFailed);
		assertFalse(ApplicationView.isVideoPlayMode);

		frames(40); // the panel slides in
		tap(752, 480); // Retry
		frames(40); // and out
		assertFalse(ApplicationView.isLevelFailed);
		assertTrue(ApplicationView.isPlayingMode);
		assertTrue(ApplicationView.ispopup);
		assertEquals(5, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.fruitNum);
		// The 3 vegetables from the failed game are kept as the best count.
		assertEquals(3, AppActivity.highestFruit);
		assertTrue(logged("Ads", "interstitial shown"));

		tap(640, 360);
		frames(60);
		AppActivity.isVideoAvailable = AppActivity.isInterstitialAvailable = false; // shown ads reload
		ApplicationView.arrowsNum = 1;
		shootAndWait();
		frames(40);
		tap(528, 480); // Home
		frames(40);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void backPausesTheGameUntilContinueOrHome() {
		playUntilArrowOnBow();
		hitVegetable();
		// One hit and one miss leave 1 vegetable and 4 arrows, which the pause has to keep.
		shootAndWait();
		activity.onBackPressed();
		assertTrue(ApplicationView.isBackButtonPress);

		frames(40); // the panel slides in
		tap(640, 290); // Continue
		frames(40); // and out
		assertFalse(ApplicationView.isBackButtonPress);
		assertEquals(1, ApplicationView.fruitNum);
		assertEquals(4, ApplicationView.arrowsNum);

		activity.onBackPressed();
		frames(40);
		tap(640, 398); // Home
		frames(40);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(logged("Ads", "interstitial shown"));

		// A game started after going home begins from zero vegetables and 5 arrows, with its
		// popup.
		play();
		assertEquals(0, ApplicationView.fruitNum);
		assertEquals(5, ApplicationView.arrowsNum);
		assertTrue(ApplicationView.ispopup);
	}
}
