// Stand-in for a StartApp SDK event com.startapp.sdk.adsbase.f.h, matched by the event filters
// com.startapp.sdk.h.b.c_2 and d_2: h() gives its descriptor (kind and name).
package com.startapp.sdk.adsbase.f;

public class h {
    private final e descriptor;

    public h(b_2 kind, String name) {
        this.descriptor = new e(kind, name);
    }

    public e h() {
        return descriptor;
    }
}
