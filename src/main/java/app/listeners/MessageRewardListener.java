package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC.MessageRewardOwner;

/**
 * Message-task callback that tallies under the ad-manager keys. Every path clears admobRewardedAd
 * first, so the field is empty whichever callback runs.
 */
public class MessageRewardListener extends l {
    public final MessageRewardOwner owner;

    public MessageRewardListener(MessageRewardOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.admobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        owner.activity.deductCoinsAndNotify();
    }

    @Override
    public void b(a_2 error) {
        owner.activity.admobRewardedAd = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.showAdByType(SplashActivityTC.adManagerFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.admobRewardedAd = null;
    }
}
