/*
 * Checks the message screen's send button against the coin ledger. Each test seeds coins with
 * AppFlow.earn and opens the screen from the dashboard icon. It then types text, taps Send through
 * DailyActivityTCTest's tap helper, and counts the 'Message' ledger entries and reads the latest
 * toast.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sending a message from the dashboard's message icon: it costs 50 coins after an ad. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTCTest {

    /** The message screen from the dashboard, with the given coins in the ledger. */
    private static MessageActivityTC open(int coins) {
        // Coins go in before the dashboard opens, so the screen reads the seeded balance when it
        // starts.
        AppFlow.earn(coins);
        return (MessageActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.massgeImageViewTC);
    }

    private static void send(MessageActivityTC screen, String text) {
        ((EditText) screen.findViewById(R.id.messageEditText)).setText(text);
        DailyActivityTCTest.tap(screen, R.id.sendBtn);
    }

    @Test
    public void sendDebits50Once() {
        MessageActivityTC screen = open(50);
        send(screen, "Hello");
        assertEquals(1, AppFlow.ledger("Message").size());
        assertEquals("0", ((TextView) screen.findViewById(R.id.totalcoinTextView)).getText().toString());
        assertEquals("Message.....", ShadowToast.getTextOfLatestToast());

        // With 50 coins the first send leaves a balance of 0, so this second send must be refused
        // and must add no entry.
        send(screen, "Hello");
        assertEquals("Not Enough Coin....", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppFlow.ledger("Message").size());
    }

    @Test
    public void everyAdNetworkEndsInTheDebit() {
        MessageActivityTC screen = open(300);
        for (int network = 1; network <= 6; network++) {
            // 300 coins pay for six sends at 50 each. Each value is set one step behind the wanted
            // network, and for network 1 it is set to 6, which relies on the tap wrapping 6 around
            // to 1.
            SplashActivityTC.adsType = String.valueOf(network == 1 ? 6 : network - 1); // a tap moves it on one
            send(screen, "Hello");
            assertEquals("network " + network, network, AppFlow.ledger("Message").size());
        }
    }

    @Test
    public void emptyTextOrBalanceBelow50IsRefused() {
        MessageActivityTC rich = open(500);
        send(rich, "");
        assertEquals("Please Enter Message....", ShadowToast.getTextOfLatestToast());

        // Adding 49 - 500 to the 500 already earned by the first open gives a balance of 49, one
        // coin short of the price.
        MessageActivityTC poor = open(49 - 500);
        send(poor, "Hello");
        assertEquals("Not Enough Coin....", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppFlow.ledger("Message").size());
    }
}
