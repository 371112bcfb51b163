/*
 * Runs a message screen where sending a text costs minCoinsToSend coins and first shows an
 * interstitial from one of six networks numbered "1" to "6": Facebook, AdMob, Ad Manager,
 * AdColony, StartApp and Qureka. onCreate loads a banner and wires the send button. Its handler
 * picks a network by interval mode, sequence mode or adsType, reading switches and counters held
 * statically in SplashActivityTC. Each show method opens the loading dialog and loads
 * asynchronously; a closed ad finishes the send, and a failed load goes to showAdByType with that
 * network's error fallback. Disabled networks are skipped through showAdByTypeFallback, and depth
 * counters stop fallback chains that loop.
 */
package com.talrivio.giftcard.Task;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import app.listeners.MessageRewardListener;
import app.listeners.MessageInterstitialListener;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;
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

public class MessageActivityTC extends AppCompatActivity {

    public ImageView bannerImageView,qurekaImageView;
    public FrameLayout bannerFrameLayout;
    public CardView bannerCardView;
    public EditText messageEditText;
    public Button sendButton;

    /**
     * Both are built in field initializers with this activity, before onCreate runs. startAppAd is
     * reused for every StartApp load on this screen, and AdReceiveListener shows through it.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    public CoinCounter coinCounter = new CoinCounter(this);
    /**
     * Cost of one send. The click handler compares the balance with it and deductCoinsAndNotify
     * subtracts it. With 50, a balance of 49 gets "Not Enough Coin" and a balance of 50 can send
     * once.
     */
    public int minCoinsToSend = 50;

    // Ads
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public InterstitialAd interstitialAd; // Facebook
    public AdManagerInterstitialAd admobRewardedAd; // Admob Rewarded
    /**
     * Holds the instance received in callback d of showAdColonyRewarded, so callback a can call
     * a() on it and clear it.
     */
    public l pendingRewardedAd; // AdColony Rewarded
    public TextView coinTextView;


    /**
     * Kept across dialogs. A two-tap close in mode "0" leaves it at 1 after the first tap, and the
     * second tap sets it back to 0, so the next Qureka dialog starts again at the first tap.
     */
    public int qurekaClickState = 0; // 0 = click Me!, 1 = Close

