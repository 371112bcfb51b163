/*
 * Requests ads through the static entry b_2 after first calling b_2.b with the activity and
 * SplashActivityTC.adColonyAppId. The two display methods differ only in which static listener and
 * view fields they use and which e_2 constant they pass. Each listener's e callback puts the
 * delivered view into the container and shows the card, and f hides the card. loadInterstitial
 * wraps the caller's m listener, keeps the latest delivered l in interstitialAd, and asks again
 * after callback b.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import c.a.a.b_2;
import c.a.a.d_2;
import c.a.a.e_2;
import c.a.a.g;
import c.a.a.h;
import c.a.a.l;
import c.a.a.m;
import c.a.a.n;

import com.talrivio.giftcard.Activity.SplashActivityTC;

public class AdColonyAdLoader
{
    /**
     * Static state shared by every caller: each call to a show method replaces its listener field,
     * and each e callback replaces the matching view field.
     */
    public static l interstitialAd;
    public static g nativeAdListener;
    public static c.a.a.f nativeAdView;
    public static g nativeAdListenerTwo;
    public static c.a.a.f nativeAdViewTwo;

    public static void showNativeAd(final Activity activity, final RelativeLayout container, final CardView cardView, String adUnit) {
        b_2.b(activity, new h(), SplashActivityTC.adColonyAppId, adUnit);
        // The listener is held in a static field, so a second call drops the reference to the
        // first call's listener.
        nativeAdListener = new g() {
            @Override
            public void a(c.a.a.f nativeAd) {
            }

            @Override
            public void b(c.a.a.f nativeAd) {
            }

            @Override
            public void c(c.a.a.f nativeAd) {
            }

            @Override
            public void d(c.a.a.f nativeAd) {
            }

            @Override
            public void e(c.a.a.f ad)
            {
                // Removes only the view stored by an earlier e callback before adding the new one,
                // so the container's other children stay in place.
                if (container.getChildCount() > 0)
                {
                    container.removeView(nativeAdView);
                }
                container.addView(ad);
                nativeAdView = ad;
                // The card is shown only after a view has arrived; f hides it again on error.
                cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void f(n error) {
                cardView.setVisibility(View.GONE);
            }
        };
        d_2 options = new d_2();
        // Requests with e_2.d. showNativeAdSecondary runs the same flow with e_2.c and its own
        // fields, so both views can be on screen at once.
        b_2.j(adUnit, nativeAdListener, e_2.d, options);
    }

    public static void showNativeAdSecondary(final Activity activity, final RelativeLayout container, final CardView cardView, String adUnit) {
        b_2.b(activity, new h(), SplashActivityTC.adColonyAppId, adUnit);
        nativeAdListenerTwo = new g() {
            @Override
            public void a(c.a.a.f nativeAd) {
            }

            @Override
            public void b(c.a.a.f nativeAd) {
            }

            @Override
            public void c(c.a.a.f nativeAd) {
            }

            @Override
            public void d(c.a.a.f nativeAd) {
            }

            @Override
            public void e(c.a.a.f ad)
            {
                if (container.getChildCount() > 0)
                {
                    container.removeView(nativeAdViewTwo);
                }
                container.addView(ad);
                nativeAdViewTwo = ad;
                cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void f(n error) {
                cardView.setVisibility(View.GONE);
            }
        };
        d_2 options = new d_2();
        b_2.j(adUnit, nativeAdListenerTwo, e_2.c, options);
    }

    public static l loadInterstitial(final Activity activity, String adUnit, final m listener)
    {
        // Unlike the display methods, this passes null where they pass a new h.
        b_2.b(activity, null, SplashActivityTC.adColonyAppId, adUnit);
        m interstitialListener = new m() {
            @Override
            public void a(l ad) {
                // Callback a calls a() on the previously stored instance and clears the field
                // before forwarding to the caller's listener.
                if (interstitialAd != null) {
                    interstitialAd.a();
                    interstitialAd = null;
                }
                listener.a(ad);
            }

            @Override
            public void b(l ad) {
                // Callback b asks b_2.k again with this same wrapper before forwarding b, so
                // another request follows each b.
                b_2.k(adUnit, this);
                listener.b(ad);
            }

            @Override
            public void c(l ad) {
                listener.c(ad);
            }

            @Override
            public void d(l ad) {
                // Callback d stores the delivered l, which later calls and the return value read.
                interstitialAd=ad;
                listener.d(ad);
            }

            @Override
            public void e(n error) {
                listener.e(error);
            }
        };
        b_2.k(adUnit, interstitialListener);
        // Returns the field as it is right after the request. That is the value from an earlier d
        // callback, unless b_2.k calls d before it returns.
        return interstitialAd;
    }
}
