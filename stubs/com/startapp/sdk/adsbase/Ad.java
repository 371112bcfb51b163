// Stand-in for StartApp's Ad (com.startapp.sdk.adsbase): the ad type the listeners get.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
