/*
 * Plays the picture puzzle under Robolectric, moving pieces by dispatching synthetic touch events
 * and reading their positions from RelativeLayout margins. One test walks from the dashboard tile
 * through the puzzle grid to a solved puzzle and its 20-coin credit. The other tests build the
 * screen directly with an assetName extra, then check snapping and the time-up exit.
 */
package com.talrivio.giftcard.Task.Puzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.puzzle.PuzzlePieceView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTCTest {

    // A finger drag of the piece from where it lies to (x, y) in its parent.
    private static void drag(PuzzlePieceView piece, int x, int y) {
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        // The down event is placed at the piece's current margins and the up event at the target,
        // with one move between them.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.leftMargin, at.topMargin, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static PuzzleActivityTC open() {
        Intent intent = new Intent().putExtra("assetName", "puzzle1.png");
        PuzzleActivityTC puzzle = Robolectric.buildActivity(PuzzleActivityTC.class, intent).setup().get();
        AppFlow.idle(1);
        return puzzle;
    }

    @Test
    public void solvedPuzzleFromTheTileIsCredited() {
        PuzzleSelectActivityTC select = (PuzzleSelectActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.puzzleLinearLayoutTC);
        ((GridView) select.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        AppFlow.idle(3);
        AppFlow.closePromo();
        PuzzleActivityTC puzzle = (PuzzleActivityTC) AppFlow.follow(select);
        assertEquals(9, puzzle.pieces.size());
        // Iterates over an array copy of pieces, so any change to the list while pieces snap
        // cannot disturb the loop. Each target is offset by (2, 2), about 2.8 px from the correct
        // spot.
        for (PuzzlePieceView piece : puzzle.pieces.toArray(new PuzzlePieceView[0])) {
            drag(piece, piece.correctX + 2, piece.correctY + 2);
        }
        assertTrue(puzzle.isGameOver());
        // The timer text is saved when the game ends and must be unchanged after the reward flow,
        // which shows the timer stopped at completion.
        String timeShown = puzzle.timerTextView.getText().toString();
        AppFlow.idle(11);
        ShadowDialog.getLatestDialog().findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertEquals(1, Collections.frequency(AppFlow.ledger("Puzzle task"), 20));
        assertEquals("20", puzzle.totalCoinTextView.getText().toString());
        assertEquals(timeShown, puzzle.timerTextView.getText().toString());
    }

    @Test
    public void aPieceSnapsOnlyWithinATenthOfItsDiagonalAndThenStays() {
        PuzzleActivityTC puzzle = open();
        PuzzlePieceView piece = puzzle.pieces.get(4);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        // Half the width is far outside a tenth of the diagonal. For a 100 by 100 piece the
        // diagonal is about 141, so the snap radius is about 14, and an offset of 50 leaves the
        // piece movable where it was dropped.
        int far = piece.getWidth() / 2;
        drag(piece, piece.correctX + far, piece.correctY);
        assertTrue(piece.movable);
        assertEquals(piece.correctX + far, at.leftMargin);

        // An offset of (3, -3) is about 4.2 px, which is inside the radius for any piece whose
        // diagonal exceeds about 42 px. So the piece lands on its exact margins and becomes fixed.
        drag(piece, piece.correctX + 3, piece.correctY - 3);
        assertFalse(piece.movable);
        assertEquals(piece.correctX, at.leftMargin);
        assertEquals(piece.correctY, at.topMargin);

        // Once fixed, even a drag to the corner must leave the margins untouched.
        drag(piece, 0, 0);
        assertEquals(piece.correctX, at.leftMargin);
    }

    @Test
    public void timeUpClosesAnUnsolvedPuzzleWithoutCoins() {
        PuzzleActivityTC puzzle = open();
        // After 181 idle units with no moves, the unsolved puzzle must show the time-up toast and
        // close, and no coin text may appear.
        AppFlow.idle(181);
        assertEquals("Time Is Up", ShadowToast.getTextOfLatestToast());
        assertTrue(puzzle.isFinishing());
        assertFalse(puzzle.timerTextView.getText().toString().contains("coin"));
    }
}
