/*
 * Passes AdMob interstitial events on the puzzle selection screen to the activity held by its
 * listener. Dismissal records an impression and opens the puzzle, while a failed show records the
 * failure and calls showAdDismissLoading with the AdMob setting and the listener's adIndex.
 */
package app.puzzle;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class PuzzleSelectAdCallback extends FullScreenContentCallback {
    public final PuzzleSelectActivityTC.AdMobInterstitialListener listener;

    public PuzzleSelectAdCallback(PuzzleSelectActivityTC.AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        listener.activity.openPuzzleActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        listener.activity.showAdDismissLoading(SplashActivityTC.adMobSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // admobInterstitialAd is cleared only once the ad is showing; dismissal and failure leave
        // it as it is.
        listener.activity.admobInterstitialAd = null;
    }
}
