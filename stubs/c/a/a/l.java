// Stand-in for AdColony's AdColonyInterstitial (obfuscated c.a.a.l): a() = destroy, c() = isExpired
// (never), d() = show: posts opened c(this) and then closed a(this) to the listener it was requested with.
package c.a.a;

import android.os.Handler;
import android.os.Looper;

import com.adcolony.sdk.AdColonyInterstitial;

public class l extends AdColonyInterstitial {
    private final m listener;

    public l(m listener) {
        this.listener = listener;
    }

    public void a() {
        destroy();
    }

    public boolean c() {
        return isExpired();
    }

    public boolean d() {
        return show();
    }

    @Override
    public boolean show() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> listener.c(this));
        mainHandler.post(() -> listener.a(this));
        return true;
    }
}
