/*
 * Handles ad-manager interstitial events on the puzzle selection screen through the activity held
 * by its listener. After a dismissal it records an impression and opens the puzzle activity. After
 * a failed show it records the failure and passes the ad-manager setting and the listener's
 * adIndex to showAdDismissLoading. The showed callback only clears the stored ad.
 */
package app.puzzle;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class PuzzleSelectRewardCallback extends FullScreenContentCallback {
    public final PuzzleSelectActivityTC.AdManagerInterstitialListener listener;

    public PuzzleSelectRewardCallback(PuzzleSelectActivityTC.AdManagerInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // adManagerInterstitialAd is cleared first in every override, so openPuzzleActivity and
        // showAdDismissLoading run with it null.
        listener.activity.adManagerInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        listener.activity.openPuzzleActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError aVar) {
        listener.activity.adManagerInterstitialAd=null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // A failed show never opens the puzzle directly; control passes to showAdDismissLoading.
        listener.activity.showAdDismissLoading(SplashActivityTC.adManagerSetting,listener.adIndex);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.adManagerInterstitialAd=null;
    }
}
