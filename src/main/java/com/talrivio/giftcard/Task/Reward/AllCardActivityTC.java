/*
 * Shows a two-column grid of ten gift card images with coin prices for a brand chosen on an
 * earlier screen, plus a banner, and finishes the screen once an interstitial ad has run. Ad
 * settings are read from static fields of SplashActivityTC, and ad ids are picked by index fields
 * of AdManager. Each network has a type code from "1" to "6", on/off flags where "0" lets it run,
 * and Fallback and Retry codes that name the next network to try. showRotatingAd picks a network
 * for a tap, and each load method opens a loading dialog and then shows its ad. A failed load goes
 * on through retryAd, and showAdChain follows the Fallback codes. Dismissing a shown ad, or
 * reaching a code outside "1" to "6", ends in closeActivity.
 */
package com.talrivio.giftcard.Task.Reward;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.n;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.taskdb.CoinCounter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.reward.AllCardAdCallback;
import app.reward.AllCardInterstitialCallback;
import app.reward.CardPurchaseClickListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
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

/**
 * Views are bound in onCreate only when the network check passes, so when it fails every view
 * field below stays null.
 */
public class AllCardActivityTC extends AppCompatActivity {

    /**
     * Passed to each banner loader in showBannerAd together with the banner view. It is bound in
     * onCreate before showBannerAd first runs.
     */
    public androidx.cardview.widget.CardView bannerCardView;
    /**
     * Passed to each native loader in showNativeAd as the container that goes with the native ad
     * view.
     */
    public androidx.cardview.widget.CardView nativeAdCardView;
    public androidx.recyclerview.widget.RecyclerView cardRecycler;

    public android.widget.LinearLayout totalCoinLayout;

    public androidx.recyclerview.widget.GridLayoutManager gridLayoutManager;

    /**
     * Built during field initialisation with this activity as its argument.
     * AdManager.showTotalCoins reads the coin total through it in onCreate and in onPostResume.
     */
    public CoinCounter coinHelper = new CoinCounter(this);

    /**
     * Holds the "AppStatus" preference, read in onCreate and again on every card bind. "0" hides
     * the coin rows and any other value shows them.
     */
    public String appStatus;
    /**
     * Tap state of the network-6 dialog in close mode "0". With 0 the next close tap opens the
     * link; with 1 it closes the dialog and finishes. Because it is a field, it keeps its value
     * between dialogs and is set back to 0 only on the closing tap.
     */
    public int clickCount = 0;

    public android.widget.FrameLayout nativeAdFrame, qurekaBannerFrame;
    public android.widget.ImageView qurekaImage, qurekaBannerImage;

    public android.widget.TextView titleTextView, totalCoinText;

    /**
     * Holds the Facebook interstitial from its creation until an error or a dismissal destroys and
     * clears it. onAdLoaded checks it for null and readiness before showing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set by the AdMob load callback just before show() and cleared when a load fails.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedInterstitialAd;
    /**
     * Same role for the Ad Manager interstitial of loadRewardedAd: set on load and cleared on
     * failure.
     */
    public AdManagerInterstitialAd rewardedAd;
    /**
     * Assigned by the d override of loadVideoAd's callback. The a override calls a() on it and
     * then clears it.
     */
    public c.a.a.l videoAd;
    /**
     * A single StartAppAd for the activity, reused by every loadStartAppInterstitial call.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Card images for each brand, indexed by adapter position. getItemCount uses
     * airDrawables.length (10), so each brand array and coinValues needs at least ten entries, or
     * onBindViewHolder throws ArrayIndexOutOfBoundsException.
     */
    public int[] airDrawables = new int[]{R.drawable.air1, R.drawable.air2, R.drawable.air3, R.drawable.air4, R.drawable.air5, R.drawable.air6, R.drawable.air7, R.drawable.air8, R.drawable.air9, R.drawable.air10};
    public int[] amazonDrawables = new int[]{R.drawable.am1, R.drawable.am2, R.drawable.am3, R.drawable.am4, R.drawable.am5, R.drawable.am6, R.drawable.am7, R.drawable.am8, R.drawable.am9, R.drawable.am10};
    public int[] flipkartDrawables = new int[]{R.drawable.flip1, R.drawable.flip2, R.drawable.flip3, R.drawable.flip4, R.drawable.flip5, R.drawable.flip6, R.drawable.flip7, R.drawable.flip8, R.drawable.flip9, R.drawable.flip10};
    public int[] googlePlayDrawables = new int[]{R.drawable.gp1, R.drawable.gp2, R.drawable.gp3, R.drawable.gp4, R.drawable.gp5, R.drawable.gp6, R.drawable.gp7, R.drawable.gp8, R.drawable.gp9, R.drawable.gp10};
    public int[] netflixDrawables = new int[]{R.drawable.net1, R.drawable.net2, R.drawable.net3, R.drawable.net4, R.drawable.net5, R.drawable.net6, R.drawable.net7, R.drawable.net8, R.drawable.net9, R.drawable.net10};
    public int[] payPalDrawables = new int[]{R.drawable.pay1, R.drawable.pay2, R.drawable.pay3, R.drawable.pay4, R.drawable.pay5, R.drawable.pay6, R.drawable.pay7, R.drawable.pay8, R.drawable.pay9, R.drawable.pay10};
    public int[] shopifyDrawables = new int[]{R.drawable.sho1, R.drawable.sho2, R.drawable.sho3, R.drawable.sho4, R.drawable.sho5, R.drawable.sho6, R.drawable.sho7, R.drawable.sho8, R.drawable.sho9, R.drawable.sho10};
    public int[] steamDrawables = new int[]{R.drawable.ste1, R.drawable.ste2, R.drawable.ste3, R.drawable.ste4, R.drawable.ste5, R.drawable.ste6, R.drawable.ste7, R.drawable.ste8, R.drawable.ste9, R.drawable.ste10};
    public int[] walmartDrawables = new int[]{R.drawable.wal1, R.drawable.wal2, R.drawable.wal3, R.drawable.wal4, R.drawable.wal5, R.drawable.wal6, R.drawable.wal7, R.drawable.wal8, R.drawable.wal9, R.drawable.wal10};
    public int[] xboxDrawables = new int[]{R.drawable.xb1, R.drawable.xb2, R.drawable.xb3, R.drawable.xb4, R.drawable.xb5, R.drawable.xb6, R.drawable.xb7, R.drawable.xb8, R.drawable.xb9, R.drawable.xb10};
    /**
     * Price shown under the card at the same position: position 0 shows "50000" and position 9
     * shows "250000".
     */
    public int[] coinValues = new int[]{50000, 80000, 100000, 125000, 140000, 150000, 170000, 200000, 230000, 250000};

