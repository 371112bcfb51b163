// Stand-in for Google Mobile Ads' AdRequest (obfuscated c.g.b.c.a.f) and its Builder (f.a_2).
package c.g.b.c.a;

import com.google.android.gms.ads.AdRequest;

public class f extends AdRequest {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
