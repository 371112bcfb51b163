package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.DailyActivityTC.DailyRewardOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

/**
 * Daily-task callback that tallies under the ad-manager keys. Each path clears rewardedInterstitialAd first,
 * then either continues with the same ad index or hands it to the ad-manager fallback setting.
 */
public class DailyTaskRewardListener extends FullScreenContentCallback {
    public final DailyRewardOwner owner;

    public DailyTaskRewardListener(DailyRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.grantReward(owner.adIndex);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.tryNextAdNetwork(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.rewardedInterstitialAd = null;
    }
}