    @Override
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        // The layout must be set before any findViewById below, because each lookup searches the
        // inflated content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_card_tc);

        // Asks for a full-screen window, which hides the status bar while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An AdsInitializer is built for this activity before AdsInitializer.preferences is read
        // further down for "AppStatus".
        new AdsInitializer(AllCardActivityTC.this);

        // Without a connection, only the no-internet dialog appears. No view is bound and no
        // adapter is set, so totalCoinText and the other view fields stay null.
        if (AdManager.isNetworkAvailable(AllCardActivityTC.this)) {

            // The five AdManager randomize calls run before any id list or link URL below is
            // indexed, so those lookups read the index values these calls leave.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            // Both banner views are bound before showBannerAd, whose branches pass bannerCardView
            // on and may hide qurekaBannerFrame.
            bannerCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // bannerSourceFlag "0" starts the banner chain at adsType; any other value starts it
            // at secondaryAdNetwork. String.matches treats "0" as a regex that matches only the
            // whole string "0", so "00" or " 0" take the else branch.
            if (SplashActivityTC.bannerSourceFlag.matches("0")){
                showBannerAd(SplashActivityTC.adsType);
            }else {
                showBannerAd(SplashActivityTC.secondaryAdNetwork);
            }

            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            // A tap on the banner image builds a VIEW intent limited to the com.android.chrome
            // package. Its data is the qurekaUrls entry at AdManager.startAppIndex, and the intent
            // goes to AdManager.openInBrowser.
            qurekaBannerImage.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View v)
                {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW").setPackage("com.android.chrome");
                    intent.setData(android.net.Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(AllCardActivityTC.this, intent);
                }
            });

            qurekaImage = findViewById(R.id.QurekaImageview);
            // Glide loads the q5 drawable into the large promo image. Its tap handler below opens
            // the same URL, the same way, as the banner image.
            Glide.with(AllCardActivityTC.this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new android.view.View.OnClickListener()
            {
                @Override
                public void onClick(android.view.View v)
                {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW").setPackage("com.android.chrome");
                    intent.setData(android.net.Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(AllCardActivityTC.this, intent);
                }
            });

            totalCoinText = findViewById(R.id.totalcoinTextView);
            // First fill of the coin total from coinHelper into totalCoinText.
            AdManager.showTotalCoins(coinHelper, totalCoinText);

            totalCoinLayout = findViewById(R.id.TotalCoinLinearLayout);
            // Defaults to "0" when the preference is missing, and "0" hides the total coin row.
            appStatus = AdsInitializer.preferences.getString("AppStatus", "0");

            if (appStatus.matches("0")) {
                totalCoinLayout.setVisibility(android.view.View.GONE);
            }else {
                totalCoinLayout.setVisibility(android.view.View.VISIBLE);
            }

            cardRecycler = findViewById(R.id.allcardRecyclerview);

            // Two columns laid out vertically and not reversed, so the ten cards fill five rows.
            gridLayoutManager = new androidx.recyclerview.widget.GridLayoutManager(AllCardActivityTC.this, 2, RecyclerView.VERTICAL, false);
            cardRecycler.setLayoutManager(gridLayoutManager);
            // The adapter reads RewardCardActivityTC.currentAdKey on each bind, so that key has to
            // be set before the cards are drawn.
            AllCardActivityTC.CardAdapter cardAdapter = new AllCardActivityTC.CardAdapter();
            cardRecycler.setAdapter(cardAdapter);

        }else{
            AdManager.showNoInternetDialog(AllCardActivityTC.this);
        }
    }


    /**
     * Starts the banner of network currentBTAd. When a network's master status is "0", its own
     * banner flag decides whether a banner loads; otherwise the method calls itself with that
     * network's Fallback code, and any other code goes to tryNextBanner. Example: adsType "2",
     * admobStatus "1" and admobFallback "5" load the StartApp banner when startAppStatus and
     * startAppBannerStatus are both "0".
     */
    public void showBannerAd(String currentBTAd)
    {
        if (currentBTAd.matches("1")){

            if (SplashActivityTC.facebookStatus.matches("0")){
                if (SplashActivityTC.facebookNativeBannerStatus.matches("0")){
                    // Network 1 fills NativeBannerAdLayout with the facebookNativeBannerIds entry
                    // at AdManager.adColonyListIndex. When its banner flag is not "0", nothing is
                    // shown and no fallback is tried.
                    NativeAdLoader.showNativeBanner(this, (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout), SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardView);
                }
            }else {
                // Fallback recursion ends when a fallback points at an enabled network or at an
                // unknown code, or after six steps.
                showBannerAd(SplashActivityTC.facebookFallback);
            }

        }else
        if (currentBTAd.matches("2")){

            if (SplashActivityTC.admobStatus.matches("0")){
                if (SplashActivityTC.admobBannerStatus.matches("0")){
                    // The AdView is built in code, given the admobBannerIds entry at
                    // AdManager.adMobNativeIndex, and added to the bannerId layout. Only then is
                    // it handed to AdmobAdsHelperTC.loadBannerAd with bannerCardView.
                    LinearLayout linearLayout = findViewById(R.id.bannerId);

                    AdView bannerView = new AdView(this);
                    bannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                    linearLayout.addView(bannerView);

                    AdmobAdsHelperTC.loadBannerAd(this, bannerView, bannerCardView);
                }
            }else {

                showBannerAd(SplashActivityTC.admobFallback);
            }

        }else
        if (currentBTAd.matches("3")){

            if (SplashActivityTC.adManagerStatus.matches("0")){
                if (SplashActivityTC.adManagerBannerStatus.matches("0")){
                    FrameLayout framelayout = findViewById(R.id.AdManagerBannerAdsFrameLayout);

                    // The unit id is the adManagerBannerIds entry at
                    // AdManager.facebookNativeIndex. The frame is emptied before the view is
                    // added, so repeated calls leave only one banner view in it; the view then
                    // goes to c.g.b.d.e0.h.U with bannerCardView.
                    AdManagerAdView adapteradView = new AdManagerAdView(this);
                    adapteradView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                    adapteradView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                    framelayout.removeAllViews();
                    framelayout.addView(adapteradView);

                    c.g.b.d.e0.h.U(this, adapteradView, bannerCardView);
                }
            }else {

                showBannerAd(SplashActivityTC.adManagerFallback);
            }

        }else
        if (currentBTAd.matches("4")){

            if (SplashActivityTC.adColonyStatus.matches("0")){
                if (SplashActivityTC.adColonyBannerStatus.matches("0")){
                    // The zone is the adColonyBannerZones entry at AdManager.adColonyNativeIndex,
                    // shown in AdColonyBannerAdLayout.
                    AdColonyAdLoader.showNativeAd(this, findViewById(R.id.AdColonyBannerAdLayout), bannerCardView, SplashActivityTC.adColonyBannerZones.get(AdManager.adColonyNativeIndex));
                }
            }else {

                showBannerAd(SplashActivityTC.adColonyFallback);
            }

        }else
        if (currentBTAd.matches("5")){

            if (SplashActivityTC.startAppStatus.matches("0")){
                if (SplashActivityTC.startAppBannerStatus.matches("0")){
                    // The StartApp banner already sits in the layout. It is looked up and passed
                    // to c.g.b.d.e0.h.b with bannerCardView.
                    Banner startappBanner = findViewById(R.id.startAppBanner);
                    c.g.b.d.e0.h.b(startappBanner, bannerCardView);
                }
            }else {

                showBannerAd(SplashActivityTC.startAppFallback);
            }

        }else
        if (currentBTAd.matches("6")){

            // Network 6 loads nothing. With both of its flags at "0", the qurekaBannerFrame set up
            // in onCreate stays as laid out; otherwise the frame is hidden, and this network has
            // no fallback here.
            if (SplashActivityTC.qurekaStatus.matches("0")){
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")){
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            }else {

                qurekaBannerFrame.setVisibility(View.GONE);
            }

        }else {

            // Reached only for a code other than "1" to "6".
            tryNextBanner(currentBTAd);
        }
    }


    /**
     * Counts nested tryNextBanner calls. It is set back to 0 at the end of every call.
     */
    public int tryNextBannerDepth = 0;

    /**
     * For a previousBTAd whose network master status is not "0", shows the banner of that
     * network's Fallback code through showBannerAd. For any other code, nothing further runs.
     */
    public void tryNextBanner(String previousBTAd)
    {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryNextBannerDepth > 6) {
            previousBTAd = "0";
        }
        if (previousBTAd.matches("1")){

            if (!SplashActivityTC.facebookStatus.matches("0")){
                showBannerAd(SplashActivityTC.facebookFallback);
            }

        }else
        if (previousBTAd.matches("2")){

            if (!SplashActivityTC.admobStatus.matches("0")){
                showBannerAd(SplashActivityTC.admobFallback);
            }

        }else
        if (previousBTAd.matches("3")){

            if (!SplashActivityTC.adManagerStatus.matches("0")){
                showBannerAd(SplashActivityTC.adManagerFallback);
            }

        }else
        if (previousBTAd.matches("4")){

            if (!SplashActivityTC.adColonyStatus.matches("0")){
                showBannerAd(SplashActivityTC.adColonyFallback);
            }

        }
        else
        if (previousBTAd.matches("5")){

            if (!SplashActivityTC.startAppStatus.matches("0")){
                showBannerAd(SplashActivityTC.startAppFallback);
            }

        }
        else
        if (previousBTAd.matches("6")){

            if (!SplashActivityTC.qurekaStatus.matches("0")){
                showBannerAd(SplashActivityTC.qurekaFallback);
            }
        }
        // Resetting on the way out lets the next chain count from zero again.
        tryNextBannerDepth = 0;
    }


    /**
     * Hop count of the current retryAd chain. After six hops the type is replaced by "0", which
     * finishes the activity, and the count returns to 0 as each call ends.
     */
    public int retryAdDepth = 0;

    /**
     * Called from each loader's failure path with the failed network's Retry code. Example: an
     * AdMob load fails with admobRetry "5". The loading dialog closes, and if both StartApp flags
     * are "0", loadStartAppInterstitial opens a fresh dialog; otherwise the chain goes on with
     * startAppRetry.
     */
    public void retryAd(String retryAdType, int index)
    {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++retryAdDepth > 6) {
            retryAdType = "0";
        }
        // Failure paths leave AdManager.loadingDialog open, so it is closed here before the next
        // loader opens its own.
        if (AdManager.loadingDialog.isShowing()){
            AdManager.loadingDialog.dismiss();
        }

        if (retryAdType.matches("1")){
            // A network is used only when both its master flag and its interstitial flag equal
            // "0"; otherwise its Retry code is followed.
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")){
                loadInterstitialAd(index);
            }else {
                retryAd(SplashActivityTC.facebookRetry, index);
            }
        }else
        if (retryAdType.matches("2")){
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")){
                loadRewardedInterstitialAd(index);
            }else {
                retryAd(SplashActivityTC.admobRetry, index);
            }
        }else
        if (retryAdType.matches("3")){
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")){
                loadRewardedAd(index);
            }else {
                retryAd(SplashActivityTC.adManagerRetry, index);
            }
        }else
        if (retryAdType.matches("4")){
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")){
                loadVideoAd(index);
            }else {
                retryAd(SplashActivityTC.adColonyRetry, index);
            }
        }else
        if (retryAdType.matches("5")){
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")){
                loadStartAppInterstitial(index);
            }else {
                retryAd(SplashActivityTC.startAppRetry, index);
            }
        }else
        if (retryAdType.matches("6")){
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")){
                showQurekaInstDialog(index);
            }else {
                // Network 6 continues through qurekaFallback, where the other branches use their
                // Retry codes.
                retryAd(SplashActivityTC.qurekaFallback, index);
            }
        }else {
            // Any code outside "1" to "6" ends the screen without another ad.
            closeActivity();
        }
        retryAdDepth = 0;
    }


    // Picks the ad network for this tap, either by per-network tap intervals or by letting the networks take turns
    public static void showRotatingAd(AllCardActivityTC activity, int position)
    {
        // rotateAdsType runs before adCounter is read, so every check below sees the values it
        // leaves.
        AdManager.rotateAdsType(activity);

        // An ad is shown only when adFrequency is non-zero and adCounter is a multiple of it;
        // otherwise the activity finishes at once. Example: adFrequency 3 shows ads at adCounter
        // 3, 6 and 9 and closes on 4, 5, 7 and 8.
        if (SplashActivityTC.adFrequency != 0 && AdManager.adCounter % SplashActivityTC.adFrequency == 0){
            // A non-zero singleNetworkMode or primaryOnlyMode sends the tap straight to
            // showPrimaryAd.
            if (SplashActivityTC.singleNetworkMode == 0 && SplashActivityTC.primaryOnlyMode == 0){
                // Interval mode needs adFrequency 1 and every interval at least 1, which also
                // keeps the modulo operations below away from zero. The first network, in the
                // order facebook, admob, adManager, adColony, startApp, qureka, whose interval
                // divides adCounter takes the tap.
                if (SplashActivityTC.adFrequency == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1
                        && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1 && SplashActivityTC.startAppInterval >= 1
                        && SplashActivityTC.qurekaInterval >= 1){
                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0){
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){
                            // When adCounter is also a multiple of another network's interval,
                            // showAdInOrder settles the clash through preferredAdNetwork;
                            // otherwise this network's loader runs. Example: facebookInterval 2,
                            // admobInterval 3, others 5. adCounter 4 loads the Facebook
                            // interstitial, 6 clashes with admob and goes to showAdInOrder, and 3
                            // skips to the admob branch and loads it.
                            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.loadInterstitialAd(position);
                            }
                        }else {
                            // A network whose flags are not both "0" hands the tap to showAdChain
                            // with its Fallback code.
                            activity.showAdChain(SplashActivityTC.facebookFallback, position);
                        }
                    }else
                    if (AdManager.adCounter % SplashActivityTC.admobInterval == 0){
                        if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){
                            // Same clash test as the Facebook branch, seen from the admob
                            // interval.
                            if (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.loadRewardedInterstitialAd(position);
                            }
                        }else {
                            activity.showAdChain(SplashActivityTC.admobFallback, position);
                        }
                    }else
                    if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0){
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){
                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.loadRewardedAd(position);
                            }
                        }else {
                            activity.showAdChain(SplashActivityTC.adManagerFallback, position);
                        }
                    }else
                    if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0){
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){
                            if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.loadVideoAd(position);
                            }
                        }else {
                            activity.showAdChain(SplashActivityTC.adColonyFallback, position);
                        }
                    }else
                    if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0){
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){
                            if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.loadStartAppInterstitial(position);
                            }
                        }else {
                            activity.showAdChain(SplashActivityTC.startAppFallback, position);
                        }
                    }else
                    if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0){
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){
                            if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0){
                                activity.showAdInOrder(position);
                            }else {
                                activity.showQurekaInstDialog(position);
                            }
                        }else {
                            activity.showAdChain(SplashActivityTC.qurekaFallback, position);
                        }
                    }else {
                        // No interval divides adCounter, so the screen finishes without an ad. For
                        // example, counter 7 with intervals 2, 3 and 5 lands here.
                        activity.closeActivity();
                    }
                }else
                if (SplashActivityTC.admobCount != 0 && SplashActivityTC.facebookCount != 0 && SplashActivityTC.adManagerCount != 0
                        && SplashActivityTC.adColonyCount != 0 && SplashActivityTC.startAppCount != 0 && SplashActivityTC.qurekaCount != 0){
                    if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookCount && SplashActivityTC.facebookSequenceCounter > 0){
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){
                            activity.loadInterstitialAd(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.facebookFallback, position);
                        }
                        // The counter moves on right after the loader call returns, whether that
                        // ad later loads or fails.
                        if (++SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookCount){
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 1;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }else
                    if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobCount && SplashActivityTC.admobSequenceCounter > 0){
                        if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){
                            activity.loadRewardedInterstitialAd(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.admobFallback, position);
                        }
                        if (++SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobCount){
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 1;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }else
                    if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerCount && SplashActivityTC.adManagerSequenceCounter > 0){
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){
                            activity.loadRewardedAd(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.adManagerFallback, position);
                        }
                        if (++SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerCount){
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 1;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }else
                    if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonyCount && SplashActivityTC.adColonySequenceCounter > 0){
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){
                            activity.loadVideoAd(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.adColonyFallback, position);
                        }
                        if (++SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonyCount){
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 1;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }else
                    if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppCount && SplashActivityTC.startAppSequenceCounter > 0){
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){
                            activity.loadStartAppInterstitial(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.startAppFallback, position);
                        }
                        if (++SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppCount){
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 1;
                        }
                    }else
                    if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaCount && SplashActivityTC.qurekaSequenceCounter > 0){
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){
                            activity.showQurekaInstDialog(position);
                        }else {
                            activity.showAdChain(SplashActivityTC.qurekaFallback, position);
                        }
                        // After the last network, the cycle wraps back to network 1.
                        if (++SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaCount){
                            SplashActivityTC.facebookSequenceCounter = 1;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }
                }else {
                    // A zero count in sequence mode falls back to the primary network.
                    activity.showPrimaryAd(position);
                }
            }else {
                activity.showPrimaryAd(position);
            }
        }else {
            // Reached when adFrequency is 0 or adCounter is not a multiple of it.
            activity.closeActivity();
        }
    }


    /**
     * Runs the loader of network adsType when its interstitial flag and master flag are both "0";
     * otherwise it defers to showFallbackAd. Example: adsType "4" with both AdColony flags at "0"
     * calls loadVideoAd.
     */
    public void showPrimaryAd(int index)
    {
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){
            loadInterstitialAd(index);
        }else
        if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){
            loadRewardedInterstitialAd(index);
        }else
        if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){
            loadRewardedAd(index);
        }else
        if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){
            loadVideoAd(index);
        }else
        if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){
            loadStartAppInterstitial(index);
        }else
        if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){
            showQurekaInstDialog(index);
        }else {
            // Also reached when adsType is outside "1" to "6".
            showFallbackAd(index);
        }
    }


    /**
     * Uses the integer preferredAdNetwork instead of a string code. Values 1 to 6 run the same
     * loaders as the codes "1" to "6"; a disabled network goes to showAdChain with its Fallback
     * code, and any other number goes to showFallbackAd.
     */
    public void showAdInOrder(int adOrder)
    {
        int preferredNetwork = SplashActivityTC.preferredAdNetwork;
        if (preferredNetwork == 1){
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")){
                loadInterstitialAd(adOrder);
            }else {
                showAdChain(SplashActivityTC.facebookFallback, adOrder);
            }
        }else
        if (preferredNetwork == 2){
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")){
                loadRewardedInterstitialAd(adOrder);
            }else {
                showAdChain(SplashActivityTC.admobFallback, adOrder);
            }

        }else
        if (preferredNetwork == 3){
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")){
                loadRewardedAd(adOrder);
            }else {
                showAdChain(SplashActivityTC.adManagerFallback, adOrder);
            }
        }else
        if (preferredNetwork == 4){
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")){
                loadVideoAd(adOrder);
            }else {
                showAdChain(SplashActivityTC.adColonyFallback, adOrder);
            }
        }else
        if (preferredNetwork == 5){
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")){
                loadStartAppInterstitial(adOrder);
            }else {
                showAdChain(SplashActivityTC.startAppFallback, adOrder);
            }
        }else
        if (preferredNetwork == 6){
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")){
                showQurekaInstDialog(adOrder);
            }else {
                showAdChain(SplashActivityTC.qurekaFallback, adOrder);
            }

        }else {
            showFallbackAd(adOrder);
        }
    }


    /**
     * Acts only when adsType's network is off, meaning either flag is not "0", and then passes
     * that network's Fallback code to showAdChain. If adsType is enabled or outside "1" to "6",
     * the activity finishes. Example: preferredAdNetwork 0 with adsType "1" enabled reaches this
     * method, matches no branch, and closes.
     */
    public void showFallbackAd(int orderIndex)
    {
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.facebookFallback, orderIndex);
        }else
        if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.admobFallback, orderIndex);
        }else
        if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.adManagerFallback, orderIndex);
        }else
        if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.adColonyFallback, orderIndex);
        }else
        if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.startAppFallback, orderIndex);
        }else
        if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))){
            showAdChain(SplashActivityTC.qurekaFallback, orderIndex);
        }else {

            closeActivity();
        }
    }


    /**
     * Hop counter of the current showAdChain walk, working like retryAdDepth.
     */
    public int showAdChainDepth = 0;

    /**
     * Walks Fallback codes the same way retryAd walks Retry codes, but leaves the loading dialog
     * alone. Example: adType "3" with adManagerStatus "1" and adManagerFallback "6" calls
     * showQurekaInstDialog when both network-6 flags are "0".
     */
    public void showAdChain(String adType, int orderIndex)
    {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdChainDepth > 6) {
            adType = "0";
        }
        if (adType.matches("1")){
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")){
                loadInterstitialAd(orderIndex);
            }else {
                showAdChain(SplashActivityTC.facebookFallback, orderIndex);
            }
        }else
        if (adType.matches("2")){
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")){
                loadRewardedInterstitialAd(orderIndex);
            }else {
                showAdChain(SplashActivityTC.admobFallback, orderIndex);
            }
        }else
        if (adType.matches("3")){
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")){
                loadRewardedAd(orderIndex);
            }else {
                showAdChain(SplashActivityTC.adManagerFallback, orderIndex);
            }
        }else
        if (adType.matches("4")){
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")){
                loadVideoAd(orderIndex);
            }else {
                showAdChain(SplashActivityTC.adColonyFallback, orderIndex);
            }
        }else
        if (adType.matches("5")){
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")){
                loadStartAppInterstitial(orderIndex);
            }else {
                showAdChain(SplashActivityTC.startAppFallback, orderIndex);
            }
        }else
        if (adType.matches("6")){
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")){
                showQurekaInstDialog(orderIndex);
            }else {
                showAdChain(SplashActivityTC.qurekaFallback, orderIndex);
            }
        }else {

            closeActivity();
        }
        // Reset on the way out, so the next tap's chain counts from zero.
        showAdChainDepth = 0;
    }

    /**
     * Network 1 loader. It builds the interstitial for the facebookInterstitialIds entry at
     * AdManager.facebookInterstitialIndex, starts its load, opens the loading dialog, and then
     * attaches the listener through NativeAdLoader. A loaded ad is shown; an error, or an ad that
     * is not ready, counts a failure and continues with facebookRetry.
     */
    public final void loadInterstitialAd(int index)
    {
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(this, SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();

        AdManager.showLoadingDialog(this);
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new com.facebook.ads.InterstitialAdListener()
        {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError)
            {
                // The failed ad is destroyed and cleared before retryAd starts another network.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                retryAd(SplashActivityTC.facebookRetry, index);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad)
            {
                // Readiness is checked before show(). An ad that is not ready is counted and
                // retried the same way as an error.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    interstitialAd.show();
                    // The loading dialog is closed only after show() has been called.
                    AdManager.loadingDialog.dismiss();

                }else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    retryAd(SplashActivityTC.facebookRetry, index);
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad)
            {
                // A click only bumps the click counter; the ad stays on screen.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad)
            {
                // On dismissal the ad is destroyed, the impression is counted, and the screen
                // finishes.
                interstitialAd.destroy();
                interstitialAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                closeActivity();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad)
            {}
        });
    }

    /**
     * Network 2 loader. It loads an AdMob interstitial for the admobInterstitialIds entry at
     * AdManager.adMobInterstitialIndex with a default request. The anonymous
     * AllCardInterstitialLoader keeps this activity and the card index for the callbacks.
     */
    public final void loadRewardedInterstitialAd(int index)
    {
        AdManager.showLoadingDialog(this);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(AllCardActivityTC.this, SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest, new AllCardInterstitialLoader(AllCardActivityTC.this, index)
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // A failed load clears the ad field, counts an AdMob failure and continues with
                // admobRetry.
                rewardedInterstitialAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                retryAd(SplashActivityTC.admobRetry, index);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad)
            {
                // The ad is shown as soon as it loads, and then the loading dialog closes. The
                // full-screen callback is set after show() and gets the loader itself, so it can
                // read activity and adIndex.
                rewardedInterstitialAd = ad;
                rewardedInterstitialAd.show(AllCardActivityTC.this);
                AdManager.loadingDialog.dismiss();

                rewardedInterstitialAd.setFullScreenContentCallback(new AllCardInterstitialCallback(this));
            }
        });
    }

    /**
     * The AdMob load callback of loadRewardedInterstitialAd, named so that the
     * AllCardInterstitialCallback it hands itself to can reach the activity and the card index of
     * the same request.
     */
    public static abstract class AllCardInterstitialLoader extends InterstitialAdLoadCallback {
        public final AllCardActivityTC activity;
        public final int adIndex;

        /**
         * Both values are fixed here for the whole life of one load request.
         */
        public AllCardInterstitialLoader(AllCardActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Network 3 loader, following the same steps as loadRewardedInterstitialAd with an
     * AdManagerInterstitialAd. It uses the adManagerInterstitialIds entry at
     * AdManager.facebookInterstitialListIndex, an AllCardRewardLoader and an AllCardAdCallback;
     * failures continue with adManagerRetry.
     */
    public final void loadRewardedAd(int index)
    {
        AdManager.showLoadingDialog(this);
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = requestBuilder.build();

        AdManagerInterstitialAd.load(this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest, new AllCardRewardLoader(this, index)
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                // A failed load clears rewardedAd before the failure is counted and the retry
                // chain starts.
                rewardedAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                retryAd(SplashActivityTC.adManagerRetry, index);
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad)
            {
                // Shown at once, then the loading dialog closes, and then the full-screen callback
                // is attached with the loader as its argument.
                rewardedAd = ad;
                rewardedAd.show(AllCardActivityTC.this);
                AdManager.loadingDialog.dismiss();

                rewardedAd.setFullScreenContentCallback(new AllCardAdCallback(this));
            }
        });
    }

    /**
     * The Ad Manager load callback of loadRewardedAd, named so that the AllCardAdCallback it hands
     * itself to can reach the activity and the card index of the same request.
     */
    public static abstract class AllCardRewardLoader extends AdManagerInterstitialAdLoadCallback {
        public final AllCardActivityTC activity;
        public final int adIndex;

        /**
         * Keeps the activity and the card index that the full-screen callback is given through
         * this loader.
         */
        public AllCardRewardLoader(AllCardActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Network 4 loader. It opens the loading dialog and passes the adColonyInterstitialZones entry
     * at AdManager.mainListIndex, with a callback, to AdColonyAdLoader.loadInterstitial. Failures
     * counted in e or d continue with adColonyRetry.
     */
    public final void loadVideoAd(int index)
    {
        AdManager.showLoadingDialog(this);

        AdColonyAdLoader.loadInterstitial(this, SplashActivityTC.adColonyInterstitialZones.get(AdManager.mainListIndex), new c.a.a.m()
        {
            @Override
            public void c(c.a.a.l ad)
            {}

            @Override
            public void a(c.a.a.l ad)
            {
                // In a, a stored videoAd gets a() called and is cleared before the impression is
                // counted and the screen finishes.
                if (videoAd != null) {
                    videoAd.a();
                    videoAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                closeActivity();
            }

            @Override
            public void b(c.a.a.l ad)
            {
                // In b, the same zone and this callback go to c.a.a.b_2.k.
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialZones.get(AdManager.mainListIndex), this);
            }

            @Override
            public void e(n error)
            {
                // In e, a failure is counted and retryAd continues with adColonyRetry.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                retryAd(SplashActivityTC.adColonyRetry, index);
            }

            @Override
            public void d(c.a.a.l ad)
            {
                // d stores the ad. If c() on it returns false, the loading dialog closes and d()
                // is called; a null ad or a true c() is counted as a failure and retried.
                videoAd = ad;

                if (videoAd != null && !videoAd.c()){
                    AdManager.loadingDialog.dismiss();
                    videoAd.d();
                }else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    retryAd(SplashActivityTC.adColonyRetry, index);
                }
            }
        });
    }

    /**
     * Network 5 loader: it loads the shared startAppAd and shows it from the receive callback. The
     * loading dialog stays open until the ad is hidden; a failed load or a failed display counts a
     * failure, and retryAd closes the dialog.
     */
    public void loadStartAppInterstitial(int currentAd)
    {
        AdManager.showLoadingDialog(this);

        startAppAd.loadAd(new com.startapp.sdk.adsbase.adlisteners.AdEventListener()
        {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad)
            {
                startAppAd.showAd(new com.startapp.sdk.adsbase.adlisteners.AdDisplayListener()
                {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad)
                    {
                        // The impression is counted on hiding, and then the dialog closes and the
                        // screen finishes.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
                        AdManager.loadingDialog.dismiss();
                        closeActivity();
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad){}
                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad)
                    {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad)
                    {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                        // A received ad that could not be shown follows the same retry path as a
                        // failed load.
                        retryAd(SplashActivityTC.startAppRetry, currentAd);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad)
            {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                retryAd(SplashActivityTC.startAppRetry, currentAd);
            }

        });
    }

    /**
     * Network 6 uses no ad library. A dialog from qureka_ads_layout_tc shows the image at
     * AdManager.qurekaImageIds[AdManager.qurekaIndex] with a close or next icon, on top of the
     * loading dialog opened first; that loading dialog closes on the first close tap.
     */
    public void showQurekaInstDialog(int currentAd)
    {
        AdManager.showLoadingDialog(this);

        Dialog qurekaDialog = new Dialog(AllCardActivityTC.this);
        // Not cancelable, so the back key and outside taps leave it open and only the close icon
        // ends it.
        qurekaDialog.setCancelable(false);
        qurekaDialog.setContentView(R.layout.qureka_ads_layout_tc);

        // A transparent window background leaves only the layout's own drawing visible.
        qurekaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeView, instView;

        closeView = qurekaDialog.findViewById(R.id.CloseImageView);
        instView = qurekaDialog.findViewById(R.id.QurekaInstImageView);

        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(instView);

        // Close mode "0" starts with the next icon; any other mode shows the close icon straight
        // away.
        if (SplashActivityTC.qurekaCloseMode.matches("0")){
            closeView.setImageResource(R.drawable.qinst_next);
        }else {
            closeView.setImageResource(R.drawable.qinst_close);
        }

        // Tapping the ad image opens the link but leaves the dialog open.
        instView.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View v)
            {
                android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW").setPackage("com.android.chrome");
                intent.setData(android.net.Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(AllCardActivityTC.this, intent);
            }
        });

        closeView.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View v)
            {
                AdManager.loadingDialog.dismiss();

                // In "next" mode the first tap opens the link and the second one closes the dialog
                if (SplashActivityTC.qurekaCloseMode.matches("0")){
                    if (clickCount == 0){

                        // After the first tap the icon turns into the close icon, and the link
                        // opens in the browser.
                        closeView.setImageResource(R.drawable.qinst_close);

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setPackage("com.android.chrome");
                        browserIntent.setData(android.net.Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(AllCardActivityTC.this, browserIntent);

                        clickCount = 1;
                    }else
                    if (clickCount == 1){

                        // On the second tap the impression is counted, clickCount returns to 0,
                        // the dialog closes and the screen finishes.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);

                        clickCount = 0;
                        qurekaDialog.dismiss();
                        closeActivity();
                    }
                }else {

                    // In the other modes a single tap counts the impression, closes the dialog and
                    // finishes.
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);

                    qurekaDialog.dismiss();
                    closeActivity();
                }
            }
        });

        // The dialog is shown over the loading dialog that this method opened at its start.
        qurekaDialog.show();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Posts a call that runs 500 ms later and adjusts the live user counter with false.
        // Handler() binds to the calling thread's looper, which is the main thread in onPause, and
        // the call still runs if the activity finishes in the meantime.
        new android.os.Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }

        }, 500);
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        // When the views are bound, the coin total is refreshed every time the activity comes
        // back, so that coins earned while it was hidden are shown.
        if (totalCoinText != null) {
            AdManager.showTotalCoins(coinHelper, totalCoinText);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Same as onPause but with true after 1000 ms. A pause followed at once by a resume
        // therefore applies false before true.
        new android.os.Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }

        }, 1000);
    }

    /**
     * Hop counter of the current showNativeAd walk.
     */
    public int showNativeAdDepth = 0;

    /**
     * Puts a native or medium rectangle ad into views of the given dialog for network nativeType,
     * following the Fallback codes of disabled networks as showBannerAd does. A network whose own
     * native flag is not "0" shows nothing. Example: nativeType "4" with AdColony enabled and
     * adColonyMrecStatus "0" puts the adColonyMrecZones entry at
     * AdManager.adColonyInterstitialIndex into AdColonyMrecAdLayout.
     */
    public final void showNativeAd(String nativeType, android.app.Dialog dialog)
    {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNativeAdDepth > 6) {
            nativeType = "0";
        }
        if (nativeType.matches("1")){

            if (SplashActivityTC.facebookStatus.matches("0")){
                if (SplashActivityTC.facebookNativeStatus.matches("0")){
                    // The id is the facebookNativeIds entry at AdManager.mrecListIndex, shown in
                    // the dialog's NativeAdLayout.
                    NativeAdLoader.showNativeAdLarge(this, dialog.findViewById(R.id.NativeAdLayout), SplashActivityTC.facebookNativeIds.get(AdManager.mrecListIndex), nativeAdCardView);
                }
            }else {
                showNativeAd(SplashActivityTC.facebookFallback, dialog);
            }

        }else
        if (nativeType.matches("2")){

            if (SplashActivityTC.admobStatus.matches("0")){
                if (SplashActivityTC.admobNativeStatus.matches("0")){
                    FrameLayout frameLayout = dialog.findViewById(R.id.NativeAdsFramelayout);
                    // The id is the admobNativeIds entry at AdManager.nativeAdIndex, loaded into
                    // the dialog's NativeAdsFramelayout.
                    AdmobAdsHelperTC.loadAdmobNative(this, SplashActivityTC.admobNativeIds.get(AdManager.nativeAdIndex), frameLayout, nativeAdCardView);
                }
            }else {
                showNativeAd(SplashActivityTC.admobFallback, dialog);
            }
        }else
        if (nativeType.matches("3")){

            if (SplashActivityTC.adManagerStatus.matches("0")){
                if (SplashActivityTC.adManagerNativeStatus.matches("0")){
                    FrameLayout adapteradFrame = dialog.findViewById(R.id.AdManagerNativeAdsFrameLayout);
                    // The id is the adManagerNativeIds entry at AdManager.adManagerNativeIndex,
                    // passed with the dialog's frame to c.g.b.d.e0.h.a.
                    c.g.b.d.e0.h.a(this, SplashActivityTC.adManagerNativeIds.get(AdManager.adManagerNativeIndex), adapteradFrame, nativeAdCardView);
                }
            }else {

                showNativeAd(SplashActivityTC.adManagerFallback, dialog);
            }

        }else
        if (nativeType.matches("4")){

            if (SplashActivityTC.adColonyStatus.matches("0")){
                if (SplashActivityTC.adColonyMrecStatus.matches("0")){
                    AdColonyAdLoader.showNativeAdSecondary(this, dialog.findViewById(R.id.AdColonyMrecAdLayout), nativeAdCardView, SplashActivityTC.adColonyMrecZones.get(AdManager.adColonyInterstitialIndex));
                }
            }else {

                showNativeAd(SplashActivityTC.adColonyFallback, dialog);
            }

        }else
        if (nativeType.matches("5")){

            if (SplashActivityTC.startAppStatus.matches("0")){
                if (SplashActivityTC.startAppMrecStatus.matches("0")){
                    Mrec startappMrec = dialog.findViewById(R.id.startAppMrec);
                    // The Mrec already sits in the dialog layout and is passed to c.g.b.d.e0.h.c.
                    c.g.b.d.e0.h.c(startappMrec, nativeAdCardView);
                }
            }else {

                showNativeAd(SplashActivityTC.startAppFallback, dialog);
            }

        }else
        if (nativeType.matches("6")){

            if (SplashActivityTC.qurekaStatus.matches("0")){
                if (!SplashActivityTC.qurekaNativeStatus.matches("0")){
                    // Network 6 loads nothing: nativeAdFrame is hidden unless both of its flags
                    // are "0".
                    nativeAdFrame.setVisibility(View.GONE);
                }
            }else {

                nativeAdFrame.setVisibility(View.GONE);
            }

        }else
        if (nativeType.matches("1") && !SplashActivityTC.facebookStatus.matches("0")){
            showNativeAd(SplashActivityTC.facebookFallback, dialog);
        }else
        if (nativeType.matches("2") && !SplashActivityTC.admobStatus.matches("0")){
            showNativeAd(SplashActivityTC.admobFallback, dialog);
        }else
        if (nativeType.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")){
            showNativeAd(SplashActivityTC.adManagerFallback, dialog);
        }else
        if (nativeType.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")){
            showNativeAd(SplashActivityTC.adColonyFallback, dialog);
        }else
        if (nativeType.matches("5") && !SplashActivityTC.startAppStatus.matches("0")){
            showNativeAd(SplashActivityTC.startAppFallback, dialog);
        }else
        if (nativeType.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")){
            showNativeAd(SplashActivityTC.qurekaFallback, dialog);
        }
        // Reset on the way out, so the next walk counts from zero.
        showNativeAdDepth = 0;
    }

    /**
     * Binds one card per position from the brand arrays and coinValues. It extends the raw
     * RecyclerView.Adapter, so onBindViewHolder casts the holder to CardHolder.
     */
    public class CardAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter
    {
        // The screen the card listeners act on.
        public final AllCardActivityTC activity = AllCardActivityTC.this;

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // adds item views itself.
            View view = getLayoutInflater().inflate(R.layout.allcard_item_tc, parent, false);
            CardHolder cardHolder = new CardHolder(view);
            return cardHolder;
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
        {
            CardHolder cardHolder = (CardHolder)holder;

            // The preference is read again on each bind, so a changed "AppStatus" shows on cards
            // as they are bound.
            appStatus = AdsInitializer.preferences.getString("AppStatus", "0");
            if (appStatus.matches("0")) {
                cardHolder.coinLayout.setVisibility(android.view.View.GONE);
            }else {
                cardHolder.coinLayout.setVisibility(android.view.View.VISIBLE);
            }

            // The brand key set in RewardCardActivityTC picks the image array. A key that matches
            // none of the ten branches loads no image for this card.
            String adName = RewardCardActivityTC.currentAdKey;
            if (adName == "Airbnb"){
                Glide.with(AllCardActivityTC.this).load(airDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Amazon"){
                Glide.with(AllCardActivityTC.this).load(amazonDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Flipkart"){
                Glide.with(AllCardActivityTC.this).load(flipkartDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Google Play"){
                Glide.with(AllCardActivityTC.this).load(googlePlayDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Netflix"){
                Glide.with(AllCardActivityTC.this).load(netflixDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "PayPal"){
                Glide.with(AllCardActivityTC.this).load(payPalDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Shopify"){
                Glide.with(AllCardActivityTC.this).load(shopifyDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Steam"){
                Glide.with(AllCardActivityTC.this).load(steamDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Walmart"){
                Glide.with(AllCardActivityTC.this).load(walmartDrawables[position]).into(cardHolder.cardImage);
            }else
            if (adName == "Xbox"){
                Glide.with(AllCardActivityTC.this).load(xboxDrawables[position]).into(cardHolder.cardImage);
            }

            // The price from coinValues becomes decimal text, e.g. position 3 shows "125000".
            cardHolder.coinText.setText(new StringBuilder("")
                    .append(coinValues[position])
                    .toString());

            // A new listener is made on every bind and holds this adapter and the position of this
            // bind.
            cardHolder.itemView.setOnClickListener(new CardPurchaseClickListener(this, position));
        }


        @Override
        public int getItemCount()
        {
            // Ten cards, fixed by the length of the air array.
            return airDrawables.length;
        }
    }


    /**
     * Looks up the three views of one allcard_item_tc row once, when the holder is created, so
     * binds do not search the view tree again.
     */
    public class CardHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
    {

        public final android.widget.ImageView cardImage;
        public final android.widget.TextView coinText;
        public final android.widget.LinearLayout coinLayout;

        public CardHolder(View itemView)
        {
            super(itemView);

            cardImage = itemView.findViewById(R.id.allcardIMG);
            coinText = itemView.findViewById(R.id.coinTextview);

            coinLayout = itemView.findViewById(R.id.CoinLinearLayout);
        }
    }

    /**
     * Every end of the ad flow calls this, and finish() takes the screen off the back stack.
     */
    public void closeActivity()
    {
        finish();
    }

}
