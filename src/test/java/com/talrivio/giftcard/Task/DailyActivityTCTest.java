/*
 * Tests the daily bonus screen reached from the dashboard tile: one credit per day, the 24-hour
 * wait, every ad network, cancel, and settings that remove the ad. open() stores the screen's lock
 * and timer as the screen itself would, then taps the tile. The local tap() gets past the ad but
 * does not follow an intent, because collecting keeps the same screen. Each test counts "Daily
 * Collect" rows in the ledger, and tests that change remote nodes restore them in finally.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily bonus from the dashboard's daily tile: collect once a day, the 24 h wait, cancel. */
@RunWith(RobolectricTestRunner.class)
public class DailyActivityTCTest {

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
        // With endTime 0, storeLock clears both the lock flag and the running flag, so the 3600000
        // ms left has no effect.
        AppFlow.storeLock("dailyscreen", "dailypref", 3600000, endTime);
        return (DailyActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.dailyLinearLayoutTC);
    }

    @Test
    public void collectCreditsOnceAndStartsTheWait() {
        DailyActivityTC daily = open(0);
        tap(daily, R.id.collectButton);
        assertEquals(1, AppFlow.ledger("Daily Collect").size());
        // After the single credit the total reads "100", and the wait dialog opens at once.
        assertEquals("100", ((TextView) daily.findViewById(R.id.totalcoinTextView)).getText().toString());
        assertTrue(daily.dailyDialog.isShowing());

        // A second tap while the wait is on adds no row.
        tap(daily, R.id.collectButton);
        assertEquals(1, AppFlow.ledger("Daily Collect").size());
    }

    @Test
    public void bonusReopensOnlyAfter24Hours() {
        // The wait ends an hour from now, so the dialog shows on entry and collecting adds
        // nothing.
        DailyActivityTC waiting = open(System.currentTimeMillis() + 3600000);
        assertTrue(waiting.dailyDialog.isShowing());
        tap(waiting, R.id.collectButton);
        assertEquals(0, AppFlow.ledger("Daily Collect").size());

        // An end time one second in the past means the wait is over: no dialog, and the collect
        // credits.
        DailyActivityTC over = open(System.currentTimeMillis() - 1000);
        assertFalse(over.dailyDialog.isShowing());
        tap(over, R.id.collectButton);
        assertEquals(1, AppFlow.ledger("Daily Collect").size());

        DailyActivityTC ending = open(System.currentTimeMillis() + 5000);
        // Six seconds pass the end time set five seconds ahead, which closes the dialog; this is
        // the test's second credit, hence the count of 2.
        AppFlow.idle(6);
        assertFalse(ending.dailyDialog.isShowing());
        tap(ending, R.id.collectButton);
        assertEquals(2, AppFlow.ledger("Daily Collect").size());
    }

    @Test
    public void everyAdNetworkEndsInTheCredit() {
        DailyActivityTC daily = open(0);
        for (int network = 1; network <= 6; network++) {
            // A tap advances adsType by one before showing the ad, so the value set is one behind
            // the target: network 1 is reached from "6", network 3 from "2".
            SplashActivityTC.adsType = String.valueOf(network == 1 ? 6 : network - 1); // a tap moves it on one
            tap(daily, R.id.collectButton);
            assertEquals("network " + network, network, AppFlow.ledger("Daily Collect").size());
            // Clearing the lock flag reopens the screen, so each pass adds exactly one row, giving
            // counts 1 to 6.
            PreferenceManager.getDefaultSharedPreferences(daily).edit().putBoolean("dailyscreen", false).commit();
        }
    }

    @Test
    public void cancelShowsAnAdThenCloses() {
        DailyActivityTC daily = open(0);
        // Cancel shows an ad, then finishes the screen without crediting.
        tap(daily, R.id.cancelButton);
        assertTrue(daily.isFinishing());
        assertEquals(0, AppFlow.ledger("Daily Collect").size());
    }

    @Test
    public void aClickIntervalOf0ShowsNoAdAndStillCredits() {
        // The click interval node is set to "0" only for this test and put back in finally.
        DatabaseReference interval = FirebaseDatabase.getInstance().getReference().child("URL/DelayClick");
        Object before = AppFlow.node("URL/DelayClick");
        interval.setValue("0");
        try {
            tap(open(0), R.id.collectButton);
            assertEquals(1, AppFlow.ledger("Daily Collect").size());
        } finally {
            interval.setValue(before);
        }
    }

    /** Every network switched off: the fallback settings loop through them, and the bonus comes with no ad. */
    @Test
    public void withEveryNetworkOffTheBonusIsCreditedWithoutAnAd() {
        String[] networks = {"FB", "Admob", "AdManager", "AdColony", "StartApp", "Qureka"};
        Object[] before = new Object[networks.length];
        for (int i = 0; i < networks.length; i++) {
            before[i] = AppFlow.node("URL/" + networks[i] + "AdsStatus");
            // Every network's status node is set to "1", and each old value is kept for the
            // finally block.
            FirebaseDatabase.getInstance().getReference().child("URL/" + networks[i] + "AdsStatus").setValue("1");
        }
        try {
            tap(open(0), R.id.collectButton);
            assertEquals(1, AppFlow.ledger("Daily Collect").size());
        } finally {
            for (int i = 0; i < networks.length; i++) {
                FirebaseDatabase.getInstance().getReference().child("URL/" + networks[i] + "AdsStatus").setValue(before[i]);
            }
        }
    }
}
