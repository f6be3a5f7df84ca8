/*
 * Checks the home page's Play and sound buttons and the quit prompt that the back key opens, by
 * tapping at the buttons' positions on a 1280x720 screen.
 */
package com.symerix.ryans.toys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The home page and the exit page. */
public class HomeTest extends GameTest {

	@Test
	public void playOpensAGameWithItsPopup() {
		play();

		assertFalse(ApplicationView.ishomepage);
		assertTrue(ApplicationView.isPlayingMode);
		assertTrue(ApplicationView.ispopup);
		assertEquals(5, ApplicationView.arrowsNum);
		assertEquals(10, ApplicationView.targetScore);
	}

	@Test
	public void soundButtonTurnsTheMusicOffAndOn() {
		frames(1);
		// (90, 610) lies inside the sound button, whose top-left corner is at (64, 576).
		tap(90, 610);
		assertFalse(ApplicationView.isSoundOn);
		assertFalse(ApplicationView.mPlayer.isPlaying());

		tap(90, 610);
		assertTrue(ApplicationView.isSoundOn);
		assertTrue(ApplicationView.mPlayer.isPlaying());
	}

	@Test
	public void backOnTheHomePageAsksToQuit() {
		frames(1);
		activity.onBackPressed();
		assertTrue(ApplicationView.isexitpage);

		frames(1);
		// No starts at x 704 and Yes ends at x 576; both start 396 pixels down.
		tap(832, 432); // No
		assertFalse(ApplicationView.isexitpage);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(activity.isFinishing());

		// A second back press reopens the prompt, and Yes then finishes the activity and stops the
		// music.
		activity.onBackPressed();
		frames(1);
		tap(448, 432); // Yes
		assertTrue(activity.isFinishing());
		assertFalse(ApplicationView.mPlayer.isPlaying());
	}
}
