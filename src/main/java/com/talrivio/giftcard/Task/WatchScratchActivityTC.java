/*
 * Runs a daily scratch-card reward screen: each reveal spends one of the plays stored under
 * "watchscratchleft" (10 by default), shows a random value from prizes through
 * AdManager.showRewardDialog, and starts a one-day cooldown when plays reach 0. The start button
 * picks an interstitial from static SplashActivityTC settings, where "0" switches a network on.
 * The loadAdByType, showAdWithFallback and showFallbackAd chains pass control from disabled or
 * failing networks to their fallbacks. Closing a Facebook, AdColony, StartApp or Qureka ad, or
 * finding no usable network, ends in restartActivity. onStop saves the cooldown and onStart
 * restores it.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;
import app.listeners.WatchScratchRewardListener;
import app.listeners.WatchScratchInterstitialListener;
import app.listeners.WatchScratchChromeListener;
import app.listeners.WatchScratchCountdownTimer;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import static app.ads.AdManager.adCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adsType;
import static com.talrivio.giftcard.Activity.SplashActivityTC.secondaryAdType;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adTypeSwitch;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adInterval;
import static com.talrivio.giftcard.Activity.SplashActivityTC.priorityModeFlag;
import static com.talrivio.giftcard.Activity.SplashActivityTC.priorityModeOverride;
import static com.talrivio.giftcard.Activity.SplashActivityTC.collisionAdNetwork;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookFailFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookNativeStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookInterstitialIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookBannerIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookNativeIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookSequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.facebookSequenceCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobFailFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobNativeStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobInterstitialIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobBannerIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobNativeIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobSequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.admobSequenceCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerFailFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerNativeStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerInterstitialIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerBannerIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerNativeIds;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerSequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adManagerSequenceCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyFailFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyMrecStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyInterstitialZones;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyBannerZones;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyMrecZones;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonyFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonySequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.adColonySequenceCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppFailFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppMrecStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppSequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.startAppSequenceCounter;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaInterstitialStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaFallback;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaBannerStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaNativeStatus;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaCloseMode;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaUrls;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaFrequency;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaSequenceCount;
import static com.talrivio.giftcard.Activity.SplashActivityTC.qurekaSequenceCounter;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * Each instance serves one card: restartActivity finishes it and starts a new one. Instance fields
 * such as watchLeft, chromeState and pendingAd therefore start over, while the SplashActivityTC
 * counters and AdManager state carry across.
 */
public class WatchScratchActivityTC extends AppCompatActivity {
    public Button startButton;
    /**
     * Coin values kept as strings. onCreate shows one picked by index, and the reveal callback
     * turns the card text back into a number with Integer.parseInt, so each entry must be a plain
     * integer. Values repeated more often in the array come up more often.
     */
    public String [] prizes = {"3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3",
            "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9",
            "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15",
            "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20",
            "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1",
            "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3",
            "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9",
            "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15",
            "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20",
            "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1",
            "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3",
            "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9",
            "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15",
            "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20",
            "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1",
            "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3",
            "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30"};
    /**
     * Passed to AdManager.showTotalCoins in onCreate together with totalCoinText.
     */
    public CoinCounter adHelper = new CoinCounter(this);
    /**
     * Timer dialog prepared by AdManager.setupTimerDialog and shown when no plays remain. It is
     * only created when the network check passes, so it is null offline, which updateTimerText
     * checks before using it.
     */
    public Dialog wheelDialog;
    public TextView leftCountText;
    public TextView totalCoinText;
    /**
     * Plays left today, read from "watchscratchleft" by onCreate and refreshLeftCount. At 0, both
     * the card and the start button only open wheelDialog.
     */
    public int watchLeft;

    public ScratchTextView scratchCard;
    /**
     * Cooldown still to run, in milliseconds. onStart loads it from "millisLeft1" with one day as
     * the default, each tick updates it, and checkDailyLimit sets it back to a full day when it
     * resets the plays.
     */
    public long millisLeft;
    /**
     * True while the cooldown timer is counting; checkDailyLimit resets nothing while it holds.
     */
    public boolean timerRunning;
    /**
     * Wall-clock millisecond at which the cooldown ends. It is saved as "endTime1" so onStart can
     * subtract the current time and count time spent away from the screen.
     */
    public long endTime;
    /**
     * Cancelled in onStop; onStart builds a new one through startCountdown.
     */
    public CountDownTimer timer;

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //DEFINATION PART
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Ad Manager interstitial stored by showAdmobRewardedAd once it loads, and cleared when
     * loading fails.
     */
    public AdManagerInterstitialAd admobRewarded;
    /**
     * AdMob interstitial stored by showAdmobInterstitialAd once it loads, and cleared on a failed
     * load.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Facebook interstitial of the request in progress; set to null after an error or after the ad
     * is dismissed.
     */
    public InterstitialAd fbInterstitial;
    /**
     * Holds the object that callback d of showColonyRewardedAd receives. Callback a calls a() on
     * it and clears it before restarting the screen.
     */
    public l pendingAd;
    /**
     * Step of the Qureka close button when qurekaCloseMode is "0". At 0 the next tap opens the
     * Qureka link and switches the icon; at 1 it counts an impression, closes the dialog and
     * restarts.
     */
    public int chromeState = 0;

    public ImageView qurekaImage;

    /**
     * Banner card handed to each banner loader in showBannerAdByType; onCreate sets it before
     * calling that method.
     */
    public CardView bannercardview;
    /**
     * Qureka banner frame, hidden when type "6" is chosen but Qureka or its banner switch is off.
     */
    public FrameLayout banenrframelayout;
    public ImageView qurekaImageView;

    /**
     * Native card inside the intro dialog, passed to the native loaders; it is assigned only when
     * that dialog is built in onCreate.
     */
    public CardView nactivecardview;
    /**
     * Qureka native frame in the intro dialog, hidden when Qureka or its native switch is off.
     */
    public FrameLayout nactiveframelayout;


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //METHOD PART
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public int loadAdByTypeDepth = 0;

