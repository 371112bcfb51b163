// Stand-in for Google Mobile Ads' AdListener (obfuscated c.g.b.c.a.c_2): f() = loaded (what a banner
// load answers), d(m) = failed to load.
package c.g.b.c.a;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {
    public void d(m loadAdError) {
    }

    public void f() {
    }

    @Override
    public void onAdLoaded() {
        f();
    }
}
