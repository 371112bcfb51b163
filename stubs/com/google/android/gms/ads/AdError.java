// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads): a parameter type only.
package com.google.android.gms.ads;

public class AdError {
}
