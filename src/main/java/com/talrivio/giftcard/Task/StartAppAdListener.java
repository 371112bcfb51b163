/*
 * Handles the StartApp load result for one DailyActivityTC request, keeping the activity and the
 * dispatch option (0 collect, 1 cancel). A received ad is shown with a StartAppDisplayListener
 * that holds this listener, and a failed load counts the failure and follows startAppFailover.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppAdListener implements AdEventListener {
    public final DailyActivityTC activity;
    public final int option;

    public StartAppAdListener(DailyActivityTC activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        activity.tryNextAdNetwork(SplashActivityTC.startAppFailover, option);
    }

    @Override
    public void onReceiveAd(Ad ad) {

        activity.startAppAd.showAd(new StartAppDisplayListener(this));
    }
}
