/*
 * Checks that CoinCounter.insertTask writes one ledger row per call, keeping the name, a signed
 * amount and the day's date.
 */
package app.taskdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinCounterTest {

    @Test
    public void insertTaskAddsADatedRow() {
        CoinCounter counter = new CoinCounter(RuntimeEnvironment.getApplication());
        counter.insertTask("Daily Collect", 100);
        counter.insertTask("Purchase Card", -50);
        // Ordering by id returns the rows in insertion order, which makes the debit the second
        // row.
        try (Cursor c = counter.getReadableDatabase().rawQuery(
                "select taskname, taskamount, taskdate, tasktime from tasktransection order by id", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Daily Collect", c.getString(0));
            assertEquals(100, c.getInt(1));
            // The date must be two digits, two digits and four digits, joined by dashes.
            assertTrue(c.getString(2).matches("\\d{2}-\\d{2}-\\d{4}"));
            c.moveToNext();
            assertEquals(-50, c.getInt(1));
        }
    }
}
