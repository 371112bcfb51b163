package app.core.ads.leaderboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RewardScrollConfig;

import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;
import com.bumptech.glide.Glide;

/**
 * The horizontal leader board strip of the reward screen. It lists entries twice in a row, so the
 * strip can scroll on while the scroll listener in RewardCardActivityTC jumps back to position 0
 * each time a whole round of entries has passed.
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter {
    public final RewardCardActivityTC activity;
    public int[] entries = RewardScrollConfig.imageIds;

    public LeaderBoardAdapter(RewardCardActivityTC rewardCardActivity) {
        this.activity = rewardCardActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = activity.getLayoutInflater().inflate(R.layout.leaderboard_item_tc, parent, false);
        return new EntryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntryHolder entryHolder = (EntryHolder) holder;
        // The modulo maps both rounds onto the same images. With 10 images, position 13 shows
        // image 3.
        Glide.with(activity)
                .load(entries[position % entries.length])
                .into(entryHolder.entryImage);
    }

    @Override
    public int getItemCount() {
        // Two rounds let the strip scroll past the last image before the listener jumps back to 0.
        // An empty array gives no items.
        return entries.length * 2;
    }

    public static class EntryHolder extends RecyclerView.ViewHolder {
        public final ImageView entryImage;

        public EntryHolder(View itemView) {
            super(itemView);
            entryImage = itemView.findViewById(R.id.leaderboardIMG);
        }
    }
}
