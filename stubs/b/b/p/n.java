// Stand-in for b.b.p.n, the obfuscated name of androidx.appcompat.widget.AppCompatImageView:
// a plain ImageView.
package b.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class n extends ImageView {

    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
