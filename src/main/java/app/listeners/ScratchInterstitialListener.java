/*
 * Scratch-task ad callback tallied under the AdMob interstitial keys. Closing the ad calls
 * restartActivity. A failed show passes adMobFallbackSetting and the owner's adIndex to
 * showFallbackAd. rewardedAd is cleared only once the ad appears.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC.ScratchInterstitialOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class ScratchInterstitialListener extends FullScreenContentCallback {
    public final ScratchInterstitialOwner owner;

    public ScratchInterstitialListener(ScratchInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showFallbackAd(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing only here means that after a failed show, rewardedAd is still set when
        // showFallbackAd runs.
        owner.activity.rewardedAd = null;
    }
}
