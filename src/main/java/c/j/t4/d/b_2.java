/*
 * AsyncQueryHandler subclass built on the given ContentResolver; the SonyHomeBadger argument is
 * accepted but not kept.
 */
package c.j.t4.d;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class b_2 extends AsyncQueryHandler {
    public b_2(SonyHomeBadger mSonyHomeBadger, ContentResolver resolver) {
        super(resolver);
    }
}
