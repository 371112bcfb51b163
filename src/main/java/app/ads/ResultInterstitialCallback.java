/*
 * Full-screen callback for an interstitial whose request code and activity travel in ResultAdArgs.
 * It clears AdManager.rewardedInterstitialAd on show, dismissal and failure so a spent ad is not
 * kept. It counts an impression or a failure under adsTrackerKey, then either closes the dialog
 * for the request code or retries with the stored fallback type.
 */
package app.ads;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class ResultInterstitialCallback extends FullScreenContentCallback{
    public final AdManager.ResultAdArgs state;

    public ResultInterstitialCallback(AdManager.ResultAdArgs args) {
        this.state = args;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        // Closes the dialog registered under the request code that started this ad, once the ad
        // has left the screen.
        AdManager.dismissDialogByCode(state.requestCode);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // Retries with the type stored in adManagerErrorFallbackType, keeping the same requestCode and
        // activity.
        AdManager.showAdByStoredType(SplashActivityTC.adManagerErrorFallbackType, state.requestCode, state.activity);
    }

    @Override
    public void onAdShowedFullScreenContent(){
        AdManager.rewardedInterstitialAd = null;
    }
}
