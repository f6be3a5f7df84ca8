/*
 * Decodes the game's drawable resources and rescales each one to a size derived from the screen
 * dimensions held in ApplicationView, storing the results in static Bitmap fields and arrays so
 * drawing code elsewhere can use them without decoding again. loadBitmap must run, after
 * ApplicationView's sizes are set, before any of these statics are read; until then they are null.
 * Most sizes are fractions of the screen width, a few of the height, and every fraction is
 * truncated to whole pixels. getFlippedBitmap makes a mirrored copy of a bitmap without touching
 * the original.
 */
package com.symerix.ryans.toys;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * The sizing values are instance fields, but every image is static, so whichever instance last ran
 * loadBitmap decides what all readers see.
 */
public class LoadImage {
    /**
     * displayW and displayH are set by loadBitmap to ApplicationView's sizes plus one, and every
     * scale factor below is applied to them.
     */
    public float displayW, displayH, screenHeight;
    /**
     * Each field is written twice in loadBitmap, first with the full-resolution decode and then
     * with its scaled copy, so only the scaled copy remains after the call.
     */
    public static Bitmap motu, single, home, menubar, progressbar, help, pause,
            play, retry, soundon, soundOff, play1, retry1, home1, menubar1,
            leaderboard, achievement, closeButton,watchVideo, power, progressbar1,
            transmain, levelcomp, shivaBody, levelpage, motutrance, okButton,
            arrowImage, arrowspt,bowImage,bowImage1,homebg,homeBtn,homeBtn1;
    /**
     * fruit, slice and slice1 are parallel: index i holds ball(i+1), ball(i+1)slice1 and
     * ball(i+1)slice2, so one index selects a whole ball and its two pieces; shivaHandSpt holds
     * arrow1 to arrow6 in order.
     */
    public static Bitmap[] slice, slice1, fruit, shivaHandSpt;
    /**
     * Copied from ApplicationView on each load and not used by the sizing here.
     */
    public static float blockW, blockH;

