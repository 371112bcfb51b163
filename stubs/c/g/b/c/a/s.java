// Stand-in for Google Mobile Ads' VideoController (obfuscated c.g.b.c.a.s) and its VideoLifecycleCallbacks
// (s.a_2, a() = video ended).
package c.g.b.c.a;

public final class s {
    public abstract static class a_2 {
        public void a() {
        }
    }
}
