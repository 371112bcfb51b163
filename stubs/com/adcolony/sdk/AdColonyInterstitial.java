// Stand-in for AdColony's AdColonyInterstitial (com.adcolony.sdk): the ads are c.a.a.l, which shows them.
package com.adcolony.sdk;

public abstract class AdColonyInterstitial {
    public abstract boolean show();

    public boolean isExpired() {
        return false;
    }

    public boolean destroy() {
        return true;
    }
}
