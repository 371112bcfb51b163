// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): the banner views call
// onAdLoaded after a load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
