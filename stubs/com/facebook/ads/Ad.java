// Stand-in for Facebook Audience Network's Ad (com.facebook.ads): the ad type the listeners get.
package com.facebook.ads;

public interface Ad {
}
