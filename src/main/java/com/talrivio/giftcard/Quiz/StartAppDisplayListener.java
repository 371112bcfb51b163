/*
 * Display listener for the ad shown by StartAppAdListener, reaching the activity and dialogCount
 * through that listener. Closing the ad counts an impression, dismisses the loading dialog and
 * starts the quiz. A click is counted. An ad that is not displayed counts a failure and moves to
 * startAppFailAd, where showAdWithFallback closes the loading dialog.
 */
package com.talrivio.giftcard.Quiz;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppDisplayListener implements AdDisplayListener {
    public final StartAppAdListener listener;

    public StartAppDisplayListener(StartAppAdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        AdManager.loadingDialog.dismiss();
        listener.activity.startPlayQuizActivity();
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
        listener.activity.showAdWithFallback(SplashActivityTC.startAppFailAd, listener.adIndex);
    }
}
