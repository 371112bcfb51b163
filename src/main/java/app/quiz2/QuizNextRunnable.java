package app.quiz2;

import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;

/**
 * Posted by the countdown timer one second after a timeout to move to the next question.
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
        this.activity.advanceQuestion();
    }
}
