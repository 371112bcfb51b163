// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated c.g.b.c.a.b0.a_2): a(...) = load, answers
// b(Object) with a loaded ad, posted on the main looper; c(Activity) = show and b(callback) =
// setFullScreenContentCallback, as the plain-name InterstitialAd.
package c.g.b.c.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.c.a.f;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a_2 extends InterstitialAd {
    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b((Object) new a_2()));
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void c(Activity activity) {
        show(activity);
    }
}
