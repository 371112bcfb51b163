/*
 * Drives the login screen. A valid address with the terms box ticked stores the login flags and
 * opens the dashboard. A missing tick, an empty field or a refused address each keep the user on
 * the screen, with a toast or a field error.
 */
package com.talrivio.giftcard.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTCTest {

    @Test
    public void aValidAddressWithTheBoxTickedSavesTheLoginAndOpensTheDashboard() {
        // Before any login is stored, AppFlow.start gives the login screen, and the clicks below
        // act on it.
        Activity login = AppFlow.start();
        login.findViewById(R.id.termCheckbox).performClick();
        ((EditText) login.findViewById(R.id.MailEditTextTC)).setText("user@example.com");
        Activity main = AppFlow.tap(login, R.id.LoginButtonTC);

        assertTrue(login.isFinishing());
        // Both flags are stored as 1 in the preferences that SplashActivityTCTest reads.
        assertEquals(1, SplashActivityTCTest.prefs().getInt("Logincheck", 0));
        assertEquals(1, SplashActivityTCTest.prefs().getInt("0", 0));
        assertEquals("user@example.com",
                ((TextView) main.findViewById(R.id.usernameTextViewTC)).getText().toString());
        // Once the login is stored, a fresh start goes straight to the dashboard.
        assertEquals(MainActivityTC.class, AppFlow.start().getClass());
    }

    @Test
    public void anAddressIsRefusedWithoutTheBoxOrWhenEmptyOrInvalid() {
        LoginActivityTC login = Robolectric.buildActivity(LoginActivityTC.class).setup().get();
        EditText mail = login.findViewById(R.id.MailEditTextTC);
        mail.setText("user@example.com");
        login.findViewById(R.id.LoginButtonTC).performClick();
        assertEquals("Please Accept Terms and Condition", ShadowToast.getTextOfLatestToast());

        // Tapping the terms text both ticks the box and opens the privacy page, so the checks
        // below run with the box ticked.
        login.findViewById(R.id.termTextview).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.termCheckbox)).isChecked());
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals("https://app-policy.example/privacy-policy.html", privacy.getDataString());

        mail.setText("");
        login.findViewById(R.id.LoginButtonTC).performClick();
        assertEquals("Enter mail id..", ShadowToast.getTextOfLatestToast());
        mail.setText("user");
        login.findViewById(R.id.LoginButtonTC).performClick();
        assertEquals("Enter Proper Email", mail.getError().toString());
        // This address is well formed but is still refused, with a different message from the one
        // for user.
        mail.setText("user@example.org");
        login.findViewById(R.id.LoginButtonTC).performClick();
        assertEquals("Enter Valid Email Address", mail.getError().toString());

        // The privacy page has already been taken from the queue, so null means none of the
        // refused attempts started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SplashActivityTCTest.prefs().contains("Logincheck"));
    }
}
