// Stand-in for Google Mobile Ads' AdRequest and its Builder (com.google.android.gms.ads): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
