/*
 * Counts down on the watch-scratch screen while a dialog is open, writing the remaining whole
 * seconds into timeText as 00:SS, and dismisses that dialog when time runs out.
 */
package app.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talrivio.giftcard.Task.WatchScratchActivityTC;

public class WatchScratchCountdownTimer extends CountDownTimer {
    public final WatchScratchActivityTC activity;
    public final Dialog dialog;
    public final TextView timeText;

    public WatchScratchCountdownTimer(WatchScratchActivityTC watchScratchActivityTC, long j, long j2, TextView textView, Dialog dialog) {
        super(j, j2);
        activity = watchScratchActivityTC;
        timeText = textView;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }

    @Override
    public void onTick(long j) {
        // Integer division truncates: 4999 ms left gives 4 and "00:04", and 30000 ms gives
        // "00:30".
        long j2 = j / 1000;
        if (j2 < 10) {
            timeText.setText("00:0" + j2);
            return;
        }
        timeText.setText("00:" + j2);
    }
}
