// Stand-in for AdColony's AdColony (obfuscated c.a.a.b_2): not rebuilt, nothing is fetched.
// b(...) = configure (keeps the context for the ad views), j(...) = requestAdView: posts e(view) with a
// plain view, or f(zone) before any configure; k(...) = requestInterstitial: posts d(ad) with a filled ad.
package c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private static Context appContext;

    public static boolean b(Activity activity, h options, String appId, String zoneId) {
        appContext = activity.getApplicationContext();
        return true;
    }

    public static boolean j(String zoneId, g listener, e_2 size, d_2 options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appContext != null) {
                listener.e(new f(appContext));
            } else {
                listener.f(new n());
            }
        });
        return true;
    }

    public static boolean k(String zoneId, m listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(new l(listener)));
        return true;
    }
}
