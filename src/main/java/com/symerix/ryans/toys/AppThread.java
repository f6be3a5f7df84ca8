package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw thread: while running, locks the surface's canvas, has the view draw one frame on it and
 * posts it. A frame whose canvas can't be locked is skipped.
 */
public class AppThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
		ApplicationView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas == null)
				continue;
			try {
				synchronized (surfaceHolder) {
					view.onDraw(canvas);
				}
			} finally {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
