/*
 * Draws one frame of the spin animation on the main thread. animationStep picks which of the eight
 * outer boxes is lit: that box gets a white background and its image a multiply tint with
 * gradiant2, while every other outer box has its filter cleared and its gradient from
 * SpinClickListener put back. The step then grows by 250, so frames cycle through 250 to 2000 and
 * wrap, one box per frame. At the end of a spin's first lap, the frame picks a delay from
 * delayOptions and posts LotterySpinRunnable once. Box 9 and spinButtonLayout are never touched.
 */
package com.talrivio.giftcard.Task;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import app.listeners.LotterySpinRunnable;

import com.talrivio.giftcard.R;

import java.util.Random;

/**
 * Holds the SpinTimerThread only to reach the shared listener and activity state through it.
 */
public class SpinUiUpdater implements Runnable {

    public final SpinTimerThread outerThread;
public SpinUiUpdater(SpinTimerThread t) {
    outerThread = t;
}

    @Override
    public void run() {

        // each step of 250 highlights the next box, one lap ends at 2000
        if (outerThread.clickListener.activity.animationStep == 250) {


            // Step 250 lights box 1. The first frame after a click arrives with step 0, matches no
            // branch and only advances the step, so box 1 lights on the second tick, about 500 ms
            // after the tap. Box 1's own gradient is not restored here because box 1 is the one
            // turned white.
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 500 lights box 2 and returns box 1 to bgBox1, the gradient it got in onCreate.
        if (outerThread.clickListener.activity.animationStep == 500) {

            outerThread.clickListener.activity.spinBox2Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 750 lights box 3. Each branch restores all seven other boxes, not just the previous
        // one, so a frame draws correctly whichever box was lit before it.
        if (outerThread.clickListener.activity.animationStep == 750) {

            outerThread.clickListener.activity.spinBox3Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 1000 lights box 4; the tinted image and the white background always belong to the
        // same box number.
        if (outerThread.clickListener.activity.animationStep == 1000) {

            outerThread.clickListener.activity.spinBox4Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 1250 lights box 5.
        if (outerThread.clickListener.activity.animationStep == 1250) {

            outerThread.clickListener.activity.spinBox5Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 1500 lights box 6.
        if (outerThread.clickListener.activity.animationStep == 1500) {

            outerThread.clickListener.activity.spinBox6Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 1750 lights box 7. The next frame, at step 2000, ends the lap.
        if (outerThread.clickListener.activity.animationStep == 1750) {

            outerThread.clickListener.activity.spinBox7Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(null);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundDrawable(outerThread.clickListener.bgBox8);
        }
        // Step 2000 lights box 8 and closes the lap. The step is set to 0 here, and the += 250 at
        // the end makes it 250, so the next frame lights box 1 without the idle frame that the
        // first lap had.
        if (outerThread.clickListener.activity.animationStep == 2000) {

            outerThread.clickListener.activity.animationStep = 0;

            // after the first lap, post LotterySpinRunnable once after a random delay
            if(outerThread.clickListener.activity.rewardPending == 0) {

                // The delay is a random entry of delayOptions. For example, row 0 can give 4250,
                // which at 250 ms per frame is 17 frames: two full laps plus one step, with box 1
                // lit when LotterySpinRunnable runs, if the frames keep their pace.
                outerThread.clickListener.activity.pendingDelay = outerThread.clickListener.activity.
                        delayOptions.get(new Random().nextInt(outerThread.clickListener.activity.delayOptions.size()));



                // new Handler() binds to the main looper, because this method runs through
                // runOnUiThread.
                new Handler().postDelayed(new LotterySpinRunnable(outerThread.clickListener.activity),outerThread.clickListener.activity.pendingDelay);

                // Marked so that later laps of the same spin skip the post; SpinClickListener
                // resets it to 0 for the next spin.
                outerThread.clickListener.activity.rewardPending = 1;

            }

            // The highlight is drawn whether or not a delay was posted, so every lap looks the
            // same.
            outerThread.clickListener.activity.spinBox8Layout.setBackgroundColor(Color.parseColor("#ffffff"));
            outerThread.clickListener.activity.boxImageView1.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView2.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView3.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView4.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView5.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView6.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView7.setColorFilter(null);
            outerThread.clickListener.activity.boxImageView8.setColorFilter(ContextCompat.getColor(outerThread.clickListener.activity, R.color.gradiant2), PorterDuff.Mode.MULTIPLY);
            outerThread.clickListener.activity.spinBox2Layout.setBackgroundDrawable(outerThread.clickListener.bgBox2);
            outerThread.clickListener.activity.spinBox3Layout.setBackgroundDrawable(outerThread.clickListener.bgBox3);
            outerThread.clickListener.activity.spinBox4Layout.setBackgroundDrawable(outerThread.clickListener.bgBox4);
            outerThread.clickListener.activity.spinBox5Layout.setBackgroundDrawable(outerThread.clickListener.bgBox5);
            outerThread.clickListener.activity.spinBox6Layout.setBackgroundDrawable(outerThread.clickListener.bgBox6);
            outerThread.clickListener.activity.spinBox7Layout.setBackgroundDrawable(outerThread.clickListener.bgBox7);
            outerThread.clickListener.activity.spinBox1Layout.setBackgroundDrawable(outerThread.clickListener.bgBox1);
        }

        // The step must stay a multiple of 250 counted from 0; otherwise it would miss every
        // branch, including the 2000 branch that wraps it, and keep growing.
        outerThread.clickListener.activity.animationStep += 250;


    }
}
