/*
 * Receives the StartApp load result for a board. A received ad is shown with a
 * RewardAdDisplayListener; a failed load is counted and goes to startAppFailoverProvider with the
 * stored index.
 */
package com.talrivio.giftcard.Task.LuckyScratch;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class RewardAdEventListener implements AdEventListener {
    public final LuckyScratchBordActivityTC activity;
    public final int index;

    public RewardAdEventListener(LuckyScratchBordActivityTC activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);

        activity.showAdWithDismissFallback(SplashActivityTC.startAppFailoverProvider, index);

    }

    @Override
    public void onReceiveAd(Ad ad) {

        // Shows through the activity's own startAppAd field, the same instance that loadAd was
        // called on in showStartAppAd.
        activity.startAppAd.showAd(new RewardAdDisplayListener(this));

    }


}
