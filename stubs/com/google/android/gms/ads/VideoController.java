// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks: types only, no video
// plays.
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
