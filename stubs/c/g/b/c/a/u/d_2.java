// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (obfuscated c.g.b.c.a.u.d_2):
// a(m) = failed, b(Object) = loaded; callers override either b(Object) or b(c_2), so b(Object) hands on
// to b(c_2).
package c.g.b.c.a.u;

import c.g.b.c.a.m;

public abstract class d_2 {
    public void a(m loadAdError) {
    }

    public void b(Object ad) {
        b((c_2) ad);
    }

    public void b(c_2 ad) {
    }
}
