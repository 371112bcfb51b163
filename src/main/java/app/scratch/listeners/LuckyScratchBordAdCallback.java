/*
 * Handles AdMob interstitial events for the lucky scratch board through the activity held by its
 * listener. Dismissal records an impression and moves on with openNextScreen. A failed show
 * records the failure and, instead of moving on, calls showAdWithDismissFallback with the AdMob
 * setting and the listener's adIndex.
 */
package app.scratch.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchBordActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class LuckyScratchBordAdCallback extends FullScreenContentCallback {
    public final LuckyScratchBordActivityTC.AdMobInterstitialListener listener;

    public LuckyScratchBordAdCallback(LuckyScratchBordActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // No screen change happens here on failure; the next step is left to
        // showAdWithDismissFallback.
        listener.activity.showAdWithDismissFallback(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only c clears mAdmobInterstitialAd. a and b leave it set.
        listener.activity.mAdmobInterstitialAd = null;
    }
}
