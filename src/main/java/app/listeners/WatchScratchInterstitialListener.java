package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC.WatchScratchInterstitialOwner;

/**
 * Watch-scratch callback that tallies under the AdMob interstitial keys. Success restarts the
 * activity; failure passes the same ad index to showAdWithFallback with the AdMob fallback
 * setting.
 */
public class WatchScratchInterstitialListener extends l {
    public final WatchScratchInterstitialOwner owner;

    public WatchScratchInterstitialListener(WatchScratchInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void b(a_2 error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.admobInterstitial = null;
    }
}
