/*
 * Full-screen ad callback for the message task that counts AdMob interstitial impressions and
 * failures under adsTrackerKey. Closing the ad calls deductCoinsAndNotify. A failed show passes
 * adMobFallbackSetting and the owner's adIndex to showAdByType. admobInterstitialAd is cleared
 * only when the ad actually appears.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC.MessageInterstitialOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MessageInterstitialListener extends FullScreenContentCallback {
    public final MessageInterstitialOwner owner;

    public MessageInterstitialListener(MessageInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.deductCoinsAndNotify();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showAdByType(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A Mobile Ads full-screen ad object is shown at most once, so the reference is dropped as
        // soon as the ad is on screen. After a failed show it is still set when showAdByType runs.
        owner.activity.admobInterstitialAd = null;
    }
}
