// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated c.g.b.c.a.l): a() = dismissed,
// b(a_2) = failed to show, c() = shown; the plain-name callback's shown/dismissed calls land here.
package c.g.b.c.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class l extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }
}
