package app.scratch.listeners;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchBordActivityTC;

public class LuckyScratchBordRewardCallback extends l {
    public final LuckyScratchBordActivityTC.AdManagerInterstitialListener listener;

    public LuckyScratchBordRewardCallback(LuckyScratchBordActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // Every override clears AdmobRewardedAd, even though the counts go to the adManager keys.
        // It is cleared before openNextScreen runs.
        listener.activity.AdmobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.openNextScreen();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        listener.activity.AdmobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // The fallback gets adManagerSetting and this listener's adIndex.
        listener.activity.showAdWithDismissFallback(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.AdmobRewardedAd = null;
    }
}
