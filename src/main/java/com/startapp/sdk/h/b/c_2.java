/*
 * Filter that accepts `h` objects whose `h()` result reports the same kind as this filter and,
 * optionally, the same second value. Equality and hashing cover both the kind and the value. This
 * lets equal filters be deduplicated or used as map keys.
 */
package com.startapp.sdk.h.b;

import com.startapp.sdk.adsbase.f.h;
import com.startapp.sdk.adsbase.jsonlist.z;

public final class c_2 extends f {
    /**
     * The kind is compared with `==`, so a match needs the very same instance that `h().a()`
     * returns.
     */
    public final com.startapp.sdk.adsbase.f.b_2 a;
    public final String b;

    public c_2(com.startapp.sdk.adsbase.f.b_2 kind, String value) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final boolean a(Object obj) {
        if (obj instanceof h) {
            h kindObj = (h) obj;
            if (a == kindObj.h().a()) {
                // A null `b` is a wildcard: any value matches once the kinds agree. With `b` =
                // "x", only a `h().b()` equal to "x" matches, and a null there does not.
                return b == null || b.equals(kindObj.h().b());
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        c_2 that = (c_2) o;

        return z.b(a, that.a) && z.b(b, that.b);
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{a, b});
    }
}
