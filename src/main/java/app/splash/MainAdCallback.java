/*
 * Full-screen callback for an interstitial shown from the main activity through
 * ResultAdCallbackHolder. It clears the activity's rewardedInterstitialAd on show, dismissal and
 * failure. A dismissal counts an impression and starts the activity's nextIntent; a failure counts
 * a failure and retries with SplashActivityTC.adManagerRetryType.
 */
package app.splash;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.MainActivityTC.ResultAdCallbackHolder;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MainAdCallback extends FullScreenContentCallback{

    public final ResultAdCallbackHolder holder;

    public MainAdCallback(ResultAdCallbackHolder holder){
        this.holder=holder;
    }
    @Override
    public void onAdDismissedFullScreenContent(){
        // The field is cleared here as well as on show, so a spent ad object is not kept on the
        // activity.
        holder.mainActivity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        // Navigation waits until the ad is dismissed, so nextIntent must be set on the activity
        // before the ad is shown.
        this.holder.mainActivity.startActivity(this.holder.mainActivity.nextIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.mainActivity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // On failure it does not navigate; the main activity retries with adManagerRetryType.
        this.holder.mainActivity.retryAdByType(SplashActivityTC.adManagerRetryType);
    }

    @Override
    public void onAdShowedFullScreenContent(){
        holder.mainActivity.rewardedInterstitialAd = null;
    }
}
