/*
 * Quiz-screen ad callback tallied under the ad-manager interstitial keys. Its three callbacks all
 * clear adManagerInterstitial. Closing the ad then calls startPlayQuizActivity, and a failed show
 * hands adManagerFallbackSetting with the owner's adIndex to showAdWithFallback.
 */
package app.quiz;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Quiz.QuizMainActivityTC.QuizRewardOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class QuizRewardListener extends FullScreenContentCallback {
    public final QuizRewardOwner owner;

    public QuizRewardListener(QuizRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before counting, so the used ad is already gone when startPlayQuizActivity or
        // showAdWithFallback runs.
        owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.startPlayQuizActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.adManagerInterstitial = null;
    }
}
