package app.quiz2;

import app.ads.PrefUtils;

import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;

/**
 * Posted by the countdown timer one second after a timeout to move to the next question. If that
 * timeout brought the lock, it shows the time-up dialog instead, as the Next button does.
 */
public class QuizNextRunnable implements Runnable
{


    public final QuizActivityTC activity;


    public QuizNextRunnable(QuizActivityTC quizActivity) {
        this.activity = quizActivity;
    }

    @Override
    public void run()
    {
        if (PrefUtils.getBoolean(this.activity.getApplicationContext(), "quizscreen", false)) {
            this.activity.timeUpDialog.show();
        } else {
            this.activity.advanceQuestion();
        }
    }
}
