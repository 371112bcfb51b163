// Stand-in for the StartApp SDK's event kinds com.startapp.sdk.adsbase.f.b_2: one constant per kind
// (compared by reference); a(String) gives the kind of that name, or null for an unknown name. The
// SDK's own list of kinds is not known here; these are the stand-in's.
package com.startapp.sdk.adsbase.f;

public enum b_2 {
    LAUNCH, RESUME, IMPRESSION, CLICK, CLOSE;

    public static b_2 a(String name) {
        for (b_2 kind : values()) {
            if (kind.name().equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
