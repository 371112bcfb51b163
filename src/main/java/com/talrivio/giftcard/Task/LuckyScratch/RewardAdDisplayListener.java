/*
 * Handles the display events of a StartApp interstitial already received by RewardAdEventListener.
 * Closing the ad counts an impression, dismisses the loading dialog and opens the board's next
 * screen; a display failure counts and moves to startAppFailoverProvider with the same index.
 */
package com.talrivio.giftcard.Task.LuckyScratch;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class RewardAdDisplayListener implements AdDisplayListener {
    public final RewardAdEventListener eventListener;

    public RewardAdDisplayListener(RewardAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        AdManager.loadingDialog.dismiss();
        // The activity is reached through the event listener that created this object, so both
        // listeners act on the same board.
        eventListener.activity.openNextScreen();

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

        // Reuses the index stored in the event listener, so the failover keeps the original type.
        eventListener.activity.showAdWithDismissFallback(SplashActivityTC.startAppFailoverProvider, eventListener.index);

    }
}
