// Stand-in for Google Mobile Ads' InitializationStatus: a parameter type only.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
