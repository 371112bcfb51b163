/*
 * Receives display events for the startApp ad that StartAppEventListener loaded, and ends the ad
 * step with that listener's dialog code and activity. Hiding the ad counts an impression, closes
 * the loading dialog and runs the dialog action. A click is counted. An ad that is not displayed
 * counts a failure and moves to startAppErrorFallbackType.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

public class StartAppDisplayListener implements AdDisplayListener {
    public final StartAppEventListener eventListener;

    public StartAppDisplayListener(StartAppEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void adHidden(Ad arg0) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
        AdManager.loadingDialog.dismiss();
        AdManager.dismissDialogByCode(eventListener.code);
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
        AdManager.showAdByStoredType(SplashActivityTC.startAppErrorFallbackType, eventListener.code, eventListener.activity);

    }
}
