/*
 * Routes AdMob interstitial events in the maths game to the activity held by its listener.
 * Dismissal records an AdMob impression and resets the question, while a failed show records the
 * failure and calls showAdChain with the AdMob setting and the listener's adIndex.
 */
package app.maths;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MathsGameRewardCallback extends FullScreenContentCallback {
    public final MathsGameActivityTC.AdMobInterstitialListener listener;

    public MathsGameRewardCallback(MathsGameActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Unlike MathsGameAdCallback, a and b leave rewardedAdMob set. Only c clears it.
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        // resetQuestion runs only after a dismissal, never after a failed show.
        listener.activity.resetQuestion();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        listener.activity.showAdChain(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.rewardedAdMob = null;
    }
}
