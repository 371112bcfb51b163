/*
 * Filter that accepts `com.startapp.sdk.adsbase.c_2` objects whose flag bits all lie inside the
 * mask given to the constructor. Every other object type is rejected. Equality and hashing depend
 * only on that mask, so two filters built with the same flags compare equal.
 */
package com.startapp.sdk.h.b;

import com.startapp.sdk.adsbase.jsonlist.z;

public final class a_2 extends f {
    /**
     * Bit mask of the flags this filter allows.
     */
    public final int a;

    public a_2(int flags) {
        this.a = flags;
    }

    @Override
    public final boolean a(Object obj) {
        if (obj instanceof com.startapp.sdk.adsbase.c_2) {
            int objFlags = ((com.startapp.sdk.adsbase.c_2) obj).a();
            // This is a subset test. With mask 6 (0110) and object flags 2 (0010), 6 & 2 = 2, so
            // it matches. With flags 10 (1010), 6 & 10 = 2, which is not 10, so it fails. Flags of
            // 0 pass any mask.
            if ((a & objFlags) == objFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a_2 that = (a_2) o;

        return a == that.a;
    }

    @Override
    public final int hashCode() {
        return z.a(new Object[]{a});
    }
}
