/*
 * Tests the trivia quiz reached from the splash's quiz link: routing from that link, right and
 * wrong answers, running out of time, the seeded questions, and leaving and returning mid-quiz.
 * open() walks from the splash to the trivia home and then to the play screen using AppFlow's
 * follow and tap. option() picks a button by comparing its text with the current question's
 * answer, so the tests need no knowledge of which letter is correct.
 */
package com.talrivio.giftcard.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.quiz.QuizQuestion;

/** The trivia quiz, entered from the splash's "Play Trivia Quiz". */
@RunWith(RobolectricTestRunner.class)
public class TriviaQuizTest {

    /**
     * The link is clicked before any idling, so it acts before the splash's delayed start-up could
     * route elsewhere.
     */
    private static PlayQuizActivityTC open() {
        SplashActivityTC splash = AppFlow.launch();
        splash.findViewById(R.id.QuizLinearLayout).performClick();
        Activity home = AppFlow.follow(splash);
        return (PlayQuizActivityTC) AppFlow.tap(home, R.id.playQuizCardView);
    }

    /**
     * Returns the first of the four buttons whose text matches the answer (right true) or differs
     * from it (right false); it fails the test if no button fits, for example a wrong option when
     * all four show the answer.
     */
    private static Button option(PlayQuizActivityTC play, boolean right) {
        for (Button button : new Button[]{play.optionButtonA, play.optionButtonB, play.optionButtonC, play.optionButtonD}) {
            if (button.getText().toString().equals(play.currentQuestion.answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void quizLinkIsTheSplashsOnlyWayOnOnceTapped() {
        SplashActivityTC splash = AppFlow.launch();
        splash.findViewById(R.id.QuizLinearLayout).performClick();
        AppFlow.idle(3);
        assertEquals(QuizMainActivityTC.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // No second intent was queued, so the start-up route did not also fire during the three
        // idle seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rightAnswerLeadsToTheNextQuestionAndWrongOneToARetry() {
        PlayQuizActivityTC play = open();
        String first = play.questionText.getText().toString();
        option(play, true).performClick();
        // The Next button in the correct-answer dialog moves questionIndex from 0 to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).performClick();
        assertEquals(1, play.questionIndex);
        String second = play.questionText.getText().toString();
        assertFalse(first.equals(second));

        option(play, false).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Answer Wrong", shadowOf(alert).getMessage().toString());
        // Five seconds pass before the retry button is pressed; after it, the index stays 1, the
        // same question is shown and the countdown reads 20 again.
        AppFlow.idle(5);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling for zero seconds runs only tasks already due, without advancing the clock.
        AppFlow.idle(0);
        assertEquals(1, play.questionIndex);
        assertEquals(second, play.questionText.getText().toString());
        assertEquals("20\"", play.timeText.getText().toString());
    }

    @Test
    public void timerEndReturnsToTheTriviaHome() {
        PlayQuizActivityTC play = open();
        // Twenty seconds use up the whole countdown, which disables the options and shows "Time
        // Up".
        AppFlow.idle(20);
        assertEquals("Time Up", play.resultText.getText().toString());
        assertFalse(play.optionButtonA.isEnabled());
        // Two more seconds finish the play screen, and its started intent leads back to the trivia
        // home.
        AppFlow.idle(2);
        assertTrue(play.isFinishing());
        assertTrue(AppFlow.follow(play) instanceof QuizMainActivityTC);
    }

    @Test
    public void everySeededQuestionHasItsAnswerAmongItsOptions() {
        PlayQuizActivityTC play = open();
        for (QuizQuestion q : play.quizDatabase.getAllQuestions()) {
            assertTrue(q.question, Arrays.asList(q.optionA, q.optionB, q.optionC, q.optionD).contains(q.answer));
        }
    }

    /** Left mid-question, the countdown starts over at 20; left on the answer's dialog, the quiz waits for Next. */
    @Test
    public void leavingAndComingBackKeepsTheQuestionsState() {
        // Built directly, without the splash, so the lifecycle can be driven through the
        // controller.
        ActivityController<PlayQuizActivityTC> screen = Robolectric.buildActivity(PlayQuizActivityTC.class).setup();
        PlayQuizActivityTC play = screen.get();
        AppFlow.idle(15);
        screen.pause().stop().restart().start().resume();
        // Measured from the start, 15 + 10 = 25 seconds would exceed the 20-second countdown; the
        // options stay enabled only because the return restarted it.
        AppFlow.idle(10);
        assertTrue(play.optionButtonA.isEnabled());

        option(play, true).performClick();
        screen.pause().stop().restart().start().resume();
        // Twenty-five seconds with the answer dialog open still do not end the screen, and Next
        // then moves to index 1.
        AppFlow.idle(25);
        assertFalse(play.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).performClick();
        assertEquals(1, play.questionIndex);
    }
}
