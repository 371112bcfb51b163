/*
 * Receives the result of the StartApp load started by showStartAppAd. A received ad is shown
 * through the screen's shared startAppAd, wrapped in a StartAppDisplayListener. A failed load is
 * counted and sent to the failover chain with the same ad position.
 */
package com.talrivio.giftcard.Task.Maths;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppAdListener implements AdEventListener { public final MathsGameActivityTC activity;
    public final int adType;

    public StartAppAdListener(MathsGameActivityTC activity, int selectedAd) {
        this.activity = activity;
        this.adType = selectedAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The display listener reaches the screen and adType through this listener.
        activity.startAppAd.showAd(new StartAppDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        activity.showAdChain(SplashActivityTC.startAppFailoverNetwork,adType);
    }
}
