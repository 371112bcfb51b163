// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads): the interstitial
// stand-ins call onAdShowedFullScreenContent and then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
