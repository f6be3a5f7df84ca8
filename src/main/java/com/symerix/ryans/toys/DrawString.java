/*
 * Draws the in-game score overlay in the top-right corner: an arrow icon with the arrow count
 * beside it, then the fruit count and the fruit target on lines below. Every text line is painted
 * twice at the same point, first with a stroked outline paint and then with a white fill paint,
 * which gives outlined text. Values are read on each call from static fields of ApplicationView,
 * and sizes and positions are fractions of its display size, so the method can be called every
 * frame.
 */
package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {

    /**
     * Stroke pass for every line; its measureText also sets the x used by both passes.
     */
    Paint outlinePaint = new Paint();
    Paint textPaint = new Paint();
    public float blockW,blockH;
    public void drawlevelandmovetext(Canvas canvas){

        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;
        outlinePaint.setTypeface(AppActivity.text);
        textPaint.setTypeface(AppActivity.text);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setSubpixelText(true);
        outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        // Text height is a 24th of the display height; with displayH 1920 that is 80 px.
        outlinePaint.setTextSize(ApplicationView.displayH / 24);
        textPaint.setTextSize(ApplicationView.displayH / 24);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        //score text drawing
            canvas.drawBitmap(LoadImage.arrowImage,(int)(ApplicationView.displayW - LoadImage.arrowImage.getWidth()*1.5),ApplicationView.displayH*0.13f,null);

        // Right-aligned: x is displayW minus the width of the padded string, so the leading spaces
        // leave a margin at the right edge; the baseline at 0.15H sits just below the arrow icon,
        // whose top is at 0.13H.
        canvas.drawText(": " +ApplicationView.arrowsNum,(int)(ApplicationView.displayW - outlinePaint.measureText("     "+ApplicationView.arrowsNum)),
                (float)(ApplicationView.displayH*0.15),outlinePaint);
        canvas.drawText(": " +ApplicationView.arrowsNum,(int)(ApplicationView.displayW - outlinePaint.measureText("     "+ApplicationView.arrowsNum))
                ,(float)(ApplicationView.displayH*0.15),textPaint);


            // Both passes are measured with outlinePaint so stroke and fill land on the same x.
            canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) +": " +ApplicationView.fruitNum,(int)(ApplicationView.displayW -
                            outlinePaint.measureText("    "+ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum)),
                    (float)(ApplicationView.displayH*0.25),outlinePaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) +": " +ApplicationView.fruitNum,(int)(ApplicationView.displayW -
                        outlinePaint.measureText("    "+ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum)),
                (float)(ApplicationView.displayH*0.25),textPaint);


        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": "+ApplicationView.targetScore
                ,(int)(ApplicationView.displayW - outlinePaint.measureText("   "+ApplicationView.ctx.getString(R.string.fruittarget) +": " +ApplicationView.targetScore)),
                (float)(ApplicationView.displayH*0.35),outlinePaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": "+ApplicationView.targetScore
                ,(int)(ApplicationView.displayW - outlinePaint.measureText("   "+ApplicationView.ctx.getString(R.string.fruittarget) +": " +ApplicationView.targetScore)),
                (float)(ApplicationView.displayH*0.35),textPaint);
    }
}
