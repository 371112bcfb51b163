/*
 * Handles the display events of a StartApp interstitial for one send on MessageActivityTC, reached
 * through the AdReceiveListener that loaded the ad. Closing the ad counts an impression and
 * finishes the send. A display failure counts a failure and retries through the StartApp error
 * fallback with the same index. A click is only counted.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class AdDisplayCallback implements AdDisplayListener {

    /**
     * The listener that loaded this ad; the close and failure paths act on its activity and
     * adIndex.
     */
    public final AdReceiveListener receiveListener;

    public AdDisplayCallback(AdReceiveListener callback) {
        this.receiveListener = callback;
    }

    @Override
    public void adClicked(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        // showStartAppInterstitial opened this dialog before loading, so it is closed here before
        // the coins are taken.
        AdManager.loadingDialog.dismiss();


        // Coins are taken only here, after the user closes the ad, not when it appears.
        receiveListener.activity.deductCoinsAndNotify();


    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A display failure counts against StartApp and hands the same send to
        // startAppErrorFallback, so the user still gets another ad or the send ends there.
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        // Show Main Ad
        receiveListener.activity.showAdByType(SplashActivityTC.startAppErrorFallback,receiveListener.adIndex);
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

}
