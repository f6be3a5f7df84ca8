/*
 * Models one launched fruit as a projectile: the constructor splits the launch speed and angle in
 * degrees into velocity components, and each draw call advances the position by one fixed 0.03
 * step under gravity, unless the fruit is inactive or the game is paused, failed or showing a
 * popup. y_cor counts upward from the bottom and is flipped with displayH - y_cor for drawing.
 */
package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Fruit {
    float x_cor;
    float y_cor;
    int index, count;
    double  angle, speed,vx,vy;
    boolean isActive;
    Paint paint ;
    Rect fruitRect;
    double deltaTime=0.03;
    double ay = -12.8,ax = 0;
    double time = 0;
    public Fruit( float x_cor,
                  float y_cor,
                  int index,
                  double angle,
                  double speed,
                  boolean isActive){

        this.x_cor = x_cor;
        this.y_cor = y_cor;
        this.index = index;
        this.angle = angle;
        this.speed = speed;
        this.isActive = isActive;
        // Example: speed 100 at 60 degrees gives vx 50 and vy about 86.6.
        vx = speed * Math.cos(angle * (Math.PI /180.0));
        vy = speed * Math.sin(angle * (Math.PI /180.0));
        paint = new Paint();
        paint.setColor(Color.parseColor("#CD5C5C"));

    }


    public void draw(Canvas canvas){
        Matrix matrix = new Matrix();
        // The matrix is built before the step, so the bitmap lags fruitRect by one step.
        matrix.setTranslate(x_cor,ApplicationView.displayH - y_cor);
        if(!ApplicationView.isBackButtonPress && isActive && !ApplicationView.isLevelFailed &&
                !ApplicationView.ispopup && !ApplicationView.ismotuDisplay) {
            time = time + deltaTime;
            x_cor += vx * deltaTime;
            y_cor += vy * deltaTime;
            vx += ax*deltaTime;
            vy += ay*deltaTime;

        }
        fruitRect = new Rect((int)x_cor,
                (int)(ApplicationView.displayH - y_cor),
                       (int)x_cor+LoadImage.fruit[index].getWidth(),
                (int)(ApplicationView.displayH - y_cor)+LoadImage.fruit[index].getHeight());

        canvas.drawBitmap(LoadImage.fruit[index], matrix, null);
    }
}
