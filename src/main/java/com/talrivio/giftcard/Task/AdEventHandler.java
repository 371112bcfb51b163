/*
 * Receives the StartApp load result for one interstitial request. A loaded ad is shown through a
 * new AdDisplayHandler that holds this handler's activity and slot, and a failed load goes to the
 * fail fallback.
 */
package com.talrivio.giftcard.Task;

import app.ads.AdManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class AdEventHandler implements AdEventListener {
    public final WatchScratchActivityTC activity;
    public final int slot;

    public AdEventHandler(WatchScratchActivityTC activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }
    @Override
    public void onReceiveAd(Ad ad) {
        // 当广告加载成功时显示广告
        activity.startAppAd.showAd(new AdDisplayHandler(this));
    }
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Counted under the same failure key that AdDisplayHandler uses.
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        // 当广告加载失败时的处理
        activity.showAdWithFallback(SplashActivityTC.startAppFailFallback, slot);
    }
}
