// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): a short plain headline
// so the ad view fills; OnNativeAdLoadedListener is what AdLoader answers.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
