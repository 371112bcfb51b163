package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.DailyActivityTC.DailyInterstitialOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

/**
 * Daily-task callback that tallies under the AdMob interstitial keys. Success continues with
 * grantReward for the same index; failure passes that index to the AdMob fallback setting.
 */
public class DailyTaskInterstitialListener extends FullScreenContentCallback {
    public final DailyInterstitialOwner owner;

    public DailyTaskInterstitialListener(DailyInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.grantReward(owner.adIndex);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.tryNextAdNetwork(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.rewardedVideoAd = null;
    }
}
