package app.maths;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;

public class MathsGameAdCallback extends l {
    public final MathsGameActivityTC.AdManagerInterstitialListener listener;

    public MathsGameAdCallback(MathsGameActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // rewardedAd is cleared first in all three overrides, so resetQuestion and showAdChain
        // always run with it null.
        listener.activity.rewardedAd = null;
       AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.resetQuestion();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        listener.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // Passes adManagerSetting with the listener's adIndex.
        listener.activity.showAdChain(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.rewardedAd = null;
    }
}
