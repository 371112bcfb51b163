/*
 * Shows a two-column grid of reward card images, an auto-scrolling leader board, a coin total and
 * a banner, and runs one full-screen ad at a time before starting browserIntent. Network choice
 * comes from static strings on SplashActivityTC: a type from "1" to "6" picks a network, which
 * runs only when its status and its interstitial or banner status each read "0", and its next or
 * failed type names the network to try instead. loadAdByIndex and showAdForType pick the first
 * network, loadAdChain walks next types past disabled networks, and loadAdWithFallback walks
 * failed types after an error. Each loader first shows the shared AdManager.loadingDialog, which
 * its success and error paths dismiss, and the close callbacks written here end in
 * startStoredIntent. showBannerAd and showBannerFallback pick the banner the same way, and the
 * three recursive walkers each keep a depth counter that is reset on return.
 */
package com.talrivio.giftcard.Task.Reward;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.taskdb.CoinCounter;
import app.core.ads.leaderboard.LeaderBoardAdapter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.reward.RewardCardAdCallback;
import app.reward.RewardCardInterstitialCallback;
import app.reward.RewardAutoScrollRunnable;
import app.reward.RewardSlotClickListener;
import helpers.StringHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class RewardCardActivityTC extends AppCompatActivity {
    /**
     * Set by loadInterstitial and read by its listener; both the dismiss and the error path
     * destroy it and set it back to null.
     */
    public InterstitialAd interstitialAd;

    public ImageView qurekaImage, qurekaBannerImage;
    /**
     * Bound by RewardCardAdapter at each position; its length, 10 here, is the grid's item count.
     */
    public int[] cardImages = {
            com.talrivio.giftcard.R.drawable.airbnb,
            com.talrivio.giftcard.R.drawable.amazon,
            com.talrivio.giftcard.R.drawable.flipkart,
            com.talrivio.giftcard.R.drawable.googleplay,
            com.talrivio.giftcard.R.drawable.netflix,
            com.talrivio.giftcard.R.drawable.paypal,
            com.talrivio.giftcard.R.drawable.shopify,
            com.talrivio.giftcard.R.drawable.steam,
            com.talrivio.giftcard.R.drawable.walmart,
            com.talrivio.giftcard.R.drawable.xbox,
    };

    /**
     * Kept in the same order as cardImages, so index i names the image at index i.
     */
    public String[] cardNames = {
            "Airbnb", "Amazon", "Flipkart", "Google Play", "Netflix", "PayPal", "Shopify", "Steam", "Walmart", "Xbox"
    };

    /**
     * Holds the interstitial from loadAdManagerRewarded: set when one loads, set to null when a
     * load fails.
     */
    public AdManagerInterstitialAd adManagerInterstitial;
    /**
     * Holds the interstitial from loadAdmobRewarded, set and cleared the same way.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public String appStatus;
    /**
     * Delay in milliseconds before the first auto-scroll run; onCreate sets it to 10.
     */
    public int delayMillis;
    public LinearLayout totalCoinLayout;
    public CoinCounter coinCounter = new CoinCounter(this);
    public TextView totalCoinText;
    public CardView bannerCardView;
    /**
     * Shared by loadStartAppRewarded and StartAppRewardListener, which shows the ad through this
     * same object once it loads.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    public FrameLayout qurekaBannerFrame;

    /**
     * Two-step state of the qureka close button when qurekaCloseMode is "0": 0 means the next tap
     * opens the URL, 1 means the next tap closes the dialog and goes on. Only the closing tap
     * resets it, so the state carries across dialogs on this screen.
     */
    public int chromeVisitStep = 0;

    /// User Leader Board Starts....

    public RecyclerView leaderBoardRecycler;
    public LeaderBoardAdapter leaderBoardAdapter;

    public GridLayoutManager rewardGridManager;
    public RecyclerView rewardCardRecycler;

    public Runnable runnable;
    public Handler handler;

    /**
     * Started by startStoredIntent once an ad is closed or a network walk runs out of enabled
     * networks.
     */
    public Intent browserIntent;

    public static String currentAdKey;

    /**
     * The object handed to the d callback in loadRewardAd; the a callback calls a() on it and
     * clears it.
     */
    public l rewardedAd;

    /**
     * Starts the first ad for a card by currentAdNetwork; a network runs only when its status and
     * its interstitial status both read "0", otherwise its next type is walked. The index only
     * travels on to the loaders and their fallback calls, while unit ids come from AdManager index
     * fields. Example: currentAdNetwork 1 with facebookStatus "1" and facebookNextAdType "2" calls
     * loadAdChain("2"), which loads AdMob if both adMob strings are "0".
     */
    public void loadAdByIndex(int index) {
        // Every status string is tested with matches, so a null string here throws
        // NullPointerException.
        switch (SplashActivityTC.currentAdNetwork) {
            case 1:
                if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                    loadInterstitial(index);
                } else {
                    loadAdChain(SplashActivityTC.facebookNextAdType, index);
                }
                break;
            case 2:
                if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                    loadAdmobRewarded(index);
                } else {
                    loadAdChain(SplashActivityTC.adMobNextAdType, index);
                }
                break;
            case 3:
                if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                    loadAdManagerRewarded(index);
                } else {
                    loadAdChain(SplashActivityTC.adManagerNextAdType, index);
                }
                break;
            case 4:
                if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                    loadRewardAd(index);
                } else {
                    loadAdChain(SplashActivityTC.adColonyNextAdType, index);
                }
                break;
            case 5:
                if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                    loadStartAppRewarded(index);
                } else {
                    loadAdChain(SplashActivityTC.startAppNextAdType, index);
                }
                break;
            case 6:
                if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                    showQurekaDialog(index);
                } else {
                    loadAdChain(SplashActivityTC.qurekaNextAdType, index);
                }
                break;
            // Any currentAdNetwork outside 1 to 6 lands here, and the choice is then made by
            // adsType instead.
            default:
                tryNextAdProvider(index);
                break;
        }
    }

    public int loadAdChainDepth = 0;

    /**
     * Walks the "next ad type" chain, one network per recursive call. Any type other than "1" to
     * "6" ends the chain by starting the stored intent with no ad. If the configured next types
     * form a cycle of disabled networks, the chain ends so after six steps.
     */
    public void loadAdChain(String adType, int index) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadAdChainDepth > 6) {
            adType = "0";
        }
        // Loop example: facebookNextAdType "2" and adMobNextAdType "1" with both networks off
        // gives types 2, 1, 2, 1, 2, 1 at depths 1 to 6; the seventh call sees depth 7, takes "0"
        // and starts the intent.
        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                loadInterstitial(index);
            } else {
                loadAdChain(SplashActivityTC.facebookNextAdType, index);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                loadAdmobRewarded(index);
            } else {
                loadAdChain(SplashActivityTC.adMobNextAdType, index);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                loadAdManagerRewarded(index);
            } else {
                loadAdChain(SplashActivityTC.adManagerNextAdType, index);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                loadRewardAd(index);
            } else {
                loadAdChain(SplashActivityTC.adColonyNextAdType, index);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                loadStartAppRewarded(index);
            } else {
                loadAdChain(SplashActivityTC.startAppNextAdType, index);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(index);
            } else {
                loadAdChain(SplashActivityTC.qurekaNextAdType, index);
            }
        } else {
            // The forced "0" lands here too, so a capped walk still starts the stored intent.
            startStoredIntent();
        }

        // Every call resets the counter on return, nested calls included; each step is a tail
        // call, so once any call returns no further step of that walk follows and the next walk
        // counts from 0.
        loadAdChainDepth = 0;
    }


    public int loadAdWithFallbackDepth = 0;

    /**
     * Walks failed types instead of next types and is reached from each loader's error paths. It
     * dismisses the shared loading dialog first, because the failing loader left it showing and
     * the next loader shows it again. Example: AdMob fails with adMobFailedAdType "5" and both
     * startApp strings "0", so loadStartAppRewarded runs.
     */
    public void loadAdWithFallback(String adType, int index) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadAdWithFallbackDepth > 6) {
            adType = "0";
        }
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }
        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                loadInterstitial(index);
            } else {
                loadAdWithFallback(SplashActivityTC.facebookFailedAdType, index);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                loadAdmobRewarded(index);
            } else {
                loadAdWithFallback(SplashActivityTC.adMobFailedAdType, index);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                loadAdManagerRewarded(index);
            } else {
                loadAdWithFallback(SplashActivityTC.adManagerFailedAdType, index);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                loadRewardAd(index);
            } else {
                loadAdWithFallback(SplashActivityTC.adColonyFailedAdType, index);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                loadStartAppRewarded(index);
            } else {
                loadAdWithFallback(SplashActivityTC.startAppFailedAdType, index);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(index);
            } else {
                // For type "6" the disabled case follows qurekaNextAdType, and the catch passes
                // any throwable from the recursive call up unchanged.
                String Adtype = SplashActivityTC.qurekaNextAdType;
                int i = index;
                try {
                    loadAdWithFallback(Adtype, i);
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            startStoredIntent();
        }
        // Reset on return, like loadAdChainDepth, so each fallback walk gets its own six steps.
        loadAdWithFallbackDepth = 0;
    }


    /**
     * Each test reads adsType matches X and either that network's status or its interstitial
     * status is not "0". The chain then follows the main network's own next type.
     */
    public void tryNextAdProvider(int index) {

        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.facebookNextAdType, index);
        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.adMobStatus.matches("0") || !SplashActivityTC.adMobInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.adMobNextAdType, index);
        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.adManagerNextAdType, index);
        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.adColonyNextAdType, index);
        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.startAppNextAdType, index);
        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            loadAdChain(SplashActivityTC.qurekaNextAdType, index);
        } else {
            // Also reached when the adsType network is fully enabled, for example adsType "2" with
            // both adMob strings "0" arriving from the default case of loadAdByIndex: then no ad
            // loads and the intent starts directly.
            startStoredIntent();
        }
    }

    // StartApp Reward Ads Starts....

    public void loadStartAppRewarded(int adsIndex) {
        // The dialog stays up under the ad: StartAppDisplayListener dismisses it when the ad is
        // hidden, and loadAdWithFallback dismisses it when the ad fails to load or show.
        AdManager.showLoadingDialog(this);
        startAppAd.loadAd(new StartAppRewardListener(this, adsIndex));
    }

    //AdColony Ads Type Starts....

    public final void loadRewardAd(final int index) {
        // The unit id comes from adColonyInterstitialIds at AdManager.mainListIndex; both failure
        // callbacks below walk adColonyFailedAdType with the same card index.
        AdManager.showLoadingDialog(this);
        AdColonyAdLoader.loadInterstitial(this, SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), new m() {

            @Override
            public void d(l ad) {
                // Stored before the check so the a callback, arriving later, can reach it. A null
                // object or one whose c() returns true counts as a failure; otherwise the dialog
                // is dismissed and d() is called on it.
                RewardCardActivityTC.this.rewardedAd = ad;
                if (ad == null || ad.c()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    loadAdWithFallback(SplashActivityTC.adColonyFailedAdType, index);
                } else {
                    AdManager.loadingDialog.dismiss();
                    RewardCardActivityTC.this.rewardedAd.d();
                }
            }

            @Override
            public void c(l ad) {

            }

            @Override
            public void b(l ad) {
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), this);
            }

            @Override
            public void a(l ad) {
                // The null check lets a repeated a call pass after the field is already cleared;
                // the impression is counted and the intent started either way.
                l currentAd = RewardCardActivityTC.this.rewardedAd;
                if (currentAd != null) {
                    currentAd.a();
                    RewardCardActivityTC.this.rewardedAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                startStoredIntent();
            }

            // Counts a failure and walks adColonyFailedAdType, as the d callback does for a null
            // object or one whose c() returns true.
            @Override
            public void e(c.a.a.n adError) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                loadAdWithFallback(SplashActivityTC.adColonyFailedAdType, index);
            }
        });
    }


    //Facebook Ads Type Starts...

    public final void loadInterstitial(final int index) {
        // The unit id comes from facebookInterstitialIds at AdManager.facebookInterstitialIndex.
        // On success onAdLoaded shows the ad and dismisses the dialog, and closing the ad counts
        // an impression and starts the intent.
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(this,
                SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();
        AdManager.showLoadingDialog(this);
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
                interstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                startStoredIntent();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The null check covers an error that arrives after another callback has already
                // cleared the field.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                loadAdWithFallback(SplashActivityTC.facebookFailedAdType, index);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows only if the field still holds a loaded ad; a null field, as after onError
                // has run, or an ad that is not loaded counts as a failure and walks
                // facebookFailedAdType.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    AdManager.loadingDialog.dismiss();
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    loadAdWithFallback(SplashActivityTC.facebookFailedAdType, index);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks are only counted; the flow goes on when the ad is dismissed.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    // Qureka Ads Type Starts...
    public void showQurekaDialog(int index) {
        // The loading dialog stays up under this dialog until the close image is tapped;
        // setCancelable(false) stops the back key from closing it, so the close image is the only
        // way on.
        AdManager.showLoadingDialog(this);
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(com.talrivio.giftcard.R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeImage = dialog.findViewById(com.talrivio.giftcard.R.id.CloseImageView);
        ImageView inst_image = dialog.findViewById(com.talrivio.giftcard.R.id.QurekaInstImageView);

        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(inst_image);

        // Close mode "0" starts with the next image, which the first tap swaps for the close
        // image; any other mode shows the close image at once.
        if (SplashActivityTC.qurekaCloseMode.matches("0")) {
            closeImage.setImageResource(com.talrivio.giftcard.R.drawable.qinst_next);
        } else {
            closeImage.setImageResource(com.talrivio.giftcard.R.drawable.qinst_close);
        }

        // Tapping the picture opens the URL at qurekaUrls[startAppIndex] but neither closes the
        // dialog nor counts an impression.
        inst_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent qurekaIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(RewardCardActivityTC.this, qurekaIntent);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog goes on the first tap in every mode.
                AdManager.loadingDialog.dismiss();

                // Mode "0": the first tap opens the URL and sets chromeVisitStep to 1; the second
                // tap counts the impression, resets the step to 0, dismisses the dialog and starts
                // the intent. Any other mode does those last three things on the first tap.
                if (SplashActivityTC.qurekaCloseMode.matches("0")) {
                    if (chromeVisitStep == 0) {
                        closeImage.setImageResource(com.talrivio.giftcard.R.drawable.qinst_close);
                        Intent chromeIntent = new Intent(Intent.ACTION_VIEW);
                        chromeIntent.setPackage("com.android.chrome");
                        chromeIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(RewardCardActivityTC.this, chromeIntent);
                        chromeVisitStep = 1;
                    } else if (chromeVisitStep == 1) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        chromeVisitStep = 0;
                        dialog.dismiss();
                        startStoredIntent();
                    }
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    dialog.dismiss();
                    startStoredIntent();
                }
            }
        });
        dialog.show();
    }

    //load add admob
    public final void loadAdmobRewarded(int index) {
        // The unit id comes from adMobInterstitialIds at AdManager.adMobInterstitialIndex; the
        // loader subclass carries this activity and the card index.
        AdManager.showLoadingDialog(this);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adMobRewardRequest = requestBuilder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.adMobInterstitialIds.get(AdManager.adMobInterstitialIndex), adMobRewardRequest, new RewardCardInterstitialLoader(this, index) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Cleared so that a failed load leaves no earlier ad in the field before the
                // failed-type walk starts.
                admobInterstitial = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                loadAdWithFallback(SplashActivityTC.adMobFailedAdType, index);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                admobInterstitial.show(RewardCardActivityTC.this);
                AdManager.loadingDialog.dismiss();
                admobInterstitial.setFullScreenContentCallback(new RewardCardInterstitialCallback(this));
            }
        });
    }

    /**
     * The AdMob load callback of loadAdmobRewarded, named so that the
     * RewardCardInterstitialCallback it hands itself to can reach the activity and the card index
     * of the same request.
     */
    public static abstract class RewardCardInterstitialLoader extends InterstitialAdLoadCallback {
        public final RewardCardActivityTC activity;
        public final int adIndex;

        public RewardCardInterstitialLoader(RewardCardActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    //Load Ad Manager...
    public final void loadAdManagerRewarded(int index) {
        // Same flow as loadAdmobRewarded with Ad Manager types: load, show at once, then attach
        // RewardCardAdCallback; a failed load walks adManagerFailedAdType.
        AdManager.showLoadingDialog(this);
        AdManagerAdRequest.Builder adManagerBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = adManagerBuilder.build();

        AdManagerInterstitialAd.load(this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest, new RewardCardRewardLoader(this, index) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adManagerInterstitial = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                loadAdWithFallback(SplashActivityTC.adManagerFailedAdType, index);
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                adManagerInterstitial = interstitialAd;
                adManagerInterstitial.show(RewardCardActivityTC.this);
                AdManager.loadingDialog.dismiss();
                adManagerInterstitial.setFullScreenContentCallback(new RewardCardAdCallback(this));
            }
        });
    }

    /**
     * The Ad Manager load callback of loadAdManagerRewarded, named so that the RewardCardAdCallback
     * it hands itself to can reach the activity and the card index of the same request.
     */
    public static abstract class RewardCardRewardLoader extends AdManagerInterstitialAdLoadCallback {
        public final RewardCardActivityTC activity;
        public final int adIndex;

        public RewardCardRewardLoader(RewardCardActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    // show Banner Ads Function...

    public void showBannerAd(String adType) {
        // Shows the banner for adType when that network's status and its banner status both read
        // "0". An enabled network whose banner status is not "0" shows nothing and does not fall
        // back; a disabled network or a type outside 1 to 6 goes to showBannerFallback. Type "6"
        // never falls back: qurekaBannerFrame is hidden unless qurekaStatus and qurekaBannerStatus
        // are both "0". Example: adType "2" with adMobStatus "1" calls showBannerFallback("2"),
        // which calls showBannerAd(adMobNextAdType).
        if (adType.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {

            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                View nativeAdView = findViewById(com.talrivio.giftcard.R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(this, (NativeAdLayout) nativeAdView, SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardView);
            }
        } else if (adType.matches("2") && SplashActivityTC.adMobStatus.matches("0")) {
            if (SplashActivityTC.adMobBannerStatus.matches("0")) {
                LinearLayout BannerAdContainer = findViewById(com.talrivio.giftcard.R.id.bannerId);
                AdView adMobView = new AdView(this);
                adMobView.setAdUnitId(SplashActivityTC.adMobBannerIds.get(AdManager.adMobNativeIndex));
                BannerAdContainer.addView(adMobView);
                AdmobAdsHelperTC.loadBannerAd(this, adMobView, bannerCardView);
            }
        } else if (adType.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout BannerAdContainer = findViewById(com.talrivio.giftcard.R.id.AdManagerBannerAdsFrameLayout);

                final AdManagerAdView adManagerView = new AdManagerAdView(this);
                adManagerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Cleared first so repeated calls keep one Ad Manager view in the frame.
                BannerAdContainer.removeAllViews();
                BannerAdContainer.addView(adManagerView);
                c.g.b.d.e0.h.U(this, adManagerView, bannerCardView);
            }
        } else if (adType.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                RelativeLayout container = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(this, container, bannerCardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        } else if (adType.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {

            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                Banner startappBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startappBanner, bannerCardView);
            }

        } else if (adType.matches("6")) {

            // With both strings "0" the frame stays as laid out, and the picture click set in
            // onCreate opens the URL.
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }

        } else {
            showBannerFallback(adType);
        }
    }

    // Falls back to the next banner network when the requested one is disabled

    public int showBannerFallbackDepth = 0;

    /**
     * Called only from showBannerAd, for a disabled network or an unknown type; the matching
     * branch passes that network's next type back to showBannerAd, so the two recurse until an
     * enabled banner or an unmatched type is reached. An unknown type, or the forced "0", shows
     * nothing.
     */
    public void showBannerFallback(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showBannerFallbackDepth > 6) {
            adType = "0";
        }
        if (adType.matches("1") && !SplashActivityTC.facebookStatus.matches("0")) {
            showBannerAd(SplashActivityTC.facebookNextAdType); //Facebook
        } else if (adType.matches("2") && !SplashActivityTC.adMobStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adMobNextAdType);
        } else if (adType.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adManagerNextAdType);
        } else if (adType.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adColonyNextAdType); //AdColony
        } else if (adType.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            showBannerAd(SplashActivityTC.startAppNextAdType); //StartApp
        } else if (adType.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) { // Qureka
            showBannerAd(SplashActivityTC.qurekaNextAdType);
        }
        // Reset on return like the other depth counters, so each banner walk counts from 0.
        showBannerFallbackDepth = 0;
    }

    /**
     * Makes the same choice as loadAdByIndex but keys it on adsType rather than currentAdNetwork;
     * when the adsType network is off, tryNextAdProvider walks that network's next type.
     */
    public void showAdForType(int index) {
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
            loadInterstitial(index); //facebook
        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
            loadAdmobRewarded(index);
        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
            loadAdManagerRewarded(index);
        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
            loadRewardAd(index); //AdColony
        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

            loadStartAppRewarded(index);

        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
            showQurekaDialog(index);
        } else {
            tryNextAdProvider(index);
        }
    }

    /**
     * Common end point of the ad flows and of every walk that runs out of networks.
     */
    public void startStoredIntent() {
        startActivity(browserIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talrivio.giftcard.R.layout.activity_reward_card_tc);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AdsInitializer(this);

        // Without a network the screen is left empty apart from the no-internet dialog. Every view
        // field stays null, so onPostResume shows no coin total.
        if (AdManager.isNetworkAvailable(this)) {
            // Randomized before showBannerAd and the ad loaders, which pick unit ids through
            // AdManager index fields.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            // bannerCardView and qurekaBannerFrame are found before showBannerAd, which hands the
            // first to each banner helper and may hide the second.
            bannerCardView = findViewById(com.talrivio.giftcard.R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // A separateBannerType of "0" makes the banner follow adsType, the type showAdForType
            // uses; any other value uses bannerAdType.
            if (SplashActivityTC.separateBannerType.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.bannerAdType);
            }

            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);

            // Both picture taps open qurekaUrls[startAppIndex] through AdManager.openInBrowser, as
            // the dialog picture does.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent qurekaIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(RewardCardActivityTC.this, qurekaIntent);
                }
            });

            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent qurekaIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(RewardCardActivityTC.this, qurekaIntent);
                }
            });

            totalCoinText = findViewById(R.id.totalcoinTextView);

            // Shown here and refreshed in onPostResume.
            AdManager.showTotalCoins(coinCounter, totalCoinText);

            totalCoinLayout = findViewById(R.id.TotalCoinLinearLayout);
            leaderBoardRecycler = findViewById(R.id.UserLeaderBoardRecyclerView);

            // A missing AppStatus reads as "0", which hides the coin total and the leader board.
            appStatus = AdsInitializer.preferences.getString("AppStatus","0");

            if (appStatus.matches("0")) {
                totalCoinLayout.setVisibility(View.GONE);
                leaderBoardRecycler.setVisibility(View.GONE);
            } else {
                totalCoinLayout.setVisibility(View.VISIBLE);
                leaderBoardRecycler.setVisibility(View.VISIBLE);
            }

            leaderBoardAdapter = new LeaderBoardAdapter(this);
            // One horizontal row; this is the manager set on the leader board and read by the
            // scroll listener below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);

            // Slowed-down smooth scrolling for the leader board
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GridLayoutManager.HORIZONTAL, false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(RewardCardActivityTC.this) {
                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel: at 440 dpi this gives 5500 / 440 = 12.5 ms,
                            // so 100 pixels take 1.25 s.
                            return 5500f / displayMetrics.densityDpi;
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };


            // Jumps back to the start each time a round of entries has passed. It divides by
            // entries.length, which must not be 0.
            leaderBoardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Example with 10 entries: a first visible position of 10 or 20 jumps back to
                    // 0, and position 0 itself is skipped so the start of the list never triggers
                    // a jump.
                    int currentItem = gridLayoutManager.findFirstVisibleItemPosition();
                    if (currentItem != 0) {
                        if (currentItem % leaderBoardAdapter.entries.length == 0) {
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    }
                }
            });

            delayMillis = 10;

            runnable = new RewardAutoScrollRunnable(this);
            handler = new Handler();
            // Posted before the leader board gets its manager and adapter below; the post runs on
            // this thread's looper, so it cannot run before onCreate has returned.
            handler.postDelayed(runnable, delayMillis);

            leaderBoardRecycler.setLayoutManager(gridLayoutManager);
            leaderBoardRecycler.setAdapter(leaderBoardAdapter);

            rewardCardRecycler = findViewById(R.id.rewardcardRecyclerview);
            // Two columns; RewardCardAdapter supplies one cell for each cardImages entry.
            rewardGridManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rewardCardRecycler.setLayoutManager(rewardGridManager);

            RewardCardAdapter rewardCardAdapter = new RewardCardAdapter();
            rewardCardRecycler.setAdapter(rewardCardAdapter);

        } else {
            AdManager.showNoInternetDialog(this);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, which posts the false call after 500 ms; each call uses a fresh
        // Handler and nothing removes the posts, so every resume gives one true call a second
        // later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Refreshes the total on every resume, not only in onCreate.
        if (totalCoinText != null) {
            AdManager.showTotalCoins(coinCounter, totalCoinText);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
    }

    /**
     * Binds cardImages by position into the grid and gives each cell a RewardSlotClickListener
     * that holds this adapter and the cell's position; viewType is not used, so every cell has the
     * same layout.
     */
    public class RewardCardAdapter extends RecyclerView.Adapter {
        // The screen the card listeners act on.
        public final RewardCardActivityTC activity = RewardCardActivityTC.this;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the cell itself.
            View view = getLayoutInflater().inflate(com.talrivio.giftcard.R.layout.rewardcar_item_tc, parent, false);
            return new CardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            Glide.with(RewardCardActivityTC.this)
                    .load(RewardCardActivityTC.this.cardImages[position])
                    .into(cardHolder.cardImage);

            // A new listener is set on each bind, so a recycled cell carries the position it was
            // last bound to.
            cardHolder.itemView.setOnClickListener(new RewardSlotClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return cardImages.length;
        }
    }


    /**
     * Finds the card image once per cell, so later binds reuse the lookup.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cardImage;
        public CardViewHolder(View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.rewardcardIMG);
        }
    }
}
