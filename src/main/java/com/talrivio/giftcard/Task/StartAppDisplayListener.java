/*
 * Finishes a shown StartApp ad for DailyActivityTC, reaching the activity and option through the
 * StartAppAdListener it holds. Hiding the ad counts an impression, closes the loading dialog and
 * grants the reward, while a click is only counted. A failed display counts a failure and follows
 * startAppFailover, where tryNextAdNetwork closes the dialog.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppDisplayListener implements AdDisplayListener {
    public final StartAppAdListener listener;

    public StartAppDisplayListener(StartAppAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        AdManager.loadingDialog.dismiss();
        listener.activity.grantReward(listener.option);
    }

    @Override
    public void adClicked(Ad ad) {

        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
    }

    @Override
    public void adNotDisplayed(Ad ad) {

        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        listener.activity.tryNextAdNetwork(SplashActivityTC.startAppFailover, listener.option);
    }
}
