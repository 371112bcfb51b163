/*
 * Handles the quiz screen's rewarded ad. Every outcome clears the activity's rewardedAd. Dismissal
 * counts an impression and advances to the next question. A failure to show counts a failure and
 * hands adManagerAdId and the loader's adIndex to showAdWithFallback.
 */
package app.quiz2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;

public class QuizRewardAdCallback extends FullScreenContentCallback {
    public final QuizActivityTC.QuizRewardLoader owner;

    public QuizRewardAdCallback(QuizActivityTC.QuizRewardLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The field is cleared before proceedToNextQuestion runs, so the activity no longer holds
        // the finished ad during that call.
        this.owner.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.proceedToNextQuestion();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adManagerAdId, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.activity.rewardedAd = null;
    }
}
