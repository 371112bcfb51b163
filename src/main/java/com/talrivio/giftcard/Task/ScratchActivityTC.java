/*
 * Runs a scratch-card reward screen that credits coins and shows ads. When the device is online,
 * onCreate places a banner, shows the remaining scratch count and puts a random value from
 * scratchValues on the card. Revealing the card credits that value and lowers the stored
 * "scratchleft" count. The scratch button picks a full-screen ad network from the SplashActivityTC
 * flags, counters and fallback codes; the ad paths shown here end in restartActivity, which
 * reloads the screen with a new card. When the count reaches zero, a 24-hour countdown starts;
 * onStop saves it and onStart restores it, and when it ends the count goes back to 10.
 */
package com.talrivio.giftcard.Task;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.listeners.ScratchInterstitialListener;
import app.listeners.ScratchRewardListener;
import app.taskdb.CoinCounter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad objects are kept in fields so that their later callbacks can show, destroy or clear them. The
 * scratch and timer state is held here too, and most of it is mirrored in SharedPreferences so
 * that it survives restartActivity, which builds a new instance on every ad completion.
 */
public class ScratchActivityTC extends AppCompatActivity {
    /**
     * Set by showInterstitialAd. Set back to null in onError and onInterstitialDismissed after
     * destroy, so a non-null value means an ad that has not yet failed or closed.
     */
    public InterstitialAd interstitialAd; // Facebook Interstitial Ads
    /**
     * Set in onAdLoaded of showRewardedInterstitial just before show, and set to null in
     * onAdFailedToLoad.
     */
    public AdManagerInterstitialAd rewardedInterstitialAd;
    /**
     * Holds the AdMob interstitial returned to onAdLoaded in showRewardedAd. Set to null in
     * onAdFailedToLoad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;
    /**
     * Receives the object passed to the d callback in showRewardedVideo. The a callback calls a()
     * on it and clears it.
     */
    public l nativeAd;
    /**
     * Built at field initialisation with this activity, then passed to AdManager.showTotalCoins to
     * fill the coin total at the top.
     */
    public CoinCounter coinHelper = new CoinCounter(this);
    public FrameLayout qurekaBannerFrameLayout;
    public CardView bannerAdsCardView;
    /**
     * One instance per screen. showStartAppAd calls loadAd and then showAd on it, so both calls
     * use the same object.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Remaining countdown in milliseconds. onStart reads it from "millisLeft1" with a default of
     * 86,400,000 (24 × 60 × 60 × 1000). onTick updates it, and onStop writes it back.
     */
    public long millisLeft;
    /**
     * Timer dialog shown whenever no scratches are left. It is built and set up in onCreate before
     * onStart runs, which matters because updateTimerText checks it for null.
     */
    public Dialog scratchDialog;
    /**
     * True from startCountDown until onFinish. onStop saves it as "timerRunning1", and onStart
     * decides from it whether to resume the countdown from endTime.
     */
    public boolean timerRunning;
    /**
     * Step of the two-tap close button in showQurekaInstallDialog when qurekaCloseMode is "0": 0
     * means the next tap opens the link, and 1 means the next tap closes the dialog.
     */
    public int chromeOpenCount = 0;
    /**
     * 320 entries, one for each index that nextInt(320) can give in onCreate. Repeats set the
     * odds: "3", "20", "24", "9", "7" and "1" appear 40 times each (1 in 8), "12" and "18" appear
     * 26 times each, and "15" and "30" appear 14 times each. Every entry must stay a plain
     * integer, because the reveal listener passes it to Integer.parseInt.
     */
    public String[] scratchValues = {
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30","3","20","24","9","7","1","12","18","3","20","24","9","7","1","12","18",
            "3","20","24","9","7","1","15","30"
    };
    /**
     * Copy of the "scratchleft" preference, read by refreshScratchLeft with a default of 10. The
     * reveal listener and the scratch button test this copy against 0, so it must be refreshed
     * after each write.
     */
    public int scratchLeft;
    public Button scratchButton;
    public ImageView qurekaImageView;
    public ImageView qurekaBannerImageView;
    public ScratchTextView scratchCard;
    public TextView totalCoinTextView;
    public TextView leftScratchTextView;
    /**
     * Replaced by each startCountDown and cancelled in onStop, so no tick runs while the screen is
     * stopped.
     */
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock time in milliseconds when the countdown ends, computed as currentTimeMillis plus
     * millisLeft. Saved as "endTime1" so onStart can count the time spent away, for example 20
     * minutes stopped means 1,200,000 fewer milliseconds left.
     */
    public long endTime;

    /**
     * Depth of the current showAdForType chain. Each call increments it on entry and sets it to 0
     * as it returns, so the next chain starts again from 0.
     */
    public int showAdForTypeDepth = 0;

