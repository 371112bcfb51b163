// Stand-in for AdColony's AdColonyInterstitialListener (com.adcolony.sdk): an obfuscated c.a.a.m (so it
// can be passed where one is taken) whose events land on the plain-name methods.
package com.adcolony.sdk;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;

public abstract class AdColonyInterstitialListener extends m {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }

    @Override
    public void a(l ad) {
        onClosed(ad);
    }

    @Override
    public void b(l ad) {
        onExpiring(ad);
    }

    @Override
    public void c(l ad) {
        onOpened(ad);
    }

    @Override
    public void d(l ad) {
        onRequestFilled(ad);
    }

    @Override
    public void e(n zone) {
        onRequestNotFilled(zone);
    }
}
