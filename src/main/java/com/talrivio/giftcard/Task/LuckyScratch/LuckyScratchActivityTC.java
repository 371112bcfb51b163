/*
 * Runs the Lucky Scratch betting screen: a typed coin amount is deducted from a CoinCounter
 * wallet, one stored try is spent, and LuckyScratchBordActivityTC opens, often after a full-screen
 * ad. The scratch handler picks an ad network from counters and settings kept in static fields of
 * SplashActivityTC and AdManager. Each network's show method ends in openResultScreen or, on
 * failure, in retryAdAfterFailure, which follows fallback codes. When tries reach zero a 24-hour
 * CountDownTimer starts; onStop saves its end time, onStart restores it, and checkDailyReset
 * refills the tries to 5 when the wait ends. Banners follow a similar chain of codes.
 */
package com.talrivio.giftcard.Task.LuckyScratch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.scratch.listeners.LuckyScratchAdRewardCallback;
import app.scratch.listeners.LuckyScratchAdCallback;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;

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

public class LuckyScratchActivityTC extends AppCompatActivity {
    /**
     * Built with this activity when the field is initialised. The scratch handler records each bet
     * here through insertTask with a negative amount, then reads the balance back through
     * AdManager.showTotalCoins.
     */
    public CoinCounter wallet = new CoinCounter(this);
    public EditText betEditText;
    /**
     * Static, so every instance of this screen shares it. It holds the int returned by
     * AdManager.showTotalCoins and bounds both the bet check and the upper limit of
     * AmountRangeFilter.
     */
    public static int coinBalance;
    /**
     * Takes the balance as it was just before the latest bet was deducted.
     */
    public static int lastBalance;
    public Dialog coinsDialog;
    public TextView totalCoinTextView;
    /**
     * Raw text of the bet field at the last scratch tap; static like coinBalance, and parsed with
     * Integer.parseInt wherever a number is needed.
     */
    public static String betAmount;
    /**
     * Target of openResultScreen. The scratch handler assigns it before any ad path starts, so
     * every show method has a screen to open when it finishes.
     */
    public Intent nextIntent;


    public Button scratchNowButton;
    public TextView leftTextView;
    /**
     * Tries left, loaded from the "LuckyScratchleft" preference by refreshRemainingTries with a
     * default of 5, and reduced by one for each accepted bet.
     */
    public static int remainingTries;
    /**
     * StartApp interstitial object used by showStartAppAd; it is created with this activity when
     * the field is initialised.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Facebook interstitial of the current attempt; it is set to null again when the ad is
     * dismissed or reports an error.
     */
    public InterstitialAd interstitialAd;
    /**
     * Ad Manager interstitial stored by showAdMobRewardedAd when a load succeeds, and set to null
     * after a failed load.
     */
    public AdManagerInterstitialAd rewardedInterstitialAd;
    /**
     * AdMob interstitial stored by showAdMobInterstitial when a load succeeds, and set to null
     * after a failed load.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;


    public ImageView bannerImage, qurekaImage;

    public CardView bannerCard;
    /**
     * Object handed to the AdColony load callback in showAdColonyAd. It is kept so that callback a
     * can reach the same object later, and it is cleared there.
     */
    public l pendingAd;
    /**
     * Two-step state of the Qureka close button when qurekaCloseMode is "0": 0 means the next tap
     * opens the link, 1 means the next tap counts an impression and moves on. It is an instance
     * field, so its value carries over between dialogs shown on this screen.
     */
    public int chromeState = 0;
    /**
     * Hidden by showBannerAd when the Qureka banner must not show. It is looked up only when the
     * network check passes.
     */
    public FrameLayout qurekaBannerFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_scratch_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before any read or write through AdsInitializer.preferences and
        // AdsInitializer.editor later in this class.
        new AdsInitializer(LuckyScratchActivityTC.this);
        // Without a network only the content view and the full-screen flag are set. The views stay
        // unbound and coinsDialog stays null, so updateCountdownText writes no timer text, and the
        // no-internet dialog is shown instead.
        if (AdManager.isNetworkAvailable(LuckyScratchActivityTC.this)) {

            // randomize ads list index
            AdManager.randomizeAdManagerIndexes();
            // The index shuffle runs before any banner, Qureka link or interstitial below reads an
            // AdManager index, so each visit can use different list entries.
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();


            bannerCard = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // A bannerSwitch of "0" starts the banner chain at the main network code adsType; any
            // other value starts it at secondaryAdNetwork.
            if (SplashActivityTC.bannerSwitch.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.secondaryAdNetwork);
            }

