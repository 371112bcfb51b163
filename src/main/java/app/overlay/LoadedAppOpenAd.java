package app.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A loaded app-open ad as RewardedLoadCallback takes it: presenter shows it on the activity it is
 * handed, and callbackHolder holds the full-screen callback that hears it shown and then dismissed.
 */
public class LoadedAppOpenAd extends AppOpenAd {
    public final AdPresenter presenter = new AdPresenter();
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static class CallbackHolder {
        public FullScreenContentCallback callback;
    }

    /**
     * No ad is drawn. Only the callback is told it was shown and then dismissed.
     */
    public static class AdPresenter {
        /**
         * Shows the ad: the holder's callback hears it shown, then dismissed, posted on the main
         * looper.
         */
        public void show(c.g.b.c.f.b_2<?> activityWrapper, final CallbackHolder holder) throws RemoteException {
            // Both posts run on the main thread after show returns, in the order posted, so shown
            // always comes before dismissed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // holder.callback must be set before these run, or the call throws.
                    holder.callback.onAdShowedFullScreenContent();
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    holder.callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
