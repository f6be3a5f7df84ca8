package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The arrow. Status 0: none loaded yet; 1: on the bow; 2: in flight. position is its head. Off
 * the bow it moves along its path under gravity, turned to that path; speeds are in pixels a frame
 * and scale with the display width.
 */
public class Arrow {

	private static final float SPEED_PER_FORCE = 0.0008f, GRAVITY = 0.0004f;

	Bow bow;
	private PointF position;
	private Bitmap bitmap;
	private Paint paint = new Paint();
	private int status = 0;
	private float angle = 0, preAngle = 0, speedX = 0, speedY = 0;

	public Arrow(PointF position, Bitmap bitmap, Bitmap sprite) {
		this.position = position;
		this.bitmap = bitmap;
		paint.setFilterBitmap(true);
	}

	/**
	 * Lays the arrow's tail on the bow's string, pointing the way the bow points.
	 */
	public void positionAccordingBow() {
		angle = bow.getAngle();
		PointF tail = bow.getThreadCenterPoint();
		position.x = tail.x + bitmap.getWidth() * (float) Math.cos(angle);
		position.y = tail.y + bitmap.getWidth() * (float) Math.sin(angle);
	}

	/**
	 * A fuller stretch (force 10 to 41) gives a faster, so farther, flight along the angle.
	 */
	public void calculateAndSetSpeed(float force) {
		float speed = force * ApplicationView.displayW * SPEED_PER_FORCE;
		speedX = speed * (float) Math.cos(angle);
		speedY = speed * (float) Math.sin(angle);
	}

	public void update() {
		if (status == 1)
			return;
		preAngle = angle;
		position.x += speedX;
		position.y += speedY;
		speedY += ApplicationView.displayW * GRAVITY;
		angle = (float) Math.atan2(speedY, speedX);
	}

	public void draw(Canvas canvas) {
		if (status == 0)
			return;
		Matrix matrix = new Matrix();
		matrix.setTranslate(position.x - bitmap.getWidth(), position.y - bitmap.getHeight() / 2f);
		matrix.postRotate((float) Math.toDegrees(angle), position.x, position.y);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public PointF getPosition() {
		return position;
	}

	public float getPreAngle() {
		return preAngle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}
}
