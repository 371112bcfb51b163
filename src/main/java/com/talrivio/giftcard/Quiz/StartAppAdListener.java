/*
 * Load listener for loadStartAppAd. When an ad arrives it shows it through the activity's shared
 * startAppAd, with a StartAppDisplayListener that keeps this listener. A failed load counts a
 * StartApp failure and moves to startAppFailAd. adIndex carries dialogCount.
 */
package com.talrivio.giftcard.Quiz;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppAdListener implements AdEventListener {
    public final QuizMainActivityTC activity;
    public final int adIndex;

    public StartAppAdListener(QuizMainActivityTC activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        activity.startAppAd.showAd(new StartAppDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        activity.showAdWithFallback(SplashActivityTC.startAppFailAd, adIndex);
    }
}
