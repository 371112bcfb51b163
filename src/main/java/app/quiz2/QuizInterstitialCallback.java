/*
 * Reacts to the quiz screen's interstitial ad, and each outcome bumps an ad-tracker counter.
 * Dismissal moves the quiz on. A failure to show asks the activity to try again through
 * showAdWithFallback, passing admobAdId and the loader's adIndex.
 */
package app.quiz2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;

public class QuizInterstitialCallback extends FullScreenContentCallback {
    public final QuizActivityTC.QuizInterstitialLoader owner;

    public QuizInterstitialCallback(QuizActivityTC.QuizInterstitialLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.proceedToNextQuestion();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.admobAdId, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared only here, once the ad is on screen; dismissal and failure leave it
        // as it is.
        this.owner.activity.rewardedInterstitialAd = null;
    }
}
