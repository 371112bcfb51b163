// Stand-in for androidx.recyclerview.widget.RecyclerView, with the members the reward screens use.
// Like the real one it binds the adapter's items into child views while it measures, as many rows
// as fill the visible area past the scroll offset, and lays them out in rows (vertical) or columns
// (horizontal), spanCount to a row. Bound items are kept (no recycling). scrollBy moves the offset,
// binds what comes into view and tells the scroll listeners what it consumed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<Integer> rowStarts = new ArrayList<>();
    // Pixels scrolled along the layout's orientation, and how far it may go (known once all items
    // are bound).
    private int scrollOffset;
    private int maxScroll = Integer.MAX_VALUE;
    // Position a scrollToPosition asked for, applied at the next measure; -1 when none.
    int pendingPosition = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        rowStarts.clear();
        scrollOffset = 0;
        maxScroll = Integer.MAX_VALUE;
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void scrollBy(int x, int y) {
        // With no LayoutManager this returns silently, whereas the library logs an error before
        // returning.
        if (layout == null) {
            return;
        }
        boolean vertical = layout.orientation == VERTICAL;
        int offset = Math.min(Math.max(0, scrollOffset + (vertical ? y : x)), maxScroll);
        int consumed = offset - scrollOffset;
        if (consumed == 0) {
            return;
        }
        scrollOffset = offset;
        requestLayout();
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : consumed, vertical ? consumed : 0);
        }
    }

    // Position of the first item showing at the start edge, or -1.
    int firstVisiblePosition() {
        boolean vertical = layout.orientation == VERTICAL;
        for (int position = 0; position < holders.size(); position++) {
            View child = holders.get(position).itemView;
            if (vertical ? child.getBottom() > getPaddingTop() : child.getRight() > getPaddingLeft()) {
                return position;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapter == null || layout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        boolean vertical = layout.orientation == VERTICAL;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int free = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int cellSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / layout.spanCount,
                MeasureSpec.getMode(crossSpec));

        int cross = measureRows(vertical, cellSpec, free);
        if (pendingPosition >= 0) {
            int row = Math.min(pendingPosition, holders.size() - 1) / layout.spanCount;
            scrollOffset = row < 0 ? 0 : rowStarts.get(row);
            pendingPosition = -1;
            cross = measureRows(vertical, cellSpec, free);
        }
        int extent = rowStarts.isEmpty() ? 0 : rowStarts.remove(rowStarts.size() - 1);
        int main = resolveSize(extent + mainPadding, mainSpec);
        maxScroll = holders.size() < adapter.getItemCount()
                ? Integer.MAX_VALUE : Math.max(0, extent - (main - mainPadding));
        scrollOffset = Math.min(scrollOffset, maxScroll);
        cross = resolveSize(cross * layout.spanCount + crossPadding, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    // Measures the bound rows, binding more until the visible area past the scroll offset (and any
    // pending position) is filled. Leaves the start of each row in rowStarts, then the total extent;
    // returns the widest cell across.
    private int measureRows(boolean vertical, int cellSpec, int free) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = adapter.getItemCount();
        int extent = 0;
        int cross = 0;
        int position = 0;
        rowStarts.clear();
        while (position < count && (position < holders.size() || position <= pendingPosition
                || extent < (long) scrollOffset + free)) {
            rowStarts.add(extent);
            int rowSize = 1;
            for (int column = 0; column < layout.spanCount && position < count; column++, position++) {
                if (position == holders.size()) {
                    ViewHolder holder = adapter.createBoundHolder(this, position);
                    LayoutParams params = holder.itemView.getLayoutParams();
                    if (!checkLayoutParams(params)) {
                        params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                    }
                    addViewInLayout(holder.itemView, -1, params, true);
                    holders.add(holder);
                }
                View child = holders.get(position).itemView;
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int crossMargins = vertical ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
                int mainMargins = vertical ? params.topMargin + params.bottomMargin : params.leftMargin + params.rightMargin;
                int crossChildSpec = getChildMeasureSpec(cellSpec, crossMargins, vertical ? params.width : params.height);
                int mainChildSpec = getChildMeasureSpec(unspecified, mainMargins, vertical ? params.height : params.width);
                if (vertical) {
                    child.measure(crossChildSpec, mainChildSpec);
                } else {
                    child.measure(mainChildSpec, crossChildSpec);
                }
                rowSize = Math.max(rowSize, mainMargins + (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()));
                cross = Math.max(cross, crossMargins + (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()));
            }
            extent += rowSize;
        }
        rowStarts.add(extent);
        return cross;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layout == null) {
            return;
        }
        boolean vertical = layout.orientation == VERTICAL;
        int span = layout.spanCount;
        int cell = (vertical ? right - left - getPaddingLeft() - getPaddingRight()
                : bottom - top - getPaddingTop() - getPaddingBottom()) / span;
        for (int row = 0; row < rowStarts.size(); row++) {
            int main = rowStarts.get(row) - scrollOffset + (vertical ? getPaddingTop() : getPaddingLeft());
            for (int column = 0; column < span && row * span + column < holders.size(); column++) {
                View child = holders.get(row * span + column).itemView;
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int x = vertical ? getPaddingLeft() + column * cell + params.leftMargin : main + params.leftMargin;
                int y = vertical ? main + params.topMargin : getPaddingTop() + column * cell + params.topMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        // Accepts any MarginLayoutParams. The library requires its own RecyclerView.LayoutParams,
        // a MarginLayoutParams subclass, and also asks the LayoutManager.
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        final VH createBoundHolder(ViewGroup parent, int position) {
            // The view type is always 0 here; the library passes getItemViewType(position), which
            // this Adapter lacks.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        int orientation = VERTICAL;
        int spanCount = 1;
        RecyclerView recyclerView;

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.pendingPosition = position;
                recyclerView.requestLayout();
            }
        }

        /**
         * Ignores the RecyclerView and State arguments. The library's base LayoutManager only logs
         * an error here, and LinearLayoutManager scrolls with a LinearSmoothScroller.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            SmoothScroller scroller = new SmoothScroller();
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        // Goes straight to the scroller's target position, without the animation.
        public void startSmoothScroll(SmoothScroller smoothScroller) {
            scrollToPosition(smoothScroller.getTargetPosition());
        }
    }

    public abstract static class OnScrollListener {

        /**
         * Only onScrolled exists here; the library's listener also has onScrollStateChanged.
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class SmoothScroller {

        private int targetPosition = -1;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return targetPosition;
        }
    }

    public static class State {
    }
}
