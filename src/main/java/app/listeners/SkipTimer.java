/*
 * Counts down on the video screen and writes the remaining whole seconds into timeText as 00:SS.
 * When time runs out, it hides the timer text and shows actionButton in its place.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrivio.giftcard.Task.VideoActivityTC;

public class SkipTimer extends CountDownTimer {
    public final Button actionButton;
    public final VideoActivityTC activity;
    public final TextView hiddenText;
    public final TextView timeText;

    /**
     * j is the total countdown and j2 the tick interval, both in milliseconds, passed as they are
     * to CountDownTimer.
     */
    public SkipTimer(VideoActivityTC videoActivityTC, long j, long j2, TextView textView, TextView textView2, Button button) {
        super(j, j2);
        activity = videoActivityTC;
        timeText = textView;
        hiddenText = textView2;
        actionButton = button;
    }

    @Override
    public void onFinish() {
        timeText.setVisibility(View.GONE);
        // GONE takes timeText out of the layout, while INVISIBLE keeps hiddenText's space.
        hiddenText.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long j) {
        // Integer division truncates: 9400 ms left gives 9 and "00:09", and 15000 ms gives
        // "00:15".
        long j2 = j / 1000;
        if (j2 >= 10) {
            timeText.setText("00:" + j2);
        } else {
            timeText.setText("00:0" + j2);
        }
    }
}
