package app.puzzle;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;

public class PuzzleSelectAdCallback extends l {
    public final PuzzleSelectActivityTC.AdMobInterstitialListener listener;

    public PuzzleSelectAdCallback(PuzzleSelectActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openPuzzleActivity();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // Passes adMobSetting with the listener's adIndex. Only c clears admobInterstitialAd.
        listener.activity.showAdDismissLoading(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.admobInterstitialAd = null;
    }
}
