/*
 * Runs the per-question countdown of the quiz activity and writes into its public fields directly.
 * Each tick shows the seconds left and then decrements them. At the finish, a timeout counts as a
 * wrong answer and the correct option is highlighted. The timeout may also start the penalty and
 * store the "quizscreen" flag, and a QuizNextRunnable is posted one second later; it reads that
 * flag to choose between the time-up dialog and the next question.
 */
package app.quiz2;

import android.os.CountDownTimer;
import android.os.Handler;

import app.ads.PrefUtils;
import helpers.StringHelper;

import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;

public class QuizCountdownTimer extends CountDownTimer
{


    public final QuizActivityTC activity;


    public QuizCountdownTimer(QuizActivityTC quizActivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = quizActivity;
    }

    @Override
    public void onFinish() {
        this.activity.timerStopped = false;
        QuizActivityTC quiz = this.activity;
        ++quiz.wrongCount;
        quiz = this.activity;
        quiz.wrongCountText.setText(StringHelper.startBuilder("").append(quiz.wrongCount).toString());
        quiz = this.activity;
        // This is an equality test, not >=, so the penalty starts only on the timeout that brings
        // the count to exactly maxWrongCount.
        if(quiz.wrongCount == quiz.maxWrongCount) {
            quiz = this.activity;
            quiz.startPenaltyTimer();
            // The flag is written here, before the delayed runnable is posted, so the runnable
            // sees it when it runs.
            PrefUtils.putBoolean( this.activity.getApplicationContext(),
                    "quizscreen", Boolean.TRUE);
        }

        // highlight the correct answer
        quiz = this.activity;
        // Answer "1", "2" or "3" highlights option A, B or C. Any other answer highlights nothing.
        if(quiz.currentQuestion.answer.matches("1")) {
            StringHelper.setColor(this.activity, R.color.lightGreen, quiz.optionATextView);
        } else {
            quiz = this.activity;
            if(quiz.currentQuestion.answer.matches("2")) {
                StringHelper.setColor(this.activity, R.color.lightGreen, quiz.optionBTextView);
            } else {
                quiz = this.activity;
                if(quiz.currentQuestion.answer.matches("3")) {
                    StringHelper.setColor(this.activity, R.color.lightGreen, quiz.optionCTextView);
                }
            }
        }

        (new Handler()).postDelayed(new QuizNextRunnable(activity),
                1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.timerStopped = true;
        // The value is shown before it is decremented. With 1 second left, this shows 1" and the
        // count drops to 0; the next tick shows 0" and drops it to -1, which disables the answer
        // buttons.
        this.activity.timeLeftText.setText(String.valueOf(this.activity.currentQuestionSeconds) + "\"");
        QuizActivityTC quiz = this.activity;
        if(--quiz.currentQuestionSeconds == -1) {
            quiz.disableAnswerButtons();
        }

    }
}