    // Number of nested fallback steps in the current chain. A chain longer than the six network
    // types can only be a loop.
    private int fallbackDepth = 0;
    /**
     * Plays the same role as fallbackDepth for banner fallback chains. A loop that reaches the
     * bound ends with no banner instead of finishing a send.
     */
    private int bannerFallbackDepth = 0;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_tc);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AdsInitializer(this);


        // Without a network the screen only shows the no-internet dialog. No banner is loaded and
        // the send button gets no listener.
        if (AdManager.isNetworkAvailable(this)) {
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();


            // bannerCardView and bannerFrameLayout are looked up before showBannerAd runs, because
            // the banner loaders and the Qureka banner branch use them.
            bannerCardView = findViewById(R.id.BannerAdsCardView);

            bannerFrameLayout = findViewById(R.id.QurekaBannerFrameLayout);

            // A bannerTypeSwitch of "0" makes the banner follow the same adsType as the
            // interstitials; any other value uses the separate bannerAdType.
            if (SplashActivityTC.bannerTypeSwitch.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.bannerAdType);
            }

            bannerImageView = findViewById(R.id.QurekaBannerImageview);
            // Both Qureka images open the link at qurekaLinks index AdManager.startAppIndex
            // through openInBrowser, with an intent built for the com.android.chrome package.
            bannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    i.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MessageActivityTC.this, i);
                }
            });

            qurekaImageView = findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImageView);
            qurekaImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    i.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MessageActivityTC.this, i);
                }
            });

            coinTextView = findViewById(R.id.totalcoinTextView);
            // Shows the balance on start. The send handler calls it again to read the balance it
            // returns.
            AdManager.showTotalCoins(coinCounter, coinTextView);


            messageEditText = findViewById(R.id.messageEditText);
            sendButton = findViewById(R.id.sendBtn);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String message = messageEditText.getText().toString();

                    // Empty text gets a toast and nothing else; no coins are checked or taken.
                    if(!message.isEmpty()){
                        int totalCoins = AdManager.showTotalCoins(coinCounter, coinTextView);
                        // The balance must reach minCoinsToSend. After that, adCounter %
                        // adInterval decides whether an ad is shown. An adInterval of 0 skips ads
                        // for every send, and that check also keeps the modulo from dividing by
                        // zero. With adInterval 3, only sends where adCounter is a multiple of 3
                        // show an ad; the rest finish at once.
                        if(totalCoins >= minCoinsToSend) {

                            // Rotate ad type
                            AdManager.rotateAdsType(MessageActivityTC.this);

                            // Ad Sequence
                            if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {

                                // Both force values must be 0 for interval or sequence mode to
                                // apply; otherwise showNextAd picks the network by adsType alone.
                                if (SplashActivityTC.forceMainAdFlag == 0 && SplashActivityTC.forceMainAdSetting == 0) {

                                    // Interval mode needs adInterval 1 and every per-network
                                    // interval of at least 1, which keeps each % below from
                                    // dividing by zero. The first network whose interval divides
                                    // adCounter is tried, in the order Facebook, AdMob, Ad
                                    // Manager, AdColony, StartApp, Qureka. If that network is off,
                                    // its Fallback value is walked instead.
                                    if (
                                            SplashActivityTC.adInterval == 1 &&
                                                    SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1 &&
                                                    SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1 &&
                                                    SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1

                                    ) {
                                        // Show Facebook
                                        if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {
                                            // Show Facebook
                                            if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                                                // If another network's interval also divides
                                                // adCounter, the tie goes to showAdByIndex and
                                                // priorityAdNetwork. Example: Facebook 2, AdMob 3,
                                                // the rest 5, 7, 11 and 13. At adCounter 4 Facebook
                                                // is shown, 6 goes to showAdByIndex, and 1 is
                                                // divided by none and finishes without an ad.
                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)

                                                ) {
                                                    showAdByIndex(0);
                                                } else {
                                                    showFacebookInterstitial(0);
                                                }
                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.facebookFallback, 0);
                                            }
                                        } else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {
                                            // Admob Interstitial
                                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {

                                                // Same tie rule as the Facebook branch, seen from
                                                // AdMob. This branch is reached only when
                                                // facebookInterval does not divide adCounter.
                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)

                                                ) {
                                                    // Show Main Ads
                                                    showAdByIndex(0);
                                                } else {
                                                    // Show Admob Interstitial
                                                    showAdMobInterstitial(0);
                                                }


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.admobFallback, 0);
                                            }

                                        } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                                            // Admob Rewarded
                                            if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

                                                // Same tie rule for Ad Manager, reached when neither
                                                // Facebook's nor AdMob's interval divides adCounter.
                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)

                                                ) {
                                                    // Show Main Ads
                                                    showAdByIndex(0);
                                                } else {
                                                    // Show Admob Rewarded
                                                    showAdMobRewarded(0);
                                                }


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.adManagerFallback, 0);
                                            }
                                        } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                                            // AdColony Rewarded

                                            if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)

                                                ) {
                                                    // Show Main Ads
                                                    showAdByIndex(0);
                                                } else {
                                                    // Show AdColony Rewarded
                                                    showAdColonyRewarded(0);
                                                }


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.adColonyFallback, 0);
                                            }
                                        } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                                            // Start App Interstitial
                                            if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)

                                                ) {
                                                    // Show Main Ads
                                                    showAdByIndex(0);
                                                } else {
                                                    // Show Start App
                                                    showStartAppInterstitial(0);
                                                }


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.startAppFallback, 0);
                                            }
                                        } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                            // Qureka
                                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

                                                if (
                                                        (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0)
                                                                || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)

                                                ) {
                                                    // Show Main Ads
                                                    showAdByIndex(0);
                                                } else {
                                                    // Show Qureka
                                                    showQurekaInstallAd(0);
                                                }


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.qurekaFallback, 0);
                                            }
                                        } else {
                                            // No interval divides adCounter, so this send takes
                                            // the coins without any ad.
                                            deductCoinsAndNotify(); // Skip
                                        }


                                    } else if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0 &&
                                            SplashActivityTC.adManagerSequenceCount != 0 && SplashActivityTC.adColonySequenceCount != 0 &&
                                            SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0
                                    ) {

                                        // Sequence mode applies when every SequenceCount is
                                        // non-zero. Networks take turns in blocks: Facebook,
                                        // AdMob, Ad Manager, AdColony, StartApp, Qureka and back
                                        // to Facebook. The network used is the one whose counter
                                        // lies between 1 and its count; the counters live in
                                        // SplashActivityTC, so the turn carries across screens.
                                        if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {

                                            // Show Facebook
                                            if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                                                // Show Facebook Interstitial
                                                showFacebookInterstitial(0);
                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.facebookFallback, 0);
                                            }


                                            // The counter advances as soon as the show call
                                            // returns, before the ad loads or closes, so a failed
                                            // load still uses its slot. Example: with
                                            // facebookSequenceCount 2, counter 1 shows and becomes
                                            // 2, then counter 2 shows and becomes 3. Since 3 is
                                            // over 2, every counter goes to 0 and AdMob's goes to
                                            // 1.
                                            SplashActivityTC.facebookSequenceCounter++;
                                            if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount) {
                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                SplashActivityTC.admobSequenceCounter = 1; // Start Admob
                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                            }

                                        } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {

                                            // Admob Interstitial
                                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                                                // Show Admob Interstitial
                                                showAdMobInterstitial(0);
                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.admobFallback, 0);
                                            }


                                            // Same hand-over: after admobSequenceCount sends, Ad
                                            // Manager's counter is set to 1 and the rest to 0, so
                                            // after a hand-over only one counter is non-zero.
                                            SplashActivityTC.admobSequenceCounter++;
                                            if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount) {

                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                SplashActivityTC.admobSequenceCounter = 0;
                                                SplashActivityTC.adManagerSequenceCounter = 1; // Start Admob Rewarded
                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                            }


                                        } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {

                                            // Admob Rewarded
                                            if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                                                // Show Admob Rewarded
                                                showAdMobRewarded(0);
                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.adManagerFallback, 0);
                                            }

                                            // Ad Manager hands over to AdColony in the same way
                                            // once its block is used up.
                                            SplashActivityTC.adManagerSequenceCounter++;
                                            if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount) {

                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                SplashActivityTC.admobSequenceCounter = 0;
                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                SplashActivityTC.adColonySequenceCounter = 1; // Start AdColony
                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                            }

                                        } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {

                                            // AdColony Rewarded
                                            if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

                                                // Show AdColony Rewarded
                                                showAdColonyRewarded(0);

                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.adColonyFallback, 0);
                                            }


                                            // AdColony hands over to StartApp after
                                            // adColonySequenceCount sends.
                                            SplashActivityTC.adColonySequenceCounter++;
                                            if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount) {

                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                SplashActivityTC.admobSequenceCounter = 0;
                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                SplashActivityTC.startAppSequenceCounter = 1; // Start Start App
                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                            }

                                        } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {

                                            // Start App Interstitial
                                            if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {


                                                // Show Start App
                                                showStartAppInterstitial(0);


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.startAppFallback, 0);
                                            }


                                            // StartApp hands over to Qureka after
                                            // startAppSequenceCount sends.
                                            SplashActivityTC.startAppSequenceCounter++;
                                            if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount) {

                                                SplashActivityTC.facebookSequenceCounter = 0;
                                                SplashActivityTC.admobSequenceCounter = 0;
                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                SplashActivityTC.qurekaSequenceCounter = 1; // Start Qureka
                                            }

                                        } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {

                                            // Qureka
                                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

                                                // Show Qureka
                                                showQurekaInstallAd(0);


                                            } else {
                                                // Show Fallback
                                                showAdByTypeFallback(SplashActivityTC.qurekaFallback, 0);
                                            }


                                            // After Qureka's block the cycle wraps back to
                                            // Facebook, which starts a new round.
                                            SplashActivityTC.qurekaSequenceCounter++;
                                            if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount) {

                                                SplashActivityTC.facebookSequenceCounter = 1; // Start Facebook
                                                SplashActivityTC.admobSequenceCounter = 0;
                                                SplashActivityTC.adManagerSequenceCounter = 0;
                                                SplashActivityTC.adColonySequenceCounter = 0;
                                                SplashActivityTC.startAppSequenceCounter = 0;
                                                SplashActivityTC.qurekaSequenceCounter = 0;
                                            }

                                        }


                                    } else {
                                        // Some SequenceCount is 0, so sequence mode is off and
                                        // adsType decides.
                                        showNextAd(0);
                                    }

                                } else {
                                    // A force value is set; showNextAd uses adsType and ignores
                                    // the intervals and the sequence counters.
                                    showNextAd(0);
                                }

                            } else {
                                // Sends between ad turns finish here. For example, adCounter 4
                                // with adInterval 3 takes the coins without an ad.
                                deductCoinsAndNotify(); // Skip
                            }


                        }else{
                            Toast.makeText(MessageActivityTC.this, "Not Enough Coin....", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(MessageActivityTC.this, "Please Enter Message....", Toast.LENGTH_SHORT).show();
                    }


                }
            });

        } else {
            AdManager.showNoInternetDialog(this);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume. A pause lowers the live-user count after 500 ms and a resume
        // raises it after 1000 ms. Both are posted through a Handler on the thread that runs the
        // lifecycle callbacks.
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
     * Final step of every send path. It deducts minCoinsToSend under the "Message" label and then
     * refreshes the balance label. A negative amount passed to insertTask is how the deduction is
     * made.
     */
    public void deductCoinsAndNotify(){

        coinCounter.insertTask("Message",-minCoinsToSend);

        // The label is refreshed from coinCounter after the insert, so it must come after
        // insertTask to show the reduced balance.
        AdManager.showTotalCoins(coinCounter, coinTextView);
        Toast.makeText(this, "Message.....", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows a banner for type "1" to "6" when that network's main status is "0". A type whose
     * network is off, or a value outside 1 to 6, goes to showFallbackBanner. A network that is on
     * but whose banner status isn't "0" shows nothing and does not fall back.
     */
    public void showBannerAd(String bannerType){


        if (bannerType.matches("1") && SplashActivityTC.facebookStatus.matches("0")){
            // Show Facebook

            if(SplashActivityTC.facebookBannerStatus.matches("0")){



                NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout);


                // Each network's id is read from its list at the AdManager index written here,
                // such as facebookBannerIds at adColonyListIndex. List.get throws
                // IndexOutOfBoundsException if the index is past the end of the list.
                NativeAdLoader.showNativeBanner(
                        this,
                        nativeAdLayout,
                        SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex),
                        bannerCardView
                );



            }


        }else if (bannerType.matches("2") && SplashActivityTC.admobStatus.matches("0")){
            // Show Admob

            if(SplashActivityTC.admobBannerStatus.matches("0")){

                LinearLayout adsLayout = (LinearLayout) findViewById(R.id.bannerId);
                // The AdMob banner view is created in code, given its unit id and added to
                // bannerId before the helper loads it.
                AdView admobBannerView = new AdView(this);

                admobBannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                adsLayout.addView(admobBannerView);


                AdmobAdsHelperTC.loadBannerAd(
                        this,
                        admobBannerView,
                        bannerCardView
                );

            }
        }else if (bannerType.matches("3") && SplashActivityTC.adManagerStatus.matches("0")){
            // Show Ad Manager

            if(SplashActivityTC.adManagerBannerStatus.matches("0")){


                FrameLayout adsLayout = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);

                AdManagerAdView adManagerBannerView = new AdManagerAdView(this);
                adManagerBannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerBannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // The frame is cleared first, so a repeated call leaves a single Ad Manager view
                // in it.
                adsLayout.removeAllViews();
                adsLayout.addView(adManagerBannerView);


                c.g.b.d.e0.h.U(
                        this,
                        adManagerBannerView,
                        bannerCardView
                );

            }
        }else if (bannerType.matches("4") && SplashActivityTC.adColonyStatus.matches("0")){
            // Show Ad Colony

            if(SplashActivityTC.adColonyBannerStatus.matches("0")){



                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout);


                AdColonyAdLoader.showNativeAd(
                        this,
                        relativeLayout,
                        bannerCardView,
                        SplashActivityTC.adColonyBannerZoneIds.get(AdManager.adColonyNativeIndex)
                );


            }
        }else if (bannerType.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            // Show StartApp

            if(SplashActivityTC.startAppBannerStatus.matches("0")){



                // The StartApp banner is the view already in the layout, not a new one.
                Banner startAppBanner = findViewById(R.id.startAppBanner);


                c.g.b.d.e0.h.b(
                        startAppBanner,
                        bannerCardView
                );

            }



         }else if (bannerType.matches("6")){
            // Show Qureka

            if(SplashActivityTC.qurekaStatus.matches("0")){

                // The Qureka banner is the bannerFrameLayout from onCreate with its click
                // listener. It stays as it is when both Qureka statuses are "0", and it is hidden
                // when the banner status isn't "0" or, below, when Qureka itself is off.
                if(!SplashActivityTC.qurekaBannerStatus.matches("0")){
                    bannerFrameLayout.setVisibility(View.GONE);
                }


            }else{
                bannerFrameLayout.setVisibility(View.GONE);
            }


        }else{
            // Show Fallback
            showFallbackBanner(bannerType);
        }

    }

    /**
     * Call depth of showAdByType, counted up on entry and reset to 0 on return.
     */
    public int showAdByTypeDepth = 0;

    /**
     * Error fallback walk, used after a load fails. It tries the given type's network and, if that
     * network is off, recurses with its ErrorFallback value; Qureka's off case uses qurekaFallback
     * instead. A type outside 1 to 6 ends the send with deductCoinsAndNotify.
     */
    public void showAdByType(String startAdType, int index){
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdByTypeDepth > 6) {
            // Example: Facebook is off with facebookErrorFallback "2", and AdMob is off with
            // admobErrorFallback "1". The calls alternate 1, 2, 1 and so on until the seventh call
            // sees depth 7, takes "0" and finishes the send.
            startAdType = "0";
        }

        // Each show method opens the loading dialog again, so the dialog from the failed attempt
        // is closed first. The branch that ends the send without an ad also needs it closed.
        if (AdManager.loadingDialog.isShowing()){
            AdManager.loadingDialog.dismiss();
        }

        if (startAdType.matches("1")){
            // Show Facebook

            if(SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                // Show Facebook Interstitial
                showFacebookInterstitial(index);

            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.facebookErrorFallback, index);
            }
        }
        else if (startAdType.matches("2")){
            // show admob

            if(SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {


                // Show Admob Interstitial
                showAdMobInterstitial(index);

            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.admobErrorFallback, index);
            }


        }
        else if (startAdType.matches("3")){
            // Show Admob Rewarded

            if(SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {


                // Show Admob Rewarded
                showAdMobRewarded(index);

            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.adManagerErrorFallback, index);
            }
        }
        else if (startAdType.matches("4")){
            // Show AdColony Rewarded

            if(SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {


                // Show AdColony Rewarded
                showAdColonyRewarded(index);

            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.adColonyErrorFallback, index);
            }
        }
        else if (startAdType.matches("5")){
            // Show StartApp

            if(SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {


                // Show StartApp
                showStartAppInterstitial(index);

            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.startAppErrorFallback, index);
            }

        }else if (startAdType.matches("6")){
            // Show Qureka

            if(SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                // Show Qureka
                showQurekaInstallAd(index);


            } else {
                // Show Fallback
                showAdByType(SplashActivityTC.qurekaFallback, index);
            }



        }else{
           deductCoinsAndNotify();
        }


        // Reset so that the next failure chain, which arrives from a later load callback, starts
        // counting at 0.
        showAdByTypeDepth = 0;
    }

    /**
     * Used on interval ties. It tries the network numbered by priorityAdNetwork and, if that
     * network is off, goes through its Fallback value. A value outside 1 to 6 goes to
     * showFallbackAd, which works from adsType instead.
     */
    public void showAdByIndex(int index){
        // Show Main Ad by Ad Type


        if (SplashActivityTC.priorityAdNetwork  == 1){
            // Show Facebook

            if(SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {



                // Show Facebook Interstitial
                showFacebookInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.facebookFallback, index);
            }



        }
        else if (SplashActivityTC.priorityAdNetwork  == 2){


            if(SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {



                // Show Admob Interstitial
                showAdMobInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.admobFallback, index);
            }


        }
        else if (SplashActivityTC.priorityAdNetwork  == 3){


            if(SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {



                // Show Admob Rewarded
                showAdMobRewarded(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.adManagerFallback, index);
            }

        }
        else if (SplashActivityTC.priorityAdNetwork  == 4){


            if(SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {



                // Show AdColony Rewarded
                showAdColonyRewarded(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.adColonyFallback, index);
            }

        }
        else if (SplashActivityTC.priorityAdNetwork  == 5){


            if(SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {



                // Show StartApp
                showStartAppInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.startAppFallback, index);
            }
        }
        else if (SplashActivityTC.priorityAdNetwork  == 6){

            if(SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                // Show Qureka
                showQurekaInstallAd(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.qurekaFallback, index);
            }

        }else{
            // If adsType's network is on, showFallbackAd matches none of its branches and the send
            // finishes without an ad.
            showFallbackAd(index);
        }


    }

    /**
     * Called by showBannerAd when a type can't be shown. It moves to a network's Fallback value
     * only when that network's main status isn't "0". A value outside 1 to 6 ends the walk with no
     * banner.
     */
    public void showFallbackBanner(String startAdType){

        // Example: Facebook is off with facebookFallback "2", and AdMob is off with admobFallback
        // "1". The calls alternate, and the eighth call finds depth 7, resets it and stops.
        if (bannerFallbackDepth > 6) {
            bannerFallbackDepth = 0;
            return;
        }
        bannerFallbackDepth++;

        // Fallback Section
        if (startAdType.matches("1") && !SplashActivityTC.facebookStatus.matches("0")){
            // Show Facebook

            // Show Fallback
            showBannerAd(SplashActivityTC.facebookFallback);
        }
        else if (startAdType.matches("2") && !SplashActivityTC.admobStatus.matches("0")){
            // show admob


            // Show Fallback
            showBannerAd(SplashActivityTC.admobFallback);
        }
        else if (startAdType.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")){
            // Show Admob Rewarded


            // Show Fallback
            showBannerAd(SplashActivityTC.adManagerFallback);
        }
        else if (startAdType.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")){



            // Show Fallback
            showBannerAd(SplashActivityTC.adColonyFallback);
        }
        else if (startAdType.matches("5") && !SplashActivityTC.startAppStatus.matches("0")){



            // Show Fallback
            showBannerAd(SplashActivityTC.startAppFallback);
        }
        else if (startAdType.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")){



            // Show Fallback
            showBannerAd(SplashActivityTC.qurekaFallback);
        }

        // Reset after the walk returns, so the next banner request starts from 0.
        bannerFallbackDepth = 0;

    }

    /**
     * Makes the same walk as showAdByType, but over the Fallback values used for disabled
     * networks. Its depth is checked before it is incremented.
     */
    public void showAdByTypeFallback(String startAdType, int index){

        // Calls with depth 0 to 6 go through and raise it by one. In a loop such as "1" to "2" to
        // "1" with both networks off, the eighth call sees 7, resets the depth and finishes the
        // send.
        if (fallbackDepth > 6) {
            fallbackDepth = 0;
            deductCoinsAndNotify();
            return;
        }
        fallbackDepth++;

        // Fallback Section
        if (startAdType.matches("1")){
            // Show Facebook

            if(SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {


                // Show Facebook Interstitial
                showFacebookInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.facebookFallback, index);
            }



        }
        else if (startAdType.matches("2")){
            // show admob

            if(SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                // Show Admob Interstitial
                showAdMobInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.admobFallback, index);
            }


        }
        else if (startAdType.matches("3")){
            // Show Admob Rewarded

            if(SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {


                // Show Admob Rewarded
                showAdMobRewarded(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.adManagerFallback, index);
            }

        }
        else if (startAdType.matches("4")){


            if(SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {


                // Show AdColony Rewarded
                showAdColonyRewarded(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.adColonyFallback, index);
            }

        }
        else if (startAdType.matches("5")){


            if(SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {


                // Show StartApp
                showStartAppInterstitial(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.startAppFallback, index);
            }
        }
        else if (startAdType.matches("6")){

            if(SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                // Show Qureka
                showQurekaInstallAd(index);

            } else {
                // Show Fallback
                showAdByTypeFallback(SplashActivityTC.qurekaFallback, index);
            }

        }else{
            // A type outside 1 to 6, "0" included, ends the send without an ad.
            deductCoinsAndNotify();
        }

        // Reset after the walk returns; asynchronous load failures later go through showAdByType,
        // not through this counter.
        fallbackDepth = 0;

    }

    /**
     * Chooses the ad by adsType. It is used when a force value is set or when neither interval
     * nor sequence mode applies.
     */
    public void showNextAd(int index){
        // The adsType network is shown only if both its statuses are "0"; otherwise the choice
        // falls through to showFallbackAd.
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){

                // Facebook Interstitial
                showFacebookInterstitial(index);


        }else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){

                // Admob Interstitial
                showAdMobInterstitial(index);


        }else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){

                // AdMob Rewarded
                showAdMobRewarded(index);


        }else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){

                // AdColony Rewarded
                showAdColonyRewarded(index);


        }else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){

                // Start App
                showStartAppInterstitial(index);


        }else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){

                // Qureka
                showQurekaInstallAd(index);


        }


        else{

            // Covers an adsType network that is off and an adsType outside 1 to 6.
            showFallbackAd(index);

        }
    }

    public void showFallbackAd(int index){

        // This is read as adsType "1" and Facebook or its interstitial off. The later branches
        // are grouped the same way.
        if(SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))){

            // For example, with adsType "1" and Facebook off, the send walks facebookFallback
            // through showAdByTypeFallback with the same index.
            showAdByTypeFallback(SplashActivityTC.facebookFallback,index);

        }else  if(SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))){


            showAdByTypeFallback(SplashActivityTC.admobFallback,index);

        }else  if(SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))){


            showAdByTypeFallback(SplashActivityTC.adManagerFallback,index);

        }else  if(SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))){


            showAdByTypeFallback(SplashActivityTC.adColonyFallback,index);

        }else  if(SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))){


            showAdByTypeFallback(SplashActivityTC.startAppFallback,index);

        }else  if(SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))){


            showAdByTypeFallback(SplashActivityTC.qurekaFallback,index);

        }else {

            // Reached for an adsType outside 1 to 6, or when adsType's network is on (possible
            // when called from showAdByIndex). Either way the send finishes without an ad.
            deductCoinsAndNotify();

        }


    }




    // Start Ad Section

    public final void showFacebookInterstitial(int index) {


        // The id comes from facebookInterstitialIds at facebookInterstitialIndex. The new ad
        // replaces the field, which the callbacks below read and clear.
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(this, SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();
        AdManager.showLoadingDialog(this);

        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Destroying and clearing on dismiss leaves interstitialAd null until the next
                // show. The coins are taken only after the user closes the ad.
                interstitialAd.destroy();
                interstitialAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);

                deductCoinsAndNotify();

            }

            @Override
            public void onError(Ad ad, AdError adError) {


                // The null check lets this path run even after the field has been cleared.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                // The same index goes on to facebookErrorFallback, so the next network continues
                // this send.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                // Show Main Ad
                showAdByType(SplashActivityTC.facebookErrorFallback, index);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad is shown only when the field still holds a loaded ad. Otherwise the load
                // counts as failed and the error fallback runs with the same index.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    interstitialAd.show();
                    AdManager.loadingDialog.dismiss();


                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    // Show Main Ad
                    showAdByType(SplashActivityTC.facebookErrorFallback, index);
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks are counted but do not end the send; only dismissal does.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


    }


    /**
     * Loads an Ad Manager interstitial from adManagerInterstitialIds at index
     * facebookInterstitialListIndex and shows it as soon as it loads. On failure, admobRewardedAd
     * is cleared and the send moves to adManagerErrorFallback with the same index.
     */
    public final void showAdMobRewarded(int index){


        AdManager.showLoadingDialog(this);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = builder.build();

        // The load callback is a MessageRewardOwner carrying this screen and the index.
        AdManagerInterstitialAd.load(this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest,
                new MessageRewardOwner(MessageActivityTC.this, index) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        admobRewardedAd = null;

                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                        // Show Main Ad
                        showAdByType(SplashActivityTC.adManagerErrorFallback, index);
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {

                        admobRewardedAd = ad;
                        // The ad is shown right away on this activity. Deduction is left to
                        // MessageRewardListener, which is created below with this load callback.
                        admobRewardedAd.show(MessageActivityTC.this);


                        AdManager.loadingDialog.dismiss();

                        // Here this is the MessageRewardOwner callback, not the activity, so the
                        // listener reaches the screen and the index through that callback's
                        // fields.
                        admobRewardedAd.setFullScreenContentCallback(new MessageRewardListener(this));



                    }
                });

    }


    /**
     * Has the same shape as showAdMobRewarded, using admobInterstitialIds at
     * adMobInterstitialIndex and admobErrorFallback on a failed load.
     */
    public final void showAdMobInterstitial(int index)
    {



        AdManager.showLoadingDialog(this);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest,
                new MessageInterstitialOwner(MessageActivityTC.this, index) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        admobInterstitialAd = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        // Show Main Ad
                        showAdByType(SplashActivityTC.admobErrorFallback, index);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                        // The field holds the loaded ad for the show call and the callback below;
                        // the this passed to the listener is the MessageInterstitialOwner.
                        admobInterstitialAd = ad;
                        admobInterstitialAd.show(MessageActivityTC.this);


                        AdManager.loadingDialog.dismiss();

                        // The full-screen callback is set after c(...) is called. Deduction
                        // happens through MessageInterstitialListener, not here.
                        admobInterstitialAd.setFullScreenContentCallback(new MessageInterstitialListener(this));



                    }
                });

    }


    /**
     * Shows an in-app dialog instead of a network ad. The dialog can't be cancelled, so the close
     * image is the only way out, and closing it counts an impression and finishes the send.
     */
    public void showQurekaInstallAd(int index){

        AdManager.showLoadingDialog(this);


        Dialog dialog = new Dialog(MessageActivityTC.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The image comes from qurekaImageIds at qurekaIndex, and taps on it open qurekaLinks at
        // startAppIndex.
        ImageView closeImageView = dialog.findViewById(R.id.CloseImageView);
        ImageView qurekaInstImageView = dialog.findViewById(R.id.QurekaInstImageView);

        // ** Image assign here


        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaInstImageView);

        // Mode "0" starts with the next image and needs two taps on it; any other mode starts with
        // the close image and needs one.
        if(SplashActivityTC.qurekaCloseMode.matches("0")){
            closeImageView.setImageResource(R.drawable.qinst_next);
        }else{
            closeImageView.setImageResource(R.drawable.qinst_close);
        }


        qurekaInstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = StringHelper.createIntent(Intent.ACTION_VIEW, "com.android.chrome");

                intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(MessageActivityTC.this, intent);
            }
        });
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog opened at the start is closed on every tap of the close
                // image, including the first tap in mode "0".
                AdManager.loadingDialog.dismiss();

                if (SplashActivityTC.qurekaCloseMode.matches("0")){
                    // Click me first time

                    if (qurekaClickState == 0) {
                        // Click Me Section
                        closeImageView.setImageResource(R.drawable.qinst_close);
                        // The first tap in mode "0" opens the link, swaps in the close image and
                        // sets qurekaClickState to 1. The dialog stays open.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(MessageActivityTC.this, intent);
                        qurekaClickState = 1;
                    } else if (qurekaClickState == 1) {
                        // Close Section
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        // On the second tap the state is reset for the next dialog before the
                        // dialog closes and the coins are taken.
                        qurekaClickState = 0;

                        dialog.dismiss();

                        deductCoinsAndNotify();
                    }

                }else{
                    // No need make click
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    dialog.dismiss();

                    deductCoinsAndNotify();

                }






            }
        });

        dialog.show();







    }

    /**
     * Loads an AdColony ad for the zone at adColonyInterstitialZoneIds index mainListIndex. The
     * callbacks of the m object below drive what follows.
     */
    public final void showAdColonyRewarded(int index){



        AdManager.showLoadingDialog(this);



        AdColonyAdLoader.loadInterstitial(
                this,
                SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex),
                new m() {
                    @Override
                    public void a(l adColonyInterstitial) {
                        // In callback a, the instance kept from d has a() called on it and is
                        // cleared, then the impression is counted and the coins are taken.
                        if (pendingRewardedAd != null) {
                            pendingRewardedAd.a();
                            pendingRewardedAd = null;
                        }


                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);

                        deductCoinsAndNotify();


                    }

                    @Override
                    public void b(l adColonyInterstitial) {

                        // Callback b passes the same zone id and this callback object to
                        // c.a.a.b_2.k.
                        c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex), this);
                    }

                    @Override
                    public void d(l adColonyInterstitial)
                    {
                        // Callback d stores the instance in pendingRewardedAd before checking it,
                        // so a later callback a can reach it. If the instance is non-null and its
                        // c() returns false, the dialog is closed and d() is called on it.
                        // Otherwise a failure is counted and the send goes to
                        // adColonyErrorFallback with the same index.
                        pendingRewardedAd = adColonyInterstitial;
                        if(adColonyInterstitial != null && !adColonyInterstitial.c())
                        {
                            AdManager.loadingDialog.dismiss();

                            pendingRewardedAd.d();
                        }
                        else{

                            AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                            showAdByType(SplashActivityTC.adColonyErrorFallback,index);

                        }
                    }


                    @Override
                    public void e(n adColonyZone)
                    {

                        // Callback e counts a failure and takes the same fallback as a rejected
                        // instance in d.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                        showAdByType(SplashActivityTC.adColonyErrorFallback,index);
                    }

                    @Override
                    public void c(l adColonyInterstitial) {

                    }
                }
        );


    }

    public void showStartAppInterstitial(int index){

        AdManager.showLoadingDialog(this);

        // Loading is handed to AdReceiveListener with this index. Showing the ad, taking the coins
        // on close and handling failures happen there and in AdDisplayCallback.
        startAppAd.loadAd(new AdReceiveListener(this, index));

    }

    // End Ad Section

    /**
     * AdMob load callback of showAdMobInterstitial. It carries the screen and the send index, so
     * MessageInterstitialListener can finish the same send when the ad closes or fails.
     */
    public abstract static class MessageInterstitialOwner extends InterstitialAdLoadCallback {
        public final MessageActivityTC activity;
        public final int adIndex;

        public MessageInterstitialOwner(MessageActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showAdMobRewarded; same role for MessageRewardListener.
     */
    public abstract static class MessageRewardOwner extends AdManagerInterstitialAdLoadCallback {
        public final MessageActivityTC activity;
        public final int adIndex;

        public MessageRewardOwner(MessageActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }


}
