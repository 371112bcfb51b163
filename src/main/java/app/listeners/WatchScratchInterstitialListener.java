/*
 * Watch-scratch ad callback tallied under the AdMob interstitial keys. Closing the ad calls
 * restartActivity. A failed show passes adMobFallbackSetting and the owner's adIndex to
 * showAdWithFallback. admobInterstitial is cleared only once the ad appears.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC.WatchScratchInterstitialOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class WatchScratchInterstitialListener extends FullScreenContentCallback {
    public final WatchScratchInterstitialOwner owner;

    public WatchScratchInterstitialListener(WatchScratchInterstitialOwner owner) {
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
        owner.activity.showAdWithFallback(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown full-screen ad can't be shown again, so the reference goes here. After a failed
        // show it is still set when showAdWithFallback runs.
        owner.activity.admobInterstitial = null;
    }
}
