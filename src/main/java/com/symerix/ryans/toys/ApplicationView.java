/*
 * Runs a bow-and-arrow game on a SurfaceView: the player drags near the bow to aim and stretch it,
 * releases to shoot, and scores by hitting fruit launched from near the right edge. surfaceCreated
 * starts an AppThread built from this view's holder, and surfaceDestroyed stops and joins it.
 * onDraw picks the home page, the play screen or the exit page from static mode flags. The play
 * screen draws the scene, advances arrow and fruit through update, and layers popups for the
 * target, the ad offer and failure. onTouchEvent stores the last press in downX and downY and
 * flips flags, and later frames test those points against button rectangles that gamePlay rebuilds
 * each frame; most of this state is static, so every instance and other classes share one copy.
 */
package com.symerix.ryans.toys;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Replaced in surfaceCreated with one built from the holder and this view, which is the
	 * instance surfaceDestroyed stops and joins.
	 */
	AppThread thread = new AppThread();
	LoadImage loadImage = new LoadImage();
	MainPage hp = new MainPage();
	QuitePage exitPage = new QuitePage();
	DrawString dt = new DrawString();

	/**
	 * Frame counter bumped by every render call; render uses count % 120 == 1 to activate the
	 * newest fruit on frames 1, 121, 241 and so on.
	 */
	int count = 0;
	Random random = new Random();
	static Context ctx;
	/**
	 * levelno starts at 15, which gameLevel turns into 1. downX and downY keep the last press
	 * until a button handler zeroes them, so gamePlay's overlay buttons test that same point on
	 * later frames. targetScore is the hit count that brings up the next-target popup and grows by
	 * 10 each time.
	 */
	static int levelno = 15, downX = 0, downY = 0, distance = 0, upX = 0,
			upY = 0, jumpCounter = 0, dY = 0, targetScore = 10;
	public static float imageWidth, imageHeight, blockW, blockH, displayW,
			displayH;
	/**
	 * render only advances the game while isBackButtonPress, isVideoPlayMode, ismotuDisplay and
	 * ispopup are all false.
	 */
	static boolean backmove = false, isResetButton = false,
			goToNextLevel = false, isexitpage = false,
			isBackButtonPress = false, isReset = false, ishomepage = false,
			resetGameLevel = false, isPlayingMode = false,
			islevelCleared = false, isLevelFailed = false,
			isNextBtnPressed = false, isSoundOn = true, isVideoPlayMode = false;
	static boolean ismotuDisplay = false,isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false, isUpdate = true,isNextPageAnimation =false;

	public static float x_cor = 0, y_cor = 0;
	/**
	 * arrowsNum is the shots left: each release spends one, each in-flight hit gives it back, and
	 * the OK and watch buttons add two. fruitNum counts in-flight hits and sets the difficulty
	 * tier in update.
	 */
	public static int arrowsNum = 5, fruitNum = 0;
	public static boolean isActive = false, isArrowEnd = false,
			isThrough = false, isTouchEnable = true,isStress =false;
	/**
	 * Starts true so the first play frame shows the target popup; the first ACTION_UP clears it.
	 */
	static boolean ispopup = true;

	/**
	 * Split-fruit animations, two per hit, drawn by render on frames where the game advances.
	 */
	public static ArrayList<FruitBreakkAnimation> slicelist = new ArrayList<FruitBreakkAnimation>();

	/**
	 * Launch angle is angleStart plus a random 0 to angleRandom - 1, so 110 to 159 at the start;
	 * update narrows the range as fruitNum rises.
	 */
	int angleStart = 110, angleRandom = 50;
	private Arrow arrow;
	private Bow bow;
	private Background background;
	private SoundPool soundPool;
	/**
	 * True from a hit until the arrow is reloaded; while set, update stops moving the arrow and
	 * skips hit tests.
	 */
	private boolean boardShooted = false;
	/**
	 * Applied in render and undone for touch points; at scale 1 and offset 0 both are the
	 * identity.
	 */
	private float canvasScale = 1.0f;
	private float canvasX = 0, canvasY = 0;
	private boolean isGameOver = false;
	private boolean isPathDotBig = false;
	private int score = 0;
	Paint p2 = new Paint();
	Paint p1 = new Paint();
	int counter = 0;
	static public MediaPlayer mPlayer;
	static public MediaPlayer mHitPlayer;
	static public MediaPlayer mShotPlayer;
	static int moves = 0, total_score = 0, totalCoinCollected = 0;
	/**
	 * Base fruit speed, recomputed per difficulty tier; createFruit adds 0 to 59 to it.
	 */
	float speed;
	private ScorePlusText scorePlusText;
	static int Density;
	Paint paint;
	static int bannerId = 0;
	public static SurfaceHolder mSurfaceHolder;
	LevelFailed lf;
	BackButtonPress bp;
	/**
	 * okButton and videoRect are rebuilt by gamePlay whenever their overlays are drawn and read by
	 * onTouchEvent on the next press.
	 */
	Rect boardRect, okButton, videoRect;
	float down_x, down_y, up_x, up_y;
	int adsCounter = 0;

	public ApplicationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		ctx = context;

		getHolder().addCallback(this);

		// add the callback (this) to the surface holder to
		// intercept events

		setFocusable(true);// make sure we get key events

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		displayW = dm.widthPixels;
		displayH = dm.heightPixels;

		// The cast drops the fraction, so a density of 2.75 becomes 2; on a 1920-pixel-wide
		// display the starting speed is 1920 * 2 * 0.05 = 192.
		Density = (int) ctx.getResources().getDisplayMetrics().density;
		speed = (displayW * Density) * 0.05f;

		ishomepage = true;
		// Square block sized from the height, for example 1080 / 11 ≈ 98 pixels.
		blockW = displayH / 11;
		blockH = blockW;

		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));

		// Bitmaps must be loaded before init, which hands LoadImage bitmaps to the background, bow
		// and arrow, and before createFruit, which reads a fruit bitmap's height.
		loadImage.loadBitmap(context);
		init(ctx);

		lf = new LevelFailed();
		bp = new BackButtonPress();
		// Seeds the fruit list so render has a fruit from the first frame.
		createFruit();

		mPlayer = MediaPlayer.create(ctx, R.raw.shiva);
		mHitPlayer = MediaPlayer.create(ctx, R.raw.arrowsound);
		mShotPlayer = MediaPlayer.create(ctx, R.raw.pump);
		if (mPlayer != null && isSoundOn)
			mPlayer.start();

		// Restarts the music on completion only while sound is on, giving a loop that ends once
		// sound is turned off.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				if (isSoundOn)
					mPlayer.start();
			}
		});

	}

	/**
	 * Builds the scene at fixed fractions of the display and ties the arrow to the bow; the arrow
	 * needs its bow before positionAccordingBow places it, and status 0 leaves it unshot.
	 */
	private void init(Context context) {
		ctx = context;
		getHolder().addCallback(this);
		// Initialize Background & viewport
		background = new Background(new PointF(0, 0), LoadImage.levelpage);
		// Initialize A Bow
		bow = new Bow(new PointF(displayW * 0.18f, displayH * 0.75f),
				LoadImage.bowImage);
		// Initialize an Arrow
		arrow = new Arrow(new PointF(displayW * 0.18f, displayH * 0.70f),
				LoadImage.arrowImage, LoadImage.arrowspt);
		arrow.bow = bow;
		arrow.positionAccordingBow();
		arrow.setStatus(0);
		isPathDotBig = false;
	}

	/**
	 * Draws one play frame back to front: background, fruit, bow, arrow, then slices. The game
	 * only advances when no overlay is open, so a popup freezes fruit, arrow and spawning while
	 * the scene stays visible.
	 */
	protected void render(Canvas canvas) {
		count++;
		if (canvas != null) {

			// Scale is applied before translate, so the offset is in scaled units; onTouchEvent
			// reverses this as (touch - offset) / scale.
			canvas.scale(canvasScale, canvasScale);
			canvas.translate(canvasX, canvasY);
			canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));

			background.draw(canvas);
			// Kept so the back button overlay in gamePlay draws onto the same canvas.
			playCanvas = canvas;

			for (int a = 0; a < fruits.size(); a++) {
				fruits.get(a).draw(canvas);
			}

			// The bow bitmap changes while the arrow is in flight (status 2).
			if (arrow.getStatus() == 2)
				bow.draw(canvas, LoadImage.bowImage1);
			else
				bow.draw(canvas, LoadImage.bowImage);
			arrow.draw(canvas);

			if (!isBackButtonPress && !isVideoPlayMode && !ismotuDisplay
					&& !ispopup) {
				update();

				if (count % 120 == 1 && fruits.size() > 0) {
					fruits.get(fruits.size() - 1).isActive = true;
					isThrough = true;
				}
				if (fruits.size() > 0) {
					// A new fruit is launched once the newest has moved left past three quarters
					// of the width; fruit start at 0.8 of the width, so spacing depends on their
					// speed.
					if (fruits.get(fruits.size() - 1).x_cor < (displayW * 0.75)
							&& !isLevelFailed) {

						createFruit();

					}

				}
				// Refills an empty list, for example after every fruit has been hit or left the
				// screen.
				if (fruits.size() == 0 && !isLevelFailed) {

					createFruit();

				}

				for (int i = 0; i < slicelist.size(); i++) {
					slicelist.get(i).draw(canvas);

				}
			}

		}
	}

	/**
	 * Moves the arrow, sets the difficulty tier from fruitNum, tests the arrow point against every
	 * fruit, and decides what happens once the arrow leaves the screen: reload, offer an ad, or
	 * fail the level.
	 */
	public void update() {
		if (!isGameOver) {
			// Update the position of the arrow if it's not touching the board
			if (!boardShooted)
				arrow.update();

			PointF arrowPoint = arrow.getPosition();

			float preAngle = arrow.getPreAngle();
			// Tiers: 6 to 15 hits give angles 120 to 159 at 0.06, 16 to 25 give 130 to 159 at
			// 0.07, 26 to 50 give 140 to 159 at 0.08, above 50 give 140 to 149 at 0.09; under 6
			// keeps the values resetGameLevel sets.
			if (fruitNum > 5 && fruitNum <= 15) {
				angleStart = 120;
				angleRandom = 40;
				speed = (displayW * Density) * 0.06f;
			} else if (fruitNum > 15 && fruitNum <= 25) {
				angleStart = 130;
				angleRandom = 30;
				speed = (displayW * Density) * 0.07f;
			} else if (fruitNum > 25 && fruitNum <= 50) {
				angleStart = 140;
				angleRandom = 20;
				speed = (displayW * Density) * 0.08f;
			} else if (fruitNum > 50) {
				angleStart = 140;
				angleRandom = 10;
				speed = (displayW * Density) * 0.09f;
			}

			if (!boardShooted) {
				for (int a = 0; a < fruits.size(); a++) {

					// A hit is the arrow position, cut to integers, lying inside a fruit's
					// rectangle; fruit without a rectangle are skipped.
					if (fruits.get(a).fruitRect != null
							&& fruits.get(a).fruitRect.contains(
									(int) arrowPoint.x, (int) arrowPoint.y)) {

						// Reset some state
						arrow.setAngle(preAngle);
						boardShooted = true;
						// Only hits made in flight count toward fruitNum and refund the spent
						// arrow, so a hit costs no shots.
						if (arrow.getStatus() == 2) {

							fruitNum++;
						}

						// Two halves start at the hit point, from the slice and slice1 bitmaps for
						// the fruit's index.
						FruitBreakkAnimation s = new FruitBreakkAnimation(
								(int) arrowPoint.x, (int) arrowPoint.y,
								fruits.get(a).index,
								LoadImage.slice[fruits.get(a).index]);

						slicelist.add(s);

						FruitBreakkAnimation ss = new FruitBreakkAnimation(
								(int) arrowPoint.x, (int) arrowPoint.y,
								fruits.get(a).index,
								LoadImage.slice1[fruits.get(a).index]);

						slicelist.add(ss);

						if (arrow.getStatus() == 2) {
							arrowsNum++;
						}
						fruits.remove(fruits.get(a));

						if (isSoundOn && mHitPlayer != null)
							mHitPlayer.start();

					}
				}
				// An arrow reaching bow.motuRect is sent past the right edge so the off-screen
				// branch below ends the shot.
				if (bow.motuRect.contains((int) arrowPoint.x,
						(int) arrowPoint.y)) {
					arrowPoint.x = displayW + 10;
				}

			}
			// After a hit the arrow stays put until counter reaches a multiple of 5, at most five
			// frames, then is sent off-screen.
			if (boardShooted) {
				counter++;
				if (counter % 5 == 0) {
					arrowPoint.x = displayW + 10;
				}
			}

			// Leaving the right, top or bottom edge ends the shot; the left edge is not tested.
			if ((arrowPoint.x > displayW) || arrowPoint.y > displayH
					|| arrowPoint.y < 0) {

				// With arrows left the arrow is reloaded at the bow as status 1, which also lets
				// the next check clear boardShooted.
				if (arrowsNum > 0) {
					arrow.setStatus(1);
					arrow.positionAccordingBow();
				}

				if (boardShooted && arrow.getStatus() == 1) {
					boardShooted = false;
				} else if (arrowsNum == 0 && !isVideoPlayMode) {

					// Out of arrows: if AppActivity reports a video or interstitial ready, the ad
					// offer opens; with neither, the level fails at once.
					if (AppActivity.isVideoAvailable
							|| AppActivity.isInterstitialAvailable) {
						isVideoPlayMode = true;
					} else
						isLevelFailed = true;

				}
			}

		}
	}

	/**
	 * Marks the level failed and clears the thread's running flag.
	 */
	private void gameOver() {

		isLevelFailed = true;

		thread.setRunning(false);

	}

	/**
	 * Each new surface gets a fresh thread, since a Java thread that has finished cannot be
	 * started again.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		thread = new AppThread(getHolder(), this);

		thread.setRunning(true);
		thread.start();

	}

	/**
	 * Home takes precedence over play, and the exit page is drawn over whichever was drawn;
	 * exceptions are printed and the rest of the frame is skipped.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if (ishomepage) {

				hp.homepagedraw(canvas);
			} else if (isPlayingMode) {
				// The flag is cleared before the reset runs so each request resets once.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();

				}
				gamePlay(canvas);
			}
			if (isexitpage) {
				exitPage.drawexitbutton(canvas);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dims the screen with 150-alpha black, then draws each line twice at one spot, first with the
	 * white stroke p1 and then the filled p2 on top, outlining the text. Lines are centred as half
	 * the width minus half the measured text, for example 960 - 400 / 2 = 760 for 400-pixel text
	 * on 1920 pixels.
	 */
	private void drawpopup(Canvas canvas) {

		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(displayH / 15);
		p.setAntiAlias(true);
		p.setTypeface(AppActivity.text);

		p.setColor(Color.BLACK);
		Paint p1 = new Paint();
		Paint p2 = new Paint();
		p1.setTypeface(AppActivity.text);
		p2.setTypeface(AppActivity.text);
		p1.setAntiAlias(true);
		p1.setSubpixelText(true);
		p1.setColor(ctx.getResources().getColor(R.color.white));
		p1.setStyle(Paint.Style.STROKE);
		p1.setStrokeWidth(2);
		p1.setTextSize(displayH / 14);
		p2.setTextSize(displayH / 14);
		p2.setAntiAlias(true);
		p2.setSubpixelText(true);
		p2.setColor(ctx.getResources().getColor(R.color.strokeColor));

		Rect dest = new Rect(0, 0, (int) displayW, (int) displayH);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		canvas.drawRect(dest, paint);
		canvas.drawBitmap(LoadImage.levelcomp, (displayW * 0.5f)
				- (LoadImage.levelcomp.getWidth()) / 2,
				(displayH * 0.15f), null);
		canvas.drawText((ctx.getString(R.string.target)),
				(int) (displayW * 0.5 - (0.5 * p1.measureText(ctx.getString(R.string.target)))),
				(float) (displayH * 0.35), p1);
		canvas.drawText((ctx.getString(R.string.target)),
				(int) (displayW * 0.5 - (0.5 * p1.measureText(ctx.getString(R.string.target)))),
				(float) (displayH * 0.35), p2);
		// Both paints shrink together so outline and fill stay aligned.
		p1.setTextSize(displayH / 24);
		p2.setTextSize(displayH / 24);
		canvas.drawText(("Shoot " + targetScore + " vegetable"),
				(int) (displayW * 0.5 - (0.5 * p1.measureText(("Shoot "
						+ targetScore + " vegetable")))), (float) (displayH * 0.45),
				p1);
		canvas.drawText(("Shoot " + targetScore + " vegetable"),
				(int) (displayW * 0.5 - (0.5 * p1.measureText(("Shoot "
						+ targetScore + " vegetable")))), (float) (displayH * 0.45),
				p2);
		canvas.drawText(("in " + arrowsNum + " turn."),
				(int) (displayW * 0.5 - (0.5 * p1.measureText(("in "
						+ arrowsNum + " turn")))), (float) (displayH * 0.55), p1);
		canvas.drawText(("in " + arrowsNum + " turn."),
				(int) (displayW * 0.5 - (0.5 * p2.measureText(("in "
						+ arrowsNum + " turn")))), (float) (displayH * 0.55), p2);

	}

	Paint p = new Paint();
	int countVideo = 0;

	/**
	 * Draws the play frame, then overlays in a fixed order: target popup, ad offer, next-target
	 * popup, failure screen, back button. It also tests the last press against overlay buttons and
	 * raises the next-target popup when fruitNum reaches targetScore.
	 */
	public void gamePlay(Canvas canvas) {
		render(canvas);
		dt.drawlevelandmovetext(canvas);
		if (ispopup) {
			drawpopup(canvas);
		}
		if (isVideoPlayMode) {

			countVideo++;

			p.setColor(Color.BLACK);
			p.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int) displayW, (int) displayH), p);
			p.setAlpha(255);
			canvas.drawRect(new Rect((int) (displayW * 0.25f),
					(int) (displayH * 0.25f), (int) (displayW * 0.75f),
					(int) (displayH * 0.75f)), p);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.024f);
			canvas.drawText(ctx.getString(R.string.watchHere),
					(int) ((displayW * 0.5)- 0.5 * p2.measureText((ctx
							.getString(R.string.watchHere)))),
					(float) (displayH * 0.38), p2);
			canvas.drawText(ctx.getString(R.string.watchHere1),
					(int) ((displayW * 0.5)- 0.5 * p2.measureText((ctx
							.getString(R.string.watchHere1)))),
					(float) (displayH * 0.43), p2);

			// Close button at (0.75 W, 0.3 H) sized to its bitmap; a press inside it turns the
			// offer into a failed level.
			Rect rect = new Rect((int) (displayW * 0.75f),
					(int) (displayH * 0.3f),
					(int) (displayW * 0.75f)
							+ LoadImage.closeButton.getWidth(),
					(int) (displayH * 0.3f)
							+ LoadImage.closeButton.getHeight());

			p.setAlpha(255);
			canvas.drawRect(rect, p);
			if (rect.contains(downX, downY)) {

				isLevelFailed = true;
				isVideoPlayMode = false;
				System.out.println("Close Button Appear");
			}
			canvas.drawBitmap(LoadImage.closeButton, (displayW * 0.75f),
					(displayH * 0.3f), null);

			// Stored so onTouchEvent can test the next press against the watch button centred at
			// (0.5 W, 0.6 H).
			videoRect = new Rect(
					(int) ((displayW * 0.5f) - LoadImage.watchVideo
							.getWidth() / 2),
					(int) ((displayH * 0.6f) - LoadImage.watchVideo
							.getHeight() / 2),
					(int) ((displayW * 0.5f) + LoadImage.watchVideo
							.getWidth() / 2),
					(int) ((displayH * 0.6f) + LoadImage.watchVideo
							.getHeight() / 2));
			p.setAlpha(110);

			canvas.drawBitmap(LoadImage.watchVideo,
					(displayW * 0.5f)
							- LoadImage.watchVideo.getWidth() / 2,
					(displayH * 0.6f)
							- LoadImage.watchVideo.getHeight() / 2,
					p);
			p.setAlpha(255);
			paint.setColor(Color.WHITE);

		}
		if (ismotuDisplay) {
			p.setColor(Color.BLACK);
			p.setAlpha(150);
			canvas.drawRect(new Rect(0, 0, (int) displayW, (int) displayH), p);

			p1.setTypeface(AppActivity.text);
			p2.setTypeface(AppActivity.text);
			p1.setAntiAlias(true);
			p1.setSubpixelText(true);
			p1.setStyle(Paint.Style.STROKE);
			p1.setStrokeWidth(2);

			p2.setAntiAlias(true);
			p2.setSubpixelText(true);
			p1.setColor(Color.BLACK);
			p1.setTextSize(displayW * 0.024f);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.024f);

			canvas.drawBitmap(LoadImage.levelcomp, (displayW * 0.5f)
					- (LoadImage.levelcomp.getWidth()) / 2,
					(displayH * 0.15f), null);
			canvas.drawText("Wowooo! ",
					(int) (displayW / 2 - (0.5 * p1.measureText(("Wowooo! ")))),
					(float) (displayH * 0.35), p1);
			canvas.drawText("U Shoot",
					(int) (displayW / 2 - (0.5 * p1.measureText(("U Shoot")))),
					(float) (displayH * 0.41), p1);
			// targetScore has already been raised by 10, so subtracting 10 shows the target just
			// reached.
			canvas.drawText((targetScore - 10) + " Vegetable",
					(int) (displayW / 2 - (0.5 * p1.measureText(((targetScore - 10) + " Vegetable")))),
					(float) (displayH * 0.47), p1);
			canvas.drawText("Wowooo! ", (int) (displayW / 2 - (0.5 * p2
					.measureText(("Wowooo! ")))), (float) (displayH * 0.35), p2);
			canvas.drawText("U Shoot",
					(int) (displayW / 2 - (0.5 * p2.measureText(("U Shoot")))),
					(float) (displayH * 0.41), p2);
			canvas.drawText((targetScore - 10) + " Vegetable",
					(int) (displayW / 2 - (0.5 * (p2.measureText(((targetScore - 10) + " Vegetable"))))),
					(float) (displayH * 0.47), p2);

			p1.setTextSize(displayW * 0.034f);
			p2.setTextSize(displayW * 0.034f);
			canvas.drawText("New Target",
					(int) (displayW / 2 - (0.5 * p1.measureText(("New Target")))),
					(float) (displayH * 0.55), p2);
			canvas.drawText("New Target",
					(int) (displayW / 2 - (0.5 * p2.measureText(("New Target")))),
					(float) (displayH * 0.55), p1);
			p1.setTextSize(displayW * 0.024f);
			p2.setTextSize(displayW * 0.024f);
			canvas.drawText(("Shoot " + targetScore + " vegetable"), (int) (displayW * 0.5 - 0.5 * (p1.measureText(("Shoot "
									+ targetScore + " vegetable")))),
					(float) (displayH * 0.62), p1);
			canvas.drawText(("Shoot " + targetScore + " vegetable"), (int) (displayW * 0.5 - 0.5 * (p2.measureText(("Shoot "
									+ targetScore + " vegetable")))),
					(float) (displayH * 0.62), p2);
			canvas.drawText(("in " + arrowsNum + " turn."),
					(int) (displayW * 0.5 - 0.5 * (p1.measureText(("in "
							+ arrowsNum + " turn")))), (float) (displayH * 0.68), p1);
			canvas.drawText(("in " + arrowsNum + " turn."),
					(int) (displayW * 0.5 - 0.5 * (p2.measureText(("in "
							+ arrowsNum + " turn")))), (float) (displayH * 0.68), p2);

			// The OK bitmap is drawn at two thirds of its size around (0.5 W, 0.85 H); a 300 by
			// 120 bitmap on 1920 by 1080 spans 860 to 1060 across and 878 to 958 down.
			okButton = new Rect(
					(int) (displayW / 2 - LoadImage.okButton.getWidth() / 3),
					(int) ((displayH * 0.85f) - LoadImage.okButton
							.getHeight() / 3),
					(int) (displayW / 2 + LoadImage.okButton
							.getWidth() / 3),
					(int) (displayH * 0.85f + LoadImage.okButton
							.getHeight() / 3));
			canvas.drawBitmap(LoadImage.okButton, new Rect(0, 0, LoadImage.okButton.getWidth(), LoadImage.okButton.getHeight()), okButton, null);
			p1.setColor(Color.BLACK);
			p1.setTextSize(displayW * 0.03f);
			p2.setColor(Color.WHITE);
			p2.setTextSize(displayW * 0.03f);
			canvas.drawText("OK", (int) (displayW / 2 - (0.5 * p1
					.measureText(("OK")))), (float) (displayH * 0.875f), p1);
			canvas.drawText("OK", (int) (displayW / 2 - (0.5 * p2
					.measureText(("OK")))), (float) (displayH * 0.875f), p2);

			// Closing happens here on the frame after the press, while onTouchEvent submits the
			// score and shows an ad for that press; zeroing the press keeps it from matching
			// again, and the reward is two arrows.
			if (okButton.contains(downX, downY)) {

				ismotuDisplay = false;
				downX = 0;
				downY = 0;
				arrowsNum = arrowsNum + 2;
				backmove = false;
				isBackButtonPress = false;
				isTouchEnable = true;
				isUpdate = true;

			}

		}

		// Raising the target at once makes this fire once per target: at 10 hits the target
		// becomes 20 and the popup shows 10.
		if (fruitNum == targetScore) {
			ismotuDisplay = true;
			isTouchEnable = true;
			isUpdate = false;
			backmove = false;
			targetScore = fruitNum + 10;
		}
		// backmove makes onTouchEvent skip the overlay buttons while the failure screen is up.
		if (isLevelFailed) {

			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(canvas);
		}

		// Draw back button Animation
		if (isBackButtonPress) {

			// Play touch is turned off, leaving the back button handler that onTouchEvent calls
			// before the isTouchEnable check.
			isTouchEnable = false;

			bp.drawbutton(playCanvas);

		}

	}

	Canvas playCanvas;

	ArrayList<Fruit> fruits = new ArrayList<Fruit>();

	private boolean isUpDown = false;

	/**
	 * Appends one fruit at (0.8 W, 0.35 H plus half a fruit bitmap height) with index 0 to 4, an
	 * angle in the current tier range and speed of speed to speed + 59, then removes fruit it
	 * finds outside the display; exceptions are printed and the list stays as it got.
	 */
	private void createFruit() {
		try {

			float posX = displayW * 0.8f;
			float posY = (displayH * 0.35f)
					+ (LoadImage.fruit[0].getHeight() / 2);
			int index = random.nextInt(5);
			double angle = random.nextInt(angleRandom) + angleStart;
			double fruitSpeed = random.nextInt(60) + speed;
			Fruit fruit = new Fruit(posX, posY, index, angle, fruitSpeed, false);
			fruits.add(fruit);
			// Drop fruits that have left the screen
			for (int i = 0; i < fruits.size(); i++) {

				if ((fruits.get(i).y_cor <= 0) || (fruits.get(i).y_cor > displayH)) {

					fruits.remove(fruits.get(i));

				} else if ((fruits.get(i).x_cor <= 0)
						|| (fruits.get(i).x_cor > displayW)) {
					fruits.remove(fruits.get(i));
				}

			}

		} catch (Exception e) {
			System.out.println("Eception");
		}
	}

	int temp = 0;

	/**
	 * Passes the event to whichever of the exit page, home page or back button is active; then, if
	 * touch is enabled, records press and release points and handles overlay buttons; then handles
	 * aiming and shooting. Every event returns true, so the view keeps receiving the whole
	 * gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		if (isexitpage)
			exitPage.exitTouch(event);
		else if (ishomepage) {
			hp.homeTouch(event);
		} else if (isBackButtonPress)
			bp.backtouch(event);

		if (isTouchEnable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				downX = (int) event.getX();
				downY = (int) event.getY();

				// backmove is set while the failure screen is up, so these buttons ignore presses
				// then.
				if (!backmove) {
					downX = (int) event.getX();
					downY = (int) event.getY();
					if (ismotuDisplay && okButton != null)
						if (okButton.contains(downX, downY)) {
							// The context is cast to AppActivity, so this view must live in that
							// activity. fruitNum * 20 is submitted, 200 for 10 hits, and an
							// interstitial is preferred over a video.
							AppActivity activity = (AppActivity) ctx;
							activity.submitScore(fruitNum * 20);

							activity.unlockAchievement(fruitNum);
							if (AppActivity.isInterstitialAvailable) {
								AppActivity.mInterstitialAd.show();
							} else if (AppActivity.isVideoAvailable) {
								AppActivity.mRewardedVideoAd.show();
							}

						}
					if (isVideoPlayMode) {
						if (videoRect.contains(downX, downY)) {
							System.out.println("In watch");

							// A video is preferred here; either ad grants two arrows before
							// showing, and with neither the level fails.
							if (AppActivity.isVideoAvailable) {
								downX = 0;
								downY = 0;
								arrowsNum = arrowsNum + 2;
								isArrowEnd = true;
								isVideoPlayMode = false;
								AppActivity.mRewardedVideoAd.show();
							} else if (AppActivity.isInterstitialAvailable) {
								downX = 0;
								downY = 0;
								arrowsNum = arrowsNum + 2;
								isArrowEnd = true;
								isVideoPlayMode = false;
								AppActivity.mInterstitialAd.show();
							} else {
								downX = 0;

								downY = 0;

								backmove = false;
								isBackButtonPress = false;
								isTouchEnable = true;
								isUpdate = true;
								isVideoPlayMode = false;
								isLevelFailed = true;
							}

						}

					}

				}

				if (isLevelFailed)
					lf.onTouchDown(downX, downY);

				break;

			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();
				if (isLevelFailed)
					lf.onTouchUp(upX, upY);

				// The release that closes the popup returns early so it cannot also fire an arrow.
				if (ispopup) {
					ispopup = false;
					isUpdate = true;
					return true;
				}

				break;

			case MotionEvent.ACTION_MOVE:
				break;

			default:
				break;
			}

		}

		// Aiming and shooting run only in play with no back button, next-target or opening popup;
		// the render transform is undone first.
		if (!isBackButtonPress && isPlayingMode && !ismotuDisplay && !ispopup) {
			// Convert from view coordinates to canvas coordinates
			float canvasTouchX = (event.getX() - canvasX) / canvasScale;
			float canvasTouchY = (event.getY() - canvasY) / canvasScale;
			int eventaction = event.getAction();

			// If the arrow hasn't been shooted, set its angle according to the
			// touch position
			// Also set its speed according to the distance of dragging
			// movement
			if (arrow.getStatus() == 1) {

				// If touch is released or leaves the bow area, shoot the arrow out
				if ((eventaction == MotionEvent.ACTION_UP || eventaction == MotionEvent.ACTION_OUTSIDE
						|| (canvasTouchX <= 0
								|| canvasTouchX >= bow.getPosition().x
										+ LoadImage.bowImage.getWidth() || canvasTouchY <= bow
								.getPosition().y)))
				{
					// Reached only with the arrow loaded (status 1), on up or outside events, or
					// any touch left of the canvas, right of the bow bitmap or above the bow's y
					// position.
					isStress =false;
					Bow.handSptCount =1;
					// Only an up or outside event inside that bow region passes this check and
					// shoots; every other way in just clears isStress and sets Bow.handSptCount.
					if (eventaction == MotionEvent.ACTION_DOWN
							|| eventaction == MotionEvent.ACTION_MOVE
							|| (canvasTouchX <= 0
									|| canvasTouchX >= bow.getPosition().x
											+ LoadImage.bowImage.getWidth() || canvasTouchY <= bow
									.getPosition().y))
						return true;

					// Play sound
					if (isSoundOn && mShotPlayer != null) {
						mShotPlayer.start();
					}

					// Shoot the arrow
					arrow.setStatus(2);
					// Arrow speed comes from the bow's force at release, and the bow is reset for
					// the next shot.
					arrow.calculateAndSetSpeed(bow.getForce());
					bow.resetForNewShoot();
					arrowsNum--;
					isPathDotBig = false;
					isStress = false;
				} else // No touch release, process dragging for bow
				{
					// Rotate and stretch the bow
					bow.rotateAndStretch(canvasTouchX, canvasTouchY);
					// While dragging inside the bow area the bow has just been turned and
					// stretched, isStress marks the pull, and the arrow follows the bow.
					isStress =true;
					arrow.positionAccordingBow();
				}

				return true;
			} 
		}

		return true;
	}

	/**
	 * Clears the running flag, then joins, retrying after interruptions, so this returns only once
	 * the thread has ended.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {

		boolean retry = true;
		thread.setRunning(false);

		while (retry) {
			try {

				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Wraps level 15 back to 1; other values are left alone.
	 */
	public void gameLevel() {

		if (levelno == 15) {
			levelno = 1;

		}

	}

	/**
	 * Advances the level, raising AppActivity.gameLevel when passed, then wraps; from 14 the level
	 * becomes 15 and then 1.
	 */
	public void nextLevel() {

		levelno++;
		if (levelno > AppActivity.gameLevel)
			AppActivity.gameLevel++;

		gameLevel();

	}

	/**
	 * Restores the first difficulty tier, five arrows and a target of 10, records fruitNum in
	 * AppActivity.highestFruit when it is a new best, and reopens the target popup.
	 */
	private void resetGameLevel() {

		gameLevel();
		arrowsNum = 5;
		targetScore = 10;
		angleStart = 110;
		angleRandom = 50;
		isBackButtonPress = false;
		if (AppActivity.highestFruit < fruitNum)
			AppActivity.highestFruit = fruitNum;
		fruitNum = 0;
		isLevelFailed = false;
		islevelCleared = false;
		isUpdate = false;
		isTouchEnable = true;
		backmove = false;
		isVideoPlayMode = false;
		ismotuDisplay = false;
		ispopup = true;
		speed = (displayW * Density) * 0.05f;

	}

	/**
	 * Switches to the home page while holding the shared holder's lock, so both flags change
	 * together for code synchronized on that holder.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}

	}

}
