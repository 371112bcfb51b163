// Stand-in for Facebook Audience Network's AdError (com.facebook.ads): a parameter type only.
package com.facebook.ads;

public class AdError {
}
