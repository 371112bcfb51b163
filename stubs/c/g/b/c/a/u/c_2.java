// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (obfuscated c.g.b.c.a.u.c_2): d(...) = load,
// answers b(Object) with a loaded ad, posted on the main looper; c(Activity) = show and b(callback) =
// setFullScreenContentCallback, as the plain-name InterstitialAd.
package c.g.b.c.a.u;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class c_2 extends AdManagerInterstitialAd {
    public static void d(Context context, String adUnitId, a_2 request, d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b((Object) new c_2()));
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void c(Activity activity) {
        show(activity);
    }
}
