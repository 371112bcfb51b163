/*
 * Application subclass that keeps a static reference to itself and starts the app's SDKs once per
 * process in `onCreate`. It first replaces the VM StrictMode policy, then runs two builder chains,
 * then initializes Audience Network, StartApp and Google Mobile Ads. `getInstance` returns the
 * stored reference.
 */
package com.talrivio.giftcard;

import android.app.Application;
import android.os.StrictMode;

import c.f.a.b_2;
import c.j.c2;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.MobileAds;

public class MyApplicationTC extends Application {
    public static MyApplicationTC instance;
    public MyApplicationTC() {
        // The instance is set in the constructor as well as in `onCreate`, so `getInstance` is
        // non-null as soon as the object exists.
        instance = this;
    }

    public static synchronized MyApplicationTC getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A VM policy built with no options has no detections and no penalties. It replaces
        // whatever VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        c2.g initBuilder = c2.G(this);
        initBuilder.a(c2.s.Notification);
        initBuilder.c(true);
        initBuilder.b();
        b_2.a_2 builder = new b_2.a_2();
        builder.b(true);
        builder.a(this, "YOUR_API_KEY");
        AudienceNetworkAds.initialize(this);
        // Turns off the StartApp SDK's own splash screen.
        StartAppAd.disableSplash();
        // The completion callback is empty, so nothing here waits for Mobile Ads initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }
}
