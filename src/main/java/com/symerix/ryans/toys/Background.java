/*
 * Draws a bitmap unscaled with its top-left at position, with filtering and dithering on; the
 * caller's PointF itself is stored, so moving that point moves the drawing.
 */
package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Background {

	private Paint paint = new Paint();
	public PointF position;
	private Bitmap bitmap;

	public Background(PointF position, Bitmap bitmap) {
		this.position = position;
		this.bitmap = bitmap;
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, position.x, position.y, paint);
	}
}
