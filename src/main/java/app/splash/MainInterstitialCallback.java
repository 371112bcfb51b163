/*
 * Full-screen callback for an AdMob interstitial shown from the main activity through
 * HomeAdCallbackHolder. On dismissal it counts an impression and starts nextIntent; on failure it
 * counts a failure and retries with SplashActivityTC.adMobFallbackType instead of navigating.
 */
package app.splash;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.MainActivityTC.HomeAdCallbackHolder;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class MainInterstitialCallback extends FullScreenContentCallback{

    public final HomeAdCallbackHolder holder;

    public MainInterstitialCallback(HomeAdCallbackHolder holder){
        this.holder=holder;
    }

    @Override
    public void onAdDismissedFullScreenContent(){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        // nextIntent must already be set on the activity, because it is read only at dismissal
        // time.
        this.holder.mainActivity.startActivity(this.holder.mainActivity.nextIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        this.holder.mainActivity.retryAdByType(SplashActivityTC.adMobFallbackType);
    }

    @Override
    public void onAdShowedFullScreenContent(){
        // On show this clears the activity's rewardedAd field; dismissal and failure leave that
        // field as it is.
        this.holder.mainActivity.rewardedAd =null;
    }
}
