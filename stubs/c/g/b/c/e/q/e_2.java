// Stand-in for a Google Mobile Ads logging utility (obfuscated c.g.b.c.e.q.e_2): a3 logs a warning.
package c.g.b.c.e.q;

import android.util.Log;

public final class e_2 {
    public static void a3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
