// Stand-in for com.cooltechworks.views.ScratchTextView: a TextView under a grey cover of 4 x 4
// cells. A finger dragged across it (DOWN, then MOVE/UP) scratches off the cells it crosses; each
// change reports the scratched share (0..1), and once half the cells are off the cover goes and
// the reveal is reported, once per view. It listens to both listener shapes the code sets:
// IRevealListener, and its obfuscated form a_2 (a = onRevealed, b = onRevealPercentChanged).
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    private static final int GRID = 4;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint coverPaint = new Paint();
    private int scratchedCount;
    private float lastX;
    private float lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public void setRevealListener(final a_2 listener) {
        revealListener = new IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                listener.a(tv);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                listener.b(stv, percent);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scratch(x, y, x, y);
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            scratch(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Scratches the cells along the stroke from (x0, y0) to (x1, y1).
    private void scratch(float x0, float y0, float x1, float y1) {
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float step = Math.max(1f, Math.min(cellWidth, cellHeight) / 2);
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / step);
        int before = scratchedCount;
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 1f : i / (float) steps;
            float x = x0 + (x1 - x0) * t;
            float y = y0 + (y1 - y0) * t;
            if (x >= 0 && y >= 0 && x < getWidth() && y < getHeight()) {
                int cell = (int) (y / cellHeight) * GRID + (int) (x / cellWidth);
                if (!scratched[cell]) {
                    scratched[cell] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount == before) {
            return;
        }
        // The share counts whole cells of a 4 x 4 grid, so it moves in steps of 1/16 (one cell
        // gives 0.0625), unlike the library, which measures the cleared pixels of its scratch
        // bitmap.
        float share = scratchedCount / (float) scratched.length;
        revealed = share >= REVEAL_SHARE;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, share);
            if (revealed) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int cell = 0; cell < scratched.length; cell++) {
            if (!scratched[cell]) {
                int column = cell % GRID;
                int row = cell / GRID;
                canvas.drawRect(column * cellWidth, row * cellHeight,
                        (column + 1) * cellWidth, (row + 1) * cellHeight, coverPaint);
            }
        }
    }

    public interface IRevealListener {

        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    public interface a_2 {

        void a(ScratchTextView tv);

        void b(ScratchTextView tv, float percent);
    }
}
