/*
 * Handles the interstitial on the card list screen. Dismissal counts an impression and closes the
 * activity. A failure to show counts a failure and calls retryAd with admobAdId and the loader's
 * adIndex.
 */
package app.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Reward.AllCardActivityTC;

public class AllCardInterstitialCallback extends FullScreenContentCallback {
    public final AllCardActivityTC.AllCardInterstitialLoader owner;

    public AllCardInterstitialCallback(AllCardActivityTC.AllCardInterstitialLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.closeActivity();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.retryAd(SplashActivityTC.admobAdId, owner.adIndex);

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared only once the ad appears; dismissal and failure leave
        // rewardedInterstitialAd untouched.
        this.owner.activity.rewardedInterstitialAd = null;
    }
}
