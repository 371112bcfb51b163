/*
 * Filter that accepts `h` objects whose `h().a()` kind is in a given list; every other object is
 * rejected. The list is stored as passed in, not copied. Equality and hashing are taken from the
 * list's contents.
 */
package com.startapp.sdk.h.b;

import com.startapp.sdk.adsbase.f.h;
import com.startapp.sdk.adsbase.jsonlist.z;

import java.util.List;

public final class d_2 extends f {
    /**
     * This is the caller's own list. Later changes to it change which objects match and also
     * change `hashCode`.
     */
    public final List<com.startapp.sdk.adsbase.f.b_2> a;

    public d_2(List<com.startapp.sdk.adsbase.f.b_2> kinds) {
        this.a = kinds;
    }

    @Override
    public final boolean a(Object obj) {
        if (obj instanceof h) {
            // `List.contains` compares with `equals`, unlike the `==` kind check in `c_2`.
            return a.contains(((h) obj).h().a());
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        d_2 that = (d_2) o;

        return z.b(a, that.a);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{a});
    }
}
