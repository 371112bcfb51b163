package app.scratch.listeners;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchBordActivityTC;

public class LuckyScratchBordAdCallback extends l {
    public final LuckyScratchBordActivityTC.AdMobInterstitialListener listener;

    public LuckyScratchBordAdCallback(LuckyScratchBordActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openNextScreen();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // Passes adMobSetting with this listener's adIndex.
        listener.activity.showAdWithDismissFallback(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void c() {
        // Only c clears mAdmobInterstitialAd. a and b leave it set.
        listener.activity.mAdmobInterstitialAd = null;
    }
}
