/*
 * Follows a shown StartApp interstitial, reaching the screen through the StartAppAdListener it
 * wraps. Closing the ad counts an impression, closes the loading dialog and loads the next
 * question. A click is only counted. An ad that fails to display is counted and sent to the
 * screen's failover chain with the listener's ad position.
 */
package com.talrivio.giftcard.Task.Maths;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppDisplayListener implements AdDisplayListener { public final StartAppAdListener adListener;

    public StartAppDisplayListener(StartAppAdListener ad) {
        this.adListener = ad;
    }

    @Override
    public void adHidden(Ad ad) {

        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);

        // The loading dialog stays open while the ad is up and closes only here, after it is
        // hidden.
        AdManager.loadingDialog.dismiss();
        adListener.activity.resetQuestion();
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
        adListener.activity.showAdChain(SplashActivityTC.startAppFailoverNetwork,adListener.adType);
    }
}
