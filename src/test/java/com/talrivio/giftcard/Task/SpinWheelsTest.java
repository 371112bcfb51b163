package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import app.taskdb.CoinCounter;

/** The four wheel screens: each job from its dashboard tile (prize to the ledger, last spin gives the wait), and how each wait ends. */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what the app stores for a screen: spins left, the lock flag, the timer state. */
    private static void store(String left, int spins, String flag, String timerPrefs, long endTime) {
        app().getSharedPreferences("preference_data", Context.MODE_PRIVATE).edit().putInt(left, spins).commit();
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(flag, endTime != 0).commit();
        app().getSharedPreferences(timerPrefs, Context.MODE_PRIVATE).edit().putLong("millisLeft1", endTime != 0 ? 3600000 : 86400000)
                .putBoolean("timerRunning1", endTime != 0).putLong("endTime1", endTime).commit();
    }

    private static boolean locked(String flag) {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(flag, false);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    /** Waits out the reward dialog's 10 s, collects, gets past the ad; returns the ledger's amount. */
    private static int collect(String task) {
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reward.findViewById(R.id.CoindisplayTextview)).getText().toString().contains("You Got"));
        AppFlow.idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertFalse(reward.isShowing());
        try (Cursor c = new CoinCounter(app()).getReadableDatabase()
                .rawQuery("select taskamount from tasktransection where taskname = ?", new String[]{task})) {
            assertTrue(task + " credited", c.moveToFirst());
            return c.getInt(0);
        }
    }

    @Test
    public void spinPaysTheSlotAndTheLastSpinLocksTheWheel() {
        store("spinleft", 1, "spinscreen", "spinpref", 0);
        SpinActivityTC spin = (SpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.spinLinearLayoutTC);
        spin.findViewById(R.id.spinBtn).performClick();
        AppFlow.idle(7);
        assertEquals("0", text(spin, R.id.leftspinTextView));
        assertEquals(spin.prizeValue, collect("Spin Collect"));
        assertTrue(locked("spinscreen"));
        spin.findViewById(R.id.spinBtn).performClick();
        assertTrue("the wait", spin.dialog.isShowing());
        assertTrue(spin.findViewById(R.id.spinBtn).isClickable());
    }

    @Test
    public void luckySpinNeedsAPickAndPaysTheMatchedNumber() {
        store("luckyspinleft", 20, "luckyspinscreen", "luckyspinpref", 0);
        LuckySpinActivityTC lucky = (LuckySpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.luckywheelLinearLayoutTC);
        lucky.findViewById(R.id.spinBtn).performClick();
        assertEquals("Please Select Value", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(lucky, R.id.leftspinTextView));
        // A seed whose first angle stops the wheel on 40, the number of the toggle choice_d.
        long seed = 0;
        while (!"40".equals(LuckySpinActivityTC.wheelNumbers[(360 - new Random(seed).nextInt(360)) % 360 / 20])) {
            seed++;
        }
        LuckySpinActivityTC.random.setSeed(seed);
        lucky.findViewById(R.id.choice_d).performClick();
        lucky.findViewById(R.id.spinBtn).performClick();
        AppFlow.idle(7);
        assertEquals("19", text(lucky, R.id.leftspinTextView));
        assertEquals(40, collect("Lucky Spin"));
    }

    @Test
    public void lotteryLightRunsThenPaysAPrizeAndTheLastSpinGivesTheWait() throws Exception {
        store("lotteryspinleft", 1, "lotteryspin_screen", "lotteryspin_pref", 0);
        LotterySpinActivityTC lottery = (LotterySpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.boxspinLinearLayoutTC);
        lottery.findViewById(R.id.spinbox9).performClick();
        assertEquals("0", text(lottery, R.id.leftlottryspinTextView));
        // The light's thread ticks in real time; its ticks run on the main looper.
        for (int i = 0; i < 100 && lottery.rewardPending == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppFlow.idle(8);
        assertEquals(lottery.pendingIndex, collect("Lottery Spin"));
        assertTrue(locked("lotteryspin_screen"));
        Thread spun = lottery.spinThread;
        lottery.findViewById(R.id.spinbox9).performClick();
        assertTrue("the wait", lottery.dialog.isShowing());
        assertSame(spun, lottery.spinThread);
    }

    @Test
    public void watchWheelPlaysTheVideoDialogThenSpins() {
        store("watchwheelleft", 1, "watchwheelscreen", "watchwheelpref", 0);
        WatchWheelActivityTC wheel = (WatchWheelActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.watchwheelLinearLayoutTC);
        wheel.findViewById(R.id.spinBtn).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        AppFlow.idle(20);
        assertTrue(video.isShowing());
        assertEquals("1", text(wheel, R.id.leftwatchwheelTextView));
        AppFlow.idle(11);
        assertFalse(video.isShowing());
        AppFlow.idle(6);
        assertEquals(wheel.prizeCoins, collect("Watch Wheel"));
        wheel.findViewById(R.id.spinBtn).performClick();
        assertTrue("the wait", wheel.lockDialog.isShowing());
        assertTrue(wheel.findViewById(R.id.spinBtn).isClickable());
    }

    /**
     * Each screen's wait: the allowance comes back and the lock goes when the stored end time has
     * passed before the screen opens, and when the countdown reaches zero on the screen.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void eachWaitEndsWithAFullAllowance() {
        Object[][] screens = {
                {SpinActivityTC.class, "spinleft", "spinscreen", "spinpref", R.id.leftspinTextView, "10"},
                {LuckySpinActivityTC.class, "luckyspinleft", "luckyspinscreen", "luckyspinpref", R.id.leftspinTextView, "20"},
                {LotterySpinActivityTC.class, "lotteryspinleft", "lotteryspin_screen", "lotteryspin_pref", R.id.leftlottryspinTextView, "5"},
                {WatchWheelActivityTC.class, "watchwheelleft", "watchwheelscreen", "watchwheelpref", R.id.leftwatchwheelTextView, "10"},
        };
        AppFlow.dashboard();
        for (Object[] s : screens) {
            for (long end : new long[]{-1000, 10000}) {
                store((String) s[1], 0, (String) s[2], (String) s[3], System.currentTimeMillis() + end);
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
                Dialog wait = ShadowDialog.getLatestDialog();
                if (end > 0) {
                    assertEquals(s[0] + " waits", "0", text(screen, (int) s[4]));
                    assertTrue(wait.isShowing());
                    AppFlow.idle(10);
                }
                assertEquals(s[5], text(screen, (int) s[4]));
                assertFalse(locked((String) s[2]));
                assertFalse(wait.isShowing());
                screen.finish();
            }
        }
    }
}