    /**
     * Normal fallback chain for an interstitial. For a type from "1" to "6" it shows that
     * network's ad when both its main and interstitial status are "0"; otherwise it calls itself
     * with that network's fallback value. Example: type "2" with admobStatus "1" and admobFallback
     * "5" calls loadAdByType("5", id), which shows StartApp if both of its switches are "0". Any
     * other type ends the chain with restartActivity.
     */
    public void loadAdByType(String type, int id) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadAdByTypeDepth > 6) {
            // Example: facebookFallback "2" and admobFallback "1" with both networks off would
            // bounce between the two; here the seventh call sees depth 7 and restarts the screen
            // instead.
            type = "0";
        }
        // String.matches needs the whole string to equal "1", so a value with spaces or extra
        // characters falls through to the else branch and restarts.
        if (type.matches("1")) {
            if (facebookStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                showFbInterstitialAd(id);
            } else {
                loadAdByType(facebookFallback,id);
            }
        } else if (type.matches("2")) {
            if (admobStatus.matches("0") && admobInterstitialStatus.matches("0")) {
                showAdmobInterstitialAd(id);
            } else {
                loadAdByType(admobFallback,id);
            }
        } else if (type.matches("3")) {
            if (adManagerStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                showAdmobRewardedAd(id);
            } else {
                loadAdByType(adManagerFallback,id);
            }
        } else if (type.matches("4")) {
            if (adColonyStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                showColonyRewardedAd(id);
            } else {
                loadAdByType(adColonyFallback,id);
            }
        } else if (type.matches("5")) {
            if (startAppStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                showStartAppAd(id);
            } else {
                loadAdByType(startAppFallback,id);
            }
        } else if (type.matches("6")) {
            if (qurekaStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(id);
            } else {
                try {
                    loadAdByType(qurekaFallback,id);
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            restartActivity();
        }
        // Reset after the nested calls return, so the next request starts from zero. Ad callbacks
        // that fire after this returns go through showAdWithFallback, which keeps its own depth.
        loadAdByTypeDepth = 0;
    }
    /**
     * Creates a Facebook interstitial for facebookInterstitialIds at
     * AdManager.facebookInterstitialIndex, starts its load, opens the loading dialog and attaches
     * the listener. id is only carried into showAdWithFallback when the load fails.
     */
    public final void showFbInterstitialAd(final int id) {
        fbInterstitial = NativeAdLoader.getInstance().createInterstitial(this, facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        fbInterstitial.loadAd();
        AdManager.showLoadingDialog(this);
        NativeAdLoader.loadInterstitialWithListener(fbInterstitial, new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad only when the field still holds an ad that reports itself loaded.
                // Otherwise the success callback is handled like a failure: it is counted and
                // passed to facebookFailFallback.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                    AdManager.loadingDialog.dismiss();
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdWithFallback(facebookFailFallback, id);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The failed ad is destroyed and the field cleared before the fallback runs, so a
                // later request builds a fresh one.
                if (fbInterstitial != null) {
                    fbInterstitial.destroy();
                    fbInterstitial = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                showAdWithFallback(facebookFailFallback, id);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal is the success path: the ad is released, an impression is counted and
                // the screen reloads with a new card.
                fbInterstitial.destroy();
                fbInterstitial = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                restartActivity();
            }
        });
    }
    /**
     * Opens the loading dialog and loads an AdMob interstitial from admobInterstitialIds at
     * AdManager.adMobInterstitialIndex. The load callback is a WatchScratchInterstitialOwner, so
     * it carries this activity and id. A loaded ad is stored and shown at once. A failed load
     * clears the field, counts under adMobInterstitialFailedKey and continues with
     * admobFailFallback.
     */
    public final void showAdmobInterstitialAd(final int id) {
        AdManager.showLoadingDialog(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest, new WatchScratchInterstitialOwner(WatchScratchActivityTC.this, id) {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                admobInterstitial = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                showAdWithFallback(admobFailFallback, id);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = loadedAd;
                admobInterstitial = interstitialAd;
                interstitialAd.show(WatchScratchActivityTC.this);
                AdManager.loadingDialog.dismiss();
                // The full-screen callback is attached after show() and built from this load
                // callback, so WatchScratchInterstitialListener receives the owner carrying this
                // request's activity and id.
                admobInterstitial.setFullScreenContentCallback(new WatchScratchInterstitialListener(this));
            }
        });
    }
    /**
     * Opens the loading dialog and passes the AdColony zone from adColonyInterstitialZones at
     * AdManager.mainListIndex, with an m callback, to AdColonyAdLoader.loadInterstitial. Callback
     * d stores what it receives in pendingAd and either calls d() on it or falls back. Callback a
     * releases pendingAd, counts an impression and restarts. Callback e counts a failure and falls
     * back to adColonyFailFallback. Callback b hands the same zone and this callback to
     * c.a.a.b_2.k, and c does nothing.
     */
    public final void showColonyRewardedAd(final int id) {
        AdManager.showLoadingDialog(this);
        AdColonyAdLoader.loadInterstitial(this, adColonyInterstitialZones.get(AdManager.mainListIndex), new m() {
            @Override
            public void b(l ad) {
                c.a.a.b_2.k(adColonyInterstitialZones.get(AdManager.mainListIndex), this);
            }

            @Override
            public void a(l ad) {
                // pendingAd is released and cleared before the impression is counted and the
                // screen restarts.
                if (pendingAd != null) {
                    pendingAd.a();
                    pendingAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                restartActivity();
            }

            @Override
            public void d(l ad) {
                pendingAd = ad;
                // A null object, or one whose c() returns true, counts as a failure. It is
                // recorded under adColonyInterstitialFailedKey and the chain continues with
                // adColonyFailFallback, which closes the loading dialog itself.
                if (pendingAd == null || pendingAd.c()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    showAdWithFallback(adColonyFailFallback, id);
                    return;
                }
                // Otherwise the loading dialog is closed before d() is called on the stored
                // object.
                AdManager.loadingDialog.dismiss();
                pendingAd.d();
            }

            @Override
            public void e(n error) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                showAdWithFallback(adColonyFailFallback, id);
            }

            @Override
            public void c(l ad) {
            }
        });
    }
    /**
     * Loads an Ad Manager interstitial, not a rewarded ad, from adManagerInterstitialIds, using a
     * WatchScratchRewardOwner that carries this activity and id. A failed load clears
     * admobRewarded, counts under adManagerInterstitialFailedKey and continues with
     * adManagerFailFallback. A loaded ad is stored, shown, and given a WatchScratchRewardListener
     * built from the load callback after show().
     */
    public final void showAdmobRewardedAd(final int id) {
        AdManager.showLoadingDialog(this);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // facebookInterstitialListIndex is the index AdManager draws from adManagerInterstitialIds
        // (randomizeFacebookIndexes), despite its name.
        AdManagerInterstitialAd.load(this, adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest, new WatchScratchRewardOwner(WatchScratchActivityTC.this, id) {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                admobRewarded = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                showAdWithFallback(adManagerFailFallback, id);
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd loadedAd) {
                AdManagerInterstitialAd rewardedAd = loadedAd;
                admobRewarded = rewardedAd;
                admobRewarded.show(WatchScratchActivityTC.this);
                AdManager.loadingDialog.dismiss();
                admobRewarded.setFullScreenContentCallback(new WatchScratchRewardListener(this));
            }
        });
    }
    /**
     * Opens the loading dialog and starts a StartApp load. AdEventHandler shows the ad when it
     * arrives and AdDisplayHandler reloads the screen after it closes; both keep id for
     * startAppFailFallback.
     */
    public void showStartAppAd(int id) {
        AdManager.showLoadingDialog(this);
        startAppAd.loadAd(new AdEventHandler(this, id));
    }
    /**
     * Shows the Qureka interstitial as a local dialog with the image at
     * AdManager.qurekaImageIds[AdManager.qurekaIndex]. Tapping the image builds a VIEW intent
     * aimed at the Chrome package for the link at qurekaUrls[AdManager.startAppIndex] and hands it
     * to AdManager.openInBrowser. The close button's handler dismisses the loading dialog opened
     * here and decides how the dialog ends.
     */
    public void showQurekaDialog(final int id){
        AdManager.showLoadingDialog(this);
        final Dialog dialog=new Dialog(this);
        // Not cancelable, so the close button is the only way out; that is where the impression is
        // counted and the screen restarted.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView instclose=dialog.findViewById(R.id.CloseImageView);
        ImageView instImage=dialog.findViewById(R.id.QurekaInstImageView);
        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(instImage);
        // Mode "0" starts with the next icon, which the first close tap swaps for the close icon.
        // Any other mode shows the close icon from the start.
        if(qurekaCloseMode.matches("0")) {
            instclose.setImageResource(R.drawable.qinst_next);
        }else{
            instclose.setImageResource(R.drawable.qinst_close);
        }
        instImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent quatest = new Intent("android.intent.action.VIEW");
                quatest.setPackage("com.android.chrome");
                quatest.setData(Uri.parse(qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(WatchScratchActivityTC.this, quatest);
            }
        });
        instclose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AdManager.loadingDialog.dismiss();
                //////////////////////////////////////////////////////////////////////////////////////////////////////////////
                if(qurekaCloseMode.matches("0")) {
                    // Two-tap flow. The first tap opens the same link as the image and moves
                    // chromeState to 1. The second counts the impression, resets chromeState,
                    // closes the dialog and restarts.
                    if (chromeState == 0) {
                        instclose.setImageResource(R.drawable.qinst_close);
                        Intent quatest = new Intent("android.intent.action.VIEW");
                        quatest.setPackage("com.android.chrome");
                        quatest.setData(Uri.parse(qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(WatchScratchActivityTC.this, quatest);
                        chromeState = 1;
                    } else if (chromeState == 1) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey,AdManager.qurekaImpressionKey);
                        chromeState = 0;
                        dialog.dismiss();
                        restartActivity();
                    }
                }else{
                    // Any mode other than "0" counts the impression, closes and restarts on the
                    // first tap.
                    AdManager.incrementCounter(AdManager.adsTrackerKey,AdManager.qurekaImpressionKey);
                    dialog.dismiss();
                    restartActivity();
                }
                //////////////////////////////////////////////////////////////////////////////////////////////////////////////
            }
        });
        dialog.show();
    }
    /**
     * Loads the banner for a type from "1" to "5" when that network's main status and its banner
     * switch are both "0"; each loader receives bannercardview. A network that is on with its
     * banner switched off shows nothing and tries no fallback. Type "6" loads nothing here and
     * only hides the Qureka frame when Qureka or its banner is off. A network that is off, or any
     * other type, goes to loadBannerFallback.
     */
    public void showBannerAdByType(String type) {
        if (type.matches("1") && facebookStatus.matches("0")) {
            if (facebookBannerStatus.matches("0")) {
                NativeAdLoader.showNativeBanner(this, (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout), facebookBannerIds.get(AdManager.adColonyListIndex), bannercardview);
            }
        } else if (type.matches("2") && admobStatus.matches("0")) {
            if (admobBannerStatus.matches("0")) {
                LinearLayout OutlineContainer = (LinearLayout) findViewById(R.id.bannerId);
                AdView admobBanner = new AdView(this);
                admobBanner.setAdUnitId(admobBannerIds.get(AdManager.adMobNativeIndex));
                OutlineContainer.addView(admobBanner);
                AdmobAdsHelperTC.loadBannerAd(this,admobBanner, bannercardview);
            }
        } else if (type.matches("3") && adManagerStatus.matches("0")) {
            if (adManagerBannerStatus.matches("0")) {
                FrameLayout BannerContainer = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView managerBanner = new AdManagerAdView(this);
                managerBanner.setAdUnitId(adManagerBannerIds.get(AdManager.facebookNativeIndex));
                managerBanner.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Old views are removed first, so a repeated call leaves a single Ad Manager
                // banner in the frame.
                BannerContainer.removeAllViews();
                BannerContainer.addView(managerBanner);
                c.g.b.d.e0.h.U(this,managerBanner, bannercardview);
            }
        } else if (type.matches("4") && adColonyStatus.matches("0")) {
            if (adColonyBannerStatus.matches("0")) {
                AdColonyAdLoader.showNativeAd(this,(RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout), bannercardview, adColonyBannerZones.get(AdManager.adColonyNativeIndex));
            }
        } else if (type.matches("5") && startAppStatus.matches("0")) {
            if(startAppBannerStatus.matches("0")) {
                c.g.b.d.e0.h.b((Banner) findViewById(R.id.startAppBanner), bannercardview);
            }
        } else if (type.matches("6")) {
            // Type "6" never reaches loadBannerFallback. With Qureka and its banner both on, the
            // frame's visibility is left as it is, and onCreate wires its image to the Qureka
            // link.
            if (qurekaStatus.matches("0")) {
                if(qurekaBannerStatus.matches("0")) {

                }else{
                    banenrframelayout.setVisibility(View.GONE);
                }
            }else{
                banenrframelayout.setVisibility(View.GONE);
            }
        } else {
            // Reached for a network whose main status is not "0", or for a type outside "1" to
            // "6".
            loadBannerFallback(type);
        }
    }
    /**
     * Native counterpart of showBannerAdByType for the intro dialog: views are looked up in
     * dialog, and each loader gets nactivecardview. Types "4" and "5" use the AdColony MREC zone
     * and the StartApp Mrec view. As with banners, a network that is on with its native switch off
     * shows nothing, and a network that is off, or an unknown type, goes to tryNativeAdByType.
     */
    public final void showNativeAdByType(String type, Dialog dialog){
        String str = type;
        if (str.matches("1") && facebookStatus.matches("0")) {
            if(facebookNativeStatus.matches("0")) {
                NativeAdLoader.showNativeAdLarge(this,(NativeAdLayout) dialog.findViewById(R.id.NativeAdLayout), facebookNativeIds.get(AdManager.mrecListIndex), nactivecardview);
            }
        } else if (str.matches("2") && admobStatus.matches("0")) {
            if(admobNativeStatus.matches("0")) {
                FrameLayout NativeAdsFrameLayout =(FrameLayout) dialog.findViewById(R.id.NativeAdsFramelayout);
                AdmobAdsHelperTC.loadAdmobNative(this,admobNativeIds.get(AdManager.nativeAdIndex), NativeAdsFrameLayout, nactivecardview);
            }
        } else if (str.matches("3") && adManagerStatus.matches("0")) {
            if(adManagerNativeStatus.matches("0")) {
                FrameLayout ManagerNativeAdsFrameLayout=(FrameLayout) dialog.findViewById(R.id.AdManagerNativeAdsFrameLayout);
                c.g.b.d.e0.h.a(this,adManagerNativeIds.get(AdManager.adManagerNativeIndex), ManagerNativeAdsFrameLayout, nactivecardview);
            }
        } else if (str.matches("4") && adColonyStatus.matches("0")) {
            if (adColonyMrecStatus.matches("0")) {
                AdColonyAdLoader.showNativeAdSecondary(this,(RelativeLayout) dialog.findViewById(R.id.AdColonyMrecAdLayout), nactivecardview, adColonyMrecZones.get(AdManager.adColonyInterstitialIndex));
            }
        }else if (type.matches("5") && startAppStatus.matches("0")) {
            if(startAppMrecStatus.matches("0")) {
                c.g.b.d.e0.h.c((Mrec) dialog.findViewById(R.id.startAppMrec), nactivecardview);
            }
        }else if (str.matches("6")) {
            if (qurekaStatus.matches("0")) {
                if(qurekaNativeStatus.matches("0")) {
                }else{
                    nactiveframelayout.setVisibility(View.GONE);
                }
            }else{
                nactiveframelayout.setVisibility(View.GONE);
            }
        } else {
            tryNativeAdByType(str,dialog);
        }
    }
    public int tryNativeAdByTypeDepth = 0;

    /**
     * Follows a native fallback only when the type's network is off. Example: type "3" with
     * adManagerStatus "1" and adManagerFallback "2" calls showNativeAdByType("2", dialog). A
     * network that is on, an unknown type, or the "0" forced by the depth guard does nothing,
     * leaving the native area unfilled.
     */
    public void tryNativeAdByType(String type,Dialog dialog) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryNativeAdByTypeDepth > 6) {
            type = "0";
        }
        if (type.matches("1") && !facebookStatus.matches("0")) {
            showNativeAdByType(facebookFallback,dialog);
        } else if (type.matches("2") && !admobStatus.matches("0")) {
            showNativeAdByType(admobFallback,dialog);
        } else if (type.matches("3") && !adManagerStatus.matches("0")) {
            showNativeAdByType(adManagerFallback,dialog);
        } else if (type.matches("4") && !adColonyStatus.matches("0")) {
            showNativeAdByType(adColonyFallback,dialog);
        }else if (type.matches("5") && !startAppStatus.matches("0")) {
            showNativeAdByType(startAppFallback,dialog);
        }else if (type.matches("6") && !qurekaStatus.matches("0")) {
            showNativeAdByType(qurekaFallback,dialog);
        }
        // Reset after the mutual recursion with showNativeAdByType unwinds; only calls to this
        // method are counted.
        tryNativeAdByTypeDepth = 0;
    }
    /**
     * Priority mode: it tries adsType directly when both the network and its interstitial
     * are on, and otherwise goes to showFallbackAd.
     */
    public void showAdByPriority(int id) {
        if (adsType.matches("1") && facebookInterstitialStatus.matches("0") && facebookStatus.matches("0")) {
            showFbInterstitialAd(id);
        } else if (adsType.matches("2") && admobInterstitialStatus.matches("0") && admobStatus.matches("0")) {
            showAdmobInterstitialAd(id);
        } else if (adsType.matches("3") && adManagerInterstitialStatus.matches("0") && adManagerStatus.matches("0")) {
            showAdmobRewardedAd(id);
        } else if (adsType.matches("4") && adColonyInterstitialStatus.matches("0") && adColonyStatus.matches("0")) {
            showColonyRewardedAd(id);
        }else if (adsType.matches("5") && startAppInterstitialStatus.matches("0") && startAppStatus.matches("0")) {
            showStartAppAd(id);
        }else if (adsType.matches("6") && qurekaInterstitialStatus.matches("0") && qurekaStatus.matches("0")) {
            showQurekaDialog(id);
        } else {
            // Reached when adsType names a network with either switch off. It is also reached for
            // a value outside "1" to "6", in which case showFallbackAd restarts the screen.
            showFallbackAd(id);
        }
    }
    /**
     * Breaks a tie in frequency mode when the chosen network's frequency and another's both divide
     * adCounter. collisionAdNetwork from 1 to 6 names the winner, which is shown if both its
     * switches are "0" and otherwise handed to loadAdByType with its fallback. Any other value
     * goes to showFallbackAd, which keys on adsType instead.
     */
    public void showAdBySequence(int id) {
        if (collisionAdNetwork == 1) {
            if (facebookStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                showFbInterstitialAd(id);
            } else {
                loadAdByType(facebookFallback,id);
            }
        } else if (collisionAdNetwork == 2) {
            if (admobStatus.matches("0") && admobInterstitialStatus.matches("0")) {
                showAdmobInterstitialAd(id);
            } else {
                loadAdByType(admobFallback,id);
            }
        } else if (collisionAdNetwork == 3) {
            if (adManagerStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                showAdmobRewardedAd(id);
            } else {
                loadAdByType(adManagerFallback,id);
            }
        } else if (collisionAdNetwork == 4) {
            if (adColonyStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                showColonyRewardedAd(id);
            } else {
                loadAdByType(adColonyFallback,id);
            }
        } else if (collisionAdNetwork == 5) {
            if (startAppStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                showStartAppAd(id);
            } else {
                loadAdByType(startAppFallback,id);
            }
        }else if (collisionAdNetwork == 6) {
            if (qurekaStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(id);
            } else {
                loadAdByType(qurekaFallback,id);
            }
        } else {
            showFallbackAd(id);
        }
    }
    /**
     * The branch of adsType is taken when that network or its interstitial switch is off, and
     * picks its fallback.
     */
    public void showFallbackAd(int id) {
        // Fallback ad type 1
        if (adsType.matches("1") && (!facebookStatus.matches("0") || !facebookInterstitialStatus.matches("0"))) {
            // Each branch needs adsType to match and its network or interstitial to be off. If
            // adsType's network has both switches at "0", no branch matches and the else branch
            // restarts the screen without an ad.
            loadAdByType(facebookFallback, id);
        }
        // Fallback ad type 2
        else if (adsType.matches("2") && (!admobStatus.matches("0") || !admobInterstitialStatus.matches("0"))) {
            loadAdByType(admobFallback, id);
        }
        // Fallback ad type 3
        else if (adsType.matches("3") && (!adManagerStatus.matches("0") || !adManagerInterstitialStatus.matches("0"))) {
            loadAdByType(adManagerFallback, id);
        }
        // Fallback ad type 4
        else if (adsType.matches("4") && (!adColonyStatus.matches("0") || !adColonyInterstitialStatus.matches("0"))) {
            // Example: adsType "4" with adColonyInterstitialStatus "1" and adColonyFallback "2"
            // calls loadAdByType("2", id).
            loadAdByType(adColonyFallback, id);
        }
        // Fallback ad type 5
        else if (adsType.matches("5") && (!startAppStatus.matches("0") || !startAppInterstitialStatus.matches("0"))) {
            loadAdByType(startAppFallback, id);
        }
        // Fallback ad type 6
        else if (adsType.matches("6") && (!qurekaStatus.matches("0") || !qurekaInterstitialStatus.matches("0"))) {
            loadAdByType(qurekaFallback, id);
        }
        // Default fallback
        else {
            //全部都不可用
            restartActivity();
        }
    }
    public int showAdWithFallbackDepth = 0;

    /**
     * Fail-fallback chain, entered from ad callbacks after a load or display fails. It has the
     * same shape as loadAdByType, but a disabled network passes on its fail-fallback value
     * (facebookFailFallback, admobFailFallback and so on), while Qureka uses qurekaFallback.
     * Example: showAdmobInterstitialAd fails with admobFailFallback "5"; this then shows StartApp
     * if its switches are "0", or else follows startAppFailFallback.
     */
    public void showAdWithFallback(String type, int id) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdWithFallbackDepth > 6) {
            type = "0";
        }
        // Closes the loading dialog left open by the failed attempt; the show method chosen next
        // opens it again.
        if(AdManager.loadingDialog.isShowing()){
            AdManager.loadingDialog.dismiss();
        }
        if (type.matches("1")) {
            if (facebookStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                showFbInterstitialAd(id);
            } else {
                showAdWithFallback(facebookFailFallback,id);
            }
        } else if (type.matches("2")) {
            if (admobStatus.matches("0") && admobInterstitialStatus.matches("0")) {
                showAdmobInterstitialAd(id);
            } else {
                showAdWithFallback(admobFailFallback,id);
            }
        } else if (type.matches("3")) {
            if (adManagerStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                showAdmobRewardedAd(id);
            } else {
                showAdWithFallback(adManagerFailFallback,id);
            }
        } else if (type.matches("4")) {
            if (adColonyStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                showColonyRewardedAd(id);
            } else {
                showAdWithFallback(adColonyFailFallback,id);
            }
        } else if (type.matches("5")) {
            if (startAppStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                showStartAppAd(id);
            } else {
                showAdWithFallback(startAppFailFallback,id);
            }
        }else if (type.matches("6")) {
            if (qurekaStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(id);
            } else {
                try {
                    showAdWithFallback(qurekaFallback,id);
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            restartActivity();
        }
        // Back to zero once this chain has started a request or restarted the screen.
        showAdWithFallbackDepth = 0;
    }
    public int loadBannerFallbackDepth = 0;

    /**
     * Follows a banner fallback only when the type's network is off. Example: type "1" with
     * facebookStatus "1" and facebookFallback "2" calls showBannerAdByType("2"). For a network
     * that is on, or the "0" set by the depth guard, it does nothing and the banner slot stays
     * empty.
     */
    public void loadBannerFallback(String type) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadBannerFallbackDepth > 6) {
            type = "0";
        }
        if (type.matches("1") && !facebookStatus.matches("0")) {
            showBannerAdByType(facebookFallback);
        } else if (type.matches("2") && !admobStatus.matches("0")) {
            showBannerAdByType(admobFallback);
        } else if (type.matches("3") && !adManagerStatus.matches("0")) {
            showBannerAdByType(adManagerFallback);
        } else if (type.matches("4") && !adColonyStatus.matches("0")) {
            showBannerAdByType(adColonyFallback);
        } else if (type.matches("5") && !startAppStatus.matches("0")) {
            showBannerAdByType(startAppFallback);
        }else if (type.matches("6") && !qurekaStatus.matches("0")) {
            showBannerAdByType(qurekaFallback);
        }
        loadBannerFallbackDepth = 0;
    }


    /**
     * Restores the daily plays once the cooldown is over. When no timer runs and millisLeft is
     * below one day, it clears the "watchscratchscreen" flag, sets millisLeft back to one day,
     * stores 10 in "watchscratchleft" and refreshes the count. On a fresh start millisLeft is
     * exactly one day (86,400,000 ms), which is not below itself, so nothing resets. After a
     * finished cooldown millisLeft is 0 or a last tick value, and the plays return to 10.
     */
    public final void checkDailyLimit() {
        if (timerRunning) {
            updateTimerText();
            return; // User has a counting timer, no need to reset
        }
        if (millisLeft < TimeUnit.DAYS.toMillis(1)) {
            // Clearing the flag stops onCreate and updateTimerText from treating the screen as
            // locked once plays are back.
            PrefUtils.putBoolean(getApplicationContext(), "watchscratchscreen", false);
            millisLeft = TimeUnit.DAYS.toMillis(1);
            updateTimerText();
            AdsInitializer.editor.putInt("watchscratchleft", 10);
            AdsInitializer.editor.commit();
            // refreshLeftCount looks up the counter view, so this needs the layout set in
            // onCreate.
            refreshLeftCount();
        }
    }
    /**
     * Starts the cooldown from the current millisLeft and records endTime for onStop. timerRunning
     * is set before checkDailyLimit, so that call only refreshes the text; in the other order, the
     * reset branch would refill the plays whenever millisLeft was below a day.
     */
    public final void startCountdown() {
        // 初始化倒数计时器
        endTime = System.currentTimeMillis() + millisLeft;
        timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps millisLeft current, so onStop saves the latest value and
                // updateTimerText shows it.
                millisLeft = millisUntilFinished;
                updateTimerText();
            }
            @Override
            public void onFinish() {
                // timerRunning is cleared first so that checkDailyLimit takes its reset path.
                timerRunning = false;
                checkDailyLimit(); // 滴答完成，检查是否需要重置 counter
            }
        }.start();
        timerRunning = true;
        checkDailyLimit();
    }
    /**
     * Splits millisLeft into hours, minutes and seconds within a day. Example: 90,061,000 ms gives
     * hours 25 − 24 = 1, minutes 1501 − 1500 = 1 and seconds 90,061 − 90,060 = 1, so "01:01:01".
     * Whole days are dropped, so exactly one day also reads "00:00:00". The text is written to
     * AdManager.timerText only while wheelDialog exists and the "watchscratchscreen" flag is set,
     * and a reading of "00:00:00" also closes a showing wheelDialog.
     */
    public final void updateTimerText() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        if (wheelDialog != null && PrefUtils.getBoolean(getApplicationContext(), "watchscratchscreen", false)) {
            AdManager.timerText.setText(time); // 更新显示区域
            if (time.matches("00:00:00")) {
                // wheelDialog is created in onCreate only when online; offline nothing is shown.
                if (wheelDialog.isShowing()) {
                    wheelDialog.dismiss();
                }
            }
        }
    }


    /**
     * Sets up the screen when the network is available; otherwise it shows only AdManager's
     * no-internet dialog. Order matters: ad indexes are drawn before any ad id is read,
     * bannercardview and banenrframelayout are found before showBannerAdByType, and the intro
     * dialog's native views before showNativeAdByType. Card and button handlers are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_scratch_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before anything reads AdsInitializer.preferences or AdsInitializer.editor, which
        // this screen uses for the play count.
        new AdsInitializer(this);
        if (AdManager.isNetworkAvailable(this)) {
            // Runs on each new instance, including after restartActivity, before any list is
            // indexed with AdManager indexes.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            //////////////////
            bannercardview=findViewById(R.id.BannerAdsCardView);
            banenrframelayout=findViewById(R.id.QurekaBannerFrameLayout);
            // adTypeSwitch "0" uses adsType and any other value uses secondaryAdType; the intro
            // dialog makes the same choice for its native ad.
            if(adTypeSwitch.matches("0")){
                showBannerAdByType(adsType);
            }else{
                showBannerAdByType(secondaryAdType);
            }

            // Both Qureka images open the link at qurekaUrls[AdManager.startAppIndex] through a
            // VIEW intent aimed at the Chrome package.
            qurekaImageView=(ImageView)findViewById(R.id.QurekaBannerImageview);
            qurekaImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent quatest = new Intent("android.intent.action.VIEW");
                    quatest.setPackage("com.android.chrome");
                    quatest.setData(Uri.parse(qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(WatchScratchActivityTC.this, quatest);
                }
            });
            qurekaImage = (ImageView) findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent quatest = new Intent("android.intent.action.VIEW");
                    quatest.setPackage("com.android.chrome");
                    quatest.setData(Uri.parse(qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(WatchScratchActivityTC.this, quatest);
                }
            });
            //////////////////
            refreshLeftCount();
            // Built only here, so wheelDialog stays null on the offline path.
            wheelDialog = new Dialog(this);
            AdManager.setupTimerDialog(this, wheelDialog);
            totalCoinText = (TextView) findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(adHelper, totalCoinText);
            SharedPreferences Start = AdsInitializer.preferences;
            watchLeft = Start.getInt("watchscratchleft", 10);
            // The video-intro dialog with a native ad appears only while plays remain.
            // WatchScratchCountdownTimer runs 30 s in 1 s ticks.
            if (watchLeft !=0) {
                final Dialog wDialog = new Dialog(WatchScratchActivityTC.this);
                wDialog.setContentView(R.layout.dialog_wheel_video_tc);
                wDialog.setCanceledOnTouchOutside(false);
                wDialog.setCancelable(false);
                wDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                wDialog.getWindow().setLayout(c.g.b.d.e0.h.L() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
                wDialog.show();
                CardView ExitCardview = wDialog.findViewById(R.id.ExitCardview);
                final TextView timer = (TextView) wDialog.findViewById(R.id.txt_timer);
                TextView SkipMessage = (TextView) wDialog.findViewById(R.id.SkipMessage);
                // Assigned before showNativeAdByType, whose loaders and Qureka branch use them.
                nactivecardview = wDialog.findViewById(R.id.NativeAdsCardView);
                nactiveframelayout = wDialog.findViewById(R.id.QurekaNativeFrameLayout);
                if (adTypeSwitch.matches("0")) {
                    showNativeAdByType(adsType, wDialog);
                } else {
                    showNativeAdByType(secondaryAdType, wDialog);
                }
                ImageView NQurekaImageView = wDialog.findViewById(R.id.QurekaNativeImageView);
                NQurekaImageView.setOnClickListener(new WatchScratchChromeListener(this));
                new WatchScratchCountdownTimer(this, 30000L, 1000L, timer, wDialog).start();
            }
            // The flag is set when the last play is used, so opening the screen during the
            // cooldown shows the timer dialog at once.
            if (PrefUtils.getBoolean(getApplicationContext(), "watchscratchscreen", false)) {
                wheelDialog.show();
            }
            scratchCard = (ScratchTextView) this.findViewById(R.id.scratchcard);
            startButton = (Button) this.findViewById(R.id.scratchBtn);
            Random random = new Random();
            // nextInt(320 - 0) + 0 yields an index from 0 to 319.
            int getprize = random.nextInt(320-0)+0;
            scratchCard.setText(prizes[getprize]);
            // The a callback below is the one that spends plays. With none left it only shows
            // wheelDialog. Otherwise it lowers watchLeft, commits it, refreshes the counter and
            // shows the reward dialog with the card's number. Example: watchLeft 1 becomes 0 and
            // is committed, then the cooldown starts and the "watchscratchscreen" flag is set.
            scratchCard.setRevealListener(new ScratchTextView.a_2() {
                @Override
                public void a(ScratchTextView scratchTextView) {
                    if(watchLeft == 0){
                        wheelDialog.show();
                    }else{
                        watchLeft--;
                        // Committed before refreshLeftCount, which reads the stored value back
                        // into watchLeft.
                        AdsInitializer.editor.putInt("watchscratchleft", watchLeft);
                        AdsInitializer.editor.commit();
                        refreshLeftCount();
                        AdManager.showRewardDialog(WatchScratchActivityTC.this, Integer.parseInt(scratchTextView.getText().toString()), "Watch Scratch", totalCoinText);
                        if (watchLeft == 0) {
                            // startCountdown runs before the flag is set, so its first
                            // updateTimerText call writes no text; the ticks that follow do.
                            startCountdown();
                            PrefUtils.putBoolean(getApplicationContext(), "watchscratchscreen", true);
                        }
                    }
                }
                @Override
                public void b(ScratchTextView scratch, float percent) {}
            });
            // With plays left, it calls AdManager.rotateAdsType and then shows an interstitial
            // only when adCounter is a multiple of adInterval; otherwise it restarts at once,
            // dealing a new card. Example: with adInterval 3, adCounter 6 goes to ad selection and
            // adCounter 7 restarts. Each branch passes id 0.
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(watchLeft == 0){
                        wheelDialog.show();
                    }else {
                        AdManager.rotateAdsType(WatchScratchActivityTC.this);
                        if (adCounter % adInterval == 0) {
                            // Frequency or sequence mode is used only when both priority flags are
                            // 0; any other value goes to showAdByPriority.
                            if (priorityModeFlag == 0 && priorityModeOverride == 0) {
                                // Frequency mode needs adInterval 1 and each frequency at least 1,
                                // so no % below divides by zero. The first network, in the order
                                // Facebook, AdMob, Ad Manager, AdColony, StartApp, Qureka, whose
                                // frequency divides adCounter is picked. If another network's
                                // frequency also divides it, showAdBySequence decides. Example:
                                // with Facebook 2 and all others 3, adCounter 4 shows Facebook,
                                // while 6 and 3 are collisions.
                                if (adInterval == 1 && facebookFrequency >= 1 && admobFrequency >= 1 && adManagerFrequency >= 1 && adColonyFrequency >= 1 && startAppFrequency >= 1 && qurekaFrequency >= 1) {
                                    if (adCounter % facebookFrequency == 0) {
                                        if (facebookInterstitialStatus.matches("0") && facebookStatus.matches("0")) {
                                            if ((adCounter % facebookFrequency == 0 && adCounter % admobFrequency == 0) ||
                                                    (adCounter % facebookFrequency == 0 && adCounter % adManagerFrequency == 0) ||
                                                    (adCounter % facebookFrequency == 0 && adCounter % adColonyFrequency == 0) ||
                                                    (adCounter % facebookFrequency == 0 && adCounter % startAppFrequency == 0) ||
                                                    (adCounter % facebookFrequency == 0 && adCounter % qurekaFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showFbInterstitialAd(0);
                                            }
                                        } else {
                                            loadAdByType(facebookFallback, 0);
                                        }
                                    } else if (adCounter % admobFrequency == 0) {
                                        if (admobInterstitialStatus.matches("0") && admobStatus.matches("0")) {
                                            if ((adCounter % admobFrequency == 0 && adCounter % facebookFrequency == 0) ||
                                                    (adCounter % admobFrequency == 0 && adCounter % adManagerFrequency == 0) ||
                                                    (adCounter % admobFrequency == 0 && adCounter % adColonyFrequency == 0) ||
                                                    (adCounter % admobFrequency == 0 && adCounter % startAppFrequency == 0) ||
                                                    (adCounter % admobFrequency == 0 && adCounter % qurekaFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showAdmobInterstitialAd(0);
                                            }
                                        } else {
                                            loadAdByType(admobFallback, 0);
                                        }
                                    } else if (adCounter % adManagerFrequency == 0) {
                                        if (adManagerInterstitialStatus.matches("0") && adManagerStatus.matches("0")) {
                                            if ((adCounter % adManagerFrequency == 0 && adCounter % facebookFrequency == 0) ||
                                                    (adCounter % adManagerFrequency == 0 && adCounter % admobFrequency == 0) ||
                                                    (adCounter % adManagerFrequency == 0 && adCounter % adColonyFrequency == 0) ||
                                                    (adCounter % adManagerFrequency == 0 && adCounter % startAppFrequency == 0) ||
                                                    (adCounter % adManagerFrequency == 0 && adCounter % qurekaFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showAdmobRewardedAd(0);
                                            }
                                        } else {
                                            loadAdByType(adManagerFallback, 0);
                                        }
                                    } else if (adCounter % adColonyFrequency == 0) {
                                        if (adColonyInterstitialStatus.matches("0") && adColonyStatus.matches("0")) {
                                            if ((adCounter % adColonyFrequency == 0 && adCounter % facebookFrequency == 0) ||
                                                    (adCounter % adColonyFrequency == 0 && adCounter % admobFrequency == 0) ||
                                                    (adCounter % adColonyFrequency == 0 && adCounter % adManagerFrequency == 0) ||
                                                    (adCounter % adColonyFrequency == 0 && adCounter % startAppFrequency == 0) ||
                                                    (adCounter % adColonyFrequency == 0 && adCounter % qurekaFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showColonyRewardedAd(0);
                                            }

                                        } else {
                                            loadAdByType(adColonyFallback, 0);
                                        }
                                    } else if (adCounter % startAppFrequency == 0) {// 如果广告滚动计数器能被 Start-io 滚动频率限制整除
                                        if (startAppInterstitialStatus.matches("0") && startAppStatus.matches("0")) {
                                            if ((adCounter % startAppFrequency == 0 && adCounter % facebookFrequency == 0) ||
                                                    (adCounter % startAppFrequency == 0 && adCounter % admobFrequency == 0) ||
                                                    (adCounter % startAppFrequency == 0 && adCounter % adManagerFrequency == 0) ||
                                                    (adCounter % startAppFrequency == 0 && adCounter % adColonyFrequency == 0) ||
                                                    (adCounter % startAppFrequency == 0 && adCounter % qurekaFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showStartAppAd(0);
                                            }
                                        } else {
                                            loadAdByType(startAppFallback, 0);
                                        }
                                    } else if (adCounter % qurekaFrequency == 0) {// 如果广告滚动计数器能被 Qureka 滚动频率限制整除
                                        if (qurekaInterstitialStatus.matches("0") && qurekaStatus.matches("0")) {
                                            if ((adCounter % qurekaFrequency == 0 && adCounter % facebookFrequency == 0) ||
                                                    (adCounter % qurekaFrequency == 0 && adCounter % admobFrequency == 0) ||
                                                    (adCounter % qurekaFrequency == 0 && adCounter % adManagerFrequency == 0) ||
                                                    (adCounter % qurekaFrequency == 0 && adCounter % adColonyFrequency == 0) ||
                                                    (adCounter % qurekaFrequency == 0 && adCounter % startAppFrequency == 0)
                                            ) {
                                                showAdBySequence(0);
                                            } else {
                                                showQurekaDialog(0);
                                            }
                                        } else {
                                            loadAdByType(qurekaFallback, 0);
                                        }
                                    } else {
                                        // No frequency divides adCounter, so no ad is shown and a
                                        // new card is dealt.
                                        restartActivity();
                                    }
                                } else if (admobSequenceCount != 0 && facebookSequenceCount != 0 && adManagerSequenceCount != 0 && adColonySequenceCount != 0 && startAppSequenceCount != 0 && qurekaSequenceCount != 0) {
                                    if ((facebookSequenceCounter <= facebookSequenceCount) && (facebookSequenceCounter > 0)) {
                                        if (facebookInterstitialStatus.matches("0") && facebookStatus.matches("0")) {
                                            showFbInterstitialAd(0);
                                        } else {
                                            loadAdByType(facebookFallback, 0);
                                        }
                                        // The counter steps up as soon as the request starts, not
                                        // when the ad closes, so a failed or redirected request
                                        // still uses its turn.
                                        facebookSequenceCounter++;
                                        if (facebookSequenceCounter > facebookSequenceCount) {
                                            facebookSequenceCounter = 0;
                                            admobSequenceCounter = 1;
                                            adManagerSequenceCounter = 0;
                                            adColonySequenceCounter = 0;
                                            startAppSequenceCounter = 0;
                                            qurekaSequenceCounter = 0;
                                        }
                                    } else if ((admobSequenceCounter <= admobSequenceCount) && (admobSequenceCounter > 0)) {
                                        if (admobInterstitialStatus.matches("0") && admobStatus.matches("0")) {
                                            showAdmobInterstitialAd(0);
                                        } else {
                                            loadAdByType(admobFallback, 0);
                                        }
                                        admobSequenceCounter++;
                                        if (admobSequenceCounter > admobSequenceCount) {
                                            facebookSequenceCounter = 0;
                                            admobSequenceCounter = 0;
                                            adManagerSequenceCounter = 1;
                                            adColonySequenceCounter = 0;
                                            startAppSequenceCounter = 0;
                                            qurekaSequenceCounter = 0;
                                        }
                                    } else if ((adManagerSequenceCounter <= adManagerSequenceCount) && (adManagerSequenceCounter > 0)) {
                                        if (adManagerInterstitialStatus.matches("0") && adManagerStatus.matches("0")) {
                                            showAdmobRewardedAd(0);
                                        } else {
                                            loadAdByType(adManagerFallback, 0);
                                        }
                                        adManagerSequenceCounter++;
                                        if (adManagerSequenceCounter > adManagerSequenceCount) {
                                            facebookSequenceCounter = 0;
                                            admobSequenceCounter = 0;
                                            adManagerSequenceCounter = 0;
                                            adColonySequenceCounter = 1;
                                            startAppSequenceCounter = 0;
                                            qurekaSequenceCounter = 0;
                                        }
                                    } else if ((adColonySequenceCounter <= adColonySequenceCount) && (adColonySequenceCounter > 0)) {
                                        if (adColonyInterstitialStatus.matches("0") && adColonyStatus.matches("0")) {
                                            showColonyRewardedAd(0);
                                        } else {
                                            loadAdByType(adColonyFallback, 0);
                                        }
                                        adColonySequenceCounter++;
                                        if (adColonySequenceCounter > adColonySequenceCount) {
                                            facebookSequenceCounter = 0;
                                            admobSequenceCounter = 0;
                                            adManagerSequenceCounter = 0;
                                            adColonySequenceCounter = 0;
                                            startAppSequenceCounter = 1;
                                            qurekaSequenceCounter = 0;
                                        }
                                    } else if ((startAppSequenceCounter <= startAppSequenceCount) && (startAppSequenceCounter > 0)) {
                                        if (startAppInterstitialStatus.matches("0") && startAppStatus.matches("0")) {
                                            showStartAppAd(0);
                                        } else {
                                            loadAdByType(startAppFallback, 0);
                                        }
                                        startAppSequenceCounter++;
                                        if (startAppSequenceCounter > startAppSequenceCount) {
                                            facebookSequenceCounter = 0;
                                            admobSequenceCounter = 0;
                                            adManagerSequenceCounter = 0;
                                            adColonySequenceCounter = 0;
                                            startAppSequenceCounter = 0;
                                            qurekaSequenceCounter = 1;
                                        }
                                    } else if ((qurekaSequenceCounter <= qurekaSequenceCount) && (qurekaSequenceCounter > 0)) {
                                        if (qurekaInterstitialStatus.matches("0") && qurekaStatus.matches("0")) {
                                            showQurekaDialog(0);
                                        } else {
                                            loadAdByType(qurekaFallback, 0);
                                        }
                                        qurekaSequenceCounter++;
                                        if (qurekaSequenceCounter > qurekaSequenceCount) {
                                            facebookSequenceCounter = 1;
                                            admobSequenceCounter = 0;
                                            adManagerSequenceCounter = 0;
                                            adColonySequenceCounter = 0;
                                            startAppSequenceCounter = 0;
                                            qurekaSequenceCounter = 0;
                                        }
                                    }


                                } else {
                                    // A sequence count of zero turns sequence mode off, so
                                    // priority mode is used.
                                    showAdByPriority(0);
                                }
                            } else {
                                showAdByPriority(0);
                            }

                        } else {
                            // adCounter is not a multiple of adInterval: no ad, just a new card.
                            restartActivity();
                        }
                    }
                }
            });
        } else {
            AdManager.showNoInternetDialog(this);
        }
    }
    /**
     * After 500 ms, calls AdManager.adjustCounter on the live-user key with false; onResume makes
     * the same call with true after 1000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
    }
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }
    /**
     * Restores the cooldown from "watchscratchpref"; millisLeft defaults to one day and
     * timerRunning to false. For a running timer the remaining time is taken from the saved
     * endTime, so time spent away counts. Example: an endTime 10 minutes ahead gives 600,000 ms,
     * and startCountdown resumes from there.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences pref = getSharedPreferences("watchscratchpref", MODE_PRIVATE);
        millisLeft = pref.getLong("millisLeft1", TimeUnit.DAYS.toMillis(1));
        timerRunning = pref.getBoolean("timerRunning1", false);
        updateTimerText();
        // With timerRunning loaded as true this only refreshes the text; the past-due case below
        // runs it again with the timer stopped.
        checkDailyLimit();
        if (timerRunning) {
            // A missing "endTime1" reads as 0, which lands in the past-due branch and restores the
            // plays.
            endTime = pref.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                // 计时结束
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                checkDailyLimit();
            } else {
                startCountdown();
            }
        }
    }
    /**
     * Saves millisLeft, timerRunning and endTime with apply() and cancels the CountDownTimer.
     * onStart reads them back and, if the timer was running, starts a new one from endTime.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences pref = getSharedPreferences("watchscratchpref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Looks up the counter view and rereads "watchscratchleft" (default 10) into watchLeft, so
     * watchLeft follows the stored value; the reveal callback commits before calling it.
     */
    public void refreshLeftCount(){
        leftCountText = (TextView) findViewById(R.id.leftwatchscratchTextView);
        SharedPreferences Start = AdsInitializer.preferences;
        watchLeft = Start.getInt("watchscratchleft", 10);
        leftCountText.setText(""+ watchLeft);
    }
    /**
     * Starts a new instance and finishes this one. It is the end of the ad paths above and the
     * no-ad outcome, so each call deals a new card and reruns onCreate's ad setup.
     */
    public void restartActivity() {
        Intent intent = new Intent(this, WatchScratchActivityTC.class);
        startActivity(intent);
        finish();
    }

    /**
     * AdMob load callback of showAdmobInterstitialAd. It carries the screen and the request id,
     * so WatchScratchInterstitialListener can finish the same request when the ad closes or fails.
     */
    public abstract static class WatchScratchInterstitialOwner extends InterstitialAdLoadCallback {
        public final WatchScratchActivityTC activity;
        /**
         * Request id passed into showAdmobInterstitialAd; it is 0 for requests from the start
         * button.
         */
        public final int adIndex;

        public WatchScratchInterstitialOwner(WatchScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showAdmobRewardedAd; same role for WatchScratchRewardListener.
     */
    public abstract static class WatchScratchRewardOwner extends AdManagerInterstitialAdLoadCallback {
        public final WatchScratchActivityTC activity;
        /**
         * Request id passed into showAdmobRewardedAd; it is 0 for requests from the start button.
         */
        public final int adIndex;

        public WatchScratchRewardOwner(WatchScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }


}
