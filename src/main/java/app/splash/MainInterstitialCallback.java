package app.splash;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.MainActivityTC.HomeAdCallbackHolder;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class MainInterstitialCallback extends l{

    public final HomeAdCallbackHolder holder;

    public MainInterstitialCallback(HomeAdCallbackHolder holder){
        this.holder=holder;
    }

    @Override
    public void a(){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        // After counting the impression, continues to the activity's prepared nextIntent.
        this.holder.mainActivity.startActivity(this.holder.mainActivity.nextIntent);
    }

    @Override
    public void b(a_2 adError){
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        // On failure it does not navigate; the main activity retries with adMobFallbackType.
        this.holder.mainActivity.retryAdByType(SplashActivityTC.adMobFallbackType);
    }

    @Override
    public void c(){
        // Only clears the main activity's rewardedAd field.
        this.holder.mainActivity.rewardedAd =null;
    }
}
