/*
 * Shows the end-of-level panel: it darkens the screen, slides the panel bitmap down into place,
 * and draws a title, the best fruit count, the current fruit count and home and retry buttons.
 * onTouchDown and onTouchUp hit-test the buttons against rectangles rebuilt from the current
 * slideY, and a release on a button starts a second slide and may show an ad. When the second
 * slide ends, the next onlevelFailed call acts on the stored release point, resetting
 * ApplicationView flags to go home or retry, and rearms the slide-in.
 */
package com.symerix.ryans.toys;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
    boolean isFirstSliding = true, isSecondSliding;
    RectF rectBack = new RectF();
    Rect home, retry;
    Paint paint = new Paint();
    Paint outlinePaint = new Paint();
    Paint textPaint = new Paint();
    Paint dimPaint = new Paint();
    Paint strokePaint = new Paint();
    Activity activityRef;
    int slideY,failedCounter=0;

    public LevelFailed(){
        // Starts the panel one panel height plus a tenth of the display above its resting place;
        // with a 600 px panel on a 1920 px display, slideY is 792 and the panel top is drawn at
        // 192 - 792 = -600.
        slideY = (int)(LoadImage.levelcomp.getHeight()+(ApplicationView.displayH*0.1f));

    }
    /**
     * slideY is left at 0 here, so the panel appears at rest with no slide-in.
     */
    public LevelFailed(Activity activityRef){
        this.activityRef=activityRef;
    }
    int x,y;

    public void onlevelFailed(Canvas canvas){
        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        canvas.drawRect(new Rect(0,0,(int) ApplicationView.displayW,(int) ApplicationView.displayH),paint);

        /*****slid up and down*********************/
        paint.setColor(Color.WHITE);
        paint.setAlpha(150);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.BLUE);

        // Each frame moves the panel down by a 32nd of the display height (60 px at 1920) until
        // slideY is no longer positive; from 792 that takes 14 frames and ends at -48, so the
        // panel may rest up to one step below 0.10H. isFirstSliding stays true afterwards and
        // marks the panel as waiting for input.
        if(isFirstSliding && slideY>0){
            slideY = (int)(slideY - ApplicationView.displayH*0.03125f);
        }
        if(isSecondSliding){
            // The exit slide keeps moving the panel down by the same step until slideY falls to
            // minus (panel height + 1.5 blockH), then clears isSecondSliding.
            if(slideY>-(LoadImage.levelcomp.getHeight() + (ApplicationView.blockH*1.5))){
                slideY = (int) (slideY - ApplicationView.displayH*0.03125f);
            }else if(isSecondSliding) {
                isSecondSliding = false;
            }
        }

        dimPaint.setColor(Color.BLACK);
        dimPaint.setAlpha(150);
        // The dim rectangle is painted twice, with paint above and dimPaint here, so two 150-alpha
        // black layers compound.
        canvas.drawRect(new Rect(0,0,(int) ApplicationView.displayW,(int) ApplicationView.displayH),dimPaint);
        canvas.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.5f-(LoadImage.levelcomp.getWidth()/2), (float) (ApplicationView.displayH*0.10 - slideY), null);
        outlinePaint.setTextSize(ApplicationView.displayH / 15);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setSubpixelText(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        textPaint.setTextSize(ApplicationView.displayH / 15);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setTextSize(ApplicationView.displayH / 15) ;
        textPaint.setTextSize(ApplicationView.displayH / 15) ;
        textPaint.setTypeface(AppActivity.text);
        outlinePaint.setTypeface(AppActivity.text);
        // A title longer than 18 characters is drawn at a 25th instead of a 15th of the display
        // height, 76.8 instead of 128 px at 1920.
        if(ApplicationView.ctx.getString(R.string.LevelComplted).length()>18){
            outlinePaint.setTextSize(ApplicationView.displayH/25);
            textPaint.setTextSize(ApplicationView.displayH/25);
        }
            // Each line is centred: x is half the display width minus half the measured text
            // width, and every y subtracts slideY so the text moves with the panel.
            canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),
                    (int)(ApplicationView.displayW*0.5 -(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) * .5)),
                    (float)(ApplicationView.displayH*0.30 - slideY),outlinePaint);
            canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),
                    (int)(ApplicationView.displayW*0.5 -(textPaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) * .5)),
                    (float)(ApplicationView.displayH*0.30 - slideY),textPaint);

        // The two count lines use a 20th of the display height.
        outlinePaint.setTextSize(ApplicationView.displayH / 20) ;
        textPaint.setTextSize(ApplicationView.displayH / 20) ;
            canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestFruit,
                    (int)(ApplicationView.displayW*0.5 -(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestFruit) * .5)),
                    (float)(ApplicationView.displayH*0.45  - slideY),outlinePaint);
            canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestFruit,
                    (int)(ApplicationView.displayW*0.5 -(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestFruit) * .5)),
                    (float)(ApplicationView.displayH*0.45  - slideY),textPaint);

            canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum,
                    (int)(ApplicationView.displayW*0.5 -(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum) * .5)),
                    (float)(ApplicationView.displayH*0.55  - slideY),outlinePaint);
            canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum,
                    (int)(ApplicationView.displayW*0.5 -(outlinePaint.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.fruitNum) * .5)),
                    (float)(ApplicationView.displayH*0.55  - slideY),textPaint);


        // Home is right-aligned to 0.45W and retry left-aligned at 0.55W, leaving a gap of a tenth
        // of the width; the pressed home1 image is placed using home's width, so both variants
        // share one left edge.
        if(!ApplicationView.isMenuBtnPressed) {
            canvas.drawBitmap(LoadImage.home, (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()), (float) (ApplicationView.displayH*0.6 - slideY), null);
        }
        else
            canvas.drawBitmap(LoadImage.home1, (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()), (float) (ApplicationView.displayH*0.6 - slideY), null);

        if(!ApplicationView.isRetryBtnPressed)
            canvas.drawBitmap(LoadImage.retry, (ApplicationView.displayW*0.55f), (float) (ApplicationView.displayH*0.6 - slideY), null);
        else
            canvas.drawBitmap(LoadImage.retry1, (ApplicationView.displayW*0.55f), (float) (ApplicationView.displayH*0.6 - slideY), null);


        // Runs only after the exit slide has finished; x and y hold the release point from
        // onTouchUp, which lay inside one of these rectangles, so one branch fires.
        if(!isSecondSliding && !isFirstSliding){
            if (home.contains(x,y)){
                ApplicationView.isLevelFailed=false;
                ApplicationView.resetGameLevel=true;
                ApplicationView.isTouchEnable=true;
                // Unlike retry, home also leaves playing mode and opens the home page.
                ApplicationView.isPlayingMode=false;
                ApplicationView.ishomepage=true;
                ApplicationView.backmove=false;
                // Restoring the start slideY and isFirstSliding rearms the slide-in for the next
                // time the panel is shown.
                slideY=(int)(LoadImage.levelcomp.getHeight()+(ApplicationView.displayH*0.1f));
                isFirstSliding=true;
                isSecondSliding=false;
            }
            else if(retry.contains(x,y)) {
                ApplicationView.isLevelFailed=false;
                ApplicationView.resetGameLevel=true;
                ApplicationView.backmove=false;
                ApplicationView.isTouchEnable=true;
                slideY=(int)(LoadImage.levelcomp.getHeight()+(ApplicationView.displayH*0.1f));
                isFirstSliding=true;
                isSecondSliding=false;
            }
        }

    }

    /**
     * Presses are accepted only while the panel is on screen and not leaving, including during the
     * slide-in; the rectangles match where the buttons are drawn for the current slideY, and a
     * press inside one sets its pressed flag so the pressed image is drawn.
     */
    public void onTouchDown(int x, int y){
        if(isFirstSliding && !isSecondSliding) {
            this.x = x;
            this.y = y;
            home = new Rect((int)((ApplicationView.displayW * 0.45f) - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY),
                    (int) (ApplicationView.displayW * 0.45f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());
            retry = new Rect((int) (ApplicationView.displayW * 0.55f), (int) (ApplicationView.displayH * 0.6 - slideY),
                    (int) (ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.retry.getHeight());

            if(home.contains(x,y)){
                ApplicationView.isMenuBtnPressed=true;
            }
            else if(retry.contains(x,y)){
                ApplicationView.isRetryBtnPressed=true;
            }
        }
    }

    public void onTouchUp(int x, int y){
        if(isFirstSliding && !isSecondSliding) {
            this.x = x;
            this.y = y;
            home = new Rect((int)((ApplicationView.displayW * 0.45f) - LoadImage.home.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY),
                    (int) (ApplicationView.displayW * 0.45f), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.home.getHeight());
            retry = new Rect((int) (ApplicationView.displayW * 0.55f), (int) (ApplicationView.displayH * 0.6 - slideY),
                    (int) (ApplicationView.displayW * 0.55f + LoadImage.retry.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY) + LoadImage.retry.getHeight());


            // Every release sets backmove and clears whichever pressed flag is set, even if
            // released outside a button; only a release inside a rectangle starts the exit slide.
            ApplicationView.backmove=true;
            if (ApplicationView.isRetryBtnPressed) {
                ApplicationView.isRetryBtnPressed = false;
            }
            else if(ApplicationView.isMenuBtnPressed){
                ApplicationView.isMenuBtnPressed=false;
            }

            if (home.contains(x,y)){
                isFirstSliding=false;
                isSecondSliding=true;
                // An interstitial is preferred, then a rewarded video, each only if loaded; any
                // exception is caught so the exit slide still proceeds.
                try {
                if(AppActivity.mInterstitialAd.isLoaded()) {
                    AppActivity.mInterstitialAd.show();
                } else if(AppActivity.mRewardedVideoAd.isLoaded()){
                    AppActivity.mRewardedVideoAd.show();
                }
                }catch (Exception e){
                    failedCounter =0;
                }
            }
            else if(retry.contains(x,y)) {
                isFirstSliding=false;
                isSecondSliding=true;
                try {
                    if(AppActivity.mInterstitialAd.isLoaded()) {
                        AppActivity.mInterstitialAd.show();
                    } else if(AppActivity.mRewardedVideoAd.isLoaded()){
                        AppActivity.mRewardedVideoAd.show();
                    }
                }catch (Exception e){
                }
            }
        }
    }


}
