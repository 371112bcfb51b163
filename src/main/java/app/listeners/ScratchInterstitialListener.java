package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC.ScratchInterstitialOwner;

/**
 * Scratch-screen callback that tallies under the AdMob interstitial keys. Success restarts the
 * activity; failure hands the same ad index to showFallbackAd with the AdMob fallback setting.
 */
public class ScratchInterstitialListener extends l {
    public final ScratchInterstitialOwner owner;

    public ScratchInterstitialListener(ScratchInterstitialOwner owner) {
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
        owner.activity.showFallbackAd(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.rewardedAd = null;
    }
}
