package com.symerix.ryans.toys;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the top-right score area: arrow count, fruit count and fruit target, each as an outlined
 * string with a white fill.
 */
public class DrawString {

    Paint lp = new Paint();
    Paint wslp = new Paint();
    public float blockW,blockH;
    public void
    drawlevelandmovetext(Canvas canvas){

        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;
        lp.setTypeface(AppActivity.text);
        wslp.setTypeface(AppActivity.text);
        lp.setAntiAlias(true);
        lp.setSubpixelText(true);
        lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        lp.setStyle(Paint.Style.STROKE);
        lp.setStrokeWidth(2);
        // Both paints use the same size, a 24th of the display height, so outline and fill glyphs
        // line up. At 1920 px high that is 80.
        lp.setTextSize(ApplicationView.displayH / 24);
        wslp.setTextSize(ApplicationView.displayH / 24);
        wslp.setAntiAlias(true);
        wslp.setSubpixelText(true);
        wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        //score text drawing
            canvas.drawBitmap(LoadImage.arrowImage,(int)(ApplicationView.displayW - LoadImage.arrowImage.getWidth()*1.5),ApplicationView.displayH*0.13f,null);

        // x is the display width minus the width of the padded string, so each line ends near the
        // right edge and the leading spaces set the margin. The stroke is drawn first and the fill
        // goes over it.
        canvas.drawText(": " +ApplicationView.arrowsNum,(int)(ApplicationView.displayW - lp.measureText("     "+ApplicationView.arrowsNum)),
                (float)(ApplicationView.displayH*0.15),lp);
        canvas.drawText(": " +ApplicationView.arrowsNum,(int)(ApplicationView.displayW - lp.measureText("     "+ApplicationView.arrowsNum))
                ,(float)(ApplicationView.displayH*0.15),wslp);


            // Both passes are measured with lp so stroke and fill land on the same x.
            canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) +": " +ApplicationView.fruitNum,(int)(ApplicationView.displayW -
                            lp.measureText("    "+ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum)),
                    (float)(ApplicationView.displayH*0.25),lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) +": " +ApplicationView.fruitNum,(int)(ApplicationView.displayW -
                        lp.measureText("    "+ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum)),
                (float)(ApplicationView.displayH*0.25),wslp);


        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": "+ApplicationView.targetScore
                ,(int)(ApplicationView.displayW - lp.measureText("   "+ApplicationView.ctx.getString(R.string.fruittarget) +": " +ApplicationView.targetScore)),
                (float)(ApplicationView.displayH*0.35),lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruittarget) + ": "+ApplicationView.targetScore
                ,(int)(ApplicationView.displayW - lp.measureText("   "+ApplicationView.ctx.getString(R.string.fruittarget) +": " +ApplicationView.targetScore)),
                (float)(ApplicationView.displayH*0.35),wslp);
    }
}
