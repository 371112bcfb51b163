// Stand-in for the StartApp SDK's event filter base com.startapp.sdk.h.b.f (extended by the fragments
// a_2, c_2, d_2): a(Object) tells whether the filter matches. The plain f, which the fragment g
// returns for a filter description it cannot read, matches nothing.
package com.startapp.sdk.h.b;

public class f {
    public boolean a(Object obj) {
        return false;
    }
}
