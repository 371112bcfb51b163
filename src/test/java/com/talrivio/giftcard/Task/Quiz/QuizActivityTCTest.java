/*
 * Exercises the coin quiz through answering, the limit of two wrong answers, per-question
 * timeouts, a stored lock, and leaving and returning. Wrong answers and timeouts both raise
 * wrongCount, and the second one stores the lock that AppFlow.locked reads under quizscreen. The
 * lock tests seed that lock with storeLock before opening the screen. They then check the time-up
 * dialog and the countdown text on AdManager.timerText.
 */
package com.talrivio.giftcard.Task.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;

/** The coin quiz, opened from its dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTCTest {

    private static QuizActivityTC open() {
        return (QuizActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.quizLinearLayoutTC);
    }

    /** The option holding the right answer ("1"-"3"), or one holding a wrong one. */
    private static View option(QuizActivityTC quiz, boolean right) {
        // The answer is a 1-based option number, and answer % 3 always picks another option. For
        // example, answer 3 gives A as the wrong option and answer 1 gives B. A non-numeric answer
        // throws NumberFormatException.
        int answer = Integer.parseInt(quiz.currentQuestion.answer);
        int[] ids = {R.id.buttonA, R.id.buttonB, R.id.buttonC};
        return quiz.findViewById(ids[right ? answer - 1 : answer % 3]);
    }

    private static boolean locked() {
        return AppFlow.locked("quizscreen");
    }

    @Test
    public void rightAnswerCreditsTenCoinsAndNextShowsTheNextQuestion() {
        QuizActivityTC quiz = open();
        String first = quiz.questionText.getText().toString();
        option(quiz, true).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        AppFlow.idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        // The ledger is summed rather than counted, so whatever entries arrive must total exactly
        // 10.
        assertEquals(10, AppFlow.ledger("Quiz task").stream().mapToInt(Integer::intValue).sum());
        assertEquals("10", quiz.totalCoinText.getText().toString());

        // Next must move questionIndex from 0 to 1, show different question text and enable the
        // options again.
        AppFlow.tap(quiz, R.id.nextButton);
        assertEquals(1, quiz.questionIndex);
        assertNotEquals(first, quiz.questionText.getText().toString());
        assertTrue(quiz.optionATextView.isEnabled());
    }

    @Test
    public void secondWrongAnswerLocksTheQuizBehindItsCountdown() {
        QuizActivityTC quiz = open();
        View wrong = option(quiz, false);
        wrong.performClick();
        // The tapped wrong option turns red, and one wrong answer alone does not lock the quiz.
        assertEquals(quiz.getColor(R.color.red), ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals("1", quiz.wrongCountText.getText().toString());
        assertFalse(locked());

        AppFlow.tap(quiz, R.id.nextButton);
        option(quiz, false).performClick();
        assertTrue(locked());
        // The prefix 23:59:5 means the countdown shows between 23:59:50 and 23:59:59 left, under
        // ten seconds into a 24-hour lock. Next must then show the time-up dialog and stay on
        // question 1.
        AppFlow.idle(2);
        quiz.nextButton.performClick();
        assertTrue(quiz.timeUpDialog.isShowing());
        assertTrue(AdManager.timerText.getText().toString().startsWith("23:59:5"));
        assertEquals(1, quiz.questionIndex);
        assertFalse(quiz.optionATextView.isEnabled());
    }

    @Test
    public void timeoutCountsAsWrongAndTheSecondOneLocks() {
        QuizActivityTC quiz = open();
        // At 44 units the right option is shown light green and disabled. One more unit counts the
        // timeout as the first wrong answer and moves to question 1 with the options enabled.
        AppFlow.idle(44);
        View right = option(quiz, true);
        assertEquals(quiz.getColor(R.color.lightGreen), ((ColorDrawable) right.getBackground()).getColor());
        assertFalse(right.isEnabled());
        AppFlow.idle(1);
        assertEquals(1, quiz.wrongCount);
        assertEquals(1, quiz.questionIndex);
        assertTrue(quiz.optionATextView.isEnabled());

        // Another 46 units lets the second question time out too, which locks the quiz while
        // questionIndex is still 1.
        AppFlow.idle(46);
        assertTrue(locked());
        assertEquals(1, quiz.questionIndex);
        assertFalse(quiz.optionATextView.isEnabled());
        assertTrue(quiz.timeUpDialog.isShowing());
    }

    @Test
    public void lockHoldsUntilItsStoredEndTimeThenLifts() {
        // An end time one second in the past counts as expired: no lock, no dialog, and the
        // options stay enabled.
        storeLock(-1000L);
        QuizActivityTC quiz = open();
        assertFalse(locked());
        assertFalse(quiz.timeUpDialog.isShowing());
        assertTrue(quiz.optionATextView.isEnabled());

        // An end time 3 600 000 ms (one hour) ahead keeps the lock, so the countdown starts with
        // 00:59 and Next cannot leave question 0.
        storeLock(3_600_000L);
        quiz = open();
        assertTrue(locked());
        assertTrue(quiz.timeUpDialog.isShowing());
        assertTrue(AdManager.timerText.getText().toString().startsWith("00:59:"));
        assertFalse(quiz.optionATextView.isEnabled());
        quiz.nextButton.performClick();
        assertEquals(0, quiz.questionIndex);
    }

    /** The lock as the screen stores it when left: it ends the given millis from now. */
    private static void storeLock(long endsIn) {
        // Turns the relative offset into an absolute end time in milliseconds before passing it to
        // AppFlow.storeLock with the quiz's flag and store names.
        AppFlow.storeLock("quizscreen", "quizpref", 86_000_000L, System.currentTimeMillis() + endsIn);
    }

    @Test
    public void offlineScreenSurvivesBeingLeftAndReturnedTo() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the screen start offline. After a full
        // leave-and-return cycle, the latest dialog must still be the one with a refresh button.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(QuizActivityTC.class).setup().pause().stop().restart().start().resume();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.refreshButton) != null);
    }

    /** Left mid-question, the question gets its full time back; left once answered, it stays answered. */
    @Test
    public void leavingAndComingBackKeepsTheQuestionsState() {
        AppFlow.dashboard();
        ActivityController<QuizActivityTC> screen = Robolectric.buildActivity(QuizActivityTC.class).setup();
        QuizActivityTC quiz = screen.get();
        AppFlow.idle(40);
        screen.pause().stop().restart().start().resume();
        AppFlow.idle(10);
        assertTrue(quiz.optionATextView.isEnabled());

        // An answered question that is left and returned to must not time out later, so wrongCount
        // stays 0 even after 46 units.
        option(quiz, true).performClick();
        screen.pause().stop().restart().start().resume();
        AppFlow.idle(46);
        assertEquals(0, quiz.wrongCount);
    }
}
