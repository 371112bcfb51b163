package com.talrivio.giftcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talrivio.giftcard.Activity.SplashActivityTC;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives the app as a user does, under Robolectric: the launcher activity, its delayed start-up,
 * then each screen that a screen starts, as the system would start it.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** Runs the main looper for the given seconds of clock time: delayed starts, posted ad callbacks. */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Launches the launcher activity and returns it, its start-up not yet run. */
    public static SplashActivityTC launch() {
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
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row < 8; row++) {
            float y = card.getHeight() * (row + 0.5f) / 8;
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
        for (int taps = 0; taps < 2 && dialog != null && dialog.isShowing()
                && dialog.findViewById(R.id.CloseImageView) != null; taps++) {
            dialog.findViewById(R.id.CloseImageView).performClick();
            idle(3);
        }
    }

    /** Starts the activity that `from` started last, as the system would, and returns it (or null). */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // a page opened in the browser
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle(1);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
