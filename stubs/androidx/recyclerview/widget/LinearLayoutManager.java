// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one item to a row (vertical) or
// column (horizontal) of the RecyclerView stand-in. Reverse layout is not supported (every caller
// passes false). The (int, boolean) constructor is the one the reward screen calls.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // Takes any int; the library rejects other orientations.
        this.orientation = orientation;
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }
}
