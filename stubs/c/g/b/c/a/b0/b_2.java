// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated c.g.b.c.a.b0.b_2): a(m) = failed,
// b(Object) = loaded; callers override either b(Object) or b(a_2), so b(Object) hands on to b(a_2).
package c.g.b.c.a.b0;

import c.g.b.c.a.m;

public abstract class b_2 {
    public void a(m loadAdError) {
    }

    public void b(Object ad) {
        b((a_2) ad);
    }

    public void b(a_2 ad) {
    }
}
