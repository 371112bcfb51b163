// Stand-in for Google Mobile Ads' AdManagerAdRequest (obfuscated c.g.b.c.a.u.a_2) and its Builder (a_2.a_3).
package c.g.b.c.a.u;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class a_2 extends AdManagerAdRequest {
    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
