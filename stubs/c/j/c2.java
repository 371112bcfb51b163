// Stand-in for the push-notification SDK's entry class under its obfuscated name c.j.c2: G(Context)
// startInit gives the start-up builder g, with a(s) inFocusDisplaying, c(boolean)
// unsubscribeWhenNotificationsAreDisabled and b() init. There is no push service here, so init
// starts nothing.
package c.j;

import android.content.Context;

public class c2 {
    /** How a notification that arrives while the app is in front is shown. */
    public enum s {
        None, InAppAlert, Notification
    }

    public static g G(Context context) {
        return new g();
    }

    public static class g {
        public g a(s displayOption) {
            return this;
        }

        public g c(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public void b() {
        }
    }
}
