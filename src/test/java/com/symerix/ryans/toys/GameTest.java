package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Launches the app on a 1280x720 landscape phone and plays it as a player would: frames are drawn
 * as AppThread draws them, touches go to the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public abstract class GameTest {

	/** Bow area, left of and below the bow: a drag here stretches it with the arrow aimed right. */
	static final float AIM_X = 130, AIM_Y = 541;

	AppActivity activity;
	ApplicationView view;
	Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

	@Before
	public void launch() {
		// The host's media: Robolectric's MediaPlayer needs to be told about the sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowLog.clear();
		// The view's state is static and outlives an activity: start from a new process's state.
		ApplicationView.isPlayingMode = ApplicationView.isexitpage = ApplicationView.isBackButtonPress = false;
		ApplicationView.isLevelFailed = ApplicationView.isVideoPlayMode = ApplicationView.ismotuDisplay = false;
		ApplicationView.backmove = ApplicationView.resetGameLevel = false;
		ApplicationView.isSoundOn = ApplicationView.isTouchEnable = ApplicationView.ispopup = true;
		ApplicationView.arrowsNum = 5;
		ApplicationView.fruitNum = 0;
		ApplicationView.targetScore = 10;
		ApplicationView.levelno = 15;
		ApplicationView.downX = ApplicationView.downY = 0;
		ApplicationView.slicelist.clear();
		AppActivity.highestFruit = 0;
		AppActivity.gameLevel = 1;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		view = (ApplicationView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			view.onDraw(canvas);
	}

	void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Play on the home page: a game opens with its popup. */
	void play() {
		frames(1);
		tap(640, 360);
		frames(1);
	}

	/** Play, dismiss the popup and wait for the first arrow to be on the bow. */
	void playUntilArrowOnBow() {
		play();
		tap(640, 360);
		for (int i = 0; i < 100 && arrow().getStatus() != 1; i++)
			frames(1);
	}

	/** A drag in the bow area, then the release there. */
	void shoot() {
		touch(MotionEvent.ACTION_DOWN, AIM_X, AIM_Y);
		touch(MotionEvent.ACTION_MOVE, AIM_X, AIM_Y);
		touch(MotionEvent.ACTION_UP, AIM_X, AIM_Y);
	}

	/** Shoots and lets the arrow fly until it is gone from the screen. */
	void shootAndWait() {
		shoot();
		for (int i = 0; i < 100 && arrow().getStatus() == 2 && arrow().getPosition().x <= 1280; i++)
			frames(1);
		frames(1);
	}

	/** Puts a still vegetable across the flat shot's path, shoots, and waits for the hit. */
	void hitVegetable() {
		view.fruits.add(new Fruit(600, 720 - 510, 0, 120, 100, false));
		shootAndWait();
	}

	Arrow arrow() {
		return ReflectionHelpers.getField(view, "arrow");
	}

	boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}
}
