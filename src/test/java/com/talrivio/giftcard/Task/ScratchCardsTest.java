package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.taskdb.CoinCounter;

/** Scratch card and watch-scratch, each from its dashboard tile: the card's prize, the limit, the wait. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what the screen stores: cards left, the lock flag, the timer (running until endTime, if not 0). */
    static void store(String left, int cards, String flag, String timerPrefs, long endTime) {
        app().getSharedPreferences("preference_data", Context.MODE_PRIVATE).edit().putInt(left, cards).commit();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(flag, endTime != 0).commit();
        app().getSharedPreferences(timerPrefs, Context.MODE_PRIVATE).edit().putLong("millisLeft1", endTime != 0 ? 3600000 : 86400000)
                .putBoolean("timerRunning1", endTime != 0).putLong("endTime1", endTime).commit();
    }

    static boolean locked(String flag) {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(flag, false);
    }

    /** Waits out the reward dialog, collects, gets past the ad; returns the ledger's last amount for the task. */
    static int collect(String task) {
        Dialog reward = ShadowDialog.getLatestDialog();
        AppFlow.idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertFalse(reward.isShowing());
        try (Cursor c = new CoinCounter(app()).getReadableDatabase().rawQuery(
                "select taskamount from tasktransection where taskname = ? order by id desc", new String[]{task})) {
            assertTrue(task + " credited", c.moveToFirst());
            return c.getInt(0);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scratchCardPaysItsValueAndTheButtonDrawsANewCard() {
        store("scratchleft", 10, "scratchscreen", "scratchpref", 0);
        ScratchActivityTC screen = (ScratchActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.scratchLinearLayoutTC);
        int value = Integer.parseInt(screen.scratchCard.getText().toString());
        AppFlow.scratch(screen.scratchCard);
        assertEquals("9", text(screen, R.id.leftscratchTextView));
        assertEquals(value, collect("Scratch Task"));
        assertTrue(AppFlow.tap(screen, R.id.scratchBtn) instanceof ScratchActivityTC);
    }

    @Test
    public void lastScratchLocksTheCardUntilADayHasPassed() {
        store("scratchleft", 1, "scratchscreen", "scratchpref", 0);
        Activity dashboard = AppFlow.dashboard();
        ScratchActivityTC screen = (ScratchActivityTC) AppFlow.tap(dashboard, R.id.scratchLinearLayoutTC);
        AppFlow.scratch(screen.scratchCard);
        collect("Scratch Task");
        assertTrue(locked("scratchscreen"));
        assertNull(AppFlow.tap(screen, R.id.scratchBtn));
        assertTrue(screen.scratchDialog.isShowing());

        store("scratchleft", 0, "scratchscreen", "scratchpref", System.currentTimeMillis() - 1000);
        screen = (ScratchActivityTC) AppFlow.tap(dashboard, R.id.scratchLinearLayoutTC);
        assertEquals("10", text(screen, R.id.leftscratchTextView));
        assertFalse(locked("scratchscreen"));
        assertFalse(screen.scratchDialog.isShowing());
    }

    @Test
    public void watchScratchShowsTheIntroThenPaysTheCard() {
        store("watchscratchleft", 10, "watchscratchscreen", "watchscratchpref", 0);
        WatchScratchActivityTC screen = (WatchScratchActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.watchscratchLinearLayoutTC);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        AppFlow.idle(30);
        assertFalse(intro.isShowing());
        int value = Integer.parseInt(screen.scratchCard.getText().toString());
        AppFlow.scratch(screen.scratchCard);
        assertEquals("9", text(screen, R.id.leftwatchscratchTextView));
        assertEquals(value, collect("Watch Scratch"));
        assertTrue(value >= 1 && value <= 30);
        assertTrue(AppFlow.tap(screen, R.id.scratchBtn) instanceof WatchScratchActivityTC);
    }

    @Test
    public void lastWatchScratchLocksTheCardUntilADayHasPassed() {
        store("watchscratchleft", 1, "watchscratchscreen", "watchscratchpref", 0);
        Activity dashboard = AppFlow.dashboard();
        WatchScratchActivityTC screen = (WatchScratchActivityTC) AppFlow.tap(dashboard, R.id.watchscratchLinearLayoutTC);
        AppFlow.idle(30);
        AppFlow.scratch(screen.scratchCard);
        collect("Watch Scratch");
        assertTrue(locked("watchscratchscreen"));
        assertNull(AppFlow.tap(screen, R.id.scratchBtn));
        assertTrue(screen.wheelDialog.isShowing());

        store("watchscratchleft", 0, "watchscratchscreen", "watchscratchpref", System.currentTimeMillis() - 1000);
        screen = (WatchScratchActivityTC) AppFlow.tap(dashboard, R.id.watchscratchLinearLayoutTC);
        assertEquals("10", text(screen, R.id.leftwatchscratchTextView));
        assertFalse(locked("watchscratchscreen"));
        assertFalse(screen.wheelDialog.isShowing());
    }
}
