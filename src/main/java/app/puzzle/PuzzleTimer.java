/*
 * Counts down the puzzle game and writes the remaining time as hh:mm:ss into the activity's timer
 * label on each tick. When time runs out it ends the game and then either shows the 20-coin reward
 * dialog or closes the activity.
 */
package app.puzzle;

import android.os.CountDownTimer;
import android.widget.Toast;

import app.ads.AdManager;

import com.talrivio.giftcard.Task.Puzzlegame.PuzzleActivityTC;

import java.util.concurrent.TimeUnit;

public class PuzzleTimer extends CountDownTimer {
    public final PuzzleActivityTC activity;

    public PuzzleTimer(PuzzleActivityTC activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds subtract the whole hours and whole minutes already counted; for
        // example 3,725,000 ms gives 1 h, 62-60=2 min and 3725-3720=5 s, shown as 01:02:05.
        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.timerTextView.setText(hms);
    }

    @Override
    public void onFinish() {
        // endGame runs before isGameOver is checked. True shows the 20-coin dialog, and false
        // finishes the activity.
        PuzzleActivityTC.endGame(activity);
        // The toast appears on both branches below.
        Toast.makeText(activity, "Time Is Up", Toast.LENGTH_SHORT).show();
        if (activity.isGameOver()) {
            activity.timerTextView.setText("Collected 20 coin");
            AdManager.showRewardDialog(activity,20,"Puzzle task",activity.totalCoinTextView);
        } else {
            activity.finish();
        }
    }
}
