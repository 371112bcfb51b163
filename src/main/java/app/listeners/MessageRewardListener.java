/*
 * Follows the same flow as MessageInterstitialListener, but tallies under the ad-manager
 * interstitial keys and falls back with adManagerFallbackSetting. Its three callbacks each clear
 * admobRewardedAd instead of admobInterstitialAd.
 */
package app.listeners;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC.MessageRewardOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MessageRewardListener extends FullScreenContentCallback {
    public final MessageRewardOwner owner;

    public MessageRewardListener(MessageRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before counting, so the used ad is already gone when deductCoinsAndNotify or
        // showAdByType runs.
        owner.activity.admobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.deductCoinsAndNotify();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.activity.admobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdByType(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.admobRewardedAd = null;
    }
}
