/*
 * Runs a pause overlay in two phases driven by the slideY offset, which every drawn element
 * subtracts from its y position. drawbutton is called each frame: it steps slideY, paints a dim
 * layer, the panel bitmap, two bars and their labels, and once the slide-out has ended it applies
 * the choice. backtouch receives touch events, rebuilds the bar hit rects at the current offset,
 * highlights a bar on press and starts the slide-out on release over a bar. drawbutton later tests
 * the release point stored in px and py against those rects.
 */
package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Pause overlay. A panel slides down into view. After Continue or Home is released, it slides on
 * down off screen before that choice takes effect.
 */
public class BackButtonPress {

	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	Paint dimPaint = new Paint();
	Paint strokePaint = new Paint();

	RectF rectBack;

	/**
	 * Hit areas of the Continue and Home bars, set only by backtouch; being static, they are
	 * shared by every instance.
	 */
	static Rect resume;
	static Rect home;
	static Rect retry;
 
	/**
	 * isHomeBtnPressed and isResumeBtnPressed make drawbutton paint that bar with menubar1 instead
	 * of menubar.
	 */
	boolean isHomeBtnPressed = false;
	boolean isResumeBtnPressed = false;
	boolean isLevelBtnPressed = false;

	/**
	 * Last touch point from a down or up event; once the slide-out ends, drawbutton checks it
	 * against the rects to pick the action.
	 */
	int px = 0;
	int py = 0;
	
	/**
	 * isFirstSliding stays true through the slide-in and while the panel waits for input, and
	 * touches are handled only then; isSecondSliding marks the slide-out, and both false means it
	 * has ended.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;
	/**
	 * Starts at panel height plus 10% of display height, so the panel top at 0.10·displayH −
	 * slideY begins exactly one panel height above the screen.
	 */
	int slideY = (int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.10f);

	public BackButtonPress() {

	}
	
	public void drawbutton(Canvas canvas){
		// Each frame slideY drops by displayH/32, truncated to int; with displayH 1280 and a 600
		// px panel it goes 728, 688, … and stops at −32 after 19 frames, so it can end up to one
		// step below zero.
		if (isFirstSliding) {
			if (slideY>0){
				slideY -=ApplicationView.displayH*0.03125f;
			}
		}
		if (isSecondSliding) {
			// Slide-out keeps lowering the panel until slideY passes minus its height plus 1.5
			// blocks, below the bottom edge. Only then is the chosen action applied.
			if (slideY>-(LoadImage.levelcomp.getHeight()+1.5*ApplicationView.blockH)) {
				slideY -=ApplicationView.displayH*0.03125f;
			}else {
				if (isSecondSliding) {
					isSecondSliding =false;
				}
			}
		}
		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);
		// Black at alpha 150 of 255 darkens the whole screen behind the panel.
		Rect destRectBG = new Rect(0, 0,  (int)ApplicationView.displayW,  (int)ApplicationView.displayH);
		canvas.drawRect(destRectBG, dimPaint);

		canvas.drawBitmap(LoadImage.levelcomp,  ApplicationView.displayW*0.5f-LoadImage.levelcomp.getWidth()/2, ApplicationView.displayH*0.10f-slideY, null);
		float mposX = ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()*0.5f;


