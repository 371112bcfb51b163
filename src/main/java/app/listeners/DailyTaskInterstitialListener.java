package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.DailyActivityTC.DailyInterstitialOwner;

/**
 * Daily-task callback that tallies under the AdMob interstitial keys. Success continues with
 * grantReward for the same index; failure passes that index to the AdMob fallback setting.
 */
public class DailyTaskInterstitialListener extends l {
    public final DailyInterstitialOwner owner;

    public DailyTaskInterstitialListener(DailyInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.grantReward(owner.adIndex);
    }

    @Override
    public void b(a_2 error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.tryNextAdNetwork(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.rewardedVideoAd = null;
    }
}
