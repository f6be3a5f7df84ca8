/*
 * Plays the game through the view on a 1280x720 screen and checks its rules. The start popup holds
 * play until it is tapped, and vegetables are thrown more steeply and faster as the count rises. A
 * drag in the bow area aims and a release there shoots, and a hit splits the vegetable and refunds
 * the arrow. The heads-up display shows the counts. Most of these cases first reach the first
 * arrow on the bow through the shared helpers, then drive touches and frames and read the view's
 * static state.
 */
package com.symerix.ryans.toys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

/** The popup, the vegetables, aiming, shooting, hits and the HUD. */
public class GamePlayTest extends GameTest {

	@Test
	public void firstReleaseDismissesThePopupAndPlayBegins() {
		play();
		frames(30);
		assertEquals(0, arrow().getStatus()); // nothing moves behind the popup

		// The popup goes away on the release of a tap at the screen centre.
		tap(640, 360);
		assertFalse(ApplicationView.ispopup);
		assertEquals(5, ApplicationView.arrowsNum); // the release shot nothing
		frames(60);
		// Sixty frames give the first arrow time to load onto the bow.
		assertEquals(1, arrow().getStatus());
	}

	@Test
	public void motuThrowsVegetablesFasterAsTheCountRises() {
		playUntilArrowOnBow();
		Fruit first = view.fruits.get(0);
		// The first vegetable starts at 80% of the width, which is 1024 pixels.
		assertEquals(1280 * 0.8f, first.x_cor, 1);
		frames(200); // the newest is thrown every 120 frames, the next follows when it is away
		// By now it has moved left past 75% of the width, 960 pixels.
		assertTrue(first.x_cor < 1280 * 0.75f);
		assertTrue(view.fruits.size() >= 2);
		assertEquals(110, view.angleStart);

		// The new count takes effect on the next frame. The start angle becomes 130, the random
		// spread 30, and the speed 7% of twice the width, which is 179.2.
		ApplicationView.fruitNum = 20;
		frames(1);
		assertEquals(130, view.angleStart);
		assertEquals(30, view.angleRandom);
		assertEquals(1280 * 2 * 0.07f, view.speed, 0.01);
	}

	@Test
	public void dragAimsTheBowAndReleaseShootsAnArrowThatFallsAndLeaves() {
		playUntilArrowOnBow();
		// The bow is private, so it is read by reflection.
		Bow bow = ReflectionHelpers.getField(view, "bow");
		touch(MotionEvent.ACTION_DOWN, AIM_X, AIM_Y);
		touch(MotionEvent.ACTION_MOVE, AIM_X, AIM_Y);
		assertEquals(41, bow.getForce(), 0.01); // stretched all the way
		assertEquals(2 * Math.PI, bow.getAngle(), 0.02); // aimed right, away from the drag
		PointF head = arrow().getPosition();
		// At angle 2π the cosine is 1, so positionAccordingBow lays the head one arrow length to
		// the right of the string's centre.
		assertEquals(bow.getThreadCenterPoint().x + LoadImage.arrowImage.getWidth(), head.x, 1);

		touch(MotionEvent.ACTION_UP, AIM_X, AIM_Y);
		assertEquals(2, arrow().getStatus());
		// The shot spends one arrow, taking the count from 5 to 4.
		assertEquals(4, ApplicationView.arrowsNum);
		assertTrue(ApplicationView.mShotPlayer.isPlaying()); // the shot's sound
		float x = head.x, y = head.y;
		frames(10);
		// At force 41 the speed is 41 × 1280 × 0.0008 ≈ 42 pixels a frame, so ten frames carry the
		// head about 420 pixels.
		assertTrue(head.x > x + 300);
		assertTrue(head.y > y); // gravity

		frames(30); // a miss leaves the screen, costs the arrow, and the next is on the bow
		assertEquals(1, arrow().getStatus());
		// The miss takes nothing beyond what the shot already spent.
		assertEquals(4, ApplicationView.arrowsNum);
	}

	@Test
	public void anArrowHeadInsideAVegetableSplitsItAndRefundsTheArrow() {
		playUntilArrowOnBow();
		hitVegetable();

		// The hit counts one vegetable and gives back the shot arrow, so the count is 5 again.
		assertEquals(1, ApplicationView.fruitNum);
		assertEquals(5, ApplicationView.arrowsNum);
		// The split vegetable becomes two slices.
		assertEquals(2, ApplicationView.slicelist.size());
		assertTrue(ApplicationView.mHitPlayer.isPlaying()); // the hit's sound
		assertEquals(1, arrow().getStatus());
	}

	@Test
	public void releaseOutsideTheBowAreaRelaxesWithoutShooting() {
		playUntilArrowOnBow();
		touch(MotionEvent.ACTION_DOWN, AIM_X, AIM_Y);
		// Moving to (600, 300) takes the finger out of the bow area, so the release there only
		// relaxes the string.
		touch(MotionEvent.ACTION_MOVE, 600, 300);
		touch(MotionEvent.ACTION_UP, 600, 300);

		assertEquals(1, arrow().getStatus());
		assertEquals(5, ApplicationView.arrowsNum);
	}

	@Test
	public void aFullerStretchFliesFarther() {
		Bow bow = new Bow(new PointF(230, 540), LoadImage.bowImage);
		float[] reach = new float[2];
		float[] forces = { 10, 41 };
		for (int i = 0; i < 2; i++) {
			Arrow arrow = new Arrow(new PointF(), LoadImage.arrowImage, LoadImage.arrowspt);
			arrow.bow = bow;
			arrow.positionAccordingBow();
			// At status 2 update moves the arrow; at status 1 it does nothing.
			arrow.setStatus(2);
			// Set after positionAccordingBow has copied the bow's angle, so both arrows leave at
			// −0.5 radians.
			arrow.setAngle(-0.5f);
			arrow.calculateAndSetSpeed(forces[i]);
			while (arrow.getPosition().y <= 540)
				arrow.update();
			reach[i] = arrow.getPosition().x;
		}
		assertTrue(reach[1] > reach[0] + 500);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void hudShowsArrowsHitsAndTarget() {
		playUntilArrowOnBow();
		hitVegetable();
		// One hit and one shot leave 1 vegetable and 4 arrows.
		shoot();
		// A new canvas starts with an empty text history, so only this frame's text is read.
		canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		frames(1);

		ShadowCanvas shadow = shadowOf(canvas);
		String drawn = "";
		for (int i = 0; i < shadow.getTextHistoryCount(); i++)
			drawn += shadow.getDrawnTextEvent(i).text + "|";
		// The arrow count is matched only by its suffix.
		assertTrue(drawn, drawn.contains(": 4"));
		assertTrue(drawn, drawn.contains("Vegetables: 1"));
		assertTrue(drawn, drawn.contains("Target: 10"));
	}
}
