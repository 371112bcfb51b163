package com.talrivio.giftcard.AdsHelper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads2.CardAdListener;
import app.ads2.CardHideAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The AdMob slots of the screens: the banner into the AdView a screen has placed and the native
 * into a dialog's frame, each showing or hiding the card around it. An instance keeps the app-open
 * ad that RewardedLoadCallback receives and the activity RestartAdCallback restarts from.
 */
public class AdmobAdsHelperTC {
    /**
     * Set by RewardedLoadCallback. lastLoadTime records when.
     */
    public AppOpenAd ad;
    /**
     * When ad was loaded, in epoch milliseconds.
     */
    public long lastLoadTime;
    /**
     * The activity RestartAdCallback restarts from.
     */
    public Activity activity;

    /**
     * Loads the banner; the card is shown when it loads and hidden when it fails. The screen sets
     * the unit id and adds the view to its layout first.
     */
    public static void loadBannerAd(Activity activity, AdView adView, CardView cardView) {
        // The listener comes first so the card follows this load's first result.
        adView.setAdListener(new CardAdListener(cardView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into the frame. The card is shown with the ad, and hidden when the load
     * fails.
     */
    public static void loadAdmobNative(Activity activity, String adUnitId, FrameLayout frameLayout, CardView cardView) {
        // Uses a plain AdMob request. h.a passes an Ad Manager one through the same loadNative.
        loadNative(activity, adUnitId, frameLayout, cardView, new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad with the given request (AdMob or Ad Manager) into the frame, the card
     * shown with it and hidden when the load fails.
     */
    public static void loadNative(Activity activity, String adUnitId, FrameLayout frameLayout, CardView cardView, AdRequest request) {
        // A failed load reaches CardHideAdListener, which hides the card. A success is handled in
        // the native listener.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The ad view is built in code with just a headline. setHeadlineView comes
                        // before setNativeAd so the headline is registered as the ad's asset.
                        NativeAdView adView = new NativeAdView(activity);
                        TextView headlineView = new TextView(activity);
                        headlineView.setText(nativeAd.getHeadline());
                        adView.addView(headlineView);
                        adView.setHeadlineView(headlineView);
                        adView.setNativeAd(nativeAd);
                        // Only the latest ad stays in the frame.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        // The card is shown only after the ad is in the frame, so it never appears
                        // empty.
                        cardView.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new CardHideAdListener(cardView))
                .build();
        // The loader is not kept. Each call is a separate load, and whichever ad arrives last
        // takes the frame.
        adLoader.loadAd(request);
    }
}
