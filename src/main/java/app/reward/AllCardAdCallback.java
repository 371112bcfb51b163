/*
 * Handles the rewarded ad on the card list screen. Each outcome clears the activity's rewardedAd
 * and bumps a tracker counter. Dismissal closes the activity, and a failure to show calls retryAd
 * with adManagerAdId and the loader's adIndex.
 */
package app.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Reward.AllCardActivityTC;

public class AllCardAdCallback  extends FullScreenContentCallback {
    public final AllCardActivityTC.AllCardRewardLoader owner;

    public AllCardAdCallback(AllCardActivityTC.AllCardRewardLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.closeActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The field is cleared before retrying, so the activity holds no reference to the ad that
        // could not be shown.
        this.owner.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.retryAd(SplashActivityTC.adManagerAdId, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.activity.rewardedAd = null;
    }
}
