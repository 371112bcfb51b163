package app.puzzle;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;

public class PuzzleSelectRewardCallback extends l {
    public final PuzzleSelectActivityTC.AdManagerInterstitialListener listener;

    public PuzzleSelectRewardCallback(PuzzleSelectActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // adManagerInterstitialAd is cleared first in every override, so openPuzzleActivity and
        // showAdDismissLoading run with it null.
        listener.activity.adManagerInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.openPuzzleActivity();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        listener.activity.adManagerInterstitialAd=null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // Uses adManagerSetting with the listener's adIndex.
        listener.activity.showAdDismissLoading(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.adManagerInterstitialAd=null;
    }
}
