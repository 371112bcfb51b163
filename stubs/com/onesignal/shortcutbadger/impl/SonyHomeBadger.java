// Stand-in for the badge writer com.onesignal.shortcutbadger.impl.SonyHomeBadger of the push SDK's
// bundled shortcut-badge library; the fragment c.j.t4.d.b_2 only takes it as a constructor argument.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
