// Stand-in for Google Mobile Ads' AppOpenAd (obfuscated c.g.b.c.a.v.a_2) and its AppOpenAdLoadCallback
// (a_2.a_3: a(m) = failed, b(Object) = loaded). Types only: nothing in the code loads one.
package c.g.b.c.a.v;

import c.g.b.c.a.m;

public abstract class a_2 {
    public abstract static class a_3 {
        public void a(m loadAdError) {
        }

        public void b(Object ad) {
        }
    }
}
