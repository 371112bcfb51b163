/*
 * Self-reposting step that scrolls the activity's leaderboard list 2 pixels sideways every
 * delayMillis while scrollPosition stays below RewardScrollConfig.imageIds.length.
 */
package app.reward;

import app.adapter.RewardScrollConfig;

import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

public class RewardAutoScrollRunnable implements Runnable
{


    public int scrollPosition;
    public final RewardCardActivityTC activity;

    public RewardAutoScrollRunnable(RewardCardActivityTC rewardActivity) {
        this.activity = rewardActivity;
        this.scrollPosition = 0;
    }

    @Override
    public void run() {
        // Reaching or passing the length resets the position to 0 without reposting, which ends
        // the loop; with an empty imageIds array, the first run does just that.
        if(this.scrollPosition ==
                RewardScrollConfig.imageIds.length) {
            this.scrollPosition = 0;
        } else if(this.scrollPosition <
                RewardScrollConfig.imageIds.length) {
            this.activity.leaderBoardRecycler.scrollBy(2, 0);
            this.activity.handler.postDelayed(this, this.activity.delayMillis);
        } else {
            this.scrollPosition = 0;
        }

    }
}
