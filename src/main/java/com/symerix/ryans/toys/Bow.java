/*
 * Aims the bow and draws the shooter. rotateAndStretch turns a drag point into a bow angle and
 * pull force, then calls calculateThreadPoints to place the string ends and string centre. draw
 * shows one frame of an 11-frame sprite strip at the right, the body at the left and the bow
 * bitmap rotated by angle. resetForNewShoot returns the string to rest and empties the shared
 * slicelist.
 */
package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class Bow {

	private PointF position;
	private float angle = 0.0f;
	private float force = 0.0f;
	private Paint paint = new Paint();
	private Bitmap bitmap;
	protected Rect motuRect;

	private PointF threadCenterPoint = new PointF();
	private PointF threadLeftPoint = new PointF();
	private PointF threadRightPoint = new PointF();

	float stretchLength;
	public static int handSptCount = 1;

	int pX =0;
	int pY =0;

	int framecount = 10;
	int totalFrame = 11;
	int count = 0;

	public Bow(PointF position, Bitmap bitmap) {
		this.position = position;
		this.bitmap = bitmap;
		paint.setColor(Color.YELLOW);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		motuRect = new Rect(
				(int)(ApplicationView.displayW*0.85f-LoadImage.motu.getHeight()*0.65f),
				(int)(ApplicationView.displayH*0.75f -LoadImage.motu.getHeight()*0.65f),
				(int)(ApplicationView.displayW*0.85f+LoadImage.motu.getHeight()*0.65f),
				(int)(ApplicationView.displayH*0.75f+LoadImage.motu.getHeight()*0.65f));
		calculateThreadPoints();
	}

	/**
	 * The back corners (−w/2, ∓h/2) are rotated about position by x cos − y sin and y cos + x sin,
	 * using integer halves of the bow size; the centre sits half the bow width plus force behind
	 * position.
	 */
	private void calculateThreadPoints() {

		threadLeftPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle)
				- (-LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle);
		threadLeftPoint.y = position.y + (-LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle)
				+ (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);

		threadRightPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle)
				- (LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle);
		threadRightPoint.y = position.y + (LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle)
				+ (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);

		threadCenterPoint.x = position.x + (float) Math.cos(angle)
				* -(LoadImage.bowImage.getWidth() / 2 + force);
		threadCenterPoint.y = position.y
				+ (float) Math.sin(angle) * -(LoadImage.bowImage.getWidth() / 2 + force);
	}

	public void draw(Canvas canvas, Bitmap bb) {
		bitmap = bb;
		Matrix matrix = new Matrix();
		matrix.setTranslate(position.x-20, position.y -LoadImage.bowImage.getHeight()/2);
		matrix.postRotate((float) Math.toDegrees(angle), position.x-(LoadImage.shivaBody.getWidth()/4), position.y);
		count++;
		canvas.drawBitmap(
				LoadImage.motu,
				new Rect(framecount * (LoadImage.motu.getWidth() / totalFrame), 0, (framecount + 1)
						* (LoadImage.motu.getWidth() / totalFrame), LoadImage.motu.getHeight()),
						new Rect((int)(ApplicationView.displayW*0.8f), (int)(ApplicationView.displayH*0.62f),
								(int)(ApplicationView.displayW*0.8f)+LoadImage.motu.getWidth()/totalFrame,
								(int)(ApplicationView.displayH*0.62f)+LoadImage.motu.getHeight()), null);
		// While a throw is flagged and the level has not failed, every third draw steps the strip
		// back one frame from 10 to 1; then the flag is cleared and the frame returns to 10.
		if (ApplicationView.isThrough&&!ApplicationView.isLevelFailed ) {
			if (count%3==0) {
				if (framecount>1) {
					framecount--;
				}else {
					ApplicationView.isThrough =false;
					framecount = totalFrame-1;
				}
			}
		}
		canvas.drawBitmap(LoadImage.shivaBody, ApplicationView.displayW*0.08f, ApplicationView.displayH*0.535f, null);
		canvas.drawBitmap(bitmap, matrix, null);
	}


	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public float getForce() {
		return force;
	}

	public PointF getPosition() {
		return position;
	}

	public void setPosition(PointF position) {
		this.position = position;
	}

	public PointF getThreadCenterPoint() {
		return threadCenterPoint;
	}

	/**
	 * Puts the string centre half the bow width behind position along the current angle, the same
	 * spot calculateThreadPoints gives with zero force.
	 */
	public void resetForNewShoot() {
		ApplicationView.slicelist.clear();
		force = 0;
		threadCenterPoint.x = position.x + (-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle);
		threadCenterPoint.y = position.y
				+ (-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle);
	}

	public void rotateAndStretch(float targetX, float targetY) {
		// Adding π gives the direction from the drag point towards the bow, in (0, 2π]; directions
		// between 10 and 180 degrees fix the angle at 0.155 rad with almost no pull.
		float atan = (float) Math.atan2(targetY - position.y, targetX - position.x)+3.141593f;

		if (atan>0.174532925199433&&atan<Math.PI) {
			angle = 0.155f;
			force = 0.001f;
			calculateThreadPoints();
		}else {
			// Distance minus 25, clamped to 39..70, sets the pull: dragging 100 px straight left
			// gives atan 2π, stretch 70, handSptCount 5 and force 41.
			stretchLength = (float) (Math.sqrt(Math.pow(targetX - position.x, 2) + Math.pow(targetY - position.y, 2)))-25;
			if (stretchLength>=70) {
				stretchLength =70;
			}

			if (stretchLength<=39) {
				stretchLength =39;
			}

			if (stretchLength>65) {
				handSptCount = 5;
			}else if (stretchLength>60) {
				handSptCount = 4;
			}else if (stretchLength>55) {
				handSptCount = 3;
			}else if (stretchLength>50) {
				handSptCount = 2;
			}else if (stretchLength>45) {
				handSptCount = 1;
			}else if (stretchLength>=39) {
				handSptCount = 1;
			}

			// Force therefore ranges from 10 to 41.
			force = stretchLength-29;

			angle = atan;
			// Angles between 180 and 300 degrees are held at 300 degrees, 5π/3.
			if (atan < 5.235987755982989&&atan>Math.PI) {
				angle = 5.235988f;
			}
			calculateThreadPoints();
		}
	}
}
