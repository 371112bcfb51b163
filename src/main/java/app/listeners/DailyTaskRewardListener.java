package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.DailyActivityTC.DailyRewardOwner;

/**
 * Daily-task callback that tallies under the ad-manager keys. Each path clears rewardedInterstitialAd first,
 * then either continues with the same ad index or hands it to the ad-manager fallback setting.
 */
public class DailyTaskRewardListener extends l {
    public final DailyRewardOwner owner;

    public DailyTaskRewardListener(DailyRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.grantReward(owner.adIndex);
    }

    @Override
    public void b(a_2 error) {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.tryNextAdNetwork(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.rewardedInterstitialAd = null;
    }
}
