// Stand-in for AdColony's AdColonyAdViewListener (obfuscated c.a.a.g): e(view) = filled, f(zone) = not
// filled; a..d are the view's other events.
package c.a.a;

public abstract class g {
    public void a(f adView) {
    }

    public void b(f adView) {
    }

    public void c(f adView) {
    }

    public void d(f adView) {
    }

    public void e(f adView) {
    }

    public void f(n zone) {
    }
}
