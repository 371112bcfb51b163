package app.puzzle;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.AdManager;

import com.talrivio.giftcard.Task.Puzzlegame.PuzzleActivityTC;

/**
 * The touch offsets live on this listener, not on the tile. Tiles sharing one instance therefore
 * share a single drag state.
 */
public class PuzzleTouchListener implements View.OnTouchListener {
    public PuzzleActivityTC activity;


    public PuzzleTouchListener(PuzzleActivityTC activity) {
        this.activity = activity;
    }

    // These fields are used to compute the offset of the initial touch within
    // the view when a dragging gesture starts.  See comment in onTouch() below.
    public float touchOffsetX;
    public float touchOffsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The tile we're touching
        PuzzlePieceView tile;
        // The LayoutParams (view params) for the position of 'view'.
        RelativeLayout.LayoutParams params;
        // The action we're doing (down / move / up)
        int eventAction;
        // Where we are in screen coordinates.
        float rawX, rawY;

        // Get the coordinates of this event, relative to the device screen.
        rawX = event.getRawX();
        rawY = event.getRawY();

        // CORRECT TILE PLACEMENT TOLERANCE
        // Tolerance is the distance in pixels from the expected correct location within which
        // we will "snap" the piece into its final correct location.
        // Tolerance is proportional (10%) to the size of the puzzle piece.
        // Here we get the diagonal size (sqrt(width^2 + height^2)) of the piece,
        // and use that to figure the "tolerance" distance, which is 10% of that diagonal size.
        double tolerance = (Math.sqrt(
                Math.pow(view.getWidth(), 2) +
                        Math.pow(view.getHeight(), 2))
        ) / 10;

        // The 'view' is the tile's View object which is being touched.
        tile = (PuzzlePieceView) view;

        // If this tile can't be moved, then exit immediately.
        if (!(tile.movable)) {
            // Returning true consumes the touch, so a locked tile still swallows drags instead of
            // passing them on.
            return (true);
        }

        // The tile's current position within its parent.
        params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        // Which action is it?
        // The 'event.getAction()' method returns an integer that tells what the user
        // is currently doing to the screen, so "case" blocks below handle the possibilities
        // for the value of eventAction (the action).
        eventAction = event.getAction() & MotionEvent.ACTION_MASK;

        // Masking strips the pointer index. A second finger then arrives as ACTION_POINTER_DOWN or
        // ACTION_POINTER_UP and matches no case.
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // A finger touched the screen.  Let's follow that finger...

                // The finger can touch anywhere within the tile to start moving it, so
                // get the X,Y offsets of the touch relative to the tile's top left corner
                // and save them as touchOffsetX,Y.  We will apply these to the location
                // of the tile in the upcoming finger MOVE events for this gesture, so the
                // tile does not jump under the user's finger.
                touchOffsetX = rawX - params.leftMargin;
                // Raw screen coordinates are mixed with parent-relative margins. MOVE subtracts
                // the same offset, so only the finger's movement carries over. For example, margin
                // 100 and rawX 250 give offset 150, and rawX 270 later gives margin 120.
                touchOffsetY = rawY - params.topMargin;
                // Bring this tile to front of all the pieces (from their parent ViewGroup):
                tile.bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:

                // Update the location of this tile according to the user's finger.
                params.leftMargin = (int) (rawX - touchOffsetX);
                params.topMargin = (int) (rawY - touchOffsetY);

                // Apply the new position.
                view.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                // A finger was lifted from the screen, so drop this tile where it is,
                // but test to see if we should "snap" this piece to the correct expected
                // spot (with leniency of "tolerance").

                // Here we are specifically checking that the current X,Y location
                // of the _view_ is within tolerance of the correct X,Y location for
                // this piece's view.
                int leftMargin = params.leftMargin;
                int topMargin = params.topMargin;
                // The drop position is compared as margins, so correctX and correctY must be in
                // the same parent-relative margin units.
                int dx = StrictMath.abs(tile.correctX - leftMargin);
                int dy = StrictMath.abs(tile.correctY - topMargin);
                if (dx <= tolerance && dy <= tolerance) {
                    // The dropped piece is close enough to its final correct location.
                    // Set the final expected (correct) location for the piece (the left and
                    // top locations of the view).
                    params.leftMargin = tile.correctX;
                    params.topMargin = tile.correctY;
                    // Now move the view to the final correct location:
                    tile.setLayoutParams(params);
                    // Once cleared, later touches hit the early return, so a snapped tile can no
                    // longer be moved.
                    tile.movable = false;

                    // Remove this tile from its parent and re-add it at
                    // the back of the list, so it is drawn below the pieces still being moved.
                    ViewGroup parent = (ViewGroup) tile.getParent();
                    if (parent != null) {
                        parent.removeView(tile);
                        // Index 0 is drawn first. This undoes the bringToFront from ACTION_DOWN.
                        parent.addView(tile, 0);
                    }

                    // Game over is checked only after a successful snap. The timer is stopped
                    // before the same 20-coin dialog that PuzzleTimer shows on timeout.
                    if (activity.isGameOver())
                    {
                        activity.stopTimer();
                        AdManager.showRewardDialog(activity,20,"Puzzle task",activity.totalCoinTextView);
                    }

                }
                break;
        }
        return (true);
    }
}
