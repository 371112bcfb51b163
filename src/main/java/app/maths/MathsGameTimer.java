/*
 * Drives the per-question countdown of the maths game by writing straight into the activity's
 * fields and views. Each tick shows and decrements questionCount, and the finish swaps the check
 * button for the next button and spends one of mathsLeft.
 */
package app.maths;

import android.os.CountDownTimer;
import android.view.View;

import app.ads.AdsInitializer;
import app.ads.PrefUtils;

import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;

public class MathsGameTimer extends CountDownTimer {
    public final MathsGameActivityTC activity;

    public MathsGameTimer(MathsGameActivityTC activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerEnabled = true;
        activity.timeLeftTextView.setText(String.valueOf(activity.questionCount) + "\"");
        activity.questionCount--;
        // The label shows the value before it is decremented, so a tick with questionCount at 0
        // shows 0" and then locks all four inputs.
        if (activity.questionCount == -1) {
            activity.value1EditText.setEnabled(false);
            activity.signEditText.setEnabled(false);
            activity.value2EditText.setEnabled(false);
            activity.answerEditText.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        activity.timerEnabled = false;
        activity.checkButton.setVisibility(View.INVISIBLE);
        activity.nextButton.setVisibility(View.VISIBLE);
        // With none left, only the ad dialog is shown and nothing is stored.
        if(activity.mathsLeft==0) {
            activity.adDialog.show();
        }else{
            // Example: mathsLeft 1 becomes 0, is committed under mathsleft and reloaded, and then
            // the check below starts the limit timer and sets mathsscreen.
            activity.mathsLeft= activity.mathsLeft - 1;
            AdsInitializer.editor.putInt("mathsleft", activity.mathsLeft);
            AdsInitializer.editor.commit();
            activity.loadMathsLeft();
            if(activity.mathsLeft==0){
                activity.startLimitTimer();
                PrefUtils.putBoolean(activity.getApplicationContext(),"mathsscreen",true);
            }
        }
    }
}
