/*
 * Display callbacks for the StartApp interstitial started from PuzzleSelectActivityTC. Hiding the
 * ad counts an impression, closes the loading dialog and opens the puzzle. A failed display counts
 * a failure and passes the stored ad index to the screen's failed-type walk, while clicks are only
 * counted. The screen and index are reached through the StartAppAdEventListener that created this
 * listener.
 */
package com.talrivio.giftcard.Task.Puzzlegame;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppAdDisplayListener implements AdDisplayListener {

    public final StartAppAdEventListener eventListener;

    public StartAppAdDisplayListener(StartAppAdEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void adHidden(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        // The loading dialog stays up while the ad shows, since showStartAppAd never closes it;
        // the success path closes it here.
        AdManager.loadingDialog.dismiss();
        StartAppAdEventListener startAppAdEventListener = this.eventListener;
        PuzzleSelectActivityTC puzzleSelectActivityTC = startAppAdEventListener.selectActivity;
        int i = startAppAdEventListener.adIndex;
        puzzleSelectActivityTC.openPuzzleActivity();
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
        StartAppAdEventListener startAppAdEventListener = this.eventListener;
        startAppAdEventListener.selectActivity.showAdDismissLoading(SplashActivityTC.startAppFailedAdType, startAppAdEventListener.adIndex);
    }
}
