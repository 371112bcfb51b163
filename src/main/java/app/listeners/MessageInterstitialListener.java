package app.listeners;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC.MessageInterstitialOwner;

/**
 * Message-task callback that tallies under the AdMob interstitial keys. Success goes straight to
 * deductCoinsAndNotify; failure passes the same ad index to showAdByType with the AdMob fallback
 * setting.
 */
public class MessageInterstitialListener extends l {
    public final MessageInterstitialOwner owner;

    public MessageInterstitialListener(MessageInterstitialOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialImpressionKey);
        owner.activity.deductCoinsAndNotify();
    }

    @Override
    public void b(a_2 error) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
        owner.activity.showAdByType(SplashActivityTC.adMobFallbackSetting, owner.adIndex);
    }

    @Override
    public void c() {
        owner.activity.admobInterstitialAd = null;
    }
}
