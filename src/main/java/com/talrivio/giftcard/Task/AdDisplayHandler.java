/*
 * Handles StartApp display callbacks for an interstitial that AdEventHandler shows for
 * WatchScratchActivityTC. Clicks, closes and failures are each counted under
 * AdManager.adsTrackerKey. A close reloads the screen, and a failure moves on to
 * startAppFailFallback with the same slot.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class AdDisplayHandler implements AdDisplayListener {
    public final AdEventHandler eventHandler;

    public AdDisplayHandler(AdEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }
    @Override
    public void adHidden(Ad ad) {
        // 当广告关闭时的处理
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        // The loading dialog opened by showStartAppAd is closed before restartActivity replaces
        // the screen.
        AdManager.loadingDialog.dismiss();
        eventHandler.activity.restartActivity();
    }
    @Override
    public void adDisplayed(Ad ad) {
    }
    @Override
    public void adClicked(Ad ad) {
        // 当广告被点击时的处理
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
    }
    @Override
    public void adNotDisplayed(Ad ad) {
        // 当广告无法显示时的处理
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        eventHandler.activity.showAdWithFallback(SplashActivityTC.startAppFailFallback, eventHandler.slot);
    }
}
