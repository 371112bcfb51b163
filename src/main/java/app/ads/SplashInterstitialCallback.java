/*
 * Full-screen callback for an AdMob interstitial started with AdCallbackArgs. A dismissal counts
 * an impression and closes the dialog for the request code. A failure counts a failure and falls
 * back to the ad type in SplashActivityTC.adMobFallbackType, using the same request code and
 * activity.
 */
package app.ads;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class SplashInterstitialCallback extends FullScreenContentCallback{
    public final AdManager.AdCallbackArgs state;

    public SplashInterstitialCallback(AdManager.AdCallbackArgs args){
        state=args;
    }

    @Override
    public void onAdDismissedFullScreenContent(){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        AdManager.dismissDialogByCode(state.requestCode);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        AdManager.showAdByStoredType(SplashActivityTC.adMobFallbackType, state.requestCode, state.activity);
    }

    @Override
    public void onAdShowedFullScreenContent(){
        // On show this clears AdManager.adMobRewardedAd, not an interstitial field; dismissal and
        // failure leave that field as it is.
        AdManager.adMobRewardedAd=null;
    }
}
