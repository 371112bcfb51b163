// Stand-in for the StartApp SDK's small helper class com.startapp.sdk.adsbase.jsonlist.z:
// a(Object[]) hash of the values, b(Object, Object) null-safe equality, and a(int[]), the decoder of
// the SDK's hidden strings. a(int[]) here is NOT a decoder: it decodes nothing and returns a
// placeholder built only from the number of ints ("k" + count), so no hidden text is revealed or
// written in its place.
package com.startapp.sdk.adsbase.jsonlist;

import java.util.Arrays;

public final class z {
    public static String a(int[] encoded) {
        return "k" + encoded.length;
    }

    public static int a(Object[] values) {
        return Arrays.hashCode(values);
    }

    public static boolean b(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }
}
