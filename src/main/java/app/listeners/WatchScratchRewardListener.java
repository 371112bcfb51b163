package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC.WatchScratchRewardOwner;

/**
 * Watch-scratch callback that tallies under the ad-manager keys. Every path clears admobRewarded
 * first, then either restarts the activity or passes the same ad index to the ad-manager fallback
 * setting.
 */
public class WatchScratchRewardListener extends l {
    public final WatchScratchRewardOwner owner;

    public WatchScratchRewardListener(WatchScratchRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.admobRewarded = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void b(a_2 error) {
        owner.activity.admobRewarded = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdWithFallback(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.admobRewarded = null;
    }
}
