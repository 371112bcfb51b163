package app.splash;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.MainActivityTC.ResultAdCallbackHolder;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class MainAdCallback extends l{

    public final ResultAdCallbackHolder holder;

    public MainAdCallback(ResultAdCallbackHolder holder){
        this.holder=holder;
    }
    @Override
    public void a(){
        // Every method clears the activity's rewardedInterstitialAd first, so that field never
        // keeps this ad.
        holder.mainActivity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        // Navigation to nextIntent happens only here, after the impression is counted.
        this.holder.mainActivity.startActivity(this.holder.mainActivity.nextIntent);
    }

    @Override
    public void b(a_2 adError) {
        holder.mainActivity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        // On failure it does not navigate; the main activity retries with adManagerRetryType.
        this.holder.mainActivity.retryAdByType(SplashActivityTC.adManagerRetryType);
    }

    @Override
    public void c(){
        holder.mainActivity.rewardedInterstitialAd = null;
    }
}
