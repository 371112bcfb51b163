/*
 * Robolectric tests of the video screen opened from its dashboard tile. The watch helper plays one
 * video: it taps videoBtn, checks that the dialog's Collect stays hidden until the 30 s mark, taps
 * it, and returns the screen for the tests to use. The first test follows the reward dialog to a
 * single "Video task 50" ledger row and checks that the Firebase live-user count rose by one. The
 * second test checks the two-video allowance, the two-hour wait and its end, all set through the
 * "preference_data" and "videopref" preferences.
 */
package com.talrivio.giftcard.Task;

import static com.talrivio.giftcard.Task.SlotActivityTCTest.ledger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads.AdManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTCTest {

    /**
     * Seeded in the first test so the count after watching has a known base.
     */
    static final DatabaseReference LIVE_USERS =
            FirebaseDatabase.getInstance().getReference().child("UserTracker/LiveUser");

    /** Opens the video screen from its tile, watches the 30 s dialog and taps its Collect. */
    static VideoActivityTC watch(Activity main) {
        VideoActivityTC video = (VideoActivityTC) AppFlow.tap(main, R.id.watchvideoLinearLayoutTC);
        video.findViewById(R.id.videoBtn).performClick();
        Dialog watching = ShadowDialog.getLatestDialog();
        View collect = watching.findViewById(R.id.CollectCoidBuutoon);
        // After 29 idle steps Collect is still gone; 2 more steps pass the 30 s mark so it can be
        // tapped.
        AppFlow.idle(29);
        assertEquals(View.GONE, collect.getVisibility());
        AppFlow.idle(2);
        collect.performClick();
        assertFalse(watching.isShowing());
        return video;
    }

    @Test
    public void watchFromTheTileCredits50() {
        Activity main = AppFlow.dashboard();
        LIVE_USERS.setValue("4");
        VideoActivityTC video = watch(main);
        // Seeded as "4" above, so "5" shows one watch added one.
        assertEquals("5", AppFlow.node("UserTracker/LiveUser"));
        // One of the two videos has been used.
        assertEquals("1", AppFlow.text(video, R.id.leftwatchvideoTextView));
        Dialog reward = ShadowDialog.getLatestDialog();
        AppFlow.idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        AppFlow.idle(5);
        AppFlow.closePromo();
        assertFalse(reward.isShowing());
        // The whole ledger is this one row, read with SlotActivityTCTest's helper.
        assertEquals("Video task 50;", ledger(video));
    }

    @Test
    public void twoVideosPer2Hours() {
        Activity main = AppFlow.dashboard();
        // One video left, so the watch below uses it up.
        main.getSharedPreferences("preference_data", Context.MODE_PRIVATE).edit().putInt("videoleft", 1).commit();
        VideoActivityTC video = watch(main);
        assertEquals("0", AppFlow.text(video, R.id.leftwatchvideoTextView));
        int shown = ShadowDialog.getShownDialogs().size();
        video.findViewById(R.id.videoBtn).performClick();
        AppFlow.idle(2);
        // With no videos left, the tap adds exactly one dialog, the wait.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(video.coinDialog.isShowing());
        // The countdown starts just under two hours.
        assertTrue(AdManager.timerText.getText().toString().startsWith("01:59:"));

        // back after the end: two videos again, no wait
        main.getSharedPreferences("videopref", Context.MODE_PRIVATE).edit().putBoolean("timerRunning1", true)
                .putLong("millisLeft1", 1000).putLong("endTime1", System.currentTimeMillis() - 1000).commit();
        // Reopening with the end one second past restores both videos without the wait.
        VideoActivityTC later = (VideoActivityTC) AppFlow.tap(main, R.id.watchvideoLinearLayoutTC);
        assertFalse(later.coinDialog.isShowing());
        assertEquals("2", AppFlow.text(later, R.id.leftwatchvideoTextView));
    }
}
