// Stand-in for the StartApp SDK's com.startapp.sdk.adsbase.c_2: something that carries flag bits,
// a() giving them (matched by the bit-flag filter com.startapp.sdk.h.b.a_2).
package com.startapp.sdk.adsbase;

public interface c_2 {
    int a();
}
