package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC.ScratchRewardOwner;

/**
 * Scratch-screen callback that tallies under the ad-manager keys. Each path clears
 * rewardedInterstitialAd before acting, so a finished or failed ad object is not kept in that
 * field.
 */
public class ScratchRewardListener extends l {
    public final ScratchRewardOwner owner;

    public ScratchRewardListener(ScratchRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.restartActivity();
    }

    @Override
    public void b(a_2 error) {
        owner.activity.rewardedInterstitialAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showFallbackAd(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.rewardedInterstitialAd = null;
    }
}
