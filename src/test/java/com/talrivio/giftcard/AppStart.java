package com.talrivio.giftcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host (outside the default test run):
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * It launches the launcher activity, lets its delayed start-up run, follows each activity it
 * starts, and prints the screen reached: the activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = AppFlow.launch();
        AppFlow.idle(3);
        // Each round asks the last screen reached what it started; the loop ends once it has
        // started nothing more.
        for (Activity next = AppFlow.follow(screen); next != null; next = AppFlow.follow(screen)) {
            screen = next;
        }
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and everything under them are skipped, so only what is on screen is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the output lists only visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
