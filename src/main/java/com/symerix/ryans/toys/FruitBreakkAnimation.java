/*
 * Animates a broken fruit as flying pieces: the constructor creates one FruitAnimation per array
 * slot (one here) at the hit point. Each draw paints a freshly rotated copy of img at each piece's
 * position, then advances that piece one projectile step and adds 3 degrees to the shared rotation
 * angle.
 */
package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class FruitBreakkAnimation {
    public FruitAnimation[] pieces = new FruitAnimation[1];
    int angle, index;
    Rotate rotate = new Rotate();
    Bitmap img;
    public FruitBreakkAnimation(int x, int y, int index, Bitmap img) {
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = new FruitAnimation(x, y, i);
        }
        this.index=index;
        this.img=img;
        angle=0;
    }

    protected void draw(Canvas canvas) {
        for (int i = 0; i < pieces.length; i++) {
                canvas.drawBitmap(getOrientedPhoto(img, angle), pieces[i].animx, pieces[i].animy, AppActivity.cls);
            pieces[i].projectile_loop();
            angle=angle+3;
        }
    }
    public Bitmap getOrientedPhoto(Bitmap bm, int angle) {
        // Rotate the bitmap by the given angle
        int imgWidth = bm.getWidth();
        int imgHeight = bm.getHeight();
        Matrix m = new Matrix();
        m.postRotate(angle);
        bm = Bitmap.createBitmap(bm, 0, 0, imgWidth, imgHeight, m, true);
        return bm;
    }
}
