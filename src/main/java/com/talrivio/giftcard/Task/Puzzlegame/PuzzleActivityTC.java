package com.talrivio.giftcard.Task.Puzzlegame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.puzzle.PuzzlePieceView;
import app.puzzle.PuzzleTimer;
import app.puzzle.PuzzleTouchListener;
import app.taskdb.CoinCounter;

import com.talrivio.giftcard.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Jigsaw of the picture named by the "assetName" extra, cut into rows x cols pieces scattered
 * over the board. Each piece keeps its solved place as margins in piecesLayout, where
 * PuzzleTouchListener snaps it; the last snap pays 20 coins, and PuzzleTimer ends the game.
 */
public class PuzzleActivityTC extends AppCompatActivity {
    /**
     * The coin total is shown once at start, from the ledger.
     */
    public TextView timerTextView, totalCoinTextView;
    public ImageView boardImageView;
    public RelativeLayout piecesLayout;
    public CoinCounter coinHelper = new CoinCounter(this);

    public List<PuzzlePieceView> pieces = new ArrayList<>();
    public PuzzleTimer timer;
    public Random random = new Random();
    /**
     * Also the cut: 3 x 3 gives 9 pieces, and every one must snap to end the game.
     */
    public int rows = 3, cols = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        timerTextView = findViewById(R.id.puzzleTimerTextView);
        totalCoinTextView = findViewById(R.id.puzzleCoinTextView);
        boardImageView = findViewById(R.id.puzzleBoardImageView);
        piecesLayout = findViewById(R.id.puzzlePiecesLayout);
        AdManager.showTotalCoins(coinHelper, totalCoinTextView);

        // The picture is cut once the board has its size.
        piecesLayout.post(new Runnable() {
            @Override
            public void run() {
                cutPieces();
            }
        });

        // Three minutes with one-second ticks. PuzzleTimer ends the game when it runs out.
        timer = new PuzzleTimer(this, 180000, 1000);
        timer.start();
    }

    // Shows the scaled picture faded as the guide and adds one piece per cell at a random spot.
    public void cutPieces() {
        Bitmap picture;
        try {
            // If the asset is missing or unreadable, cutPieces returns with no pieces, and
            // isGameOver stays false.
            InputStream inputStream = getAssets().open("img/" + getIntent().getStringExtra("assetName"));
            picture = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Fits the whole picture inside the layout and keeps its aspect. A 1000x500 picture on a
        // 900x900 layout gets scale 0.9, which is 900x450.
        float scale = Math.min((float) piecesLayout.getWidth() / picture.getWidth(), (float) piecesLayout.getHeight() / picture.getHeight());
        // Integer division trims to whole pieces. For 900 wide and 3 columns, each piece is 300.
        int pieceWidth = (int) (picture.getWidth() * scale) / cols;
        int pieceHeight = (int) (picture.getHeight() * scale) / rows;
        // Scaled to exactly pieceWidth*cols by pieceHeight*rows, so every createBitmap cut below
        // stays inside the board.
        Bitmap board = Bitmap.createScaledBitmap(picture, pieceWidth * cols, pieceHeight * rows, true);
        boardImageView.setLayoutParams(new FrameLayout.LayoutParams(board.getWidth(), board.getHeight()));
        boardImageView.setImageBitmap(board);

        // One listener is shared by every piece.
        PuzzleTouchListener touchListener = new PuzzleTouchListener(this);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                PuzzlePieceView piece = new PuzzlePieceView(this);
                piece.setImageBitmap(Bitmap.createBitmap(board, col * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                // The solved place is stored as margins, matching how the piece is positioned in
                // piecesLayout.
                piece.correctX = col * pieceWidth;
                piece.correctY = row * pieceHeight;
                // The scale keeps a piece no larger than the layout, so the bound is at least 1.
                // The +1 lets a piece touch the far edge.
                piece.homeX = random.nextInt(piecesLayout.getWidth() - pieceWidth + 1);
                piece.homeY = random.nextInt(piecesLayout.getHeight() - pieceHeight + 1);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                params.leftMargin = piece.homeX;
                params.topMargin = piece.homeY;
                piece.setOnTouchListener(touchListener);
                piecesLayout.addView(piece, params);
                pieces.add(piece);
            }
        }
    }

    // True once every piece has snapped into its place.
    public boolean isGameOver() {
        for (PuzzlePieceView piece : pieces) {
            if (piece.movable) {
                return false;
            }
        }
        // An empty list is not a win, so a board that was never cut never counts as solved.
        return !pieces.isEmpty();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    // Time is up: the pieces take no more touches; movable stays, so isGameOver still tells a solved board.
    public static void endGame(PuzzleActivityTC activity) {
        for (PuzzlePieceView piece : activity.pieces) {
            piece.setOnTouchListener(null);
        }
        // With the timer cleared, a later stopTimer does nothing.
        activity.timer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it cannot tick or end the game after the screen is gone.
        stopTimer();
    }
}
