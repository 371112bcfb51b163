package app.ads;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;

import com.talrivio.giftcard.Activity.SplashActivityTC;

/**
 * Every method clears AdManager.rewardedInterstitialAd first, so the shared slot never keeps this
 * ad.
 */
public class ResultInterstitialCallback extends l{
    public final AdManager.ResultAdArgs state;

    public ResultInterstitialCallback(AdManager.ResultAdArgs args) {
        this.state = args;
    }

    @Override
    public void a() {
        AdManager.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        AdManager.dismissDialogByCode(state.requestCode);
    }

    @Override
    public void b(a_2 adError) {
        AdManager.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // Retries with the type stored in adManagerErrorFallbackType, keeping the same requestCode and
        // activity.
        AdManager.showAdByStoredType(SplashActivityTC.adManagerErrorFallbackType, state.requestCode, state.activity);
    }

    @Override
    public void c(){
        AdManager.rewardedInterstitialAd = null;
    }
}
