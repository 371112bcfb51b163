/*
 * Quiz-screen ad callback tallied under the AdMob interstitial keys. Closing the ad calls
 * startPlayQuizActivity. A failed show passes adMobFallbackSetting and the owner's adIndex to
 * showAdWithFallback. rewardedAd is cleared only once the ad appears.
 */
package app.quiz;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Quiz.QuizMainActivityTC.QuizInterstitialOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class QuizInterstitialListener extends FullScreenContentCallback {
    public final QuizInterstitialOwner owner;

    public QuizInterstitialListener(QuizInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.startPlayQuizActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing only here means that after a failed show, rewardedAd is still set when
        // showAdWithFallback runs.
        owner.activity.rewardedAd = null;
    }
}
