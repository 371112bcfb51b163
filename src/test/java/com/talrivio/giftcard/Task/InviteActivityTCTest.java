/*
 * Drives the invite flow under Robolectric: AppFlow taps the dashboard tile to yield the invite
 * activity, a click on its button starts a chooser, and the shadow's record of started intents
 * exposes the wrapped ACTION_SEND. The image URI is then read back through the app's own content
 * resolver, so the test depends on the provider serving that file.
 */
package com.talrivio.giftcard.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inviting from the dashboard's invite tile: the share chooser gets the promo text and the banner image,
 * as a content URI that the receiving app may read. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTCTest {

    @Test
    public void shareCarriesTextAndImage() throws Exception {
        InviteActivityTC invite = (InviteActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.inviteLinearLayoutTC);
        invite.findViewById(R.id.InviteButtom).performClick();

        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.talrivio.giftcard"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] jpeg = invite.getContentResolver().openInputStream(image).readAllBytes();
        // JPEG data starts with the start-of-image marker 0xFF 0xD8, and the length check keeps
        // the indexing safe on empty or very short streams.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }
}
