/*
 * Closes out a spin for LotterySpinActivityTC. If the activity isn't finishing, it draws a random
 * entry of boxWeights and shows it through AdManager.showRewardDialog, but only when pendingDelay
 * equals one of sixteen set values. It then interrupts spinThread and makes the spin button
 * clickable again. pendingDelay only decides whether a dialog appears; each matching branch makes
 * the same draw.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Task.LotterySpinActivityTC;

import java.util.Random;

public class LotterySpinRunnable implements Runnable {
    public final LotterySpinActivityTC activity;

    public LotterySpinRunnable(LotterySpinActivityTC activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returning here skips the views and dialogs, and also leaves spinThread running and the
        // spin button unclickable.
        if (activity.isFinishing()) {
            return;
        }
        // Each test pairs a value with one 2000 higher, covering 4250 to 6000 and 6250 to 8000 in
        // steps of 250. pendingDelay is re-read before every test. The sixteen values are all
        // distinct, so an unchanged pendingDelay fires at most one branch. Example: 5500 matches
        // only the sixth test, while 4300 matches none and no dialog appears.
        int i = activity.pendingDelay;
        if (i == 4250 || i == 6250) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            // nextInt(length) returns 0 to length-1, so each entry is equally likely. The drawn
            // value itself, not its position, goes into pendingIndex and on to showRewardDialog.
            // boxWeights must not be empty, because nextInt(0) throws IllegalArgumentException.
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i2 = activity.pendingDelay;
        if (i2 == 4500 || i2 == 6500) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i3 = activity.pendingDelay;
        if (i3 == 4750 || i3 == 6750) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i4 = activity.pendingDelay;
        if (i4 == 5000 || i4 == 7000) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i5 = activity.pendingDelay;
        if (i5 == 5250 || i5 == 7250) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i6 = activity.pendingDelay;
        if (i6 == 5500 || i6 == 7500) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i7 = activity.pendingDelay;
        if (i7 == 5750 || i7 == 7750) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        int i8 = activity.pendingDelay;
        if (i8 == 6000 || i8 == 8000) {
            int[] weights = LotterySpinActivityTC.boxWeights;
            activity.pendingIndex = weights[new Random().nextInt(weights.length)];
            AdManager.showRewardDialog(activity, activity.pendingIndex, "Lottery Spin", activity.totalCoinText);
        }
        // These two steps run whether or not a dialog was shown.
        activity.spinThread.interrupt();
        activity.spinButtonLayout.setClickable(true);
    }
}
