/*
 * Checks the launch onto the home page with looping music, the draw thread's life from surface
 * creation to destruction, cleanUp returning to the home page, and how the level count wraps.
 */
package com.symerix.ryans.toys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The start, the draw thread and the view's public calls. */
public class StartTest extends GameTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launchShowsTheHomePageWithLoopingMusic() {
		Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(frame));

		assertTrue(ApplicationView.ishomepage);
		assertEquals(0xFF263238, frame.getPixel(10, 10)); // home background
		assertEquals(0xFF388E3C, frame.getPixel(640, 340)); // Play
		assertTrue(ApplicationView.mPlayer.isPlaying());
		// the 500 ms music ends and starts again
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(ApplicationView.mPlayer.isPlaying());
	}

	@Test
	public void surfaceRunsTheDrawThreadAndCleanUpReturnsHome() {
		play();
		// Creating the surface starts the draw thread, and destroying it lets the thread end.
		view.surfaceCreated(view.getHolder());
		assertTrue(view.thread.isAlive());

		view.cleanUp();
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);

		view.surfaceDestroyed(view.getHolder());
		assertFalse(view.thread.isAlive());
	}

	@Test
	public void levelsWrapFrom15To1AndTheHighestIsKept() {
		// gameLevel() starts the count at 1.
		view.gameLevel();
		assertEquals(1, ApplicationView.levelno);
		for (int level = 2; level <= 14; level++)
			view.nextLevel();
		assertEquals(14, ApplicationView.levelno);

		// After 14 the level wraps to 1, while AppActivity.gameLevel records 15 and stays at 15 on
		// the next level.
		view.nextLevel();
		assertEquals(1, ApplicationView.levelno);
		assertEquals(15, AppActivity.gameLevel);
		view.nextLevel();
		assertEquals(2, ApplicationView.levelno);
		assertEquals(15, AppActivity.gameLevel);
	}
}
