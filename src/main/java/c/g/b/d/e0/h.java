package c.g.b.d.e0;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ads2.CardAdListener;
import app.ads2.StartAppBannerListener;
import app.ads2.StartAppMrecListener;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * App helpers kept under this library-style name: the screen width for the dialogs, and the Ad
 * Manager and StartApp banner, native and MREC slots, each showing or hiding the card around it as
 * its ad arrives or fails.
 */
public class h {

    /**
     * Width of the screen in pixels; the dialogs take this minus 50 as their width.
     */
    public static int L() {
        // System resources give the display metrics without needing an activity or context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Loads the Ad Manager banner the screen has already placed; the card is shown when it loads
     * and hidden when it fails.
     */
    public static void U(Activity activity, AdManagerAdView adView, CardView cardView) {
        // The listener is set before the load so the first result is heard.
        adView.setAdListener(new CardAdListener(cardView));
        // Each call starts a new load with a fresh request.
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Waits for the StartApp banner of the layout; card and banner are shown together or hidden
     * together.
     */
    public static void b(Banner banner, CardView cardView) {
        // No load is started here. The listener only reacts to the banner's own load.
        banner.setBannerListener(new StartAppBannerListener(cardView, banner));
    }

    /**
     * Loads an Ad Manager native ad into the frame. The card is shown with the ad, and hidden when
     * the load fails.
     */
    public static void a(Activity activity, String adUnitId, FrameLayout frameLayout, CardView cardView) {
        // This is the same loader as the AdMob native. An Ad Manager request is an AdRequest, so
        // only the request differs.
        AdmobAdsHelperTC.loadNative(activity, adUnitId, frameLayout, cardView, new AdManagerAdRequest.Builder().build());
    }

    /**
     * Waits for the StartApp MREC of the dialog; card and MREC are shown together or hidden
     * together.
     */
    public static void c(Mrec mrec, CardView cardView) {
        // As with the banner, nothing is loaded here. The listener follows the MREC's own result.
        mrec.setBannerListener(new StartAppMrecListener(cardView, mrec));
    }
}
