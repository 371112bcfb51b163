/*
 * Handles ad-manager interstitial events for the lucky scratch screen through the activity held by
 * its listener. Every callback clears rewardedInterstitialAd first. Dismissal then records an
 * impression and opens the result screen, while a failed show records the failure and calls
 * retryAdAfterFailure with the ad-manager setting and adIndex.
 */
package app.scratch.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class LuckyScratchAdRewardCallback extends FullScreenContentCallback {
    public final LuckyScratchActivityTC.AdManagerInterstitialListener listener;

    public LuckyScratchAdRewardCallback(LuckyScratchActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.openResultScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        listener.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // A failed show never reaches openResultScreen directly from here.
        listener.activity.retryAdAfterFailure(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.rewardedInterstitialAd = null;
    }
}
