// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads): not rebuilt, nothing is
// fetched. loadAd(config) posts onAdLoaded to the config's listener on the main looper (a plain loadAd()
// only marks the ad loaded); isAdLoaded() is true after a load; show() posts onInterstitialDisplayed and
// then onInterstitialDismissed to the listener of the last loadAd(config).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> adLoaded = true);
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.listener;
        InterstitialAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            adLoaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Plays the open and close events and returns true even with no ad loaded, unlike Audience
     * Network, whose show returns false then.
     */
    public boolean show() {
        adLoaded = false;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
            }
        });
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public void destroy() {
        adLoaded = false;
    }

    /** The load config and its builder in one: withAdListener(...).build(). */
    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
