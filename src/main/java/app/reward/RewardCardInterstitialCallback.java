/*
 * Handles the reward card screen's interstitial held in admobInterstitial. Dismissal counts an
 * impression and starts the stored intent. A failure to show counts a failure and asks
 * loadAdWithFallback to try again with admobAdId and the loader's adIndex.
 */
package app.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

public class RewardCardInterstitialCallback extends FullScreenContentCallback {
    public final RewardCardActivityTC.RewardCardInterstitialLoader owner;

    public RewardCardInterstitialCallback(RewardCardActivityTC.RewardCardInterstitialLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.startStoredIntent();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.loadAdWithFallback(SplashActivityTC.admobAdId, owner.adIndex);

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared when the ad appears; dismissal and failure leave it unchanged.
        owner.activity.admobInterstitial = null;
    }
}
