// Stand-in for AdColony's AdColonyInterstitialListener (obfuscated c.a.a.m): a = closed, b = expiring,
// c = opened, d = filled, e = not filled.
package c.a.a;

public abstract class m {
    public void a(l ad) {
    }

    public void b(l ad) {
    }

    public void c(l ad) {
    }

    public abstract void d(l ad);

    public void e(n zone) {
    }
}
