/*
 * Handles ad-manager interstitial events for the lucky scratch board through the activity held by
 * its listener. Dismissal records an ad-manager impression and calls openNextScreen. A failed show
 * records the failure and calls showAdWithDismissFallback with the ad-manager setting and adIndex.
 * The showed callback does nothing but clear the stored ad.
 */
package app.scratch.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchBordActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class LuckyScratchBordRewardCallback extends FullScreenContentCallback {
    public final LuckyScratchBordActivityTC.AdManagerInterstitialListener listener;

    public LuckyScratchBordRewardCallback(LuckyScratchBordActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Every override clears AdmobRewardedAd, even though the counts go to the adManager keys.
        // It is cleared before openNextScreen runs.
        listener.activity.AdmobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        listener.activity.AdmobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // Passes adManagerSetting, in line with the adManager counter keys used throughout this
        // class.
        listener.activity.showAdWithDismissFallback(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.AdmobRewardedAd = null;
    }
}
