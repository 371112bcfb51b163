package app.quiz;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Quiz.QuizMainActivityTC.QuizInterstitialOwner;

/**
 * Tallies under the AdMob interstitial keys for the quiz screen. On success it goes on to the
 * quiz; on failure it hands the same ad index to the AdMob fallback setting.
 */
public class QuizInterstitialListener extends l {
    public final QuizInterstitialOwner owner;

    public QuizInterstitialListener(QuizInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.startPlayQuizActivity();
    }

    @Override
    public void b(a_2 error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // The quiz is not started here. Continuing after a failure is left to showAdWithFallback.
        owner.activity.showAdWithFallback(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.rewardedAd = null;
    }
}
