/*
 * Counts down on the wheel screen while a dialog is open, printing the remaining seconds into
 * timeText as 00:SS. When time runs out, it starts wheelAnimation on wheelImage and closes the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talrivio.giftcard.Task.WatchWheelActivityTC;

public class VideoCountDownTimer extends CountDownTimer {
    public final WatchWheelActivityTC activity;
    public final Dialog dialog;
    public final TextView timeText;

    public VideoCountDownTimer(WatchWheelActivityTC watchWheelActivityTC, long j, long j2, TextView textView, Dialog dialog) {
        super(j, j2);
        activity = watchWheelActivityTC;
        timeText = textView;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // The wheel animation starts before the dialog is dismissed.
        activity.wheelImage.startAnimation(activity.wheelAnimation);
        dialog.dismiss();
    }

    @Override
    public void onTick(long j) {
        // Truncated seconds: 9400 ms left shows "00:09" and 12000 ms shows "00:12".
        long j2 = j / 1000;
        if (j2 < 10) {
            timeText.setText("00:0" + j2);
            return;
        }
        timeText.setText("00:" + j2);
    }
}
