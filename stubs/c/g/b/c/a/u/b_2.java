// Stand-in for Google Mobile Ads' AdManagerAdView (obfuscated c.g.b.c.a.u.b_2): the plain-name AdManagerAdView.
package c.g.b.c.a.u;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public class b_2 extends AdManagerAdView {
    public b_2(Context context) {
        super(context);
    }
}
