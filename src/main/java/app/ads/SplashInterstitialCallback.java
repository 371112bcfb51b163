package app.ads;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;

import com.talrivio.giftcard.Activity.SplashActivityTC;

/**
 * Each outcome is counted under adsTrackerKey before acting on requestCode.
 */
public class SplashInterstitialCallback extends l{
    public final AdManager.AdCallbackArgs state;

    public SplashInterstitialCallback(AdManager.AdCallbackArgs args){
        state=args;
    }

    @Override
    public void a(){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        AdManager.dismissDialogByCode(state.requestCode);
    }

    @Override
    public void b(a_2 adError){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // Retries with the type stored in adMobFallbackType, keeping the same requestCode and
        // activity.
        AdManager.showAdByStoredType(SplashActivityTC.adMobFallbackType, state.requestCode, state.activity);
    }

    @Override
    public void c(){
        // Only clears the shared AdManager.adMobRewardedAd slot.
        AdManager.adMobRewardedAd=null;
    }
}
