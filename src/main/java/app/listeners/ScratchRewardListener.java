/*
 * Scratch-task ad callback tallied under the ad-manager interstitial keys. Its three callbacks all
 * clear rewardedInterstitialAd. Closing the ad then calls restartActivity, and a failed show hands
 * adManagerFallbackSetting with the owner's adIndex to showFallbackAd.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC.ScratchRewardOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class ScratchRewardListener extends FullScreenContentCallback {
    public final ScratchRewardOwner owner;

    public ScratchRewardListener(ScratchRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before counting and restarting, so the used ad is gone before restartActivity or
        // showFallbackAd runs.
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showFallbackAd(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.rewardedInterstitialAd = null;
    }
}
