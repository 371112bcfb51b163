package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.taskdb.CoinCounter;

/** Daily bonus from the dashboard's daily tile: collect once a day, the 24 h wait, cancel. */
@RunWith(RobolectricTestRunner.class)
public class DailyActivityTCTest {

    /** Rows of the ledger with this task name (Task.db, tasktransection). */
    static int rows(Activity activity, String task) {
        CoinCounter ledger = new CoinCounter(activity);
        try (Cursor c = ledger.getReadableDatabase().rawQuery(
                "select count(*) from tasktransection where taskname = ?", new String[]{task})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Taps the view and gets past the ad it shows. */
    static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
    }

    /**
     * The screen from the dashboard's daily tile. endTime 0: not collected yet; otherwise collected
     * and left with 1 h to wait, the wait ending at endTime (as onStop stores it).
     */
    private static DailyActivityTC open(long endTime) {
        Context app = RuntimeEnvironment.getApplication();
        boolean waiting = endTime != 0;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dailyscreen", waiting).commit();
        app.getSharedPreferences("dailypref", Context.MODE_PRIVATE).edit()
                .putLong("millisLeft1", 3600000).putBoolean("timerRunning1", waiting)
                .putLong("endTime1", endTime).commit();
        return (DailyActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.dailyLinearLayoutTC);
    }

    @Test
    public void collectCreditsOnceAndStartsTheWait() {
        DailyActivityTC daily = open(0);
        tap(daily, R.id.collectButton);
        assertEquals(1, rows(daily, "Daily Collect"));
        assertEquals("100", ((TextView) daily.findViewById(R.id.totalcoinTextView)).getText().toString());
        assertTrue(daily.dailyDialog.isShowing());

        tap(daily, R.id.collectButton);
        assertEquals(1, rows(daily, "Daily Collect"));
    }

    @Test
    public void bonusReopensOnlyAfter24Hours() {
        DailyActivityTC waiting = open(System.currentTimeMillis() + 3600000);
        assertTrue(waiting.dailyDialog.isShowing());
        tap(waiting, R.id.collectButton);
        assertEquals(0, rows(waiting, "Daily Collect"));

        DailyActivityTC over = open(System.currentTimeMillis() - 1000);
        assertFalse(over.dailyDialog.isShowing());
        tap(over, R.id.collectButton);
        assertEquals(1, rows(over, "Daily Collect"));

        DailyActivityTC ending = open(System.currentTimeMillis() + 5000);
        AppFlow.idle(6);
        assertFalse(ending.dailyDialog.isShowing());
        tap(ending, R.id.collectButton);
        assertEquals(2, rows(ending, "Daily Collect"));
    }

    @Test
    public void everyAdNetworkEndsInTheCredit() {
        DailyActivityTC daily = open(0);
        for (int network = 1; network <= 6; network++) {
            SplashActivityTC.adsType = String.valueOf(network == 1 ? 6 : network - 1); // a tap moves it on one
            tap(daily, R.id.collectButton);
            assertEquals("network " + network, network, rows(daily, "Daily Collect"));
            PreferenceManager.getDefaultSharedPreferences(daily).edit().putBoolean("dailyscreen", false).commit();
        }
    }

    @Test
    public void cancelShowsAnAdThenCloses() {
        DailyActivityTC daily = open(0);
        tap(daily, R.id.cancelButton);
        assertTrue(daily.isFinishing());
        assertEquals(0, rows(daily, "Daily Collect"));
    }
}
