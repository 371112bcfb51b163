package app.quiz;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Quiz.QuizMainActivityTC.QuizRewardOwner;

/**
 * Tallies under the ad-manager keys. Every callback clears adManagerInterstitial first, so a used
 * ad object is not kept in that field.
 */
public class QuizRewardListener extends l {
    public final QuizRewardOwner owner;

    public QuizRewardListener(QuizRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.startPlayQuizActivity();
    }

    @Override
    public void b(a_2 error) {
        owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // On failure the same ad index goes to the ad-manager fallback setting instead of starting
        // the quiz.
        owner.activity.showAdWithFallback(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.adManagerInterstitial = null;
    }
}
