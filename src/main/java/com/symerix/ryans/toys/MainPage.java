package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Home page: the background, a Play button in the middle and the sound button at the bottom left.
 */
public class MainPage {

	Rect playRect, soundRect;
	boolean isPlayPressed = false;

	public void homepagedraw(Canvas canvas) {
		playRect = new Rect((int) (ApplicationView.displayW * 0.5f - LoadImage.play.getWidth() / 2),
				(int) (ApplicationView.displayH * 0.5f - LoadImage.play.getHeight() / 2),
				(int) (ApplicationView.displayW * 0.5f + LoadImage.play.getWidth() / 2),
				(int) (ApplicationView.displayH * 0.5f + LoadImage.play.getHeight() / 2));
		soundRect = new Rect((int) (ApplicationView.displayW * 0.05f), (int) (ApplicationView.displayH * 0.8f),
				(int) (ApplicationView.displayW * 0.05f) + LoadImage.soundon.getWidth(),
				(int) (ApplicationView.displayH * 0.8f) + LoadImage.soundon.getHeight());

		canvas.drawBitmap(LoadImage.homebg, 0, 0, null);
		canvas.drawBitmap(isPlayPressed ? LoadImage.play1 : LoadImage.play, playRect.left, playRect.top, null);
		canvas.drawBitmap(ApplicationView.isSoundOn ? LoadImage.soundon : LoadImage.soundOff,
				soundRect.left, soundRect.top, null);
	}

	/**
	 * A release on Play starts a game; the reset it asks for opens every game with the start
	 * popup. A release on the sound button turns the music and sounds off or on.
	 */
	public void homeTouch(MotionEvent event) {
		if (playRect == null)
			return;
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isPlayPressed = playRect.contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isPlayPressed = false;
			if (playRect.contains(x, y)) {
				ApplicationView.resetGameLevel = true;
				ApplicationView.ishomepage = false;
				ApplicationView.isPlayingMode = true;
			} else if (soundRect.contains(x, y)) {
				ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
				if (ApplicationView.isSoundOn)
					ApplicationView.mPlayer.start();
				else
					ApplicationView.mPlayer.pause();
			}
		}
	}
}
