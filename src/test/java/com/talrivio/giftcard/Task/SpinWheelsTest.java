/*
 * Robolectric tests that play each wheel screen from its dashboard tile and check how its wait
 * ends. AppFlow.store seeds a screen before it opens. It takes the allowance key and count, the
 * screen key that AppFlow.locked later reads, the preferences name, and an end time in
 * milliseconds (0 in the single-screen tests). The collect helper confirms the newest dialog is
 * the reward one, then returns AppFlow.collect's ledger amount. Each test matches that amount to
 * the prize the screen kept in a field. The lucky-wheel test makes its outcome certain by seeding
 * the screen's static Random before it spins.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** The four wheel screens: each job from its dashboard tile (prize to the ledger, last spin gives the wait), and how each wait ends. */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelsTest {

    /**
     * Trims surrounding whitespace so the comparisons below see only the number.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    /** Checks the reward dialog's "You Got", then collects as AppFlow does; returns the ledger's amount. */
    private static int collect(String task) {
        // Valid only once the caller has idled past the spin, so that the reward dialog is the
        // newest one.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reward.findViewById(R.id.CoindisplayTextview)).getText().toString().contains("You Got"));
        return AppFlow.collect(task);
    }

    @Test
    public void spinPaysTheSlotAndTheLastSpinLocksTheWheel() {
        // One spin left, so the spin below also brings on the lock.
        AppFlow.store("spinleft", 1, "spinscreen", "spinpref", 0);
        SpinActivityTC spin = (SpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.spinLinearLayoutTC);
        spin.findViewById(R.id.spinBtn).performClick();
        AppFlow.idle(7);
        assertEquals("0", text(spin, R.id.leftspinTextView));
        assertEquals(spin.prizeValue, collect("Spin Collect"));
        assertTrue(AppFlow.locked("spinscreen"));
        // Once locked, play shows the wait dialog instead of spinning, while the button itself
        // stays clickable.
        spin.findViewById(R.id.spinBtn).performClick();
        assertTrue("the wait", spin.dialog.isShowing());
        assertTrue(spin.findViewById(R.id.spinBtn).isClickable());
    }

    @Test
    public void luckySpinNeedsAPickAndPaysTheMatchedNumber() {
        AppFlow.store("luckyspinleft", 20, "luckyspinscreen", "luckyspinpref", 0);
        LuckySpinActivityTC lucky = (LuckySpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.luckywheelLinearLayoutTC);
        // Without a chosen number the spin is refused with a toast and costs no spin.
        lucky.findViewById(R.id.spinBtn).performClick();
        assertEquals("Please Select Value", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(lucky, R.id.leftspinTextView));
        // A seed whose first angle stops the wheel on 40, the number of the toggle choice_d.
        long seed = 0;
        // Computes the stop sector from the first angle a drawn by nextInt(360) as (360 - a) % 360
        // / 20. For example, a = 0 gives sector 0 and a = 10 gives 350 / 20 = 17. The loop stops
        // at the first seed whose sector holds "40".
        while (!"40".equals(LuckySpinActivityTC.wheelNumbers[(360 - new Random(seed).nextInt(360)) % 360 / 20])) {
            seed++;
        }
        // Seeding the screen's shared static Random makes its next draw the angle found above.
        LuckySpinActivityTC.random.setSeed(seed);
        lucky.findViewById(R.id.choice_d).performClick();
        lucky.findViewById(R.id.spinBtn).performClick();
        AppFlow.idle(7);
        // A valid spin takes one from the allowance of 20.
        assertEquals("19", text(lucky, R.id.leftspinTextView));
        assertEquals(40, collect("Lucky Spin"));
    }

    @Test
    public void lotteryLightRunsThenPaysAPrizeAndTheLastSpinGivesTheWait() throws Exception {
        AppFlow.store("lotteryspinleft", 1, "lotteryspin_screen", "lotteryspin_pref", 0);
        LotterySpinActivityTC lottery = (LotterySpinActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.boxspinLinearLayoutTC);
        // Tapping box 9 starts the light and takes the single spin at once.
        lottery.findViewById(R.id.spinbox9).performClick();
        assertEquals("0", text(lottery, R.id.leftlottryspinTextView));
        // The light's thread ticks in real time; its ticks run on the main looper.
        for (int i = 0; i < 100 && lottery.rewardPending == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppFlow.idle(8);
        assertEquals(lottery.pendingIndex, collect("Lottery Spin"));
        assertTrue(AppFlow.locked("lotteryspin_screen"));
        // Kept so the check below can prove that the locked tap starts no new spin thread.
        Thread spun = lottery.spinThread;
        lottery.findViewById(R.id.spinbox9).performClick();
        assertTrue("the wait", lottery.dialog.isShowing());
        assertSame(spun, lottery.spinThread);
    }

    @Test
    public void watchWheelPlaysTheVideoDialogThenSpins() {
        AppFlow.store("watchwheelleft", 1, "watchwheelscreen", "watchwheelpref", 0);
        WatchWheelActivityTC wheel = (WatchWheelActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.watchwheelLinearLayoutTC);
        wheel.findViewById(R.id.spinBtn).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        // After 20 idle steps the video dialog is still up and the spin has not yet been taken
        // from the allowance.
        AppFlow.idle(20);
        assertTrue(video.isShowing());
        assertEquals("1", text(wheel, R.id.leftwatchwheelTextView));
        // By 31 steps the video has closed, and 6 more let the wheel stop before collecting.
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
        // Each row holds the screen class, allowance key, screen key, preferences name, allowance
        // view id and the full allowance the screen should restore.
        Object[][] screens = {
                {SpinActivityTC.class, "spinleft", "spinscreen", "spinpref", R.id.leftspinTextView, "10"},
                {LuckySpinActivityTC.class, "luckyspinleft", "luckyspinscreen", "luckyspinpref", R.id.leftspinTextView, "20"},
                {LotterySpinActivityTC.class, "lotteryspinleft", "lotteryspin_screen", "lotteryspin_pref", R.id.leftlottryspinTextView, "5"},
                {WatchWheelActivityTC.class, "watchwheelleft", "watchwheelscreen", "watchwheelpref", R.id.leftwatchwheelTextView, "10"},
        };
        AppFlow.dashboard();
        for (Object[] s : screens) {
            // -1000 puts the end one second in the past, before the screen opens. 10000 puts it 10
            // s ahead, so the screen must wait and then count down.
            for (long end : new long[]{-1000, 10000}) {
                AppFlow.store((String) s[1], 0, (String) s[2], (String) s[3], System.currentTimeMillis() + end);
                // Built directly rather than from a tile, so the state stored just above is read
                // as the screen starts.
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
                Dialog wait = ShadowDialog.getLatestDialog();
                if (end > 0) {
                    assertEquals(s[0] + " waits", "0", text(screen, (int) s[4]));
                    assertTrue(wait.isShowing());
                    // 10 idle steps carry the countdown past the 10 s end.
                    AppFlow.idle(10);
                }
                // Either way the full allowance is back, for example "20" for the lucky wheel, and
                // the lock is gone.
                assertEquals(s[5], text(screen, (int) s[4]));
                assertFalse(AppFlow.locked((String) s[2]));
                assertFalse(wait.isShowing());
                screen.finish();
            }
        }
    }
}
