package app.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A loaded app-open ad as RewardedLoadCallback takes it: a shows it on the activity it is handed,
 * and b holds the full-screen callback that hears it shown and then dismissed.
 */
public class oo2 extends AppOpenAd {
    public final AdPresenter a = new AdPresenter();
    public final CallbackHolder b = new CallbackHolder();

    public static class CallbackHolder {
        public FullScreenContentCallback a;
    }

    public static class AdPresenter {
        /**
         * Shows the ad: the holder's callback hears it shown, then dismissed, posted on the main
         * looper.
         */
        public void r1(c.g.b.c.f.b_2<?> activityWrapper, final CallbackHolder holder) throws RemoteException {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    holder.a.onAdShowedFullScreenContent();
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    holder.a.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
