/*
 * Draws the quit prompt as a dimmed layer with a banner, a question and Yes and No buttons, and
 * handles touches on it. drawexitbutton rebuilds both button rectangles every frame from the
 * display size and the button bitmap, and exitTouch hit-tests against those same rectangles, so a
 * frame has to be drawn before any touch can act. A press only highlights a button. The release
 * decides: a release inside Yes ends the activity, a release inside No closes the page, and a
 * release anywhere else does nothing.
 */
package com.symerix.ryans.toys;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Exit page over the home page: asks whether to quit. Yes ends the activity and its music, No
 * closes the page.
 */
public class QuitePage {

	/**
	 * A translucent black layer over the whole screen, so the page beneath stays visible but
	 * dimmed.
	 */
	Paint dimPaint = new Paint();
	/**
	 * Outline and fill paints for every text line. drawCentered sets their size on each call, so
	 * the last size set stays on them between calls.
	 */
	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	/**
	 * Null until the first draw, and exitTouch ignores touches until then.
	 */
	Rect yesRect, noRect;
	/**
	 * Set by a press inside a button and cleared by any release. It picks the pressed bitmap for
	 * that button.
	 */
	boolean isYesPressed = false, isNoPressed = false;

	public void drawexitbutton(Canvas canvas) {
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		// Yes sits left of the centre with its right edge at 45% of the width, and No mirrors it
		// from 55%. On a 1280x720 screen both tops are at 396 and the gap between the buttons is
		// 128 pixels.
		yesRect = new Rect((int) (w * 0.45f) - LoadImage.homeBtn.getWidth(), (int) (h * 0.55f),
				(int) (w * 0.45f), (int) (h * 0.55f) + LoadImage.homeBtn.getHeight());
		noRect = new Rect((int) (w * 0.55f), (int) (h * 0.55f),
				(int) (w * 0.55f) + LoadImage.homeBtn.getWidth(), (int) (h * 0.55f) + LoadImage.homeBtn.getHeight());

		dimPaint.setColor(Color.BLACK);
		// Alpha 150 of 255 lets the page beneath show through the black.
		dimPaint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int) w, (int) h), dimPaint);
		// The banner is centred horizontally with its top at a tenth of the height.
		canvas.drawBitmap(LoadImage.levelcomp, w * 0.5f - LoadImage.levelcomp.getWidth() / 2, h * 0.10f, null);
		canvas.drawBitmap(isYesPressed ? LoadImage.homeBtn1 : LoadImage.homeBtn, yesRect.left, yesRect.top, null);
		canvas.drawBitmap(isNoPressed ? LoadImage.homeBtn1 : LoadImage.homeBtn, noRect.left, noRect.top, null);

		outlinePaint.setTypeface(AppActivity.text);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		textPaint.setTypeface(AppActivity.text);
		textPaint.setAntiAlias(true);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		// Text is drawn on its baseline, so the labels are pushed a sixtieth of the height below
		// each button's centre. At 720 high that is 12 pixels, with labels about 33 pixels tall
		// and the question 48.
		drawCentered(canvas, ApplicationView.ctx.getString(R.string.quit), w * 0.5f, h * 0.4f, h / 15);
		drawCentered(canvas, ApplicationView.ctx.getString(R.string.yes), yesRect.exactCenterX(),
				yesRect.exactCenterY() + h / 60, h / 22);
		drawCentered(canvas, ApplicationView.ctx.getString(R.string.no), noRect.exactCenterX(),
				noRect.exactCenterY() + h / 60, h / 22);
	}

	/**
	 * The outline is drawn first and the fill over it, centred on x.
	 */
	private void drawCentered(Canvas canvas, String s, float x, float y, float size) {
		// Both paints get the same size, and each string is centred on x by its own paint's
		// measured width.
		outlinePaint.setTextSize(size);
		textPaint.setTextSize(size);
		canvas.drawText(s, x - outlinePaint.measureText(s) / 2, y, outlinePaint);
		canvas.drawText(s, x - textPaint.measureText(s) / 2, y, textPaint);
	}

	public void exitTouch(MotionEvent event) {
		if (yesRect == null)
			return;
		int x = (int) event.getX(), y = (int) event.getY();
		// A press only records which button is under the finger.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isYesPressed = yesRect.contains(x, y);
			isNoPressed = noRect.contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isYesPressed = false;
			isNoPressed = false;
			// Yes stops the music before finishing. ctx has to be an Activity here, or the cast
			// fails.
			if (yesRect.contains(x, y)) {
				ApplicationView.isexitpage = false;
				ApplicationView.mPlayer.stop();
				((Activity) ApplicationView.ctx).finish();
			} else if (noRect.contains(x, y)) {
				ApplicationView.isexitpage = false;
			}
		}
	}
}
