// Stand-in for StartApp's Banner (com.startapp.sdk.ads.banner): a plain FrameLayout, nothing is fetched.
// The real banner loads by itself; here setting a listener answers it with onReceiveAd(this), posted on
// the main looper.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        // Always succeeds; the real banner fetches and can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }
}
