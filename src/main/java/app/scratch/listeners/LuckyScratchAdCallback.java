/*
 * Sends AdMob interstitial events for the lucky scratch screen to the activity held by its
 * listener. Dismissal records an impression and opens the result screen, while a failed show
 * records the failure and calls retryAdAfterFailure with the AdMob setting and the listener's
 * adIndex.
 */
package app.scratch.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class LuckyScratchAdCallback extends FullScreenContentCallback {
    public final LuckyScratchActivityTC.AdMobInterstitialListener listener;

    public LuckyScratchAdCallback(LuckyScratchActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openResultScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        listener.activity.retryAdAfterFailure(SplashActivityTC.adMobSetting, listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only this callback clears rewardedAd; dismissal and failure leave it set.
        listener.activity.rewardedAd = null;
    }
}
