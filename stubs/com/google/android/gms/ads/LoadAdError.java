// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads): a parameter type only.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
