// Stand-in for the descriptor of a StartApp SDK event (what com.startapp.sdk.adsbase.f.h.h() gives):
// a() its kind, b() its name.
package com.startapp.sdk.adsbase.f;

public final class e {
    private final b_2 kind;
    private final String name;

    public e(b_2 kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public b_2 a() {
        return kind;
    }

    public String b() {
        return name;
    }
}
