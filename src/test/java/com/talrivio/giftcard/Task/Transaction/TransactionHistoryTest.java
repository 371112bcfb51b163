/*
 * Robolectric tests of the coin-history screen. The first test writes three ledger rows through
 * CoinCounter, opens the history from its tile, and reads the total and the row views of the
 * RecyclerView. The second sets ad type "1" and adds 2000 AdMob native IDs, then builds the screen
 * directly to show that it still starts.
 */
package com.talrivio.giftcard.Task.Transaction;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import app.taskdb.CoinCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coin history: the dashboard's transaction tile opens the list of every ledger row. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    private static String row(View row) {
        return text(row, R.id.idTextview) + " " + text(row, R.id.cartTextview) + " " + text(row, R.id.amountTextview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTransactionTileListsEveryLedgerRow() {
        CoinCounter ledger = new CoinCounter(RuntimeEnvironment.getApplication());
        ledger.insertTask("Daily Collect", 100);
        ledger.insertTask("Spin Wheel", 25);
        ledger.insertTask("Purchase Card", -50000);

        TransactionActivityTC history = (TransactionActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.transactionLinearLayoutTC);
        // The total is the sum of the rows: 100 + 25 - 50000 = -49875.
        assertEquals("-49875", history.totalCoinText.getText().toString());
        // Rows are numbered from 1 in insert order.
        assertEquals("1. Daily Collect 100", row(history.Recy.getChildAt(0)));
        // The position is applied at the next measure, which idle lets run. Bound rows are kept,
        // so all three are children and index 2 is the third row.
        history.Recy.getLayoutManager().scrollToPosition(2);
        AppFlow.idle(1);
        assertEquals(3, history.Recy.getChildCount());
        assertEquals("3. Purchase Card -50000", row(history.Recy.getChildAt(2)));
    }

    @Test
    public void theFacebookBannerUnitIsPickedWithinItsOwnList() {
        AppFlow.dashboard();
        // Remote lists need not be of one size: the history's Facebook banner must not take its
        // index from the longer AdMob native list.
        SplashActivityTC.adsType = "1";
        for (int i = 0; i < 2000; i++) {
            SplashActivityTC.admobNativeIds.add("admob-native-x" + i);
        }
        TransactionActivityTC history = Robolectric.buildActivity(TransactionActivityTC.class).setup().get();
        // No rows are written in this test, so an empty list is expected; what matters is that
        // setup completed.
        assertEquals(0, history.Recy.getChildCount());
    }
}