    /**
     * Reads the screen sizes, allocates the arrays, then decodes and scales each asset in turn;
     * the order between assets does not matter except that arrowImage ends up with the last image
     * assigned to it.
     */
    public void loadBitmap(Context context) {
        blockH = ApplicationView.blockH;
        blockW = ApplicationView.blockW;
        // New arrays are allocated on every call, so code still holding an earlier array keeps the
        // earlier bitmaps.
        slice = new Bitmap[5];
        slice1 = new Bitmap[5];
        fruit = new Bitmap[5];
        shivaHandSpt = new Bitmap[6];
         // Example: with ApplicationView.displayW 1280 and displayH 720, these become 1281 and
         // 721. If ApplicationView's sizes are still zero, every fraction truncates to 0 and
         // createScaledBitmap rejects the zero size with IllegalArgumentException.
         displayW = ApplicationView.displayW+1;
         displayH = ApplicationView.displayH+1;

        bowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.bow1);
        // With displayW 1281 both bow frames come out 87 by 231 (87.308 and 231.38 truncated), the
        // same size so they can replace each other in place.
        bowImage = Bitmap.createScaledBitmap(bowImage, (int) (displayW * 0.06815625f), (int)(displayW * 0.180625f), true);
        bowImage1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bow2);
        bowImage1 = Bitmap.createScaledBitmap(bowImage1, (int) (displayW * 0.06815625f), (int)(displayW * 0.180625f), true);

        arrowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowspt);
        arrowImage = Bitmap.createScaledBitmap(arrowImage, (int) (displayW*0.122f), (int)(displayW * 0.026f), true);
        // With displayW 1281 this is 192 by 15 pixels.
        arrowspt = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowspt);
        arrowspt = Bitmap.createScaledBitmap(arrowspt, (int) (displayW*0.15f), (int)(displayW * 0.012f), true);

        // arrowImage keeps this arrow image at 0.112 by 0.012 of the width, 143 by 15 when
        // displayW is 1281.
        arrowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow);
        arrowImage = Bitmap.createScaledBitmap(arrowImage, (int) (displayW*0.112f), (int)(displayW * 0.012f), true);

        motu = BitmapFactory.decodeResource(context.getResources(), R.drawable.motu);
        // The width is truncated before multiplying by 11, so it is always an exact multiple of
        // 11: 1281 * 0.08 = 102.48 becomes 102, giving 1122 wide, and the height is 256.
        motu = Bitmap.createScaledBitmap(motu, (int) (displayW * .08) * 11,
                (int) (displayW * 0.2f), true);
         // motutrance and transmain both decode the trans drawable but are scaled to different
         // sizes, so they are separate bitmaps.
         motutrance = BitmapFactory.decodeResource(context.getResources(), R.drawable.trans);
         motutrance = Bitmap.createScaledBitmap(motutrance, (int) (displayW * .28), (int) (displayW * 0.28f), true);
        progressbar = BitmapFactory.decodeResource(context.getResources(), R.drawable.prrogressbar);
        // Both progress bars share one size, width from displayW and height from displayH: 320 by
        // 36 for 1281 by 721.
        progressbar = Bitmap.createScaledBitmap(progressbar, (int) (displayW * .25), (int) (displayH * 0.05), true);
        progressbar1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.prrogressbar1);
        progressbar1 = Bitmap.createScaledBitmap(progressbar1, (int) (displayW * .25), (int) (displayH * 0.05), true);

        power = BitmapFactory.decodeResource(context.getResources(), R.drawable.power);
        // Square, with both sides taken from the height, 36 by 36 for displayH 721.
        power = Bitmap.createScaledBitmap(power, (int) (displayH * .05), (int) (displayH * 0.05), true);

        single = BitmapFactory.decodeResource(context.getResources(), R.drawable.singel);
        single = Bitmap.createScaledBitmap(single, (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);

        // The six frames use the same size as single, 207 by 217 for displayW 1281, so any frame
        // can be drawn in place of another.
        shivaHandSpt[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow1);
        shivaHandSpt[0] = Bitmap.createScaledBitmap(shivaHandSpt[0], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);
        shivaHandSpt[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow2);
        shivaHandSpt[1] = Bitmap.createScaledBitmap(shivaHandSpt[1], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);
        shivaHandSpt[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow3);
        shivaHandSpt[2] = Bitmap.createScaledBitmap(shivaHandSpt[2], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);
        shivaHandSpt[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow4);
        shivaHandSpt[3] = Bitmap.createScaledBitmap(shivaHandSpt[3], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);
        shivaHandSpt[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow5);
        shivaHandSpt[4] = Bitmap.createScaledBitmap(shivaHandSpt[4], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);
        shivaHandSpt[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow6);
        shivaHandSpt[5] = Bitmap.createScaledBitmap(shivaHandSpt[5], (int) (displayW * .162f),
                (int) (displayW * 0.17f), true);

        shivaBody = BitmapFactory.decodeResource(context.getResources(), R.drawable.shivabody);
        shivaBody = Bitmap.createScaledBitmap(shivaBody, (int) (displayW * .18f),
                (int) (displayW * 0.24f), true);

         transmain = BitmapFactory.decodeResource(context.getResources(), R.drawable.trans);
        // The height factor is multiplied before truncation: 1281 * 0.075 * 4.5 = 432.34 becomes
        // 432, while the width is 96.
        transmain = Bitmap.createScaledBitmap(transmain, (int) (displayW * .075),
                (int) (displayW * 0.075*4.5), true);

         leaderboard = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaderboard);
        leaderboard = Bitmap.createScaledBitmap(leaderboard, (int) (displayW * .075),
                (int) (displayW * 0.075), true);

         achievement = BitmapFactory.decodeResource(context.getResources(), R.drawable.achivement);
        achievement = Bitmap.createScaledBitmap(achievement, (int) (displayW * .075),
                (int) (displayW * 0.075), true);
         help = BitmapFactory.decodeResource(context.getResources(), R.drawable.help);
        help = Bitmap.createScaledBitmap(help, (int) (displayW * .075),
                (int) (displayW * 0.075), true);
        levelcomp = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.levelcomplete);
        // Scaled to 80 percent of each dimension, 1024 by 576 for 1281 by 721.
        levelcomp = Bitmap.createScaledBitmap(
                levelcomp, (int) (displayW * .8),
                (int) (displayH * .8f), true);
        levelpage = BitmapFactory.decodeResource(context.getResources(),
               R.drawable.gamebg);
        // Full-screen backgrounds take displayW by displayH, one pixel larger each way than
        // ApplicationView's sizes.
        levelpage = Bitmap.createScaledBitmap(levelpage,
                (int) (displayW),
                (int) (displayH), true);
        homebg = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.homebg);
        homebg = Bitmap.createScaledBitmap(homebg,
                (int) (displayW),
                (int) (displayH), true);

        okButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.okbutton);
        // Width from displayW and height from displayH, 320 by 108 for 1281 by 721.
        okButton = Bitmap.createScaledBitmap(okButton, (int) (displayW * 0.25), (int) (displayH * 0.15), true);

        closeButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.close_button_normal);
        // Square at 5 percent of the width, 64 by 64 for displayW 1281.
        closeButton = Bitmap.createScaledBitmap(closeButton, (int) (displayW * 0.05), (int) (displayW * 0.05f), true);

        watchVideo = BitmapFactory.decodeResource(context.getResources(), R.drawable.video);
        // Square at 10 percent of the width, 128 by 128 for displayW 1281.
        watchVideo = Bitmap.createScaledBitmap(watchVideo, (int) (displayW * 0.1f), (int) (displayW * 0.1f), true);


        // Every ball and both of its pieces are squares at 7 percent of the width, 89 pixels for
        // displayW 1281, so a piece can be drawn where its ball was.
        fruit[0] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball1);
        fruit[0] = Bitmap.createScaledBitmap(fruit[0],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);

        fruit[1] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball2);
        fruit[1] = Bitmap.createScaledBitmap(fruit[1],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);

        fruit[2] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball3);
        fruit[2] = Bitmap.createScaledBitmap(fruit[2],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        fruit[3] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball4);
        fruit[3] = Bitmap.createScaledBitmap(fruit[3],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        fruit[4] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball5);
        fruit[4] = Bitmap.createScaledBitmap(fruit[4],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);


        slice[0] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball1slice1);
        slice[0] = Bitmap.createScaledBitmap(slice[0],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice[1] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball2slice1);
        slice[1] = Bitmap.createScaledBitmap(slice[1],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice[2] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball3slice1);
        slice[2] = Bitmap.createScaledBitmap(slice[2],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice[3] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball4slice1);
        slice[3] = Bitmap.createScaledBitmap(slice[3],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice[4] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball5slice1);
        slice[4] = Bitmap.createScaledBitmap(slice[4],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice1[0] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball1slice2);
        slice1[0] = Bitmap.createScaledBitmap(slice1[0],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice1[1] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball2slice2);
        slice1[1] = Bitmap.createScaledBitmap(slice1[1],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice1[2] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball3slice2);
        slice1[2] = Bitmap.createScaledBitmap(slice1[2],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice1[3] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball4slice2);
        slice1[3] = Bitmap.createScaledBitmap(slice1[3],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);
        slice1[4] = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ball5slice2);
        slice1[4] = Bitmap.createScaledBitmap(slice1[4],
                (int) (displayW * .07),
                (int) (displayW * 0.07), true);


        menubar = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn);
        // menubar and homeBtn decode the same btn drawable, as do menubar1 and homeBtn1, but at
        // different sizes: 320 by 108 against 256 by 72 for 1281 by 721.
        menubar = Bitmap.createScaledBitmap(menubar,
                (int) (displayW * .25),
                (int) (displayH * .15), true);

        menubar1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn1);
        menubar1 = Bitmap.createScaledBitmap(menubar1,
                (int) (displayW * .25),
                (int) (displayH * .15), true);

        homeBtn = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn);
        homeBtn = Bitmap.createScaledBitmap(homeBtn,
                (int) (displayW * .2),
                (int) (displayH * .1), true);

        homeBtn1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn1);
        homeBtn1 = Bitmap.createScaledBitmap(homeBtn1,
                (int) (displayW * .2),
                (int) (displayH * .1), true);

        play = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.play);
        // play and play1 are 115 by 115 for displayW 1281 (115.29 truncated).
        play = Bitmap.createScaledBitmap(play, (int) (displayW * .09),
                (int) (displayW * 0.09), true);

        play1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.play1);
        play1 = Bitmap.createScaledBitmap(play1,
                (int) (displayW * .09),
                (int) (displayW * 0.09), true);

        // Each image and its 1 variant, here and for retry, are scaled identically, so swapping
        // one for the other keeps the same position and size.
        home = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.home);
        home = Bitmap.createScaledBitmap(home, (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        home1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.home1);
        home1 = Bitmap.createScaledBitmap(
                home1, (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        retry = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.retry);
        retry = Bitmap.createScaledBitmap(retry,
                (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        retry1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.retry1);
        retry1 = Bitmap.createScaledBitmap(retry1,
                (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        // Both sound icons use the same 96 by 96 size for displayW 1281, so they can replace each
        // other in place.
        soundon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.soundon);
        soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        soundOff = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.soundoff);
        soundOff = Bitmap.createScaledBitmap(soundOff,
                (int) (displayW * .075),
                (int) (displayW * 0.075), true);

        pause = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.pause);
        // Square at 5 percent of the width, 64 by 64 for displayW 1281.
        pause = Bitmap.createScaledBitmap(pause,
                (int) (displayW * .05),
                (int) (displayW * 0.05), true);

    }

    /**
     * Builds a new bitmap of the same width and height as the input, with its pixels reversed left
     * to right and filtering on; the input bitmap is left unchanged.
     */
    private Bitmap getFlippedBitmap(Bitmap bitmap) {

        // mirror horizontally
        Matrix matrix = new Matrix();
        // A horizontal scale of -1 maps x to -x; createBitmap places the transformed pixels back
        // at the new bitmap's origin, so the result is not shifted out of view.
        matrix.setScale(-1, 1);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


}