    /**
     * Network codes run from "1" to "6". A code is used only when both its status and its
     * full-screen status are "0"; otherwise the call recurses on that network's fallback type. The
     * recursion ends at an enabled network or at a code outside 1 to 6, which restarts the
     * screen. Fallback types that point back at each other while both networks are disabled end so
     * after six steps.
     */
    public void showAdForType(String getCase, int getID) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdForTypeDepth > 6) {
            getCase = "0";
        }
        // String.matches tests the whole string as a regular expression, so only the exact code
        // "1" (and likewise "2" to "6") selects a branch. Codes map to methods as follows: 1
        // showInterstitialAd, 2 showRewardedAd, 3 showRewardedInterstitial, 4 showRewardedVideo, 5
        // showStartAppAd, 6 showQurekaInstallDialog.
        if (getCase.matches("1")) {
            // Both flags must be exactly "0" for the network to count as on; any other value sends
            // the call on to the fallback code.
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookFullScreenStatus.matches("0")) {
                showInterstitialAd(getID);
            } else {
                // For example, with facebookStatus "1" and facebookFallbackType "2", and both
                // AdMob flags "0", the next call ends in showRewardedAd.
                showAdForType(SplashActivityTC.facebookFallbackType, getID);
            }
        } else if (getCase.matches("2")) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobFullScreenStatus.matches("0")) {
                showRewardedAd(getID);
            } else {
                showAdForType(SplashActivityTC.admobFallbackType, getID);
            }
        } else if (getCase.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerFullScreenStatus.matches("0")) {
                showRewardedInterstitial(getID);
            } else {
                showAdForType(SplashActivityTC.adManagerFallbackType, getID);
            }
        } else if (getCase.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyFullScreenStatus.matches("0")) {
                showRewardedVideo(getID);
            } else {
                showAdForType(SplashActivityTC.adColonyFallbackType, getID);
            }
        } else if (getCase.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppFullScreenStatus.matches("0")) {
                showStartAppAd(getID);
            } else {
                showAdForType(SplashActivityTC.startAppFallbackType, getID);
            }
        } else if (getCase.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaFullScreenStatus.matches("0")) {
                showQurekaInstallDialog(getID);
            } else {
                showAdForType(SplashActivityTC.qurekaFallbackType, getID);
            }
        } else {
            // Reached for any code other than "1" to "6", including the "0" forced after six
            // steps. The screen reloads without showing an ad.
            restartActivity();
        }
        showAdForTypeDepth = 0;
    }

    /**
     * Shows the loading dialog, then passes AdColonyAdLoader the id at mainListIndex from
     * adColonyFullScreenIds together with an anonymous m whose callbacks drive the rest. d shows
     * the ad unless it is null or c() is true, a counts an impression and restarts the screen, and
     * e or a refused ad in d counts a failure and hands over to showFallbackAd with
     * adColonyFailFallbackType.
     */
    public final void showRewardedVideo(int getID) {

        // The dialog stays open until d dismisses it before showing the ad, or until
        // showFallbackAd dismisses it on failure.
        AdManager.showLoadingDialog(this);

        AdColonyAdLoader.loadInterstitial(this, SplashActivityTC.adColonyFullScreenIds.get(AdManager.mainListIndex), new m() {
            @Override
            public void c(l ad) {
            }

            @Override
            public void a(l ad) {
                // The null check lets a() run only on an object that was stored by d and not
                // cleared since.
                if (nativeAd != null) {
                    // Destroy ad here
                    nativeAd.a();
                    nativeAd = null;
                }

                // Increment Interstitial Impression Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);

                restartActivity();
            }

            @Override
            public void b(l ad) {
                // Request a new ad for the same zone
                c.a.a.b_2.k(SplashActivityTC.adColonyFullScreenIds.get(AdManager.mainListIndex), this);
            }

            @Override
            public void d(l ad) {
                // Stored in the field so that the a callback can later call a() on it and clear
                // it.
                nativeAd = ad;

                // Shown only when d received an object and c() returns false; in every other case
                // the ad is counted as failed.
                if (nativeAd != null && !nativeAd.c()) {
                    // The dialog is dismissed before d() is called on the ad, so it does not stay
                    // above the ad.
                    AdManager.loadingDialog.dismiss();

                    nativeAd.d();

                } else {
                    // Increment Interstitial Ad Failed Value
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);

                    // Ad failed to load
                    showFallbackAd(SplashActivityTC.adColonyFailFallbackType, getID);
                }
            }

            @Override
            public void e(n error) {
                // Increment Interstitial Ad Failed Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);

                // Ad failed to load
                showFallbackAd(SplashActivityTC.adColonyFailFallbackType, getID);
            }
        });
    }

    /**
     * Loads an Ad Manager interstitial for the id at facebookInterstitialListIndex from
     * adManagerFullScreenIds, using an empty request. The callback is a ScratchRewardOwner, so it
     * carries this activity and getID for the full-screen listener set after show.
     */
    public final void showRewardedInterstitial(int getID) {

        // Stays open until onAdLoaded dismisses it, or until showFallbackAd dismisses it after a
        // failed load.
        AdManager.showLoadingDialog(this);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest rewardedInterstitialAdRequest = builder.build();
        AdManagerInterstitialAd.load(ScratchActivityTC.this, SplashActivityTC.adManagerFullScreenIds.get(AdManager.facebookInterstitialListIndex),
                rewardedInterstitialAdRequest, new ScratchRewardOwner(ScratchActivityTC.this, getID) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        rewardedInterstitialAd = null;

                        // Increment Interstitial Ad Failed Value
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);

                        // Chains to the network given by adManagerFailFallbackType. A failure
                        // there can chain again, and this stops after six steps.
                        showFallbackAd(SplashActivityTC.adManagerFailFallbackType, getID);
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd o) {
                        AdManagerInterstitialAd ad = o;
                        rewardedInterstitialAd = ad;
                        // show is called first, then the dialog is dismissed, and then the content
                        // callback is set on the same ad object.
                        rewardedInterstitialAd.show(ScratchActivityTC.this);

                        // Dismiss the loading dialog
                        AdManager.loadingDialog.dismiss();

                        // Inside the anonymous class, this refers to the ScratchRewardOwner rather
                        // than the activity. It gives ScratchRewardListener both the activity and
                        // getID through its activity and adIndex fields.
                        rewardedInterstitialAd.setFullScreenContentCallback(new ScratchRewardListener(this));
                    }
                });
    }

    /**
     * Loads an AdMob interstitial for the id at adMobInterstitialIndex from admobFullScreenIds,
     * with a ScratchInterstitialOwner as the load callback. A loaded ad is shown at once, and a
     * failed load goes to showFallbackAd with admobFailFallbackType.
     */
    public final void showRewardedAd(int getID) {

        AdManager.showLoadingDialog(this);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Create ad request.
        AdRequest adRequest = adRequestBuilder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.admobFullScreenIds.get(AdManager.adMobInterstitialIndex),
                adRequest, new ScratchInterstitialOwner(ScratchActivityTC.this, getID) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Cleared so that the field holds no ad after a failed load.
                        rewardedAd = null;

                        // Increment Interstitial Ad Failed Value
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);

                        // Ad failed to load
                        showFallbackAd(SplashActivityTC.admobFailFallbackType, getID);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                        com.google.android.gms.ads.interstitial.InterstitialAd rewardedInterstitialAd = ad;
                        // Kept in the field so the ad stays reachable after onAdLoaded returns.
                        rewardedAd = rewardedInterstitialAd;
                        rewardedAd.show(ScratchActivityTC.this);

                        // Dismiss the loading dialog
                        AdManager.loadingDialog.dismiss();

                        // As in showRewardedInterstitial, this is the owner callback object, which
                        // gives ScratchInterstitialListener the activity and getID.
                        rewardedAd.setFullScreenContentCallback(new ScratchInterstitialListener(this));
                    }
                });
    }

    /**
     * A network code shows its banner only when that network's status is "0". If its banner status
     * is not "0", nothing is shown and there is no fallback. A disabled network or an unknown code
     * goes to loadNextBanner, which can call back here with the fallback code. For example, with
     * getCase "2" and admobStatus "1", this method calls loadNextBanner("2"), which then calls
     * showBannerAd(admobFallbackType).
     */
    public void showBannerAd(String getCase) {
        // First check each type of main banner ads
        if (getCase.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {

            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                // Get banner view.
                NativeAdLayout bannerContainer = findViewById(R.id.NativeBannerAdLayout);

                // Facebook native banner
                NativeAdLoader.showNativeBanner(this, bannerContainer, SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex),
                        bannerAdsCardView);
            }

        } else if (getCase.matches("2") && SplashActivityTC.admobStatus.matches("0")) {

            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                // AdMob banner
                LinearLayout bannerContainer = findViewById(R.id.bannerId);
                // A new AdView is created on each call. Its ad unit id is set before
                // AdmobAdsHelperTC.loadBannerAd receives it.
                AdView admobBannerView = new AdView(this);
                admobBannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                bannerContainer.addView(admobBannerView);
                AdmobAdsHelperTC.loadBannerAd(this, admobBannerView, bannerAdsCardView);
            }

        } else if (getCase.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {

            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {

                // AdManager banner
                FrameLayout bannerContainer = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                // The view gets its ad unit id from adManagerBannerIds at facebookNativeIndex and
                // a holo_blue_light background before it goes into the container.
                AdManagerAdView adManagerNativeAndBannerView = new AdManagerAdView(this);
                adManagerNativeAndBannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerNativeAndBannerView.setBackgroundColor(this.getResources().getColor(android.R.color.holo_blue_light));
                // Any earlier views are removed first, so repeated calls leave only one Ad Manager
                // banner in the frame.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adManagerNativeAndBannerView);
                c.g.b.d.e0.h.U(ScratchActivityTC.this, adManagerNativeAndBannerView, bannerAdsCardView);

            }

        } else if (getCase.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {

            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                // Show AdColony Banner Ad
                RelativeLayout bannerContainer = findViewById(R.id.AdColonyBannerAdLayout);

                // The view arguments come first here and the id last, the reverse of the
                // NativeAdLoader call in case 1.
                AdColonyAdLoader.showNativeAd(this, bannerContainer,
                        bannerAdsCardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }

        } else if (getCase.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {

            if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                // Find the banner view in XML
                Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);

                c.g.b.d.e0.h.b(startAppBanner, bannerAdsCardView);
            }

        } else if (getCase.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0")) {

                // The frame keeps its layout visibility only when qurekaStatus and
                // qurekaBannerStatus are both "0"; otherwise one of the two branches hides it.
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    // Hide ad banner
                    qurekaBannerFrameLayout.setVisibility(View.GONE);
                }

            } else {
                // Hide ad banner
                qurekaBannerFrameLayout.setVisibility(View.GONE);
            }

        } else {
            // Covers a disabled network with code 1 to 5 and any code other than "1" to "6".
            loadNextBanner(getCase);
        }
    }

    /**
     * Creates the Facebook InterstitialAd through NativeAdLoader with the id at
     * facebookInterstitialIndex, calls loadAd, shows the loading dialog, and then hands the ad and
     * the listener built below to NativeAdLoader.loadInterstitialWithListener. Showing the ad,
     * counting it and restarting the screen all happen in that listener.
     */
    public final void showInterstitialAd(int getID) {
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(this,
                SplashActivityTC.facebookFullScreenIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();

        // Show loading dialog
        AdManager.showLoadingDialog(this);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Destroyed and cleared so that no failed ad object stays in the field before the
                // fallback starts another load.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                // Increment Interstitial Ad Failed Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);

                // showFallbackAd also dismisses the loading dialog, because it is still open at
                // this point.
                showFallbackAd(SplashActivityTC.facebookFailFallbackType, getID);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Show the ad
                    interstitialAd.show();
                    // Dismiss Dialog
                    AdManager.loadingDialog.dismiss();

                } else {
                    // Increment Interstitial Ad Failed Value
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);

                    showFallbackAd(SplashActivityTC.facebookFailFallbackType, getID);
                }
            }

            // Counts clicks only. The screen stays as it is until the ad is dismissed.
            @Override
            public void onAdClicked(Ad ad) {
                // Increment Interstitial Ad Clicked Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Destroyed, then set to null, so the field never holds a destroyed ad.
                interstitialAd.destroy();
                interstitialAd = null;

                // Increment Interstitial Impression Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);

                // Closing the ad reloads the screen, which yields a new random card and reads the
                // scratch count again.
                restartActivity();
            }

        };

        NativeAdLoader.loadInterstitialWithListener(interstitialAd, interstitialAdListener);
    }

    /**
     * Shows an ad from the network chosen by adsType, but only when both of its flags are "0".
     * Otherwise it hands over to showNextFallbackAd, which checks the same adsType and follows
     * that network's fallback code. For example, with adsType "3" and adManagerStatus "1", the
     * last branch runs, showNextFallbackAd takes its third branch, and
     * showAdForType(adManagerFallbackType) follows.
     */
    public void showAdForCurrentSlot(int getID) {

        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookFullScreenStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
            showInterstitialAd(getID);

        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobFullScreenStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {

            showRewardedAd(getID);

        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerFullScreenStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

            showRewardedInterstitial(getID);

        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyFullScreenStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

            showRewardedVideo(getID);

        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppFullScreenStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

            showStartAppAd(getID);

        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaFullScreenStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

            showQurekaInstallDialog(getID);

        } else {

            // Main type is disabled: try its fallback
            showNextFallbackAd(getID);
        }
    }

    /**
     * Each condition selects the branch of mainAdType when that network's status or its
     * full-screen status is not "0". The branches are tested in order from 1 to 6.
     */
    public void showNextFallbackAd(int getID) {
        // Each test is the exact opposite of the flag test in showAdForCurrentSlot, so the two
        // methods between them cover every state of a network chosen by adsType "1" to "6".
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.facebookFallbackType, getID);

        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.admobFallbackType, getID);

        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.adManagerFallbackType, getID);

        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.adColonyFallbackType, getID);

        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.startAppFallbackType, getID);

        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaFullScreenStatus.matches("0"))) {
            showAdForType(SplashActivityTC.qurekaFallbackType, getID);

        } else {
            // Also reached from showAdForConfig when configuredAdType is outside 1 to 6 and the
            // adsType network is on. In that case no branch matches, and the screen reloads
            // without an ad.
            restartActivity();
        }
    }

    /**
     * Shows a full-screen promotional dialog with an image loaded by Glide from qurekaImageIds at
     * qurekaIndex. Tapping the image opens the link at startAppIndex from qurekaLinks in
     * com.android.chrome. The close button ends the dialog: in qurekaCloseMode "0" the first tap
     * opens the link and the second counts the impression and restarts the screen, and in any
     * other mode the first tap counts and restarts. The loading dialog stays open until the first
     * close tap.
     */
    public void showQurekaInstallDialog(int getID) {
        AdManager.showLoadingDialog(this);

        // Create Dialog
        final Dialog qurekaInstallDialog = new Dialog(this);
        // With setCancelable(false), back presses and taps outside do not close the dialog. The
        // close button is the only way out, so every exit passes the impression count and
        // restartActivity.
        qurekaInstallDialog.setCancelable(false);
        qurekaInstallDialog.setContentView(R.layout.qureka_ads_layout_tc);
        // A transparent window background makes only the layout's own views visible around the
        // image.
        qurekaInstallDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView closeImageView = qurekaInstallDialog.findViewById(R.id.CloseImageView);
        final ImageView qurekaInstImageView = qurekaInstallDialog.findViewById(R.id.QurekaInstImageView);

        // Set image resources
        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaInstImageView);

        // In mode "0" the button first shows the qinst_next icon, and the first tap changes it to
        // qinst_close.
        if (SplashActivityTC.qurekaCloseMode.matches("0")){
            closeImageView.setImageResource(R.drawable.qinst_next);
        } else {
            closeImageView.setImageResource(R.drawable.qinst_close);
        }

        // A tap on the image only opens the link. It neither closes the dialog nor counts an
        // impression.
        qurekaInstImageView.setOnClickListener(v -> {
            Intent intent = new Intent("android.intent.action.VIEW");
            // setPackage limits the VIEW intent to the com.android.chrome package.
            // AdManager.openInBrowser receives the prepared intent.
            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
            AdManager.openInBrowser(ScratchActivityTC.this, intent);
        });

        closeImageView.setOnClickListener(view -> {
            // Runs on every tap of the close button, including the first tap in mode "0" when the
            // dialog stays open.
            AdManager.loadingDialog.dismiss();

            if (SplashActivityTC.qurekaCloseMode.matches("0")){
                if (chromeOpenCount == 0) {
                    closeImageView.setImageResource(R.drawable.qinst_close);

                    // Open the link in Chrome
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(ScratchActivityTC.this, intent);
                    // Set to 1 so that the next tap takes the closing branch.
                    chromeOpenCount = 1;
                } else if (chromeOpenCount == 1) {
                    // Register impression
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);

                    // Set back to 0 before the dialog closes, so a later dialog on this instance
                    // starts at the first step again.
                    chromeOpenCount = 0;
                    qurekaInstallDialog.dismiss();
                    restartActivity();
                }
            } else {
                // Register impression
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                qurekaInstallDialog.dismiss();
                restartActivity();
            }
        });

        qurekaInstallDialog.show();
    }

    /**
     * Loads an ad with startAppAd and shows it in onReceiveAd. adHidden counts an impression,
     * dismisses the loading dialog and restarts the screen. adNotDisplayed and onFailedToReceiveAd
     * count a failure and continue with startAppFailFallbackType. After a successful display the
     * loading dialog stays open until adHidden runs.
     */
    public void showStartAppAd(final int getID) {

        AdManager.showLoadingDialog(this);

        // Load an ad
        final AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {
                // Ad received, display it
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        // Increment Interstitial Impression Value
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);

                        // Dismiss the loading dialog
                        AdManager.loadingDialog.dismiss();

                        restartActivity();
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad arg0) {
                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad arg0) {
                        // Increment Interstitial Ad Clicked Value
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad arg0) {

                        // Increment Interstitial Ad Failed Value
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);

                        // Ad load failed
                        showFallbackAd(SplashActivityTC.startAppFailFallbackType, getID);
                    }

                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {
                // Increment Interstitial Ad Failed Value
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);

                // Ad load failed
                showFallbackAd(SplashActivityTC.startAppFailFallbackType, getID);
            }
        };

        // No ad is shown until the listener's onReceiveAd runs and calls showAd.
        startAppAd.loadAd(adEventListener);
    }

    /**
     * Without a network connection only the no-internet dialog is shown. In that case no views,
     * listeners or timer dialog are set up, so scratchCard, scratchButton and scratchDialog stay
     * null for this instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Constructed before refreshScratchLeft and the reveal listener, which read
        // AdsInitializer.preferences and write through AdsInitializer.editor.
        new AdsInitializer(this);

        if (AdManager.isNetworkAvailable(this)) {

            // These run before any banner or full-screen call, because those calls read
            // AdManager's index fields to pick ids and links from the lists.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();


            // Both views must be found before showBannerAd runs: it passes bannerAdsCardView to
            // the banner loaders and can hide qurekaBannerFrameLayout.
            bannerAdsCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrameLayout = findViewById(R.id.QurekaBannerFrameLayout);

            /*
             * Show the banner of the main ad type or of the alternate type
             */
            if (SplashActivityTC.bannerTypeSwitch.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.alternateAdType);
            }

            qurekaBannerImageView = findViewById(R.id.QurekaBannerImageview);
            // Opens the link at startAppIndex from qurekaLinks in com.android.chrome, the same
            // link the promotional dialog opens.
            qurekaBannerImageView.setOnClickListener(v -> {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(ScratchActivityTC.this, intent);
            });

            // Set up Qureka ImageView
            qurekaImageView = findViewById(R.id.QurekaImageview);
            // The q5 drawable is loaded through Glide into a second promotional image that opens
            // the same link.
            Glide.with(this).load(R.drawable.q5).into(qurekaImageView);
            qurekaImageView.setOnClickListener(v -> {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(ScratchActivityTC.this, intent);
            });

            // Must run before the reveal listener or the button first test scratchLeft; it also
            // fills leftscratchTextView.
            refreshScratchLeft();

            scratchDialog = new Dialog(this);
            // AdManager.setupTimerDialog prepares the timer dialog. updateTimerText writes into
            // AdManager.timerText only while "scratchscreen" is true.
            AdManager.setupTimerDialog(this, scratchDialog);

            totalCoinTextView = findViewById(R.id.totalcoinTextView);
            // Show user total coins at top
            AdManager.showTotalCoins(coinHelper, totalCoinTextView);

            // "scratchscreen" is set to true when the last scratch is used and set back to false
            // in resetScratchTimer. While it is true, a freshly loaded screen opens the timer
            // dialog at once.
            if (PrefUtils.getBoolean(getApplicationContext(), "scratchscreen", false)) {
                scratchDialog.show();
            }

            scratchCard = findViewById(R.id.scratchcard);
            scratchButton = findViewById(R.id.scratchBtn);

            //generate an index 0 - 319
            int generateIndex = new Random().nextInt(320) + 0;
            // For example, index 5 gives "1" and index 7 gives "30". The reveal listener later
            // reads the value back from the view's text.
            scratchCard.setText(scratchValues[generateIndex]);
            scratchCard.setRevealListener(new ScratchTextView.a_2() {
                @Override
                public void a(ScratchTextView tv) {

                    // With no scratches left, revealing the card only opens the timer dialog and
                    // credits nothing.
                    if (scratchLeft == 0) {
                        scratchDialog.show();
                    } else {
                        // The count is decremented, committed synchronously and then read back by
                        // refreshScratchLeft, so the field, the preference and the label all
                        // agree. For example, 10 becomes 9 and the label shows "9".
                        scratchLeft--;
                        AdsInitializer.editor.putInt("scratchleft", scratchLeft);
                        AdsInitializer.editor.commit();
                        refreshScratchLeft();

                        // Parses the text shown on the card, which is always an entry from
                        // scratchValues, so "24" credits 24 through showRewardDialog under the
                        // label "Scratch Task".
                        int amount = Integer.parseInt(tv.getText().toString());

                        AdManager.showRewardDialog(ScratchActivityTC.this, amount, "Scratch Task", totalCoinTextView);

                        // Only the reveal that takes the count from 1 to 0 starts the 24-hour
                        // countdown and sets the flag that makes later screens open the timer
                        // dialog.
                        if (scratchLeft == 0) {
                            startCountDown();
                            PrefUtils.putBoolean(getApplicationContext(), "scratchscreen", true);
                        }
                    }
                }


                @Override
                public void b(ScratchTextView tv, float percent) {
                }
            });

            // The button does not credit coins. It only decides whether an ad runs before the
            // screen reloads. With no scratches left it opens the timer dialog instead. Otherwise
            // rotateAdsType runs before the ad checks read adsType and adCounter.
            scratchButton.setOnClickListener(v -> {
                if (scratchLeft == 0) {
                    scratchDialog.show();
                } else {
                    AdManager.rotateAdsType(ScratchActivityTC.this);

                    // Check if it's time to display ads
                    if (SplashActivityTC.adFrequency != 0 && AdManager.adCounter % SplashActivityTC.adFrequency == 0) {
                        // Interval and sequence modes are used only when primaryAdMode and
                        // secondaryAdMode are both 0. Any other mode goes to showAdForCurrentSlot.
                        if (SplashActivityTC.primaryAdMode == 0) {
                            if (SplashActivityTC.secondaryAdMode == 0) {
                                // Interval mode requires adFrequency 1 and every interval to be at
                                // least 1, which also keeps the modulo tests below from dividing
                                // by zero.
                                if (SplashActivityTC.adFrequency == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1 && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1 && SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1) {

                                    // Pick the network whose interval the counter hits; if another
                                    // network's interval is hit too, use the configured ad type
                                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {
                                        // Worked example with facebookInterval 2 and admobInterval
                                        // 3. At counter 4 only facebook matches, so
                                        // showInterstitialAd runs. At counter 6 both match, so
                                        // showAdForConfig picks the configured type. At counter 3
                                        // facebook does not match, so the admob branch is tested
                                        // next.
                                        if (SplashActivityTC.facebookFullScreenStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {

                                            // In every term the first half repeats the outer test,
                                            // which is already true here, so the result depends on
                                            // whether any other network's interval also divides
                                            // adCounter.
                                            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                showInterstitialAd(0);
                                            }
                                        } else {
                                            // A network whose interval matches but whose flags are
                                            // not both "0" follows its fallback code through
                                            // showAdForType.
                                            showAdForType(SplashActivityTC.facebookFallbackType, 0);
                                        }

                                    } else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {
                                        if (SplashActivityTC.admobFullScreenStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {

                                            if (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                showRewardedAd(0);
                                            }
                                        } else {
                                            showAdForType(SplashActivityTC.admobFallbackType, 0);
                                        }

                                    } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                                        if (SplashActivityTC.adManagerFullScreenStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

                                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                showRewardedInterstitial(0);
                                            }
                                        } else {
                                            showAdForType(SplashActivityTC.adManagerFallbackType, 0);
                                        }

                                    } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                                        if (SplashActivityTC.adColonyFullScreenStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

                                            if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                showRewardedVideo(0);
                                            }
                                        } else {
                                            showAdForType(SplashActivityTC.adColonyFallbackType, 0);
                                        }

                                    } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                                        if (SplashActivityTC.startAppFullScreenStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

                                            if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                showStartAppAd(0);
                                            }
                                        } else {
                                            showAdForType(SplashActivityTC.startAppFallbackType, 0);
                                        }

                                    } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                        if (SplashActivityTC.qurekaFullScreenStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

                                            if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                                                showAdForConfig(0);
                                            } else {
                                                // Show Qureka Ad
                                                showQurekaInstallDialog(0);
                                            }

                                        } else {
                                            showAdForType(SplashActivityTC.qurekaFallbackType, 0);
                                        }
                                    } else {
                                        // Reached when no interval divides adCounter. For example,
                                        // with every interval set to 2, a counter of 3 reloads the
                                        // screen without an ad.
                                        restartActivity();
                                    }

                                } else if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0 && SplashActivityTC.adManagerSequenceCount != 0 && SplashActivityTC.adColonySequenceCount != 0 && SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0) {
                                    // Show each network a set number of times in turn
                                    if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {
                                        if (SplashActivityTC.facebookFullScreenStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                                            showInterstitialAd(0);
                                        } else {
                                            showAdForType(SplashActivityTC.facebookFallbackType, 0);
                                        }

                                        // Increase ad counter
                                        SplashActivityTC.facebookSequenceCounter++;

                                        // Move on to the next network
                                        if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount) {
                                            // Exactly one counter is left at 1, so on the next
                                            // click exactly one branch matches.
                                            SplashActivityTC.facebookSequenceCounter = 0;
                                            SplashActivityTC.admobSequenceCounter = 1;
                                            SplashActivityTC.adManagerSequenceCounter = 0;
                                            SplashActivityTC.adColonySequenceCounter = 0;
                                            SplashActivityTC.startAppSequenceCounter = 0;
                                            SplashActivityTC.qurekaSequenceCounter = 0;
                                        }

                                    } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {
                                        if (SplashActivityTC.admobFullScreenStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                                            showRewardedAd(0);
                                        } else {
                                            showAdForType(SplashActivityTC.admobFallbackType, 0);
                                        }

                                        // Increase ad counter
                                        SplashActivityTC.admobSequenceCounter++;

                                        // Move on to the next network
                                        if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount) {
                                            SplashActivityTC.facebookSequenceCounter = 0;
                                            SplashActivityTC.admobSequenceCounter = 0;
                                            SplashActivityTC.adManagerSequenceCounter = 1;
                                            SplashActivityTC.adColonySequenceCounter = 0;
                                            SplashActivityTC.startAppSequenceCounter = 0;
                                            SplashActivityTC.qurekaSequenceCounter = 0;
                                        }

                                    } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                                        if (SplashActivityTC.adManagerFullScreenStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                                            showRewardedInterstitial(0);
                                        } else {
                                            showAdForType(SplashActivityTC.adManagerFallbackType, 0);
                                        }

                                        // Increase ad counter
                                        SplashActivityTC.adManagerSequenceCounter++;

                                        // Move on to the next network
                                        if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount) {
                                            SplashActivityTC.facebookSequenceCounter = 0;
                                            SplashActivityTC.admobSequenceCounter = 0;
                                            SplashActivityTC.adManagerSequenceCounter = 0;
                                            SplashActivityTC.adColonySequenceCounter = 1;
                                            SplashActivityTC.startAppSequenceCounter = 0;
                                            SplashActivityTC.qurekaSequenceCounter = 0;
                                        }

                                    } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {
                                        if (SplashActivityTC.adColonyFullScreenStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                                            showRewardedVideo(0);
                                        } else {
                                            showAdForType(SplashActivityTC.adColonyFallbackType, 0);
                                        }

                                        // Increase ad counter
                                        SplashActivityTC.adColonySequenceCounter++;

                                        // Move on to the next network
                                        if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount) {
                                            SplashActivityTC.facebookSequenceCounter = 0;
                                            SplashActivityTC.admobSequenceCounter = 0;
                                            SplashActivityTC.adManagerSequenceCounter = 0;
                                            SplashActivityTC.adColonySequenceCounter = 0;
                                            SplashActivityTC.startAppSequenceCounter = 1;
                                            SplashActivityTC.qurekaSequenceCounter = 0;
                                        }

                                    } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {
                                        if (SplashActivityTC.startAppFullScreenStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                                            showStartAppAd(0);
                                        } else {
                                            showAdForType(SplashActivityTC.startAppFallbackType, 0);
                                        }

                                        // Increase ad counter
                                        SplashActivityTC.startAppSequenceCounter++;

                                        // Move on to the next network
                                        if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount) {
                                            SplashActivityTC.facebookSequenceCounter = 0;
                                            SplashActivityTC.admobSequenceCounter = 0;
                                            SplashActivityTC.adManagerSequenceCounter = 0;
                                            SplashActivityTC.adColonySequenceCounter = 0;
                                            SplashActivityTC.startAppSequenceCounter = 0;
                                            SplashActivityTC.qurekaSequenceCounter = 1;
                                        }

                                    } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {
                                        if (SplashActivityTC.qurekaFullScreenStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                                            // Show Qureka Ad
                                            showQurekaInstallDialog(0);
                                        } else {
                                            showAdForType(SplashActivityTC.qurekaFallbackType, 0);
                                        }

                                        // Increase Ad Counter
                                        SplashActivityTC.qurekaSequenceCounter++;

                                        // Start over with the first network
                                        if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount) {
                                            // After the last network the turn wraps back to the
                                            // facebook counter.
                                            SplashActivityTC.facebookSequenceCounter = 1;
                                            SplashActivityTC.admobSequenceCounter = 0;
                                            SplashActivityTC.adManagerSequenceCounter = 0;
                                            SplashActivityTC.adColonySequenceCounter = 0;
                                            SplashActivityTC.startAppSequenceCounter = 0;
                                            SplashActivityTC.qurekaSequenceCounter = 0;
                                        }
                                    }

                                } else {

                                    // When any sequence count is 0, the click uses the single
                                    // network chosen by adsType.
                                    showAdForCurrentSlot(0);

                                }
                            } else {

                                showAdForCurrentSlot(0);

                            }
                        } else {

                            showAdForCurrentSlot(0);
                        }

                    } else {
                        restartActivity();
                    }
                }

            }); //end scratch button onclick listener
        } else {
            // Nothing else is set up without a network connection.
            AdManager.showNoInternetDialog(this);
        }

    }

    /**
     * The adjustCounter call with false is posted 500 ms after pause. onResume posts its call with
     * true after 1000 ms, so after a quick pause and resume the false call still runs before the
     * true call.
     */
    @Override
    public void onPause() {
        super.onPause();
        // new Handler() without arguments uses the current thread's Looper, so the runnable runs
        // on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }

    /**
     * While the countdown runs, this only refreshes the text. When stopped with less than 24 hours
     * left, it clears "scratchscreen", sets millisLeft back to 86,400,000 and writes 10 to
     * "scratchleft". At a fresh start millisLeft equals the 24-hour default, which is not less, so
     * nothing is reset.
     */
    public final void resetScratchTimer() {
        if (timerRunning) {
            updateTimerText();
        } else {
            if (millisLeft < (24 * 60 * 60 * 1000)) {
                PrefUtils.putBoolean(getApplicationContext(), "scratchscreen", false);
                millisLeft = (24 * 60 * 60 * 1000);
                updateTimerText();

                // Reset the scratch limit
                AdsInitializer.editor.putInt("scratchleft", 10);
                // Committed synchronously so that refreshScratchLeft reads back the new 10 on the
                // next line.
                AdsInitializer.editor.commit();
                refreshScratchLeft();
            }
        }
    }

    /**
     * Counts down from the current millisLeft in 1000 ms ticks. endTime is recorded first so that
     * onStart can rebuild the remaining time from the wall clock after a stop.
     */
    public final void startCountDown() {
        endTime = System.currentTimeMillis() + millisLeft;

        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                // timerRunning is set to false first, which sends resetScratchTimer into its reset
                // branch, since the last tick left millisLeft below 24 hours.
                resetScratchTimer();
            }
        }.start();

        // Set after start() so that resetScratchTimer takes its running branch and only updates
        // the text.
        timerRunning = true;
        resetScratchTimer();
    }

    /**
     * Splits millisLeft into parts, and each of h, m and s is the remainder after the larger unit.
     * Example: 3,723,000 ms gives d 0, h 1, m 62 − 60 = 2 and s 3723 − 3720 = 3, which formats as
     * "01:02:03". The format has no field for d.
     */
    public final void updateTimerText() {
        int d = (int) TimeUnit.MILLISECONDS.toDays(millisLeft);
        int h = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(d);
        int m = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int s = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        String timeLeftTxt = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);

        // The text is written only while "scratchscreen" is true, which is the period between
        // using the last scratch and the reset.
        if (scratchDialog != null && PrefUtils.getBoolean(getApplicationContext(), "scratchscreen", false)) {
            AdManager.timerText.setText(timeLeftTxt);

            // Closes the timer dialog when the formatted text reaches "00:00:00".
            if (timeLeftTxt.matches("00:00:00")) {
                if (scratchDialog.isShowing()) {
                    scratchDialog.dismiss();
                }
            }
        }
    }

    /**
     * Restores the timer from "scratchpref". When it was running, the time left is recomputed from
     * the saved endTime, so time spent away counts. Example: with endTime 10 seconds in the past,
     * millisLeft becomes −10,000, is clamped to 0, timerRunning becomes false, and
     * resetScratchTimer restores 24 hours and 10 scratches.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("scratchpref", MODE_PRIVATE);
        // The 24-hour default applies when the key has not been written yet, for example on the
        // first launch.
        millisLeft = prefs.getLong("millisLeft1", (24 * 60 * 60 * 1000));
        timerRunning = prefs.getBoolean("timerRunning1", false);

        updateTimerText();
        // Called before endTime is read. When timerRunning is false and a saved millisLeft is
        // below 24 hours, the reset happens here.
        resetScratchTimer();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();

            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resetScratchTimer();
            } else {
                // Resumes with a new CountDownTimer for the time left. startCountDown also writes
                // a fresh endTime from that value.
                startCountDown();
            }
        }
    }

    /**
     * Saves millisLeft, timerRunning and endTime for onStart and then cancels the timer. While
     * stopped no ticks run, and the saved endTime accounts for the time that passes.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("scratchpref", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply writes the values to disk in the background. The new instance started by
        // restartActivity reads them back in its onStart.
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts a new instance of this screen and then finishes the current one. The new instance
     * runs onCreate again, with a new random card, new index choices and the scratch count read
     * back from preferences.
     */
    public void restartActivity() {
        Intent intent = new Intent(this, ScratchActivityTC.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads "scratchleft" with a default of 10 into scratchLeft and shows it. Concatenating with
     * an empty string turns the int into the label text, for example 7 becomes "7".
     */
    public void refreshScratchLeft() {
        //will just refresh scratchleft and textview
        leftScratchTextView = findViewById(R.id.leftscratchTextView);
        scratchLeft = AdsInitializer.preferences.getInt("scratchleft", 10);
        leftScratchTextView.setText("" + scratchLeft);
    }

    /**
     * Depth counter for showFallbackAd chains, reset to 0 as each call returns, like
     * showAdForTypeDepth.
     */
    public int showFallbackAdDepth = 0;

    /**
     * Runs after a load or show failure and follows each network's fail fallback code, except that
     * a disabled code 6 continues with qurekaFallbackType. Example: when AdMob fails with
     * admobFailFallbackType "5" and both StartApp flags "0", showStartAppAd runs and opens its own
     * loading dialog again.
     */
    public void showFallbackAd(String getCase, int getID) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showFallbackAdDepth > 6) {
            getCase = "0";
        }
        // Dismiss the dialog if it's shown
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }

        if (getCase.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookFullScreenStatus.matches("0")) {
                showInterstitialAd(getID);
            } else {
                showFallbackAd(SplashActivityTC.facebookFailFallbackType, getID);
            }
        } else if (getCase.matches("2")) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobFullScreenStatus.matches("0")) {
                showRewardedAd(getID);
            } else {
                showFallbackAd(SplashActivityTC.admobFailFallbackType, getID);
            }
        } else if (getCase.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerFullScreenStatus.matches("0")) {
                showRewardedInterstitial(getID);
            } else {
                showFallbackAd(SplashActivityTC.adManagerFailFallbackType, getID);
            }
        } else if (getCase.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyFullScreenStatus.matches("0")) {
                showRewardedVideo(getID);
            } else {
                showFallbackAd(SplashActivityTC.adColonyFailFallbackType, getID);
            }
        } else if (getCase.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppFullScreenStatus.matches("0")) {
                showStartAppAd(getID);
            } else {
                showFallbackAd(SplashActivityTC.startAppFailFallbackType, getID);
            }
        } else if (getCase.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaFullScreenStatus.matches("0")) {
                showQurekaInstallDialog(getID);
            } else {
                showFallbackAd(SplashActivityTC.qurekaFallbackType, getID);
            }
        } else {
            restartActivity();
        }
        showFallbackAdDepth = 0;
    }

    public int loadNextBannerDepth = 0;

    /**
     * Moves on only when the network for the code is turned off. An enabled network or an unknown
     * code does nothing here, so no banner appears. Example: "1" with facebookStatus "1" calls
     * showBannerAd(facebookFallbackType), which can come back here if that network is off too.
     */
    public void loadNextBanner(String getCase) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadNextBannerDepth > 6) {
            getCase = "0";
        }

        // Use the fallback banner type of a disabled network
        if (getCase.matches("1") && !SplashActivityTC.facebookStatus.matches("0")) {
            showBannerAd(SplashActivityTC.facebookFallbackType);

        } else if (getCase.matches("2") && !SplashActivityTC.admobStatus.matches("0")) {
            showBannerAd(SplashActivityTC.admobFallbackType);

        } else if (getCase.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adManagerFallbackType);

        } else if (getCase.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adColonyFallbackType);

        } else if (getCase.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            showBannerAd(SplashActivityTC.startAppFallbackType);

        } else if (getCase.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) {
            showBannerAd(SplashActivityTC.qurekaFallbackType);

        }
        // Set back to 0 as each call returns, so the next banner chain starts from 0.
        loadNextBannerDepth = 0;
    }

    /**
     * Called from interval mode when adCounter matches more than one network's interval. It
     * compares the integer configuredAdType against 1 to 6 and either shows that network or
     * follows its fallback code. Any other value goes to showNextFallbackAd, which uses adsType.
     */
    public void showAdForConfig(int getID) {
        // Check which type of ad is configured
        if (SplashActivityTC.configuredAdType == 1) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookFullScreenStatus.matches("0")) {
                showInterstitialAd(getID);
            } else {
                showAdForType(SplashActivityTC.facebookFallbackType, getID);
            }
        } else if (SplashActivityTC.configuredAdType == 2) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobFullScreenStatus.matches("0")) {
                showRewardedAd(getID);
            } else {
                showAdForType(SplashActivityTC.admobFallbackType, getID);
            }
        } else if (SplashActivityTC.configuredAdType == 3) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerFullScreenStatus.matches("0")) {
                showRewardedInterstitial(getID);
            } else {
                showAdForType(SplashActivityTC.adManagerFallbackType, getID);
            }
        } else if (SplashActivityTC.configuredAdType == 4) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyFullScreenStatus.matches("0")) {
                showRewardedVideo(getID);
            } else {
                showAdForType(SplashActivityTC.adColonyFallbackType, getID);
            }
        } else if (SplashActivityTC.configuredAdType == 5) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppFullScreenStatus.matches("0")) {
                showStartAppAd(getID);
            } else {
                showAdForType(SplashActivityTC.startAppFallbackType, getID);
            }
        } else if (SplashActivityTC.configuredAdType == 6) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaFullScreenStatus.matches("0")) {
                showQurekaInstallDialog(getID);
            } else {
                showAdForType(SplashActivityTC.qurekaFallbackType, getID);
            }
        } else {
            showNextFallbackAd(getID);

        }
    }

    /**
     * AdMob load callback of showRewardedAd. It carries this screen and the ad id, so
     * ScratchInterstitialListener can restart the screen or fall back when the shown ad closes or
     * fails.
     */
    public abstract static class ScratchInterstitialOwner extends InterstitialAdLoadCallback {
        /**
         * The activity whose screen the full-screen listener restarts or moves on from.
         */
        public final ScratchActivityTC activity;
        /**
         * Receives getID. Every chain shown here starts with 0, and showFallbackAd and
         * showAdForType pass the value on unchanged.
         */
        public final int adIndex;

        /**
         * Both values are final and set only here, so the listener reads the ones captured when
         * the load began.
         */
        public ScratchInterstitialOwner(ScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showRewardedInterstitial; same role for ScratchRewardListener.
     */
    public abstract static class ScratchRewardOwner extends AdManagerInterstitialAdLoadCallback {
        public final ScratchActivityTC activity;
        public final int adIndex;

        /**
         * Same role as the ScratchInterstitialOwner constructor, for the Ad Manager load in
         * showRewardedInterstitial.
         */
        public ScratchRewardOwner(ScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }
}
