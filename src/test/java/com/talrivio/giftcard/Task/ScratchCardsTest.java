/*
 * Covers the scratch card and watch-scratch screens, each opened from its dashboard tile after
 * AppFlow.store seeds four values: the count left, the lock flag, the preference store and a
 * stored end time. Each test scratches through AppFlow.scratch and collects under the task's
 * ledger label. It then checks the count shown, the lock, and whether the scratch button opens
 * another screen. The lock tests use up the last card, then reseed a count of zero with a past end
 * time and reopen the tile to see the count reset.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Scratch card and watch-scratch, each from its dashboard tile: the card's prize, the limit, the wait. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardsTest {

    @Test
    public void scratchCardPaysItsValueAndTheButtonDrawsANewCard() {
        // With ten cards left and an end time of 0, one scratch must show 9 left, and the ledger
        // must gain exactly the value printed on the card.
        AppFlow.store("scratchleft", 10, "scratchscreen", "scratchpref", 0);
        ScratchActivityTC screen = (ScratchActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.scratchLinearLayoutTC);
        // The prize is read from the card's text before scratching; a non-numeric text would throw
        // NumberFormatException.
        int value = Integer.parseInt(screen.scratchCard.getText().toString());
        AppFlow.scratch(screen.scratchCard);
        assertEquals("9", AppFlow.text(screen, R.id.leftscratchTextView));
        assertEquals(value, AppFlow.collect("Scratch Task"));
        assertTrue(AppFlow.tap(screen, R.id.scratchBtn) instanceof ScratchActivityTC);
    }

    @Test
    public void lastScratchLocksTheCardUntilADayHasPassed() {
        AppFlow.store("scratchleft", 1, "scratchscreen", "scratchpref", 0);
        Activity dashboard = AppFlow.dashboard();
        ScratchActivityTC screen = (ScratchActivityTC) AppFlow.tap(dashboard, R.id.scratchLinearLayoutTC);
        AppFlow.scratch(screen.scratchCard);
        AppFlow.collect("Scratch Task");
        assertTrue(AppFlow.locked("scratchscreen"));
        // At zero left, the scratch button opens no screen, so tap returns null, and the lock
        // dialog shows instead.
        assertNull(AppFlow.tap(screen, R.id.scratchBtn));
        assertTrue(screen.scratchDialog.isShowing());

        // A count of 0 with an end time one second ago counts as an expired lock, so reopening
        // resets the count to 10 and hides the dialog.
        AppFlow.store("scratchleft", 0, "scratchscreen", "scratchpref", System.currentTimeMillis() - 1000);
        screen = (ScratchActivityTC) AppFlow.tap(dashboard, R.id.scratchLinearLayoutTC);
        assertEquals("10", AppFlow.text(screen, R.id.leftscratchTextView));
        assertFalse(AppFlow.locked("scratchscreen"));
        assertFalse(screen.scratchDialog.isShowing());
    }

    @Test
    public void watchScratchShowsTheIntroThenPaysTheCard() {
        AppFlow.store("watchscratchleft", 10, "watchscratchscreen", "watchscratchpref", 0);
        WatchScratchActivityTC screen = (WatchScratchActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.watchscratchLinearLayoutTC);
        // Watch-scratch opens with an intro dialog, which must be gone after 30 idle units, before
        // the card can be scratched.
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        AppFlow.idle(30);
        assertFalse(intro.isShowing());
        int value = Integer.parseInt(screen.scratchCard.getText().toString());
        AppFlow.scratch(screen.scratchCard);
        assertEquals("9", AppFlow.text(screen, R.id.leftwatchscratchTextView));
        assertEquals(value, AppFlow.collect("Watch Scratch"));
        // The watch-scratch prize must lie between 1 and 30, inclusive.
        assertTrue(value >= 1 && value <= 30);
        assertTrue(AppFlow.tap(screen, R.id.scratchBtn) instanceof WatchScratchActivityTC);
    }

    @Test
    public void lastWatchScratchLocksTheCardUntilADayHasPassed() {
        AppFlow.store("watchscratchleft", 1, "watchscratchscreen", "watchscratchpref", 0);
        Activity dashboard = AppFlow.dashboard();
        WatchScratchActivityTC screen = (WatchScratchActivityTC) AppFlow.tap(dashboard, R.id.watchscratchLinearLayoutTC);
        AppFlow.idle(30);
        AppFlow.scratch(screen.scratchCard);
        AppFlow.collect("Watch Scratch");
        assertTrue(AppFlow.locked("watchscratchscreen"));
        assertNull(AppFlow.tap(screen, R.id.scratchBtn));
        // Watch-scratch shows its lock in wheelDialog rather than in a scratch dialog.
        assertTrue(screen.wheelDialog.isShowing());

        AppFlow.store("watchscratchleft", 0, "watchscratchscreen", "watchscratchpref", System.currentTimeMillis() - 1000);
        screen = (WatchScratchActivityTC) AppFlow.tap(dashboard, R.id.watchscratchLinearLayoutTC);
        assertEquals("10", AppFlow.text(screen, R.id.leftwatchscratchTextView));
        assertFalse(AppFlow.locked("watchscratchscreen"));
        assertFalse(screen.wheelDialog.isShowing());
    }
}
