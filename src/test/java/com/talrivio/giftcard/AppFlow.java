package com.talrivio.giftcard;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.taskdb.CoinCounter;

/**
 * Drives the app as a user does, under Robolectric: the launcher activity, its delayed start-up,
 * then each screen that a screen starts, as the system would start it.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** Runs the main looper for the given seconds of clock time: delayed starts, posted ad callbacks. */
    public static void idle(long seconds) {
        // idleFor moves the clock forward, so runnables posted with a delay inside the window run
        // as well; idle() alone would run only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Launches the launcher activity and returns it, its start-up not yet run. */
    public static SplashActivityTC launch() {
        // setup() runs create, start and resume, so the delayed start-up is posted but has not
        // fired yet.
        return Robolectric.buildActivity(SplashActivityTC.class).setup().get();
    }

    /** Launches the app, lets its start-up run, and returns the screen the splash opened. */
    public static Activity start() {
        SplashActivityTC splash = launch();
        idle(3);
        return follow(splash);
    }

    /** Launches the app as a user who has logged in before, and returns the dashboard. */
    public static Activity dashboard() {
        // commit() writes synchronously, so start() reads both flags; apply() could leave them
        // unwritten.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("preference_data", Context.MODE_PRIVATE)
                .edit().putInt("Logincheck", 1).putInt("0", 1).commit();
        return start();
    }

    /** Taps the view, gets past the ad between steps, and returns the screen that opened (or null). */
    public static Activity tap(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        idle(3);
        closePromo();
        return follow(from);
    }

    /** Drags a finger over the whole view, row by row, as a user scratches a card. */
    public static void scratch(View card) {
        // Every event carries one timestamp, so the view sees a single gesture from DOWN to UP.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Eight rows at each row's vertical centre, even rows left to right and odd ones back:
        // with a height of 400, row 0 is at y 25 and row 7 at y 375.
        for (int row = 0; row < 8; row++) {
            float y = card.getHeight() * (row + 0.5f) / 8;
            // width - 1 and height - 1 keep every point inside the view.
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? 0 : card.getWidth() - 1, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? card.getWidth() - 1 : 0, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, card.getHeight() - 1, 0));
    }

    /**
     * Closes a showing promo (Qureka) ad dialog with its close button, as a user does: in its
     * two-step mode the first tap opens the offer page, and the user comes back and taps again.
     */
    public static void closePromo() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // At most two taps, enough for the two-step mode; a dialog without the close view is left
        // as it is.
        for (int taps = 0; taps < 2 && dialog != null && dialog.isShowing()
                && dialog.findViewById(R.id.CloseImageView) != null; taps++) {
            dialog.findViewById(R.id.CloseImageView).performClick();
            // The idle after each tap lets the offer page open and the dialog close before it is
            // looked at again.
            idle(3);
        }
    }

    /** Starts the activity that `from` started last, as the system would, and returns it (or null). */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component are skipped, so only activity starts are followed.
        while (next != null && next.getComponent() == null) { // a page opened in the browser
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            // A class that cannot be loaded turns into a test failure.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Built with the started intent, so the new screen sees that intent's extras.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // One second lets the new screen's posted work run before it is returned.
            idle(1);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The amounts of the ledger's rows (Task.db, tasktransection) with this task name, oldest first. */
    public static List<Integer> ledger(String taskName) {
        List<Integer> amounts = new ArrayList<>();
        // The cursor is closed by try-with-resources; ordering by id gives the rows in insertion
        // order.
        try (Cursor c = new CoinCounter(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "select taskamount from tasktransection where taskname = ? order by id", new String[]{taskName})) {
            while (c.moveToNext()) {
                amounts.add(c.getInt(0));
            }
        }
        return amounts;
    }

    /** Puts coins in the ledger: a "Daily Collect" row for each amount. */
    public static void earn(int... amounts) {
        CoinCounter counter = new CoinCounter(RuntimeEnvironment.getApplication());
        for (int amount : amounts) {
            counter.insertTask("Daily Collect", amount);
        }
    }

    /**
     * Stores a screen's lock as its onStop does: the lock flag, and the timer with millisLeft,
     * running until endTime (neither set when endTime is 0).
     */
    public static void storeLock(String flag, String timerPrefs, long millisLeft, long endTime) {
        Context app = RuntimeEnvironment.getApplication();
        // The flag is set only while a wait runs; endTime 0 leaves the screen unlocked.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(flag, endTime != 0).commit();
        app.getSharedPreferences(timerPrefs, Context.MODE_PRIVATE).edit().putLong("millisLeft1", millisLeft)
                .putBoolean("timerRunning1", endTime != 0).putLong("endTime1", endTime).commit();
    }

    /** Stores a day-limited screen's turns left and its lock: waiting until endTime (1 h left) if not 0, else a full day unstarted. */
    public static void store(String left, int turns, String flag, String timerPrefs, long endTime) {
        RuntimeEnvironment.getApplication().getSharedPreferences("preference_data", Context.MODE_PRIVATE)
                .edit().putInt(left, turns).commit();
        // 3600000 ms is one hour, 86400000 ms a full day.
        storeLock(flag, timerPrefs, endTime != 0 ? 3600000 : 86400000, endTime);
    }

    /** Whether the screen's lock flag is set. */
    public static boolean locked(String flag) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(flag, false);
    }

    /** Waits out the reward dialog, collects, gets past the ad; returns the ledger's last amount for the task. */
    public static int collect(String task) {
        Dialog reward = ShadowDialog.getLatestDialog();
        // Eleven seconds lets the reward dialog's countdown run out before Collect is tapped.
        idle(11);
        reward.findViewById(R.id.CollectCoidBuutoon).performClick();
        idle(3);
        closePromo();
        assertFalse(reward.isShowing());
        List<Integer> amounts = ledger(task);
        // Fails with the task name if Collect credited nothing, rather than failing on get below.
        assertFalse(task + " credited", amounts.isEmpty());
        return amounts.get(amounts.size() - 1);
    }

    /** The text of the screen's TextView with this id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The node's value in the realtime-database stand-in, read as the app reads it. */
    public static Object node(String path) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        final Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        reference.addValueEventListener(listener);
        // The listener is called on the main looper, so idling delivers the current value; null
        // comes back if nothing was delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // Removed so later writes to the node do not touch this array.
        reference.removeEventListener(listener);
        return value[0];
    }
}