		//Resume
		if (!isResumeBtnPressed) {
			// The destination keeps the bar's width but only 70% of its height; backtouch builds
			// identical rects, so both must change together.
			canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)mposX,(int)( ApplicationView.displayH*0.35-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7)-slideY),null);
		}else {
			canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)mposX,(int)( ApplicationView.displayH*0.35-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7)-slideY),null);
		}

		//Home
		if (!isHomeBtnPressed) {
			canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)mposX,(int)( ApplicationView.displayH*0.5-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7)-slideY),null);
		}else {
			canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int)mposX,(int)( ApplicationView.displayH*0.5-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7)-slideY),null);
		}

		drawLabels(canvas);

		// Reached only after the slide-out has ended; the same frame then applies Continue or
		// Home, depending on which rect holds the release point.
		if (!isSecondSliding&&!isFirstSliding) {
			if (resume.contains(px, py)) {
				ApplicationView.backmove = false;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isUpdate = true;
				// Resetting slideY and the phase flags lets the next pause slide in from above the
				// screen again.
				slideY = (int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.10f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
			else if (home.contains(px, py)) {
				ApplicationView.islevelCleared = false;
				ApplicationView.isLevelFailed =false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;
				ApplicationView.isUpdate =true;
				slideY = (int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.10f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
		}
	}

	static boolean isBackResume;

	/**
	 * Each label is drawn twice at the same spot, a stroked outline and then a fill over it. It is
	 * centred by subtracting half its measured width from mid-screen. Baselines at 0.42 and 0.57
	 * of the display height fall inside the bars drawn from 0.35 and 0.5.
	 */
	private void drawLabels(Canvas canvas) {

		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

		textPaint.setTextSize(ApplicationView.displayH / 15);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		textPaint.setTypeface(AppActivity.text);
		outlinePaint.setTypeface(AppActivity.text);

		canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) (ApplicationView.displayW * .50f - outlinePaint.measureText(ApplicationView.ctx .getString(R.string.pause)) * .50),
				(float) (ApplicationView.displayH * .30-slideY), outlinePaint); 
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) (ApplicationView.displayW * .50f - textPaint.measureText(ApplicationView.ctx .getString(R.string.pause)) * .50),
				(float) (ApplicationView.displayH * .30-slideY), textPaint);

		//contInue
		textPaint.setTextSize(ApplicationView.displayH / 22);
		// These smaller sizes and swapped colours change the shared paints in place; the title
		// settings above reassign them on every call, so the title never inherits them.
		outlinePaint.setTextSize(ApplicationView.displayH / 22);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) (ApplicationView.displayW * .50f - outlinePaint.measureText(ApplicationView.ctx .getString(R.string.contInue)) * .50),
				(float) (ApplicationView.displayH * .42-slideY), outlinePaint); 
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) (ApplicationView.displayW * .50f - textPaint.measureText(ApplicationView.ctx .getString(R.string.contInue)) * .50),
				(float) (ApplicationView.displayH * .42-slideY), textPaint);

		//home
		canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) (ApplicationView.displayW * .50 - outlinePaint.measureText(ApplicationView.ctx .getString(R.string.home)) * .50),
				(float) (ApplicationView.displayH * .57-slideY), outlinePaint); 
		canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) (ApplicationView.displayW * .50 - textPaint.measureText(ApplicationView.ctx .getString(R.string.home)) * .50),
				(float) (ApplicationView.displayH * .57-slideY), textPaint);

		
	}

	/**
	 * Always returns true. It acts only while isFirstSliding is set and no slide-out runs, so
	 * touches during the slide-in count but later ones are ignored.
	 */
	public boolean backtouch(MotionEvent event) {
		float mposX = ApplicationView.displayW*0.5f-LoadImage.menubar.getWidth()*0.5f;

		if (isFirstSliding) {
			if (!isSecondSliding) {
				// Rebuilt on every event from the current slideY so the hit areas match the bars
				// as drawn.
				resume = new Rect((int)mposX,(int)( ApplicationView.displayH*0.35-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.35+LoadImage.menubar.getHeight()*0.7)-slideY);
				home = new Rect((int)mposX,(int)( ApplicationView.displayH*0.5-slideY), (int)(mposX+LoadImage.menubar.getWidth()),  (int)(ApplicationView.displayH*0.5+LoadImage.menubar.getHeight()*0.7)-slideY);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					px = (int) event.getX();
					py = (int) event.getY();
					if (resume.contains(px, py)) {
						isResumeBtnPressed = true;
					}else if (home.contains(px, py)) {
						isHomeBtnPressed = true;
					}
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					px = (int) event.getX();
					py = (int) event.getY();
					if (isHomeBtnPressed) {
						isHomeBtnPressed = false;
					}else if (isResumeBtnPressed) {
						isResumeBtnPressed = false;
					}else if (isLevelBtnPressed) {
						isLevelBtnPressed = false;
					}
					// Only the release point decides: pressing Continue and releasing over Home
					// still chooses Home, and releasing outside both leaves the overlay waiting.
					if (resume.contains(px,py)) {
						isFirstSliding = false;
						isSecondSliding = true;
					}else if (home.contains(px,py)) {
						isFirstSliding = false;
						isSecondSliding = true;
						if (AppActivity.mInterstitialAd.isLoaded()) {
							AppActivity.mInterstitialAd.show();
						}else if (AppActivity.mRewardedVideoAd.isLoaded()) {
							AppActivity.mRewardedVideoAd.show();
						}
					}
				}
			}
		}
		return true;
	}
}
