/*
 * Moves a point along a thrown arc and steps through a five-frame sprite strip. valuesformation
 * picks a random launch angle of 0 to 179 degrees at speed 15. block cuts the current frame from
 * the strip and places it as a blockH square at animx, animy.
 */
package com.symerix.ryans.toys;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;

public class BallAnimation {

	public Bitmap img;

	public int animx;
	public int animy;
	private int power = 15;
	private int angle;
	private float theta1;
	private float Scale_x;
	private float Scale_y;
	private float velocity_x;
	private float velocity_y;
	public float currX;
	public float currY;

	static Random ranNo = new Random();
	static int index;

	public static boolean isAnimation = false;

	int counter = 0;

	/**
	 * Sets the static isAnimation and index, shared by every instance, then launches from x1, y1.
	 */
	BallAnimation(int x1, int y1, int i) {
		isAnimation = true;
		index = i;
		valuesformation(x1, y1);
		animx = x1;
		animy = y1;
	}

	public BallAnimation(Bitmap img, float x1, float y1) {
		this.img = img;
		animx = (int) x1;
		animy = (int) y1;
	}

	public BallAnimation(Bitmap img, int x1, int y1) {
		this.img = img;
		animx = x1;
		animy = y1;
	}

	public void valuesformation(int x1, int y1) {
		currX = x1;
		currY = y1;
		angle = ranNo.nextInt(180);
		theta1 = (float) (angle * Math.PI / 180);
		Scale_x = (float) (Math.cos(theta1));
		Scale_y = (float) (Math.sin(theta1));
		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;
	}

	/**
	 * Vertical speed is subtracted because screen y grows downward and loses 1.5 per call; at 90
	 * degrees it runs 15, 13.5, 12 … so the point rises for ten calls before falling.
	 */
	public void projectile_loop() {
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;
		velocity_y = (float) (velocity_y - 1.5);
	}

	Rect fb_destRect;
	Rect fb_sourceRect;
	int fb_sheetW;
	int fb_sheetH;
	Rect rset;
	int fb_currentFrame = 0;
	int fb_internal_counter = 0;

	public void block() {
		int x = animx;
		int y = animy;
		fb_sheetW = img.getWidth() / 5;
		fb_sheetH = img.getHeight();
		fb_sourceRect = new Rect(0, 0, fb_sheetW, fb_sheetH);
		fb_sourceRect.left = fb_currentFrame * fb_sheetW;
		fb_sourceRect.right = fb_sourceRect.left + fb_sheetW;
		fb_destRect = new Rect(x, y, x + (int) ApplicationView.blockH, y + (int) ApplicationView.blockH);
	}

	/**
	 * The frame advances every third call and wraps from 4 to 0 with the counter restarted, so one
	 * cycle spans 15 calls.
	 */
	public void fcounterMethod() {
		fb_internal_counter++;
		if (fb_internal_counter % 3 == 0) {
			fb_currentFrame++;
			if (fb_currentFrame >= 5) {
				fb_currentFrame = 0;
				fb_internal_counter = 0;
			}
		}
	}

}
