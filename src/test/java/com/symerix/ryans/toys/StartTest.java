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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(ApplicationView.mPlayer.isPlaying());
	}
}
