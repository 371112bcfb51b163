package app.puzzle;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * movable starts true. The correct and home coordinates stay 0 until something assigns them.
 */
public class PuzzlePieceView extends AppCompatImageView {
    public PuzzlePieceView(Context context) {
        super(context, null);

    }

    // If true, the tile may be dragged.
    public boolean movable = true;
    // The X,Y coordinates of the spot on the board where the tile would
    // be if it were correctly placed.
    public int correctX;
    public int correctY;
    public int homeX;
    public int homeY;

}
