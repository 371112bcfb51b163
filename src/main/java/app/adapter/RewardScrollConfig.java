package app.adapter;

import com.talrivio.giftcard.R;

/**
 * The images of the reward screen's leader board strip: the gift-card brands, in the order of the
 * brand grid. LeaderBoardAdapter shows them and RewardAutoScrollRunnable scrolls over them.
 */
public class RewardScrollConfig {
    /**
     * LeaderBoardAdapter takes this same array, not a copy, so any change to the order or count
     * shows in the strip.
     */
    public static int[] imageIds = {
            R.drawable.airbnb,
            R.drawable.amazon,
            R.drawable.flipkart,
            R.drawable.googleplay,
            R.drawable.netflix,
            R.drawable.paypal,
            R.drawable.shopify,
            R.drawable.steam,
            R.drawable.walmart,
            R.drawable.xbox,
    };
}
