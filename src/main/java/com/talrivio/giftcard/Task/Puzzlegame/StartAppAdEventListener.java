/*
 * Load callbacks for the StartAppAd started by showStartAppAd. A received ad is shown at once with
 * a display listener bound to this object, so the screen and adIndex carry over. A failed load
 * counts the failure and starts the screen's failed-type walk with the stored index.
 */
package com.talrivio.giftcard.Task.Puzzlegame;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppAdEventListener implements AdEventListener {

    public final int adIndex;
    public final PuzzleSelectActivityTC selectActivity;

    public StartAppAdEventListener(PuzzleSelectActivityTC activity, int index) {
        this.selectActivity = activity;
        this.adIndex = index;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.selectActivity.startAppAd.showAd(new StartAppAdDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        this.selectActivity.showAdDismissLoading(SplashActivityTC.startAppFailedAdType, this.adIndex);
    }
}
