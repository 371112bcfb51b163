/*
 * Watch-scratch ad callback tallied under the ad-manager interstitial keys. Its three callbacks
 * all clear admobRewarded. Closing the ad then calls restartActivity, and a failed show hands
 * adManagerFallbackSetting with the owner's adIndex to showAdWithFallback.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC.WatchScratchRewardOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class WatchScratchRewardListener extends FullScreenContentCallback {
    public final WatchScratchRewardOwner owner;

    public WatchScratchRewardListener(WatchScratchRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before counting, so the used ad is already gone when restartActivity or
        // showAdWithFallback runs.
        owner.activity.admobRewarded = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.activity.admobRewarded = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.admobRewarded = null;
    }
}
