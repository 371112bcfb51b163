package app.scratch.listeners;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchActivityTC;

/**
 * Keeps the listener so each override can reach its activity and adIndex.
 */
public class LuckyScratchAdCallback extends l {
    public final LuckyScratchActivityTC.AdMobInterstitialListener listener;

    public LuckyScratchAdCallback(LuckyScratchActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openResultScreen();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // The retry gets adMobSetting together with this listener's adIndex.
        listener.activity.retryAdAfterFailure(SplashActivityTC.adMobSetting, listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.rewardedAd = null;
    }
}
