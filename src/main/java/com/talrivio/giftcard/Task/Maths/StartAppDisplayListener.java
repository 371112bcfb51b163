package com.talrivio.giftcard.Task.Maths;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

/**
 * Handles the display of a loaded StartApp ad for the activity held by adListener.
 */
public class StartAppDisplayListener implements AdDisplayListener { public final StartAppAdListener adListener;

    public StartAppDisplayListener(StartAppAdListener ad) {
        this.adListener = ad;
    }

    @Override
    public void adHidden(Ad ad) {

        AdManager.logEvent(AdManager.eventLogger, AdManager.startAppAdClosed);

        AdManager.loadingDialog.dismiss();
        adListener.activity.resetQuestion();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

        AdManager.logEvent(AdManager.eventLogger, AdManager.startAppAdClicked);
    }

    @Override
    public void adNotDisplayed(Ad ad) {

        AdManager.logEvent(AdManager.eventLogger, AdManager.startAppAdFailed);
        adListener.activity.showAdChain(SplashActivityTC.startAppFailoverNetwork,adListener.adType);
    }
}
