/*
 * Receives the load result started by showStartAppAd and carries its dialog code and activity. A
 * received ad is shown through the startAppAd field with a StartAppDisplayListener built from this
 * listener. A failed load counts a failure and moves to startAppErrorFallbackType.
 */
package app.ads;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public final class StartAppEventListener implements AdEventListener {

    public final int code;
    public final Activity activity;

    public StartAppEventListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0) {
        AdManager.incrementCounter(
                AdManager.adsTrackerKey,
                AdManager.startAppInterstitialFailedKey
        );
        AdManager.showAdByStoredType(
                SplashActivityTC.startAppErrorFallbackType,
                code,
                activity
        );
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.startAppAd.showAd(new StartAppDisplayListener(this));
    }
}
