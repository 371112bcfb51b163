// Stand-in for Google Mobile Ads' NativeAdView (com.google.android.gms.ads.nativead): a plain FrameLayout;
// the headline view and the ad given to it need no binding here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
