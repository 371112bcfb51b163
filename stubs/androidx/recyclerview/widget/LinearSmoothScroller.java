// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: the RecyclerView stand-in goes
// straight to the target, so nothing reads calculateSpeedPerPixel.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {

    public LinearSmoothScroller(Context context) {
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
