// Stand-in for AdColony's AdColony (com.adcolony.sdk): requestInterstitial hands on to c.a.a.b_2.k.
package com.adcolony.sdk;

public class AdColony {
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return c.a.a.b_2.k(zoneId, listener);
    }
}
