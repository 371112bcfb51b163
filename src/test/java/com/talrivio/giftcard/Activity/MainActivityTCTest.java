/*
 * Drives the dashboard through the app's start path. The coin total comes from the ledger, and
 * every tile reaches its screen after an ad. The update settings lead to a dialog or to a separate
 * screen. The banner, rate, fb and promo taps are checked, and so are screens restored offline,
 * which still count down to the refresh dialog.
 */
package com.talrivio.giftcard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.DailyActivityTC;
import com.talrivio.giftcard.Task.InviteActivityTC;
import com.talrivio.giftcard.Task.LotterySpinActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchActivityTC;
import com.talrivio.giftcard.Task.LuckySpinActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;
import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC;
import com.talrivio.giftcard.Task.SlotActivityTC;
import com.talrivio.giftcard.Task.SpinActivityTC;
import com.talrivio.giftcard.Task.Transaction.TransactionActivityTC;
import com.talrivio.giftcard.Task.VideoActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC;
import com.talrivio.giftcard.Task.WatchWheelActivityTC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.taskdb.CoinCounter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTCTest {

    /**
     * Reads the coin total as the dashboard shows it.
     */
    static String total(Activity main) {
        return ((TextView) main.findViewById(R.id.totalcoinTextView)).getText().toString();
    }

    @Test
    public void theCoinTotalIsTheLedgerSumAndACreditMovesItOnReturn() {
        CoinCounter ledger = new CoinCounter(RuntimeEnvironment.getApplication());
        // 100 is credited and 30 debited, so the dashboard must show 70.
        ledger.insertTask("Daily Collect", 100);
        ledger.insertTask("Purchase Card", -30);
        // With Logincheck set, the splash skips the login screen.
        SplashActivityTCTest.prefs().edit().putInt("Logincheck", 1).commit();
        SplashActivityTC splash = AppFlow.launch();
        // Lets the splash finish its wait so that it starts its next screen.
        AppFlow.idle(3);
        // The dashboard is built from the very intent the splash started, so any extras it carries
        // reach it.
        ActivityController<MainActivityTC> dashboard = Robolectric.buildActivity(MainActivityTC.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals("70", total(dashboard.get()));

        // A credit made while the dashboard is paused shows on resume: 70 plus 25 gives 95, so the
        // total is read again on resume and not only at creation.
        dashboard.pause();
        ledger.insertTask("Spin Collect", 25);
        dashboard.resume();
        assertEquals("95", total(dashboard.get()));
    }

    @Test
    public void everyTileOpensItsScreenAfterTheAdWhicheverNetworkIsCurrent() {
        // Each pair is a tile id and the screen class that tile must open.
        Object[][] tiles = {
                {R.id.dailyLinearLayoutTC, DailyActivityTC.class}, {R.id.spinLinearLayoutTC, SpinActivityTC.class},
                {R.id.luckywheelLinearLayoutTC, LuckySpinActivityTC.class}, {R.id.scratchLinearLayoutTC, ScratchActivityTC.class},
                {R.id.luckyscratchLinearLayoutTC, LuckyScratchActivityTC.class}, {R.id.quizLinearLayoutTC, QuizActivityTC.class},
                {R.id.mathsLinearLayoutTC, MathsGameActivityTC.class}, {R.id.slotLinearLayoutTC, SlotActivityTC.class},
                {R.id.watchwheelLinearLayoutTC, WatchWheelActivityTC.class}, {R.id.watchscratchLinearLayoutTC, WatchScratchActivityTC.class},
                {R.id.watchvideoLinearLayoutTC, VideoActivityTC.class}, {R.id.puzzleLinearLayoutTC, PuzzleSelectActivityTC.class},
                {R.id.transactionLinearLayoutTC, TransactionActivityTC.class}, {R.id.boxspinLinearLayoutTC, LotterySpinActivityTC.class},
                {R.id.inviteLinearLayoutTC, InviteActivityTC.class}, {R.id.redeemLinearLayoutTC, RewardCardActivityTC.class},
                {R.id.massgeImageViewTC, MessageActivityTC.class}};
        Activity main = AppFlow.dashboard();
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            // Lets the ad steps run; closePromo then shuts any promo shown after them, so the
            // screen start can follow.
            AppFlow.idle(3);
            AppFlow.closePromo();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The message names the current ad type, because the same tile can go through a
            // different network. A missing intent, or one with no component, compares as null, so
            // a failure shows which tile broke.
            assertEquals("ad type " + SplashActivityTC.adsType, ((Class<?>) tile[1]).getName(),
                    next == null || next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndAnotherStatusTheUpdateScreen() {
        // A remote AppVersion of 3 shows, over the dashboard, a dialog the user cannot cancel.
        Activity main = SplashActivityTCTest.startWith("URL/AppVersion", "3", true);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.UpdateAppButton).performClick();
        // The dialog's button opens the update address taken from the remote settings.
        assertEquals("https://example.com/app-update", shadowOf(main).getNextStartedActivity().getDataString());

        // A remote AppUpdateVersionServer of 3 instead finishes the dashboard and opens
        // UpdateAppActivityTC, whose own button leads to the same address.
        main = SplashActivityTCTest.startWith("URL/AppUpdateVersionServer", "3", true);
        assertTrue(main.isFinishing());
        Activity screen = AppFlow.follow(main);
        assertEquals(UpdateAppActivityTC.class, screen.getClass());
        screen.findViewById(R.id.UpdateAppButton).performClick();
        assertEquals("https://example.com/app-update", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBannerLoadsAndRateSharesAndPromosAreIntents() {
        Activity main = AppFlow.dashboard();
        // The checks below assume ad type 1 for this run.
        assertEquals("1", SplashActivityTC.adsType);
        // The native banner holder has gained a child, so an ad view was added.
        assertTrue(((ViewGroup) main.findViewById(R.id.NativeBannerAdLayout)).getChildCount() > 0);
        main.findViewById(R.id.rateLinearLayoutTC).performClick();
        // Rate opens the store page for the app's own package.
        assertEquals("market://details?id=com.talrivio.giftcard", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.fbLinearLayoutTC).performClick();
        // Without the target app installed, the fb tap shows a toast and starts no intent.
        assertEquals("Please install facebook...", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.QurekaIcon1LinearLayout).performClick();
        Intent promo = shadowOf(main).getNextStartedActivity();
        // By default the promo is pinned to one browser package, and its address is one of the
        // splash's promo addresses.
        assertEquals("com.android.chrome", promo.getPackage());
        assertTrue(SplashActivityTC.qurekaUrls.contains(promo.getDataString()));

        // A device with another browser and no Chrome opens the promo in that browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser activity for https view intents, registered so the package manager can resolve
        // the promo without the default browser.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, links);
        main.findViewById(R.id.QurekaIcon1LinearLayout).performClick();
        promo = shadowOf(main).getNextStartedActivity();
        // With the default browser not resolvable and this browser present, the promo intent
        // carries no package, so the system picks a browser.
        assertEquals(null, promo.getPackage());
        assertTrue(SplashActivityTC.qurekaUrls.contains(promo.getDataString()));
    }

    /** The system brings back a screen whose wait is stored, after the network dropped; its countdown reaches zero. */
    @Test
    @SuppressWarnings("unchecked")
    public void lockedScreensComeBackWithoutANetwork() {
        // Each row holds a screen, its screen key and the preference its wait is stored under; the
        // reward row uses none for both.
        Object[][] screens = {
                {DailyActivityTC.class, "dailyscreen", "dailypref"}, {SpinActivityTC.class, "spinscreen", "spinpref"},
                {LuckySpinActivityTC.class, "luckyspinscreen", "luckyspinpref"}, {ScratchActivityTC.class, "scratchscreen", "scratchpref"},
                {LuckyScratchActivityTC.class, "luckyscratchscreen", "luckyscratch_pref"}, {QuizActivityTC.class, "quizscreen", "quizpref"},
                {MathsGameActivityTC.class, "mathsscreen", "mathspref"}, {SlotActivityTC.class, "slotscreen", "slotpref"},
                {WatchWheelActivityTC.class, "watchwheelscreen", "watchwheelpref"}, {WatchScratchActivityTC.class, "watchscratchscreen", "watchscratchpref"},
                {VideoActivityTC.class, "videoscreen", "videopref"}, {LotterySpinActivityTC.class, "lotteryspin_screen", "lotteryspin_pref"},
                {RewardCardActivityTC.class, "none", "none"}};
        AppFlow.dashboard();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes every screen below start offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            for (Object[] screen : screens) {
                // Stores for this screen a wait of 2000 ms that ends 2000 ms from now.
                AppFlow.storeLock((String) screen[1], (String) screen[2], 2000, System.currentTimeMillis() + 2000);
                Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
                // After the idle, each screen, reward included, must show the dialog that holds
                // the refresh button.
                AppFlow.idle(3);
                assertTrue(((Class<?>) screen[0]).getSimpleName(), ShadowDialog.getLatestDialog().findViewById(R.id.refreshButton) != null);
            }
        } finally {
            // The network is restored even when an assertion fails.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }
}
