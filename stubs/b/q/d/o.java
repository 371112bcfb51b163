// Stand-in for b.q.d.o, the obfuscated name of androidx.recyclerview.widget.LinearSmoothScroller:
// g(DisplayMetrics) is calculateSpeedPerPixel (the RecyclerView stand-in goes straight to the
// target, so nothing reads the speed).
package b.q.d;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

public class o extends RecyclerView.v {

    public o(Context context) {
    }

    protected float g(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
