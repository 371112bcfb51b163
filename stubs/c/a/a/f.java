// Stand-in for AdColony's AdColonyAdView (obfuscated c.a.a.f): a plain, empty FrameLayout.
package c.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }
}
