/*
 * Handles display events of the StartApp ad loaded through StartAppRewardListener, reaching the
 * activity and card index through that listener: a hidden ad counts an impression, dismisses the
 * loading dialog and starts the stored intent, a click is counted, and an ad that fails to show
 * counts a failure and walks startAppFailedAdType.
 */
package com.talrivio.giftcard.Task.Reward;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppDisplayListener implements AdDisplayListener {
    public final StartAppRewardListener rewardListener;

    public StartAppDisplayListener(StartAppRewardListener rewardAdClass) {
        this.rewardListener = rewardAdClass;

    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        // The dialog shown by loadStartAppRewarded stays up under the ad until this point.
        AdManager.loadingDialog.dismiss();
        rewardListener.activity.startStoredIntent();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        rewardListener.activity.loadAdWithFallback(SplashActivityTC.startAppFailedAdType, rewardListener.adIndex);
    }
}
