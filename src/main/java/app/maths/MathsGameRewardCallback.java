package app.maths;

import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;

public class MathsGameRewardCallback extends l {
    public final MathsGameActivityTC.AdMobInterstitialListener listener;

    public MathsGameRewardCallback(MathsGameActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // Unlike MathsGameAdCallback, a and b leave rewardedAdMob set. Only c clears it.
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.resetQuestion();
    }

    @Override
    public void b(c.g.b.c.a.a_2 aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // Passes adMobSetting with the listener's adIndex.
        listener.activity.showAdChain(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void c() {
        listener.activity.rewardedAdMob = null;
    }
}
