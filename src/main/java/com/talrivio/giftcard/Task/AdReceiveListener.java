/*
 * Receives the StartApp load result for one send started by showStartAppInterstitial. A loaded ad
 * is shown at once with an AdDisplayCallback built from this listener. A failed load counts a
 * failure and moves to the StartApp error fallback with the same index.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class AdReceiveListener implements AdEventListener {
    public final MessageActivityTC activity;
    public final int adIndex;

    /**
     * Both values are public so AdDisplayCallback can reach the screen and the send index through
     * this listener.
     */
    public AdReceiveListener(MessageActivityTC activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }


    @Override
    public void onReceiveAd(Ad ad) {

        // The screen's single startAppAd both loaded and now shows the ad.
        activity.startAppAd.showAd(new AdDisplayCallback(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad)
    {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        activity.showAdByType(SplashActivityTC.startAppErrorFallback,adIndex);
    }
}
