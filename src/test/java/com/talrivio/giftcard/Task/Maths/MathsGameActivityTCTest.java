/*
 * Checks the maths game's answers, its daily count of questions left and its 24-hour lock, mostly
 * by reading the activity's fields after each step. The check helper fills whichever part of the
 * equation answerMode leaves blank and then taps Check, so no test needs to know the question. The
 * lock test seeds the stored count before the screen is built. It then rewrites the stored end
 * time between stop and restart, so the resume path finds the lock already expired.
 */
package com.talrivio.giftcard.Task.Maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MathsGameActivityTCTest {

    /**
     * Casts whatever AppFlow.tap returns, so if the maths tile opened any other screen this would
     * throw ClassCastException.
     */
    private static MathsGameActivityTC open() {
        return (MathsGameActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.mathsLinearLayoutTC);
    }

    // Types into the one part left blank and taps Check.
    private static void check(MathsGameActivityTC m, String answer) {
        // The order must match answerMode: mode 1 fills value1EditText and mode 4 fills
        // answerEditText. Any mode outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        EditText[] parts = {m.value1EditText, m.signEditText, m.value2EditText, m.answerEditText};
        parts[m.answerMode - 1].setText(answer);
        m.checkButton.performClick();
    }

    @Test
    public void rightAnswerFromTheTileIsCreditedThenNextGivesANewQuestion() {
        MathsGameActivityTC m = open();
        // After a right answer the test idles 11 units before collecting from the reward dialog.
        // Exactly one 10-coin 'Maths task' entry must appear, and the count left goes from 20 to
        // 19.
        check(m, m.correctAnswer);
        AppFlow.idle(11);
        ShadowDialog.getLatestDialog().findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertEquals(1, Collections.frequency(AppFlow.ledger("Maths task"), 10));
        assertEquals("10", m.totalCoinTextView.getText().toString());
        assertEquals(19, m.mathsLeft);

        m.nextButton.performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertEquals(View.VISIBLE, m.checkButton.getVisibility());
        assertEquals(View.INVISIBLE, m.nextButton.getVisibility());
    }

    @Test
    public void emptyAnswerAsksToFillUpAndWrongAnswerUsesAQuestionWithoutCoins() {
        MathsGameActivityTC m = open();
        // An empty answer is refused before it uses up a question, so the count stays at 20 and
        // Check stays available.
        check(m, "");
        assertEquals("Fill up", ShadowToast.getTextOfLatestToast());
        assertEquals(20, m.mathsLeft);
        assertEquals(View.VISIBLE, m.checkButton.getVisibility());

        // Appending 9 always gives a different string; for example 12 becomes 129. The wrong
        // answer still uses up a question, but no 10-coin entry may appear even after the reward
        // delay.
        check(m, m.correctAnswer + "9");
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(19, m.mathsLeft);
        assertEquals("19", m.leftMathsTextView.getText().toString());
        AppFlow.idle(11);
        assertEquals(0, Collections.frequency(AppFlow.ledger("Maths task"), 10));
    }

    @Test
    public void lastQuestionOfTheDayLocksTheGameUntil24HoursLater() {
        // Seeds one question left in the store the screen reads, so the screen must be built only
        // after this write. One wrong answer then brings the count to 0 and starts the timer.
        AppFlow.dashboard().getSharedPreferences("preference_data", Context.MODE_PRIVATE)
                .edit().putInt("mathsleft", 1).commit();
        ActivityController<MathsGameActivityTC> screen = Robolectric.buildActivity(MathsGameActivityTC.class).setup();
        MathsGameActivityTC m = screen.get();
        check(m, m.correctAnswer + "9");
        assertEquals(0, m.mathsLeft);
        assertTrue(m.timerRunning);
        m.nextButton.performClick();
        assertTrue(m.adDialog.isShowing());
        assertEquals(View.INVISIBLE, m.checkButton.getVisibility());

        // The user leaves; when they come back the stored end time has passed.
        screen.pause().stop();
        // An end time 1 ms in the past makes the resume path end the lock. The count resets to 20,
        // the ad dialog closes and mathsscreen is stored as false.
        m.getSharedPreferences("mathspref", Context.MODE_PRIVATE).edit()
                .putLong("endTime1", System.currentTimeMillis() - 1).commit();
        screen.restart().start().resume();
        assertEquals(20, m.mathsLeft);
        assertEquals("20", m.leftMathsTextView.getText().toString());
        assertFalse(m.adDialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(m).getBoolean("mathsscreen", true));
    }

    /** Left mid-question, the question gets its full time back; left once answered, it stays answered. */
    @Test
    public void leavingAndComingBackKeepsTheQuestionsState() {
        AppFlow.dashboard();
        ActivityController<MathsGameActivityTC> screen = Robolectric.buildActivity(MathsGameActivityTC.class).setup();
        MathsGameActivityTC m = screen.get();
        AppFlow.idle(15);
        screen.pause().stop().restart().start().resume();
        AppFlow.idle(10);
        assertTrue(new EditText[]{m.value1EditText, m.signEditText, m.value2EditText, m.answerEditText}[m.answerMode - 1].isEnabled());

        // Leaving after a wrong answer and then idling 21 units on return must still leave exactly
        // one question used. So the answered question is neither replayed nor counted twice.
        check(m, m.correctAnswer + "9");
        screen.pause().stop().restart().start().resume();
        AppFlow.idle(21);
        assertEquals(19, m.mathsLeft);
    }
}
