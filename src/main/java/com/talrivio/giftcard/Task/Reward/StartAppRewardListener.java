/*
 * Receives the load result of the request made by loadStartAppRewarded; on success it shows the ad
 * through the activity's startAppAd with a StartAppDisplayListener that reads the activity and
 * index kept here, and on failure it counts the failure and walks startAppFailedAdType.
 */
package com.talrivio.giftcard.Task.Reward;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppRewardListener implements AdEventListener {

    public final RewardCardActivityTC activity;
    public final int adIndex;

    public StartAppRewardListener(RewardCardActivityTC activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }
    @Override
    public void onReceiveAd(Ad ad) {
        activity.startAppAd.showAd(new StartAppDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey,AdManager.startAppInterstitialFailedKey);
        activity.loadAdWithFallback(SplashActivityTC.startAppFailedAdType, adIndex);
    }
}
