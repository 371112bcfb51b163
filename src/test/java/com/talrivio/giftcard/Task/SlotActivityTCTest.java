/*
 * Robolectric tests of the slot screen opened from the dashboard's slot tile. They cover one spin
 * played through to the reward dialog and its ledger row, forced reel faces checked against the
 * payout text, and the spin allowance with its 24-hour wait. The ledger helper reads CoinCounter's
 * tasktransection table directly, so assertions compare the whole table, not just the newest row.
 * Allowance and wait state live in the "preference_data" and "slotpref" preferences, which the
 * third test writes before reopening the screen to choose its case.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import app.ads.AdManager;
import app.taskdb.CoinCounter;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlotActivityTCTest {

    /**
     * Builds one "name amount;" entry per tasktransection row in cursor order, so a single row
     * (Slot task, 25) gives "Slot task 25;" and an empty table gives the empty string.
     * try-with-resources closes the cursor even if reading throws. VideoActivityTCTest imports
     * this helper too.
     */
    static String ledger(Activity screen) {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = new CoinCounter(screen).getReadableDatabase()
                .rawQuery("select taskname, taskamount from tasktransection", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append(' ').append(c.getInt(1)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void spinFromTheTileCreditsThePrize() {
        SlotActivityTC slot = (SlotActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.slotLinearLayoutTC);
        assertEquals("10", AppFlow.text(slot, R.id.leftslotTextView));
        slot.findViewById(R.id.play).performClick();
        // The allowance drops from 10 to 9 as soon as play is clicked, before the reels have
        // stopped.
        assertEquals("9", AppFlow.text(slot, R.id.leftslotTextView));
        AppFlow.idle(8);
        // Once the reels have run out, the newest dialog is the reward one.
        Dialog reward = ShadowDialog.getLatestDialog();
        String shown = ((TextView) reward.findViewById(R.id.CoindisplayTextview)).getText().toString();
        // Keeps only the digits, so "Congratulation,\nYou Got 25 Coin" gives "25". The faces are
        // not fixed in this test, so the checks below compare against this string.
        String prize = shown.replaceAll("\\D", "");
        AppFlow.idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(5);
        AppFlow.closePromo();
        assertFalse(reward.isShowing());
        // Equality with a single entry proves the collect added exactly one row, named Slot task,
        // for the shown amount.
        assertEquals("Slot task " + prize + ";", ledger(slot));
        // The total equals just the prize because the ledger holds no other row.
        assertEquals(prize, AppFlow.text(slot, R.id.totalcoinTextView));
    }

    @Test
    public void payoutTableOnePrizePerSpin() {
        SlotActivityTC slot = (SlotActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.slotLinearLayoutTC);
        // Row i of faces pairs with prizes[i]: three 0s pay 100, three 1s pay 50, three 2s pay 25,
        // three 3s pay 20, and the mixed 0,1,0 pays 5.
        int[][] faces = {{0, 0, 0}, {1, 1, 1}, {2, 2, 2}, {3, 3, 3}, {0, 1, 0}};
        int[] prizes = {100, 50, 25, 20, 5};
        for (int i = 0; i < faces.length; i++) {
            // Counted before each spin, so the check below proves exactly one new dialog per spin
            // rather than just that one is showing.
            int shown = ShadowDialog.getShownDialogs().size();
            slot.findViewById(R.id.play).performClick();
            // the reels stop at once on the given faces
            slot.reel1Steps = slot.reel2Steps = slot.reel3Steps = 0;
            slot.reel1Flipper.setDisplayedChild(faces[i][0]);
            slot.reel2Flipper.setDisplayedChild(faces[i][1]);
            slot.reel3Flipper.setDisplayedChild(faces[i][2]);
            // With every step count at zero, one idle step is enough for the result dialog.
            AppFlow.idle(1);
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.CoindisplayTextview);
            assertEquals("Congratulation,\nYou Got " + prizes[i] + " Coin", coins.getText().toString());
        }
    }

    @Test
    public void tenSpinsPer24Hours() {
        Activity main = AppFlow.dashboard();
        // With one spin left, the first play uses it up and the second meets the wait.
        main.getSharedPreferences("preference_data", Context.MODE_PRIVATE).edit().putInt("slotleft", 1).commit();
        SlotActivityTC slot = (SlotActivityTC) AppFlow.tap(main, R.id.slotLinearLayoutTC);
        slot.findViewById(R.id.play).performClick();
        AppFlow.idle(8);
        // Counted after the first spin's reward dialog, so the one extra dialog is the wait.
        int shown = ShadowDialog.getShownDialogs().size();
        slot.findViewById(R.id.play).performClick();
        AppFlow.idle(8);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(slot.dialog.isShowing());
        // The countdown starts just under 24 hours, so it reads 23:59 and some seconds.
        assertTrue(AdManager.timerText.getText().toString().startsWith("23:59:"));

        // back an hour before the end: the wait is shown at once
        main.getSharedPreferences("slotpref", Context.MODE_PRIVATE).edit().putBoolean("timerRunning1", true)
                .putLong("millisLeft1", 3600000).putLong("endTime1", System.currentTimeMillis() + 3600000).commit();
        // A fresh screen reads the stored end time, shows the wait at once and offers no spins.
        SlotActivityTC again = (SlotActivityTC) AppFlow.tap(main, R.id.slotLinearLayoutTC);
        assertTrue(again.dialog.isShowing());
        assertEquals("0", AppFlow.text(again, R.id.leftslotTextView));

        // back after the end: ten spins again, no wait
        main.getSharedPreferences("slotpref", Context.MODE_PRIVATE).edit()
                .putLong("endTime1", System.currentTimeMillis() - 1000).commit();
        // With the end time one second past, the screen restores 10 spins and does not show the
        // wait.
        SlotActivityTC later = (SlotActivityTC) AppFlow.tap(main, R.id.slotLinearLayoutTC);
        assertFalse(later.dialog.isShowing());
        assertEquals("10", AppFlow.text(later, R.id.leftslotTextView));
    }
}
