/*
 * Tests the launcher screen through the AppFlow helpers: where start-up leads by login and app
 * status, the live-user counter moving with resume and pause, and the no-internet dialog.
 * startWith writes one realtime-database node, runs a start-up and puts the old value back in
 * finally, so the change holds only for that start-up. prefs() reads the same private preference
 * file that AppFlow.dashboard writes the login flags into.
 */
package com.talrivio.giftcard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.MyApplicationTC;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTCTest {

    /**
     * Same file and mode as AppFlow.dashboard uses, so values the app stores during start-up, such
     * as AppStatus, can be read back here.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_data", Context.MODE_PRIVATE);
    }

    /** Runs the start-up with one remote setting changed (restored after), logged in or not. */
    static Activity startWith(String path, String value, boolean loggedIn) {
        DatabaseReference setting = FirebaseDatabase.getInstance().getReference().child(path);
        // Read before the write so that finally can restore it, even when the start-up throws.
        Object before = AppFlow.node(path);
        setting.setValue(value);
        try {
            // dashboard() stores the login flags before calling start(), so loggedIn selects the
            // logged-in route.
            return loggedIn ? AppFlow.dashboard() : AppFlow.start();
        } finally {
            setting.setValue(before);
        }
    }

    @Test
    public void startUpAppliesTheRemoteSettingsAndRoutesByAppStatusAndLogin() {
        // launch() returns before the delayed start-up has run, so nothing has been routed yet.
        SplashActivityTC splash = AppFlow.launch();
        assertSame(RuntimeEnvironment.getApplication(), MyApplicationTC.getInstance());
        // Three seconds of looper time let the delayed start-up run, which finishes the splash.
        AppFlow.idle(3);
        assertTrue(splash.isFinishing());
        assertEquals("1", prefs().getString("AppStatus", null));
        assertEquals(AppFlow.node("URL/AdsType"), SplashActivityTC.adsType);
        assertEquals(3, SplashActivityTC.qurekaUrls.size());
        // No login flags are stored here, so following the splash's started intent yields the
        // login screen.
        assertEquals(LoginActivityTC.class, AppFlow.follow(splash).getClass());

        assertEquals(MainActivityTC.class, AppFlow.dashboard().getClass());
        // With URL/AppStatus set to "0", a logged-in start ends on the reward card screen instead
        // of the dashboard asserted just above.
        assertEquals(RewardCardActivityTC.class, startWith("URL/AppStatus", "0", true).getClass());
    }

    @Test
    public void resumeAndPauseMoveTheLiveUserCounter() {
        // The counter is held as a string node, so it is parsed here and compared as a string
        // below.
        int before = Integer.parseInt((String) AppFlow.node("UserTracker/LiveUser"));
        ActivityController<SplashActivityTC> splash = Robolectric.buildActivity(SplashActivityTC.class).setup();
        // One second of idling lets the main looper deliver the counter write made on resume.
        AppFlow.idle(1);
        assertEquals(String.valueOf(before + 1), AppFlow.node("UserTracker/LiveUser"));
        // Pausing undoes the increment, so the node returns to its starting value.
        splash.pause();
        AppFlow.idle(1);
        assertEquals(String.valueOf(before), AppFlow.node("UserTracker/LiveUser"));
    }

    @Test
    public void offlineShowsTheNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivityTC splash = AppFlow.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.refreshButton).performClick();
        // While still offline, refresh only shows this toast, and the dialog stays up.
        assertEquals("Check Network", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.openDataButton).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the saved network is back, refresh restarts the splash and finishes the current
        // one.
        dialog.findViewById(R.id.refreshButton).performClick();
        assertEquals(SplashActivityTC.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The dashboard runs the same offline check when built while offline.
        Activity main = Robolectric.buildActivity(MainActivityTC.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        // Cancelling that dialog finishes the dashboard once the looper has run.
        AppFlow.idle(1);
        assertTrue(main.isFinishing());
    }
}
