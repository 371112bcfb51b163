// Stand-in for Google Mobile Ads' MobileAds (obfuscated c.g.b.c.a.o): n(Context, listener) = initialize;
// nothing starts, the listener is answered on the main looper.
package c.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.c.a.z.b_2;
import c.g.b.c.a.z.c_2;

public class o {
    public static void n(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
