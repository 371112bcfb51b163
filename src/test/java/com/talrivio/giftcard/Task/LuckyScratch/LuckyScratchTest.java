/*
 * Tests the lucky scratch game from its dashboard tile: the bet is debited, the board pays a
 * multiple of it, tries run out and a wait follows, and invalid bets are refused. store() seeds
 * coins into the ledger and writes the tries left and the lock through AppFlow.store. bet() enters
 * an amount and taps Scratch Now, returning the board or null when refused. Debits and payouts are
 * checked as sums of the "Lucky Scratch Bet" and "Lucky Scratch" ledger rows.
 */
package com.talrivio.giftcard.Task.LuckyScratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lucky scratch from its dashboard tile: the bet, the board's prize, the five tries and the wait. */
@RunWith(RobolectricTestRunner.class)
public class LuckyScratchTest {

    /**
     * Index i in CARDS and in SCRATCHES names the same card: the view to click, then the view to
     * scratch.
     */
    private static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};
    private static final int[] SCRATCHES = {R.id.scratch1, R.id.scratch2, R.id.scratch3, R.id.scratch4, R.id.scratch5};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A ledger holding the coins, tries left, the lock flag, and the timer (running until endTime, if not 0). */
    private static void store(int coins, int tries, long endTime) {
        // Adds one "Daily Collect" row with this amount; a call with 0 adds a row of 0, which
        // leaves the balance unchanged.
        AppFlow.earn(coins);
        // Passing endTime 0 stores a full unstarted day; any other value stores one hour left,
        // ending at endTime.
        AppFlow.store("LuckyScratchleft", tries, "luckyscratchscreen", "luckyscratch_pref", endTime);
    }

    private static Activity bet(Activity screen, String coins) {
        ((EditText) screen.findViewById(R.id.edittext)).setText(coins);
        return AppFlow.tap(screen, R.id.ScratchNowButton);
    }

    /** Picks the card holding the multiplier, scratches it and collects; returns the multiplier. */
    private static int scratchWinningCard(Activity board) {
        for (int i = 0; i < 5; i++) {
            String face = ((TextView) board.findViewById(SCRATCHES[i])).getText().toString();
            // Only the winning card's face ends in "x".
            if (face.endsWith("x")) {
                board.findViewById(CARDS[i]).performClick();
                AppFlow.idle(1);
                AppFlow.scratch(board.findViewById(SCRATCHES[i]));
                // Eleven seconds let the reward dialog's countdown run before Collect is pressed.
                AppFlow.idle(11);
                ShadowDialog.getLatestDialog().findViewById(R.id.CollectCoidBuutoon).performClick();
                AppFlow.idle(3);
                AppFlow.closePromo();
                // Reads the leading digit as the multiplier, so "3x" gives 3; this works only for
                // one-digit multipliers.
                return face.charAt(0) - '0';
            }
        }
        throw new AssertionError("no card holds the multiplier");
    }

    @Test
    public void betIsDebitedAndTheBoardPaysItsMultiple() {
        store(100, 5, 0);
        Activity board = bet(AppFlow.tap(AppFlow.dashboard(), R.id.luckyscratchLinearLayoutTC), "10");
        assertTrue(board instanceof LuckyScratchBordActivityTC);
        // A bet of 10 is stored as a single -10 row, and the tries left drop from 5 to 4.
        assertEquals(-10, AppFlow.ledger("Lucky Scratch Bet").stream().mapToInt(Integer::intValue).sum());
        assertEquals(4, app().getSharedPreferences("preference_data", Context.MODE_PRIVATE).getInt("LuckyScratchleft", 0));
        // The payout is the bet times the multiplier, for example 10 × 3 = 30.
        assertEquals(10 * scratchWinningCard(board), AppFlow.ledger("Lucky Scratch").stream().mapToInt(Integer::intValue).sum());
        assertTrue(AppFlow.tap(board, R.id.NextScratchButton) instanceof LuckyScratchActivityTC);
    }

    @Test
    public void lastTryStillPaysThenTheWaitUntilADayHasPassed() {
        store(100, 1, 0);
        Activity dashboard = AppFlow.dashboard();
        Activity board = bet(AppFlow.tap(dashboard, R.id.luckyscratchLinearLayoutTC), "10");
        assertEquals(10 * scratchWinningCard(board), AppFlow.ledger("Lucky Scratch").stream().mapToInt(Integer::intValue).sum());
        // Using the last try sets the lock flag.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("luckyscratchscreen", false));

        // With an hour left, the coins dialog shows and the bet is refused, so the only debit is
        // still the first round's -10.
        store(0, 0, System.currentTimeMillis() + 3600000);
        LuckyScratchActivityTC screen = (LuckyScratchActivityTC) AppFlow.tap(dashboard, R.id.luckyscratchLinearLayoutTC);
        assertTrue(screen.coinsDialog.isShowing());
        assertNull(bet(screen, "10"));
        assertEquals(-10, AppFlow.ledger("Lucky Scratch Bet").stream().mapToInt(Integer::intValue).sum());

        // Once the wait has ended, the screen shows a fresh 5 tries and no dialog.
        store(0, 0, System.currentTimeMillis() - 1000);
        screen = (LuckyScratchActivityTC) AppFlow.tap(dashboard, R.id.luckyscratchLinearLayoutTC);
        assertEquals("5", ((TextView) screen.findViewById(R.id.leftluckyscratchTextView)).getText().toString());
        assertFalse(screen.coinsDialog.isShowing());
    }

    @Test
    public void betsOfNothingZeroOrAboveTheBalanceAreRefused() {
        store(5, 5, 0);
        Activity dashboard = AppFlow.dashboard();
        Activity screen = AppFlow.tap(dashboard, R.id.luckyscratchLinearLayoutTC);
        // A bet of 0 is refused with this error on the field.
        assertNull(bet(screen, "0"));
        assertEquals("Enter Valid Coin", ((EditText) screen.findViewById(R.id.edittext)).getError().toString());
        assertNull(bet(screen, ""));
        // Opened again from the dashboard; 9 exceeds the 5-coin balance, so the bet is refused
        // with a toast.
        assertNull(bet(AppFlow.tap(dashboard, R.id.luckyscratchLinearLayoutTC), "9"));
        assertEquals("You Have not coins", ShadowToast.getTextOfLatestToast());
        // None of the refused bets debited anything.
        assertEquals(0, AppFlow.ledger("Lucky Scratch Bet").stream().mapToInt(Integer::intValue).sum());
    }
}
