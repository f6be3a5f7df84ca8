package com.symerix.ryans.toys;

import android.graphics.Bitmap;

import java.util.Random;

public class FruitAnimation {
	private float velocity_x=0.0f, velocity_y=0.0f;
	private int angle, power = 30;
	private float Scale_x = 0.0f, Scale_y = 0.0f;
	private float theta1 = 0.0f;

	public static boolean isAnimation;
	public int animx, animy;
	public float currX,currY;
	static Random ranNo = new Random();
	public Bitmap img;

	FruitAnimation(int x, int y, int index) {
		valuesformation(x,y);

		animx = x;
		animy = y;

	}
	public void valuesformation(int x, int y) {
		currX=x;
		currY=y;
		angle = ranNo.nextInt(360);
		// angle 0..359 maps to 0 up to just under pi, so sin is never negative and a piece always
		// starts upward. angle 90 gives about 7.1 across and 21.2 up.
		theta1 = (float)((Math.PI * angle) /360); //converting to radians, divided by 360 to get half circle motion

		Scale_x = (float)Math.cos(theta1); //returns speed to be move along x values
		Scale_y = (float)Math.sin(theta1); //returns speed to be move along y values

		velocity_x = 10 * Scale_x;
		velocity_y = power * Scale_y;

	}
	public void projectile_loop() {
		animx = (int)(currX+velocity_x);
		// Screen y grows downward, so upward speed is subtracted. It loses 3 per call, and
		// positions are cut to int on every step.
		animy =  (int)(currY-velocity_y);
		currX=animx;
		currY=animy;
		velocity_y = velocity_y - 3;
	}

}
