// Stand-in for Google Mobile Ads' AdView (obfuscated c.g.b.c.a.i): the plain-name AdView.
package c.g.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class i extends AdView {
    public i(Context context) {
        super(context);
    }
}
