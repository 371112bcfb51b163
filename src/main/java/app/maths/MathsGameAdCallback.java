/*
 * Handles full-screen ad events for the maths game by acting on the activity held by its listener.
 * Every callback first nulls the activity's rewardedAd, so no path leaves a used ad in that field.
 */
package app.maths;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MathsGameAdCallback extends FullScreenContentCallback {
    public final MathsGameActivityTC.AdManagerInterstitialListener listener;

    public MathsGameAdCallback(MathsGameActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.activity.rewardedAd = null;
       // The impression is recorded only on dismissal, and only then does resetQuestion move the
       // game on to a new question.
       AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.resetQuestion();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        listener.activity.rewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // A failed show does not reset the question; instead the listener's adIndex and the
        // ad-manager setting go to showAdChain.
        listener.activity.showAdChain(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.rewardedAd = null;
    }
}
