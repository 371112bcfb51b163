/*
 * Static helpers around the Facebook ads SDK. The two native methods create an ad for a placement
 * and load it with an anonymous listener. On load, that listener inflates a layout into the given
 * NativeAdLayout, fills it from the ad's fields and registers the title and call-to-action as
 * clickable; on error it hides the surrounding CardView. loadInterstitialWithListener loads a
 * caller-built interstitial through a pass-through listener. createInterstitial, the only instance
 * method and so reached through getInstance, loads one with no listener.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.talrivio.giftcard.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader
{

    /**
     * Created by getInstance on its first call and then shared by every later caller.
     */
    public static NativeAdLoader instance;

    public static void showNativeBanner(final Context context, final NativeAdLayout container, String placementId, CardView cardView)
    {
        // Declared final so the anonymous listener can compare each loaded ad against this object.
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                // On any load error the whole card is hidden rather than left as an empty frame.
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Ignores callbacks for any other ad object, so only the banner created by this
                // call fills the container.
                if (nativeBannerAd != ad)
                {
                    return;
                }
                // Clears any earlier view registration on this ad before it is registered again at
                // the end of the method.
                nativeBannerAd.unregisterView();
                cardView.setVisibility(View.VISIBLE);
                // The layout is inflated with attachToRoot false so it gets the container's layout
                // params, and is then added by hand exactly once.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner_formate, container, false);
                // Each load adds a new child without removing older ones, so calling this twice on
                // the same container shows two banners.
                container.addView(adView);
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, container);
                // The ad choices slot is emptied first so that exactly one options view sits at
                // index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout
                // when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the button respond to clicks; the icon MediaView is passed
                // separately as the ad's icon view.
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }

            @Override
            public void onMediaDownloaded(Ad ad)
            {
            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    public static NativeAdLoader getInstance()
    {
        if (instance == null)
        {
            instance = new NativeAdLoader();
        }
        return instance;
    }
    /**
     * Same flow as showNativeBanner, but with the larger layout, which adds a media view and body
     * text; registration here takes both the media view and the icon view.
     */
    public static void showNativeAdLarge(final Context context, final NativeAdLayout container, String placementId, CardView cardView)
    {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // As in the banner flow, this drops callbacks from any ad object other than the
                // one created here.
                if (nativeAd != ad)
                {
                    return;
                }
                nativeAd.unregisterView();

                cardView.setVisibility(View.VISIBLE);
                LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.navitead_formate, container, false);
                // Like the banner, this adds a new child on every load without clearing what the
                // container already holds.
                container.addView(adView);

                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, container);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the media view, then the icon view; as with the banner, only the title
                // and the button are clickable.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }

            @Override
            public void onMediaDownloaded(Ad ad)
            {
            }
        };
        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Wraps the caller's listener in a pass-through that forwards all six events unchanged. It
     * starts the load and returns the same instance at once, before any load result arrives.
     */
    public static InterstitialAd loadInterstitialWithListener(InterstitialAd appAdInstance, final InterstitialAdListener listener)
    {
        InterstitialAdListener instanceListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onLoggingImpression(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialDismissed(ad);
            }
        };
        // The load config carries the wrapper, not the caller's listener, so every event reaches
        // the caller only through those forwarding methods.
        appAdInstance.loadAd(appAdInstance.buildLoadAdConfig().withAdListener(instanceListener).build());
        return appAdInstance;
    }

    /**
     * The ad starts loading with no listener attached, so no callback reports when it is ready or
     * when it fails.
     */
    public InterstitialAd createInterstitial(Activity activity, String unitId)
    {
        InterstitialAd ad = new InterstitialAd(activity, unitId);
        ad.loadAd();
        return ad;
    }

}