            // qureka banner
            bannerImage = findViewById(R.id.QurekaBannerImageview);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    // Every Qureka link uses the URL at AdManager.startAppIndex in list V. It is
                    // pinned to Chrome, and opens in another browser if Chrome is not installed.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LuckyScratchActivityTC.this, intent);

                }
            });

            // qureka banner

            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    // Same link and the same Chrome pinning as the banner image above.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LuckyScratchActivityTC.this, intent);

                }
            });

            // initialize views
            refreshRemainingTries();

            // dialog shown while the timer is running
            coinsDialog = new Dialog(LuckyScratchActivityTC.this);
            // The timer dialog is prepared here. It is shown only when the "luckyscratchscreen"
            // flag is set or when a scratch is tried with no tries left.
            AdManager.setupTimerDialog(LuckyScratchActivityTC.this,coinsDialog);

            //show total coins here
            totalCoinTextView = findViewById(R.id.totalcoinTextView);
            //show total coins here
            AdManager.showTotalCoins(wallet,totalCoinTextView);
            //show total coins here
            coinBalance = AdManager.showTotalCoins(wallet,totalCoinTextView);

            // The flag is set when the last try is spent and cleared by checkDailyReset, so
            // reopening the screen during the wait shows the timer dialog at once. Setup below
            // continues under the dialog.
            if(PrefUtils.getBoolean(getApplicationContext(),"luckyscratchscreen",false)){

                coinsDialog.show();
            }


            betEditText = findViewById(R.id.edittext);

            //scratch button
            scratchNowButton = findViewById(R.id.ScratchNowButton);
            scratchNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    betAmount = betEditText.getText().toString();

                    // A bet gets past this check only when its text is non-empty, is not exactly
                    // "0", and the balance is non-zero. Anything else goes to the error branch at
                    // the bottom of the handler.
                    if (!betAmount.equals("") && !betAmount.equals("0") && coinBalance != 0 && coinBalance != 0) {


                        // With no tries left, no coins move and the timer dialog is shown instead.
                        if (remainingTries != 0 && remainingTries > 0) {
                                // Example: with a balance of 40 a bet of "25" goes ahead, while
                                // "50" shows the "You Have not coins" toast and changes nothing.
                                if(coinBalance >= Integer.parseInt(betAmount)){

                                    lastBalance  = coinBalance;
                                    // The bet is stored as a negative task amount and the balance
                                    // is then read back, so coinBalance reflects the deduction.
                                    // Example: 40 with a bet of 25 becomes 15.
                                    wallet.insertTask("Lucky Scratch Bet",-Integer.parseInt(betAmount));
                                    // display Bid  coin
                                    coinBalance = AdManager.showTotalCoins(wallet,totalCoinTextView);
                                    remainingTries--;
                                    // commit writes synchronously, so the reduced count is stored
                                    // before refreshRemainingTries reads the same key back.
                                    AdsInitializer.editor.putInt("LuckyScratchleft", remainingTries);
                                    AdsInitializer.editor.commit();
                                    refreshRemainingTries();
                                    // Assigned before the ad choice because every path below,
                                    // including the branches with no ad, ends in openResultScreen,
                                    // which starts this intent.
                                    nextIntent = new Intent(LuckyScratchActivityTC.this, LuckyScratchBordActivityTC.class);

                                        // starting ads rotation if matches current ads counter
                                    AdManager.rotateAdsType(LuckyScratchActivityTC.this);

                                    // An ad is considered only when adCounter is an exact multiple
                                    // of SplashActivityTC.adInterval. On other bets the board opens
                                    // directly.
                                    if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {

                                        // A non-zero adsTypeRotationInterval skips both counter
                                        // modes and uses showPreferredAd. Otherwise an adRatioMode
                                        // of 0 selects modulus mode and any other value selects
                                        // sequential mode.
                                        if (SplashActivityTC.adsTypeRotationInterval == 0) {

                                            // start ads counter check
                                            if (SplashActivityTC.adRatioMode == 0) {

                                                // Modulus mode. The first threshold that divides
                                                // adCounter picks the network, checked in the order
                                                // Facebook, AdMob, Ad Manager, AdColony, StartApp,
                                                // Qureka. For example, with adCounter 6,
                                                // facebookInterval 4 and admobInterval 3, the check
                                                // 6 % 4 fails and 6 % 3 passes, so AdMob runs. Every
                                                // threshold must be at least 1, because each one is
                                                // used as a divisor.
                                                if (SplashActivityTC.adInterval == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1
                                                        && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1
                                                        && SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1) {

                                                    // In each network branch, if either of the network's
                                                    // two flags is not "0", the network is off and its
                                                    // fallback code goes to showAdByType. Otherwise the
                                                    // network is shown, unless adCounter is also a
                                                    // multiple of another threshold; then showAdByOrder
                                                    // breaks the tie.
                                                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {
                                                        if (!SplashActivityTC.facebookInterstitialStatus.matches("0") || !SplashActivityTC.facebookStatus.matches("0")) {
                                                            showAdByType(SplashActivityTC.facebookFallback, 0);
                                                        } else {
                                                            // Example: adCounter 12 with facebookInterval 4 and
                                                            // admobInterval 3 is divisible by both, so
                                                            // showAdByOrder picks by preferredAdType. With
                                                            // adCounter 8, only 8 % 4 is 0, so the Facebook
                                                            // interstitial is shown.
                                                            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {
                                                                showFacebookInterstitial(0);
                                                            }
                                                        }
                                                    } else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {
                                                        // Reached only when facebookInterval did not divide
                                                        // adCounter. Earlier thresholds are checked first,
                                                        // so a counter divisible by both lands in the
                                                        // Facebook branch, whose tie test sends it to
                                                        // showAdByOrder.
                                                        if (!SplashActivityTC.admobInterstitialStatus.matches("0") || !SplashActivityTC.admobStatus.matches("0")) {
                                                            showAdByType(SplashActivityTC.admobFallback, 0);
                                                        } else {
                                                            if (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {
                                                                showAdMobInterstitial(0);
                                                            }
                                                        }
                                                    } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {

                                                        if (!SplashActivityTC.adManagerInterstitialStatus.matches("0") || !SplashActivityTC.adManagerStatus.matches("0")) {
                                                            showAdByType(SplashActivityTC.adManagerFallback, 0);
                                                        } else {

                                                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {

                                                                // Network code 3 is served by showAdMobRewardedAd,
                                                                // which loads an Ad Manager interstitial.
                                                                showAdMobRewardedAd(0);
                                                            }
                                                        }
                                                    } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {

                                                        if (!SplashActivityTC.adColonyInterstitialStatus.matches("0") || !SplashActivityTC.adColonyStatus.matches("0")) {

                                                            showAdByType(SplashActivityTC.adColonyFallback, 0);

                                                        } else {

                                                            if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {

                                                                // Network code 4 goes to the AdColony loader; its
                                                                // failures come back through adColonyRetryType.
                                                                showAdColonyAd(0);
                                                            }

                                                        }
                                                    } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {

                                                        if (!SplashActivityTC.startAppInterstitialStatus.matches("0") || !SplashActivityTC.startAppStatus.matches("0")) {

                                                            showAdByType(SplashActivityTC.startAppFallback, 0);

                                                        } else {

                                                            if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {

                                                                // Network code 5 goes to the StartApp loader; its
                                                                // failures come back through startAppFailedAdType.
                                                                showStartAppAd(0);
                                                            }
                                                        }

                                                    } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                                                        if (!SplashActivityTC.qurekaInterstitialStatus.matches("0") || !SplashActivityTC.qurekaStatus.matches("0")) {

                                                            showAdByType(SplashActivityTC.qurekaFallbackType, 0);

                                                        } else {

                                                            if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {

                                                                showAdByOrder(0);

                                                            } else {

                                                                // Network code 6 opens a Qureka dialog instead of
                                                                // loading an ad, so this path has no failure
                                                                // callback and ends only through the dialog's close
                                                                // button.
                                                                showQurekaInstallDialog(0);
                                                            }
                                                        }
                                                    } else {

                                                        // adCounter is a multiple of adInterval but of none
                                                        // of the six thresholds, so no ad is shown and the
                                                        // board opens at once.
                                                        openResultScreen();
                                                    }

                                                } else {

                                                    // Sequential mode. Each network's sequence counter
                                                    // shows its network until it passes its limit, then
                                                    // hands over to the next by setting that counter to 1
                                                    // and zeroing the rest. Qureka wraps back to Facebook.
                                                    // For example, with facebookSequenceCount 2, counter
                                                    // values 1 and 2 show Facebook, then it becomes 3,
                                                    // which is greater than 2, so AdMob's becomes 1. A limit of 0 would leave its
                                                    // network unreachable, which is why all six limits
                                                    // must be non-zero.
                                                    if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0 && SplashActivityTC.adManagerSequenceCount != 0
                                                            && SplashActivityTC.adColonySequenceCount != 0 && SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0) {

                                                        // The sequence counters are static fields of
                                                        // SplashActivityTC, so the position in the rotation
                                                        // carries over to the next bet and to later visits
                                                        // in the same process.
                                                        if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {

                                                            if (!SplashActivityTC.facebookInterstitialStatus.matches("0") || !SplashActivityTC.facebookStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.facebookFallback, 0);

                                                            } else {
                                                                showFacebookInterstitial(0);
                                                            }

                                                            // The counter moves on after the show call, which
                                                            // only starts an asynchronous load and returns at
                                                            // once. The step therefore counts whether or not the
                                                            // ad later loads.
                                                            SplashActivityTC.facebookSequenceCounter++;

                                                            if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount) {

                                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                                SplashActivityTC.admobSequenceCounter = 1;
                                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                                            }

                                                        } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {


                                                            // Same pattern as the Facebook step: an off network
                                                            // goes to its fallback code, but the AdMob counter
                                                            // still advances.
                                                            if (!SplashActivityTC.admobInterstitialStatus.matches("0") || !SplashActivityTC.admobStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.admobFallback, 0);

                                                            } else {

                                                                showAdMobInterstitial(0);
                                                            }

                                                            SplashActivityTC.admobSequenceCounter++;

                                                            if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount) {

                                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                                SplashActivityTC.admobSequenceCounter = 0;
                                                                SplashActivityTC.adManagerSequenceCounter = 1;
                                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                                            }

                                                        } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {

                                                            // Ad Manager step; as in modulus mode, the network
                                                            // is served by showAdMobRewardedAd.
                                                            if (!SplashActivityTC.adManagerInterstitialStatus.matches("0") || !SplashActivityTC.adManagerStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.adManagerFallback, 0);

                                                            } else {

                                                                showAdMobRewardedAd(0);
                                                            }

                                                            SplashActivityTC.adManagerSequenceCounter++;

                                                            if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount) {

                                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                                SplashActivityTC.admobSequenceCounter = 0;
                                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                                SplashActivityTC.adColonySequenceCounter = 1;
                                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                                            }

                                                        } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {

                                                            // AdColony step. Example: with adColonySequenceCount
                                                            // 3, counter values 1, 2 and 3 show AdColony, and
                                                            // the fourth bet hands over to StartApp.
                                                            if (!SplashActivityTC.adColonyInterstitialStatus.matches("0") || !SplashActivityTC.adColonyStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.adColonyFallback, 0);

                                                            } else {

                                                                showAdColonyAd(0);
                                                            }

                                                            SplashActivityTC.adColonySequenceCounter++;

                                                            if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount) {

                                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                                SplashActivityTC.admobSequenceCounter = 0;
                                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                                SplashActivityTC.startAppSequenceCounter = 1;
                                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                                            }

                                                        } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {

                                                            if (!SplashActivityTC.startAppInterstitialStatus.matches("0") || !SplashActivityTC.startAppStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.startAppFallback, 0);

                                                            } else {

                                                                showStartAppAd(0);
                                                            }

                                                            SplashActivityTC.startAppSequenceCounter++;

                                                            if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount) {


                                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                                SplashActivityTC.admobSequenceCounter = 0;
                                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                                SplashActivityTC.qurekaSequenceCounter = 1;
                                                            }

                                                        } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {

                                                            // Qureka step. It is the last in the rotation, and
                                                            // its handover resets the Facebook counter to 1.
                                                            if (!SplashActivityTC.qurekaInterstitialStatus.matches("0") || !SplashActivityTC.qurekaStatus.matches("0")) {

                                                                showAdByType(SplashActivityTC.qurekaFallbackType, 0);

                                                            } else {

                                                                showQurekaInstallDialog(0);
                                                            }

                                                            SplashActivityTC.qurekaSequenceCounter++;

                                                            if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount) {


                                                                SplashActivityTC.facebookSequenceCounter = 1;
                                                                SplashActivityTC.admobSequenceCounter = 0;
                                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                                            }
                                                        }

                                                    } else {
                                                        // If any sequence limit is 0, the bet falls back to
                                                        // the single main network through showPreferredAd.
                                                        showPreferredAd(0);
                                                    }

                                                }

                                            } else {
                                                // An adInterval other than 1, or any threshold below
                                                // 1, lands here and uses the main network instead of
                                                // modulus mode.
                                                showPreferredAd(0);
                                            }
                                        } else {
                                            // A non-zero adsTypeRotationInterval uses the main
                                            // network directly.
                                            showPreferredAd(0);
                                        }

                                    } else {

                                        // Bets where adCounter is not a multiple of adInterval, or
                                        // where adInterval is 0, open the board with no ad.
                                        openResultScreen();
                                    }
                                    // finish in openResultScreen does not stop this handler, so
                                    // this check still runs when the board was opened directly.
                                    // Spending the last try starts the 24-hour wait and sets the
                                    // flag that shows the timer dialog again on return.
                                    if(remainingTries == 0){
                                        startCountdown();
                                        PrefUtils.putBoolean(getApplicationContext(),"luckyscratchscreen",true);
                                    }
                                }else {
                                    Toast.makeText(LuckyScratchActivityTC.this, "You Have not coins", Toast.LENGTH_SHORT).show();
                                }
                        } else {

                            coinsDialog.show();

                        }
                    } else {

                        // Reached for an empty bet, a bet of exactly "0" or a zero balance. Each
                        // matching test sets an error on the field, and a later setError replaces
                        // an earlier one.
                        if (coinBalance == 0){
                            betEditText.setError("You coin is insufficient");
                        }
                        if (coinBalance == 0){
                            betEditText.setError("You coin is insufficient");
                        }
                        if(betAmount.equals("0")){
                            betEditText.setError("Enter Valid Coin");
                        }
                    }
                }
            });

            betEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The filter is rebuilt before every edit, so its upper bound follows the
                    // current coinBalance, which drops after each bet. Example: with 40 coins,
                    // values 1 to 40 are accepted.
                    int minValue = 1;
                    int maxValue = coinBalance;
                    betEditText.setFilters(new InputFilter[]{new AmountRangeFilter(minValue, maxValue)});
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String userInput = s.toString();
                    // Validate user input against your criteria
                    if(coinBalance==0){
                        Toast.makeText(LuckyScratchActivityTC.this, "You Have not coins", Toast.LENGTH_SHORT).show();

                    }
                    if(userInput.equals("") && userInput.equals("0") || coinBalance==0){
                        betEditText.setError("Enter Valid Coin");
                    }
                    // Clearing the field marks it with the same error message.
                    if (s.length() <= 0){
                        betEditText.setError("Enter Valid Coin");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } else {
            AdManager.showNoInternetDialog(LuckyScratchActivityTC.this);
        }

    }

 /**
  * Accepts an edit only when the existing text followed by the inserted characters parses as an
  * int inside the range. Returning null keeps the edit and returning "" drops the inserted
  * characters.
  */
 public class AmountRangeFilter implements InputFilter {
        public int minValue;
        public int maxValue;

        public AmountRangeFilter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Joins the whole current text with the inserted characters. Example with range 1
                // to 40: text "3" plus a typed "5" gives 35, which is kept; text "5" plus "0"
                // gives 50, which is dropped.
                String newValue = dest.toString() + source.toString();
                int value = Integer.parseInt(newValue);
                // The first clause handles a reversed range. With coinBalance 0 the filter is
                // built with min 1 and max 0, so only 0 and 1 pass.
                if ((minValue > maxValue && value >= maxValue && value <= minValue) || (minValue <= maxValue && value >= minValue && value <= maxValue)) {
                    return null;
                }
            } catch (NumberFormatException ignored) {
            }
            // Reached when the value is out of range, or when the joined text does not parse as an
            // int, for example because it contains a non-digit or has more digits than an int can
            // hold.
            return "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The call runs 500 ms later on the main thread's looper, possibly after this screen is
        // gone. Example: a pause at 0 ms followed by a resume at 200 ms runs the false call at 500
        // ms and the true call at 1200 ms, so true comes last.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);

            }
        }, 500);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming posts the true call after 1000 ms, twice the delay used in onPause.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);

            }
        }, 1000);

    }
    // shared preferences
    private static final String PREFS_NAME = "luckyscratch_pref";
    /**
     * Keys in the "luckyscratch_pref" file, written by onStop and read by onStart. The tries count
     * is kept separately under "LuckyScratchleft" and written through AdsInitializer.editor.
     */
    private static final String KEY_MILLIS_LEFT = "millisLeft1";
    private static final String KEY_TIMER_RUNNING = "timerRunning1";
    private static final String KEY_END_TIME = "endTime1";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. It is the default for millisLeft and the value that
     * checkDailyReset restores.
     */
    private static final long INITIAL_DURATION = 24 * 60 * 60 * 1000; // 24 hours

    /**
     * Remaining wait in milliseconds. It is updated on each tick and recomputed from endTime in
     * onStart.
     */
    public long millisLeft;
    public boolean timerRunning;
    /**
     * Wall-clock time in milliseconds at which the wait ends. startCountdown sets it so the
     * remaining time can be rebuilt after the activity has been stopped.
     */
    public long endTime;
    /**
     * The live countdown; onStop cancels it and startCountdown creates a new one.
     */
    public CountDownTimer timer;

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences sharedPreferences = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved, millisLeft is the full 24 hours and timerRunning is false, so the
        // reset check below changes nothing.
        millisLeft = sharedPreferences.getLong(KEY_MILLIS_LEFT, INITIAL_DURATION);
        timerRunning = sharedPreferences.getBoolean(KEY_TIMER_RUNNING, false);

        updateCountdownText();
        // Runs with the saved millisLeft. A stopped wait saved with less than 24 hours left, for
        // example 0 after a finished timer, refills the tries here.
        checkDailyReset();



        if (timerRunning) {
            endTime = sharedPreferences.getLong(KEY_END_TIME, 0);
            // The saved end time, not the saved millisLeft, decides what is left, so time spent
            // away from the screen counts. Example: an end time 21 hours ahead gives 75,600,000 ms
            // and the timer restarts from there.
            millisLeft = endTime - System.currentTimeMillis();

            // The wait ended while the screen was away. Setting millisLeft to 0 with the timer
            // stopped makes checkDailyReset refill the tries at once.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateCountdownText();
                checkDailyReset();
            } else {
                startCountdown();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Saved with apply, which writes in the background. endTime is stored even when no wait is
        // running.
        SharedPreferences.Editor editor = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_MILLIS_LEFT, millisLeft);
        editor.putBoolean(KEY_TIMER_RUNNING, timerRunning);
        editor.putLong(KEY_END_TIME, endTime);
        editor.apply();

        // Cancelling stops the ticks while the screen is not visible; the saved end time lets
        // onStart continue the wait.
        if (timer != null) {
            timer.cancel();
        }

    }

    // resets the remaining tries once the waiting period is over
    public final void checkDailyReset() {
        // If millisLeft is below 24 hours while no timer runs, a wait has been used. The reset
        // then clears the dialog flag, restores the full duration and stores 5 tries. At the full
        // 86,400,000 ms nothing changes, which keeps repeated calls from refilling the tries.
        if (timerRunning) {
            updateCountdownText();
        } else if (millisLeft < INITIAL_DURATION) {
            PrefUtils.putBoolean(getApplicationContext(), "luckyscratchscreen", false);
            millisLeft = INITIAL_DURATION;
            updateCountdownText();
            AdsInitializer.editor.putInt("LuckyScratchleft", 5);
            // commit writes before refreshRemainingTries reads "LuckyScratchleft" back.
            AdsInitializer.editor.commit();
            refreshRemainingTries();
        }
    }

    public final void startCountdown() {
        // Called with the full duration after the last try, or with the restored remainder from
        // onStart. endTime is fixed from the current clock before ticking starts.
        endTime = System.currentTimeMillis() + millisLeft;
        // Ticks every 1000 ms. Each tick updates millisLeft, so onStop saves a current value.
        timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onFinish() {
                // timerRunning is cleared before the check, and millisLeft still holds the last
                // tick's value, below 24 hours, so the reset refills the tries.
                timerRunning = false;
                checkDailyReset();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateCountdownText();
            }
        }.start();
        // With timerRunning set, checkDailyReset only updates the displayed text.
        timerRunning = true;
        checkDailyReset();
    }

    public final void updateCountdownText() {
        // Each unit subtracts the larger units already counted, which gives hours within a day,
        // minutes within an hour and seconds within a minute. Example: 3,723,000 ms gives 1, 2 and
        // 3, shown as "01:02:03".
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft)
                - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft)
                - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft)
                - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeLeft = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // The text is written only after onCreate has made the dialog and while the last-try flag
        // is set. AdManager.timerText is a static view that this class writes but does not assign.
        if (coinsDialog != null && PrefUtils.getBoolean(getApplicationContext(), "luckyscratchscreen", false)) {
            AdManager.timerText.setText(timeLeft);
            // When the text reaches zero, the timer dialog closes itself if it is open.
            if (timeLeft.matches("00:00:00") && coinsDialog.isShowing()) {
                coinsDialog.dismiss();
            }
        }
    }

    /**
     * Serves the single main network named by adsType and is used when the counter modes are off
     * or not fully configured. selectedAd is passed down unchanged; every call from the scratch
     * handler passes 0.
     */
    public void showPreferredAd(int selectedAd) {

        // SplashActivityTC.adsType holds a network code from "1" to "6". A network is shown directly
        // only when both of its paired flags are "0". Otherwise showNextAdType follows the
        // fallback chain.
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {


            showFacebookInterstitial(selectedAd);

        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {



            showAdMobInterstitial(selectedAd);

        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {



            showAdMobRewardedAd(selectedAd);

        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {



            showAdColonyAd(selectedAd);

        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {



            showStartAppAd(selectedAd);

        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {



            showQurekaInstallDialog(selectedAd);

        } else {

            //if nothing match than check for priority of platform
            showNextAdType(selectedAd);

        }

    }

    /**
     * Reached from showPreferredAd when the main network is off, and from showAdByOrder for an
     * unknown code. Example: adsType "2" with admobStatus "1" goes to showAdByType with
     * admobFallback, and an adsType outside 1 to 6 opens the board with no ad.
     */
    public void showNextAdType(int selectedAd) {

        // A branch needs adsType to match and then either of its two flags not "0".
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {

            // load if any next ad found
            showAdByType(SplashActivityTC.facebookFallback, selectedAd);

        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))) {

            // load if any next ad found
            showAdByType(SplashActivityTC.admobFallback, selectedAd);

        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {

            // load if any next ad found
            showAdByType(SplashActivityTC.adManagerFallback, selectedAd);

        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {

            // load if any next ad found
            showAdByType(SplashActivityTC.adColonyFallback, selectedAd);

        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            // load if any next ad found
            showAdByType(SplashActivityTC.startAppFallback, selectedAd);

        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            // load if any next ad found
            showAdByType(SplashActivityTC.qurekaFallbackType, selectedAd);

        } else {

            // if nothing available move to next activity
            openResultScreen();
        }

    }

    /**
     * Picks the network from the fixed code in SplashActivityTC.preferredAdType. It is used when adCounter is a
     * multiple of more than one threshold.
     */
    public void showAdByOrder(int selectedAd) {

        // preferredAdType is an int code, unlike the String codes used elsewhere. An off network
        // still goes to its fallback, and a code outside 1 to 6 goes to showNextAdType.
        int adOrder = SplashActivityTC.preferredAdType;

        if (adOrder == 1) {

            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                showFacebookInterstitial(selectedAd);

            } else {

                showAdByType(SplashActivityTC.facebookFallback, selectedAd);

            }
        } else if (adOrder == 2) {

            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdMobInterstitial(selectedAd);

            } else {

                showAdByType(SplashActivityTC.admobFallback, selectedAd);

            }
        } else if (adOrder == 3) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                showAdMobRewardedAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.adManagerFallback, selectedAd);

            }
        } else if (adOrder == 4) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showAdColonyAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.adColonyFallback, selectedAd);

            }
        } else if (adOrder == 5) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                showStartAppAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.startAppFallback, selectedAd);

            }
        } else if (adOrder == 6) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(selectedAd);

            } else {

                showAdByType(SplashActivityTC.qurekaFallbackType, selectedAd);

            }
        } else {

            showNextAdType(selectedAd);
        }

    }

    /**
     * Counts nested showAdByType calls within one chain. Example: fallbacks 1 to 2 and 2 to 1,
     * with both networks off, recurse at depths 1 to 6; the seventh call is forced to "0" and
     * opens the board.
     */
    public int showAdByTypeDepth = 0;

    public void showAdByType(String adType, final int selectedAd) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdByTypeDepth > 6) {
            adType = "0";
        }


        // Each branch shows its network when both of its flags are "0", and otherwise recurses
        // with that network's fallback code. A network that is on starts an asynchronous load and
        // returns, which ends the chain here.
        if (adType.matches("1")) {
            // facebook interstitial ad here........

            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                showFacebookInterstitial(selectedAd);

            } else {

                showAdByType(SplashActivityTC.facebookFallback, selectedAd);

            }
        } else if (adType.matches("2")) {

            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdMobInterstitial(selectedAd);

            } else {

                showAdByType(SplashActivityTC.admobFallback, selectedAd);

            }
        } else if (adType.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {



                showAdMobRewardedAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.adManagerFallback, selectedAd);

            }

        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showAdColonyAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.adColonyFallback, selectedAd);

            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {



                showStartAppAd(selectedAd);

            } else {

                showAdByType(SplashActivityTC.startAppFallback, selectedAd);

            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(selectedAd);

            } else {

                showAdByType(SplashActivityTC.qurekaFallbackType, selectedAd);

            }
        } else {

            openResultScreen();
        }

        // Runs as each nested level returns, so the count is 0 again once the outermost call ends
        // and the next bet starts from zero.
        showAdByTypeDepth = 0;
    }


    public void refreshRemainingTries() {
        // initialize views
        leftTextView = findViewById(R.id.leftluckyscratchTextView);
        // The default of 5 applies until a count has been saved. The scratch handler and
        // checkDailyReset write the same key.
        remainingTries = AdsInitializer.preferences.getInt("LuckyScratchleft", 5);
        // Concatenating with an empty string turns the int into text; setText with an int argument
        // would treat it as a string resource id.
        leftTextView.setText("" + remainingTries);
    }

    public void openResultScreen() {

        // start next intent here
        startActivity(nextIntent);
        // finish closes this screen after the board starts, so Back from the board does not return
        // here. nextIntent must already be set by the scratch handler.
        finish();

    }

    /**
     * Depth guard for retryAdAfterFailure. It works like showAdByTypeDepth: it rises with each
     * nested call and returns to 0 as the calls return.
     */
    public int retryAdAfterFailureDepth = 0;

    /**
     * Used after a load or display failure. It follows a separate chain (the *FailoverProvider, *FallbackSetting,
     * *RetryType, *FailedAdType settings) from showAdByType. The loading dialog is dismissed first because every show method opens a
     * new one.
     */
    public void retryAdAfterFailure(String adTypeValue, final int selectedAd) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++retryAdAfterFailureDepth > 6) {
            adTypeValue = "0";
        }
        // dismiss the loading dialog before trying the next ad
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }

        // Example: a Facebook load error calls this with facebookFailoverProvider. If that code is
        // "2" and both AdMob flags are "0", showAdMobInterstitial starts a new attempt, and if
        // AdMob fails too, adMobFallbackSetting picks the next network.
        if (adTypeValue.matches("1")) {
            // facebook interstitial ad here........

            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                showFacebookInterstitial(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.facebookFailoverProvider, selectedAd);

            }
        } else if (adTypeValue.matches("2")) {

            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdMobInterstitial(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.adMobFallbackSetting, selectedAd);

            }
        } else if (adTypeValue.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                 showAdMobRewardedAd(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.adManagerFallbackSetting, selectedAd);

            }

        } else if (adTypeValue.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showAdColonyAd(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.adColonyRetryType, selectedAd);

            }
        } else if (adTypeValue.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                showStartAppAd(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.startAppFailedAdType, selectedAd);

            }
        } else if (adTypeValue.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(selectedAd);

            } else {

                retryAdAfterFailure(SplashActivityTC.qurekaFallbackType, selectedAd);

            }
        } else {
            // A code outside 1 to 6, or one forced to "0" by the depth limit, stops trying ads and
            // opens the board.
            openResultScreen();
        }

        retryAdAfterFailureDepth = 0;
    }



    // banner ad work here ....

    public void showBannerAd(String bannerOrder){

        // A branch applies only when its network's main status is "0". If only the network's own
        // banner flag is not "0", no banner loads and no fallback is tried. A main status other
        // than "0" falls through to loadNextBanner.
        if(bannerOrder.matches("1") && SplashActivityTC.facebookStatus.matches("0")){

            if(SplashActivityTC.facebookBannerStatus.matches("0")){
                NativeAdLoader.showNativeBanner(this, (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout), SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex), bannerCard);
            }

        }else  if(bannerOrder.matches("2") && SplashActivityTC.admobStatus.matches("0")){

            if(SplashActivityTC.adMobBannerStatus.matches("0")){

                LinearLayout adContainer = findViewById(R.id.bannerId);
                // The AdMob view is created in code with its unit id and added to the container
                // before AdmobAdsHelperTC.loadBannerAd receives it together with bannerCard.
                AdView adView = new AdView(this);
                adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));


                adContainer.addView(adView);
                AdmobAdsHelperTC.loadBannerAd(this, adView, bannerCard);
            }

        }else  if(bannerOrder.matches("3") && SplashActivityTC.adManagerStatus.matches("0")){

            if(SplashActivityTC.adManagerFlag.matches("0")){

                FrameLayout adContainer = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adManagerView = new AdManagerAdView(this);
                adManagerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                // Old views are removed first, so repeated calls leave a single Ad Manager view in
                // the frame.
                adContainer.removeAllViews();
                adContainer.addView(adManagerView);
                c.g.b.d.e0.h.U(LuckyScratchActivityTC.this, adManagerView, bannerCard);
            }

        }else  if(bannerOrder.matches("4") && SplashActivityTC.adColonyStatus.matches("0")){

            if(SplashActivityTC.adColonyFlag.matches("0")) {

                AdColonyAdLoader.showNativeAd(this, (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout), bannerCard, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));

            }
        }else  if(bannerOrder.matches("5") && SplashActivityTC.startAppStatus.matches("0")){

            if(SplashActivityTC.startAppFlag.matches("0")) {

                c.g.b.d.e0.h.b((Banner) findViewById(R.id.startAppBanner), bannerCard);

            }
        }else  if(bannerOrder.matches("6")){

            // Code 6 is handled entirely here and is never passed to loadNextBanner. No banner is
            // loaded for it; the branch only decides whether the frame stays visible.
            if(SplashActivityTC.qurekaStatus.matches("0")){

                // The Qureka banner frame stays visible only when both qurekaStatus and qurekaFlag
                // are "0".
                if(!SplashActivityTC.qurekaFlag.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);

                }
            }else{
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        }else{

            // Reached when the code's network is off or the code is outside 1 to 6.
            loadNextBanner(bannerOrder);

        }

    }

    /**
     * Guards the recursion between showBannerAd and loadNextBanner. It rises only in
     * loadNextBanner and resets as each of its calls returns.
     */
    public int loadNextBannerDepth = 0;

    public void loadNextBanner(String bannerTypeValue){
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadNextBannerDepth > 6) {
            bannerTypeValue = "0";
        }
        // Each branch follows the off network's fallback code back into showBannerAd. A code that
        // matches no branch, including the forced "0", ends the chain with no banner.
        if(bannerTypeValue.matches("1") && !SplashActivityTC.facebookStatus.matches("0")){

            showBannerAd(SplashActivityTC.facebookFallback);

        }else if(bannerTypeValue.matches("2") && !SplashActivityTC.admobStatus.matches("0")){

            showBannerAd(SplashActivityTC.admobFallback);

        }else if(bannerTypeValue.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")){

            // Uses the same next-code fields as showAdByType (facebookFallback, admobFallback, ...).
            showBannerAd(SplashActivityTC.adManagerFallback);


        }else if(bannerTypeValue.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")){

            showBannerAd(SplashActivityTC.adColonyFallback);


        }else if(bannerTypeValue.matches("5") && !SplashActivityTC.startAppStatus.matches("0")){

            showBannerAd(SplashActivityTC.startAppFallback);


        }else if(bannerTypeValue.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")){

            showBannerAd(SplashActivityTC.qurekaFallbackType);

        }

        loadNextBannerDepth = 0;
    }

    public void showQurekaInstallDialog(int selectedAD){

        // The loading dialog opens under the Qureka dialog and is dismissed by each tap of the
        // close button.
        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        Dialog dialog = new Dialog(LuckyScratchActivityTC.this);
        // The dialog cannot be cancelled, so Back cannot skip it; only the close button leads on
        // to the board.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeButton = dialog.findViewById(R.id.CloseImageView);
        ImageView instImage = dialog.findViewById(R.id.QurekaInstImageView);


        // The image comes from the AdManager.qurekaImageIds array at qurekaIndex. Tapping it opens
        // the same link that the banner images use.
        Glide.with(LuckyScratchActivityTC.this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(instImage);

        // Mode "0" starts with the next icon for the two-step close; any other value shows the
        // close icon and moves on after one tap.
        if(SplashActivityTC.qurekaCloseMode.matches("0")){
            closeButton.setImageResource(R.drawable.qinst_next);
        }else{
            closeButton.setImageResource(R.drawable.qinst_close);
        }

        instImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(LuckyScratchActivityTC.this, intent);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.loadingDialog.dismiss();

                // When qurekaCloseMode is "0", the first tap on close opens Chrome and swaps the icon. Only the
                // second tap counts an impression and moves on.
                if(SplashActivityTC.qurekaCloseMode.matches("0")){
                    if(chromeState == 0){

                        closeButton.setImageResource(R.drawable.qinst_close);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(LuckyScratchActivityTC.this, intent);
                        chromeState = 1;
                    }else if(chromeState == 1){
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        chromeState = 0;
                        dialog.dismiss();
                        openResultScreen();
                    }
                }else{
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    dialog.dismiss();
                    openResultScreen();
                }

            }
        });
        dialog.show();

    }

    // startapp ads interstitial
    public void showStartAppAd(final int selectedAD) {


        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        // Loading and showing are nested: the ad is shown only inside onReceiveAd, and the board
        // opens only after the ad is hidden.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
                        // The loading dialog stays open behind the ad until the ad closes.
                        AdManager.loadingDialog.dismiss();
                        openResultScreen();

                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {


                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);


                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {


                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                        // retryAdAfterFailure dismisses the loading dialog before the next
                        // network's method opens its own.
                        retryAdAfterFailure(SplashActivityTC.startAppFailedAdType, selectedAD);

                    }

                });

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                // A load failure and a display failure are counted under the same failed key and
                // take the same fallback code.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                retryAdAfterFailure(SplashActivityTC.startAppFailedAdType, selectedAD);

            }
        });
    }


    //facebook ads interstitial
    public final void showFacebookInterstitial(final int selectedAD){

        // The interstitial is created from facebookInterstitialIds at facebookInterstitialIndex,
        // and its load starts before the listener below is built and passed to NativeAdLoader.
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(LuckyScratchActivityTC.this, SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();
        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.destroy();
                interstitialAd = null;
                // The impression is counted when the ad closes, then the board opens.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                openResultScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                if(interstitialAd != null){
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                retryAdAfterFailure(SplashActivityTC.facebookFailoverProvider,selectedAD);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    // The ad is shown before the loading dialog is dismissed. If the object has
                    // been released or is not loaded, a failure is counted and the fallback chain
                    // runs instead.
                    interstitialAd.show();
                    AdManager.loadingDialog.dismiss();

                }else{

                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    retryAdAfterFailure(SplashActivityTC.facebookFailoverProvider,selectedAD);

                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        };

        NativeAdLoader.loadInterstitialWithListener(interstitialAd,interstitialAdListener);
    }

    //adcolonly ads interstitial
    public final void showAdColonyAd(final int selected) {

        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        // Loads from adColonyInterstitialIds at AdManager.mainListIndex. The anonymous listener
        // sends each callback either to a failure retry with adColonyRetryType or on to the board.
        AdColonyAdLoader.loadInterstitial(LuckyScratchActivityTC.this, SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex),new m() {

            @Override
            public void d(l ad) {
                 // Stored before the checks so callback a can reach the same object later. A null
                 // ad, or one whose c() returns true, counts a failure and retries; otherwise the
                 // loading dialog closes and d() is called on it.
                 pendingAd = ad;
            if (ad == null) {

             AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
             retryAdAfterFailure(SplashActivityTC.adColonyRetryType, selected);
            } else if (!ad.c()) {
             AdManager.loadingDialog.dismiss();
             pendingAd.d();
            } else {

             AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
             retryAdAfterFailure(SplashActivityTC.adColonyRetryType, selected);
            }

            }

                 @Override
                 public void e(n error) {
                     AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                     // Callback e takes the same failure route as a null ad.
                     retryAdAfterFailure(SplashActivityTC.adColonyRetryType, selected);
                 }

                 @Override
                 public void c(l ad) {


                 }


                     @Override
                     public void a(l ad) {
            // Callback a calls a() on the stored object once and clears it, then counts an
            // impression and opens the board.
            if (pendingAd != null) {

                pendingAd.a();
                pendingAd = null;
            }
            // account for impression
            AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
        openResultScreen();
            }

                 @Override
                 public void b(l ad) {

                     // Callback b passes the same id and this listener back to c.a.a.b_2.k.
                     c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), this);


                 }
             }
        );

    }

    //admob ads interstitial
    public final void showAdMobInterstitial(final int selected) {


        // Each attempt builds a fresh default AdRequest and loads by id from admobInterstitialIds
        // at adMobInterstitialIndex.
        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = adRequestBuilder.build();

        // Load an ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(LuckyScratchActivityTC.this, SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest, new AdMobInterstitialListener(LuckyScratchActivityTC.this, selected) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Handle the error.
                rewardedAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                // A load failure counts under the AdMob failed key and continues with
                // adMobFallbackSetting.
                retryAdAfterFailure(SplashActivityTC.adMobFallbackSetting, selected);

            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                rewardedAd = ad;

                // The ad is shown as soon as it loads, then the loading dialog closes.
                ad.show(LuckyScratchActivityTC.this);
                AdManager.loadingDialog.dismiss();

                // Here this is the AdMobInterstitialListener, not the activity, so
                // LuckyScratchAdCallback receives the listener's activity and adIndex fields.
                rewardedAd.setFullScreenContentCallback(new LuckyScratchAdCallback(this));
            }


        });
    }

    /**
     * Loads an AdManagerInterstitialAd for network code 3 from adManagerInterstitialIds at
     * AdManager.facebookInterstitialListIndex, using a fresh default AdManagerAdRequest. A load
     * failure continues with adManagerFallbackSetting.
     */
    public final void showAdMobRewardedAd(final int selected) {

        AdManager.showLoadingDialog(LuckyScratchActivityTC.this);

        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
 
         AdManagerAdRequest adRequest = adRequestBuilder.build();
 
         AdManagerInterstitialAd.load(LuckyScratchActivityTC.this,

                    SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex),
                         adRequest,
                         new AdManagerInterstitialListener(LuckyScratchActivityTC.this, selected) {
                     @Override
                     public void onAdFailedToLoad(LoadAdError loadAdError) {
                         rewardedInterstitialAd = null;
                         AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                         retryAdAfterFailure(SplashActivityTC.adManagerFallbackSetting, selected);

                     }

                     @Override
                     public void onAdLoaded(AdManagerInterstitialAd ad) {
                         rewardedInterstitialAd = ad;

                         ad.show(LuckyScratchActivityTC.this);
                         AdManager.loadingDialog.dismiss();

                         // Here this is the AdManagerInterstitialListener, so
                         // LuckyScratchAdRewardCallback receives its activity and adIndex fields.
                         rewardedInterstitialAd.setFullScreenContentCallback(new LuckyScratchAdRewardCallback(this));

                     }
                 });





    }

    /**
     * AdMob load callback of showAdMobInterstitial. It carries this screen and the ad index, so
     * LuckyScratchAdCallback can open the board or retry when the shown ad closes or fails.
     */
    public abstract static class AdMobInterstitialListener extends InterstitialAdLoadCallback {
        public final LuckyScratchActivityTC activity;
        /**
         * Every call chain from the scratch handler starts with 0 and passes the value through
         * unchanged, so it is 0 for the ads shown from this screen.
         */
        public final int adIndex;

        public AdMobInterstitialListener(LuckyScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showAdMobRewardedAd; same role for LuckyScratchAdRewardCallback.
     */
    public abstract static class AdManagerInterstitialListener extends AdManagerInterstitialAdLoadCallback {
        public final LuckyScratchActivityTC activity;
        /**
         * Carries the same value as AdMobInterstitialListener.adIndex, 0 for every chain started
         * from the scratch handler.
         */
        public final int adIndex;

        public AdManagerInterstitialListener(LuckyScratchActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

}
