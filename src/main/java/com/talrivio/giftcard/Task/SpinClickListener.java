/*
 * Handles a tap on the spin box. With spins left, it spends one, stores the new count and starts a
 * SpinTimerThread that drives the box animation; with none left, it shows the cooldown dialog
 * instead. Spending the last spin starts the 24-hour countdown and sets the "lotteryspin_screen"
 * flag. The listener also carries the eight gradients that SpinUiUpdater puts back on boxes that
 * are not lit.
 */
package com.talrivio.giftcard.Task;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.ads.AdsInitializer;
import app.ads.PrefUtils;

public class SpinClickListener implements View.OnClickListener {

    public final LotterySpinActivityTC activity;
    public final GradientDrawable bgBox2;
    public final GradientDrawable bgBox3;
    public final GradientDrawable bgBox4;
    public final GradientDrawable bgBox5;
    public final GradientDrawable bgBox6;
    public final GradientDrawable bgBox7;
    public final GradientDrawable bgBox8;
    public final GradientDrawable bgBox1;

    /**
     * Given the order in which onCreate passes them, b2 to b8 are the backgrounds of boxes 2 to 8
     * and b9 is the background of box 1, so each bgBoxN ends up as the drawable that spinBoxN
     * received in onCreate.
     */
    public SpinClickListener(LotterySpinActivityTC a,
                             GradientDrawable b2,
                             GradientDrawable b3,
                             GradientDrawable b4,
                             GradientDrawable b5,
                             GradientDrawable b6,

                             GradientDrawable b7,
                             GradientDrawable b8,
                             GradientDrawable b9) {
        activity = a;
        bgBox2 = b2;
        bgBox3 = b3;
        bgBox4 = b4;
        bgBox5 = b5;
        bgBox6 = b6;
        bgBox7 = b7;
        bgBox8 = b8;
        bgBox1 = b9;
    }


    @Override
    public void onClick(View v) {

        // Each spin restarts the animation at step 0 and re-arms the one-off LotterySpinRunnable
        // post.
        activity.animationStep = 0;
        activity.rewardPending = 0;
        // Clicks are blocked first; the no-spins branch gives them back at once.
        activity.spinButtonLayout.setClickable(false);


        if (activity.spinsLeft == 0 || activity.spinsLeft <= 0) {

            activity.spinButtonLayout.setClickable(true);
            activity.dialog.show();
        } else {

            activity.spinsLeft--;



            AdsInitializer.editor.putInt("lotteryspinleft", activity.spinsLeft);
            AdsInitializer.editor.commit();
            activity.refreshSpinsLeft();
            // startCountDown runs while the flag is still false, so the first text written into
            // the dialog comes from a timer tick.
            if (activity.spinsLeft == 0) {

                activity.startCountDown();
                PrefUtils.putBoolean(activity.getApplicationContext(), "lotteryspin_screen", true);

            }
            activity.spinThread = new SpinTimerThread(this);

            activity.spinThread.start();
        }


    }
}
