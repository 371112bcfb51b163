// Stand-in for StartApp's StartAppAd (com.startapp.sdk.adsbase): not rebuilt, nothing is fetched. The
// constructor touches nothing (screens create it before onCreate). loadAd posts onReceiveAd(this) on the
// main looper; showAd posts adDisplayed and then adHidden; disableSplash does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        // Always succeeds; the real loadAd can report onFailedToReceiveAd.
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }

    public boolean showAd(AdDisplayListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> listener.adDisplayed(this));
        mainHandler.post(() -> listener.adHidden(this));
        return true;
    }
}
