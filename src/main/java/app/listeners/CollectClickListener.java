/*
 * Handles a tap on the video task's collect button. It always closes rewardDialog first. If
 * activity.leftvideo is above or below zero, it takes one off that count, saves it, refreshes the
 * label and shows the reward. If the count is already zero, it opens coinDialog. A tap that brings
 * the count to zero also starts the activity's timer and stores the videoscreen flag.
 */
package app.listeners;

import android.view.View;
import android.view.View.OnClickListener;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;

import com.talrivio.giftcard.Task.VideoActivityTC;

public class CollectClickListener implements OnClickListener {
    public final VideoActivityTC activity;

    public CollectClickListener(VideoActivityTC videoActivityTC) {
        activity = videoActivityTC;
    }

    /**
     * Each collect uses up one remaining video and credits coin_value. Once none are left, it shows
     * coinDialog instead.
     */
    @Override
    public void onClick(View view) {
        activity.rewardDialog.dismiss();
        int i = activity.leftvideo;
        if (i != 0) {
            activity.leftvideo = i - 1;
            // The new count is written under the "videoleft" key before the label or any dialog
            // changes.
            AdsInitializer.editor.putInt("videoleft", activity.leftvideo);
            AdsInitializer.editor.commit();
            activity.updateVideoLeftText();
            AdManager.showRewardDialog(activity, activity.coin_value, "Video task", activity.totalCoinText);
            // Example: leftvideo 1 becomes 0 on this tap, so the reward dialog appears and then
            // startTimer runs; a count of 3 just drops to 2 and stops here.
            if (activity.leftvideo == 0) {
                activity.startTimer();
                PrefUtils.putBoolean(activity.getApplicationContext(), "videoscreen", Boolean.valueOf(true));
            }
            return;
        }
        activity.coinDialog.show();
    }
}
