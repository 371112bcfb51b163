/*
 * Runs the daily coin screen: collect passes id 0 and cancel passes id 1 to dispatchAd, which
 * picks one of six ad networks from static settings in SplashActivityTC and counters in AdManager.
 * A switched-off network hands over through its alternate field (tryAdNetwork), and a failed load
 * hands over through its failover field (tryNextAdNetwork). After the ad, grantReward(id) gives
 * 100 coins and starts a 24-hour countdown for id 0, or closes the screen for id 1. The countdown
 * is saved to dailypref in onStop and rebuilt from its wall-clock end in onStart, while the
 * dailyscreen preference blocks another collect until it runs out.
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
import app.listeners.DailyTaskRewardListener;
import app.listeners.DailyTaskInterstitialListener;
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

public class DailyActivityTC extends AppCompatActivity {


    /**
     * Banner container passed to each banner loader, plus the qureka views wired in onCreate; all
     * of them stay null when onCreate finds no network.
     */
    public CardView bannerCardView;
    public ImageView qurekaImage, qurekaBannerImage;
    public FrameLayout qurekaBannerFrame;



    /**
     * Countdown dialog prepared by AdManager.setupTimerDialog; it stays null when onCreate finds
     * no network, which is why updateTimerText checks it before use.
     */
    public Dialog dailyDialog;

    /**
     * Wall-clock time in ms at which the countdown ends, set by startCountdown as now plus
     * millisLeft and saved as endTime1 so onStart can work out what is left after a stop.
     */
    public long endTime;
    public Button collectButton, cancelButton;

    /**
     * Holds the loaded interstitial between load and close; loadInterstitial destroys and clears
     * it both on error and on dismissal.
     */
    public InterstitialAd interstitialAd;

    public l rewardAd;
    public AdManagerInterstitialAd rewardedInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedVideoAd;

    /**
     * Ticking timer made by startCountdown and cancelled in onStop; onStart starts a new one from
     * the saved endTime instead of resuming this one.
     */
    public CountDownTimer countDownTimer;
    public CoinCounter rewardTracker;
    public int rewardAmount;
    public TextView totalCoinText;
    /**
     * Remaining countdown in ms. 86,400,000 (24 h) is the idle value, and any smaller value while
     * the timer is stopped makes refreshTimer reset it and clear dailyscreen.
     */
    public long millisLeft;
    /**
     * True from startCountdown until onFinish, or until onStart finds the saved end already past;
     * saved as timerRunning1.
     */
    public boolean timerRunning;
    public StartAppAd startAppAd;


    /**
     * Step of the two-tap close in showQurekaDialog: 0 before the first tap and 1 after it. It is
     * an activity field, so only the second tap sets it back to 0.
     */
    public int qurekaClickCount;

    /**
     * Fixes the reward at 100 coins, credited by grantReward(0); rewardTracker and startAppAd are
     * built here with the activity as argument, before onCreate runs.
     */
    public DailyActivityTC() {
        rewardTracker = new CoinCounter(this);
        rewardAmount = 100;
        startAppAd = new StartAppAd(this);
        qurekaClickCount =0;
    }


    // Picks the ad network for this request, either by per-network interval or by running sequence.
    public static void dispatchAd(DailyActivityTC activity, int id) {
        AdManager.rotateAdsType(activity);
        // adInterval 0 short-circuits before the modulo, so there is no division by zero and the
        // reward is granted with no ad. Otherwise only requests whose adCounter is a multiple of
        // adInterval get an ad: with adInterval 3, adCounter 4 gives 4 % 3 = 1 and goes straight
        // to grantReward, while adCounter 6 goes on.
        if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {
            // Both mix flags at 0 allow the interval or sequence modes below; any other value
            // sends the request to tryAdByType, which serves the single network named by adsType.
            if (SplashActivityTC.adMixFlag == 0 && SplashActivityTC.adMixOverride == 0) {
                // Interval mode needs adInterval 1, so the outer check passes on every request,
                // and all six network intervals at least 1, so no modulo below divides by zero. If
                // either fails, sequence mode is tried next.
                if (SplashActivityTC.adInterval == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.adMobInterval >= 1
                        && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1 && SplashActivityTC.startAppInterval >= 1
                        && SplashActivityTC.qurekaInterval >= 1) {
                    // The first network, in the order facebook, AdMob, Ad Manager, AdColony,
                    // StartApp, qureka, whose interval divides adCounter is chosen, and a tie with
                    // any other interval goes to showAdByOrder. For example, adCounter 6 with
                    // facebookInterval 4, adMobInterval 3 and adManagerInterval 2 skips facebook
                    // (6 % 4 = 2) and picks AdMob; since 6 % 2 = 0 as well, showAdByOrder decides.
                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {
                        // A network is used only when both its status and its interstitial status
                        // are "0"; otherwise its alternate field is followed through tryAdNetwork.
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.loadInterstitial(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.facebookAlternate, id);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.adMobInterval == 0) {
                        if (SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.loadRewardedVideo(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adMobAlternate, id);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.loadRewardedInterstitial(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adManagerAlternate, id);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.loadRewardedAd(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adColonyAlternate, id);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.loadStartAppAd(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.startAppAlternate, id);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                                activity.showAdByOrder(id);
                            } else {
                                activity.showQurekaDialog(id);
                            }
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.qurekaAlternate, id);
                        }
                    } else {
                        // No network interval divides adCounter, so the reward is granted without
                        // an ad.
                        activity.grantReward(id);
                    }
                } else if (SplashActivityTC.adMobCount != 0 && SplashActivityTC.facebookCount != 0 && SplashActivityTC.adManagerCount != 0
                        && SplashActivityTC.adColonyCount != 0 && SplashActivityTC.startAppCount != 0 && SplashActivityTC.qurekaCount != 0) {
                    // The active network is the one whose sequence counter lies between 1 and its
                    // count. Once that counter passes the count, all six counters are zeroed and
                    // the next network's is set to 1. For example, with facebookCount 2 and
                    // adMobCount 1, facebook serves at counter 1 and 2, AdMob serves at 1, and
                    // then Ad Manager starts.
                    if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookCount && SplashActivityTC.facebookSequenceCounter > 0) {
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                            activity.loadInterstitial(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.facebookAlternate, id);
                        }
                        // The counter advances as soon as the load is started, so a request that
                        // fails or falls back still uses up a turn of this network.
                        if (++SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 1;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.adMobCount && SplashActivityTC.admobSequenceCounter > 0) {
                        if (SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
                            activity.loadRewardedVideo(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adMobAlternate, id);
                        }
                        if (++SplashActivityTC.admobSequenceCounter > SplashActivityTC.adMobCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 1;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                            activity.loadRewardedInterstitial(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adManagerAlternate, id);
                        }
                        if (++SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 1;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonyCount && SplashActivityTC.adColonySequenceCounter > 0) {
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                            activity.loadRewardedAd(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.adColonyAlternate, id);
                        }
                        if (++SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonyCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 1;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppCount && SplashActivityTC.startAppSequenceCounter > 0) {
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                            activity.loadStartAppAd(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.startAppAlternate, id);
                        }
                        if (++SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 1;
                        }
                    } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaCount && SplashActivityTC.qurekaSequenceCounter > 0) {
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                            activity.showQurekaDialog(id);
                        } else {
                            activity.tryAdNetwork(SplashActivityTC.qurekaAlternate, id);
                        }
                        if (++SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaCount) {
                            // After qureka the cycle starts again at facebook.
                            SplashActivityTC.facebookSequenceCounter = 1;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }
                } else {
                    // At least one count is 0, so sequence mode cannot run and the single network
                    // in adsType is used.
                    activity.tryAdByType(id);
                }
            } else {
                activity.tryAdByType(id);
            }
        } else {
            activity.grantReward(id);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_tc);

        // Hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AdsInitializer(this);

        // With no network only the no-internet dialog is shown: no views are wired, dailyDialog
        // stays null and the collect and cancel buttons get no listeners.
        if (AdManager.isNetworkAvailable(this)) {


            //Randomize Indexes

            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();


            bannerCardView = (CardView) findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = (FrameLayout) findViewById(R.id.QurekaBannerFrameLayout);

            // bannerNetworkChoice "0" takes the banner network from adsType, and any other value
            // takes it from secondaryAdNetwork; showBannerAd moves on through the alternate fields
            // if that network is off.
            if (SplashActivityTC.bannerNetworkChoice.matches("0")) {

                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.secondaryAdNetwork);
            }



            qurekaBannerImage = (ImageView) findViewById(R.id.QurekaBannerImageview);

            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each qureka tap target builds a view intent for the package named here and
                    // opens the URL at startAppIndex of qurekaUrls through
                    // AdManager.openInBrowser.
                    Intent sendIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    sendIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(DailyActivityTC.this, sendIntent);
                }
            });


            qurekaImage = (ImageView) findViewById(R.id.QurekaImageview);


            Glide.with(this).load(R.drawable.q5).into(qurekaImage);

            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sendIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    sendIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(DailyActivityTC.this, sendIntent);

                }
            });


            // Created before onStart runs, since onStart's updateTimerText reads this dialog.
            dailyDialog = new Dialog(DailyActivityTC.this);

            AdManager.setupTimerDialog(this, dailyDialog);


            totalCoinText = (TextView) findViewById(R.id.totalcoinTextView);
            // Shows the stored coin total on entry; grantReward refreshes the same view after each
            // credit.
            AdManager.showTotalCoins(rewardTracker, totalCoinText);


            // dailyscreen true means the reward was taken and the countdown has not run out, so
            // the timer dialog opens at once.
            if (PrefUtils.getBoolean(getApplicationContext(), "dailyscreen", false)) {
                dailyDialog.show();
            }


            cancelButton = (Button) findViewById(R.id.cancelButton);

            collectButton = (Button) findViewById(R.id.collectButton);

            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While dailyscreen is set, collect only reopens the countdown dialog, so no
                    // second ad or reward is possible until refreshTimer clears the flag.
                    if (PrefUtils.getBoolean(getApplicationContext(), "dailyscreen", false)) {
                        dailyDialog.show();
                    } else {

                        // id 0 makes the final grantReward credit the coins and start the
                        // countdown.
                        dispatchAd(DailyActivityTC.this,0);

                    }
                }
            });


            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // id 1 shows an ad under the same scheduling rules, then closes the screen
                    // through grantReward without crediting coins.
                    dispatchAd(DailyActivityTC.this,1);
                }
            });

        } else {

            AdManager.showNoInternetDialog(this);

        }


    }


    @Override
    public void onPause() {
        super.onPause();
        // Posts to the main thread's looper 500 ms after pausing, passing false; onResume passes
        // true to the same AdManager.adjustCounter keys after 1000 ms.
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
        // Resume side of the onPause update, delayed 1000 ms and passing true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("dailypref", MODE_PRIVATE);
        // 86,400,000 ms is 24 hours, the idle value used when nothing has been saved yet.
        millisLeft = prefs.getLong("millisLeft1", 86400000);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        // Running both before the restart check means a stopped countdown with under 24 hours left
        // is reset here, which clears dailyscreen.
        updateTimerText();
        refreshTimer();

        // A running countdown is rebuilt from the saved wall-clock end, so time spent away counts.
        // If endTime was 3,600,000 ms ahead at the stop and the screen returns 1,000,000 ms later,
        // 2,600,000 ms remain and a new timer starts with that.
        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();
            // The end has already passed, so the countdown counts as finished; refreshTimer then
            // resets millisLeft to 24 hours and clears dailyscreen, and collect works again.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                refreshTimer();
            } else {
                startCountdown();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("dailypref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The three values are written together with apply, which saves in the background; onStart
        // reads them back under the same keys.
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();
        // The timer is null until the first startCountdown. Cancelling it stops ticks while the
        // screen is stopped, and onStart starts a fresh timer from endTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    /**
     * Only ids 0 and 1 do anything; any other id leaves the screen as it is.
     */
    public void grantReward(int id) {
        if (id == 0) {

            // Credits rewardAmount (100) under "Daily Collect", then sets dailyscreen so collect
            // stays blocked until the countdown ends.
            rewardTracker.insertTask("Daily Collect", rewardAmount);
            AdManager.showTotalCoins(rewardTracker, totalCoinText);

            PrefUtils.putBoolean(getApplicationContext(), "dailyscreen", true);
            startCountdown();
            // show() comes after startCountdown: with the full 86,400,000 ms, its first
            // updateTimerText formats 24 hours minus one whole day as 00:00:00 and would dismiss a
            // dialog that is already showing.
            dailyDialog.show();
        }

        else if (id == 1) {
            // Cancel path: the screen closes after the ad without crediting anything.
            finish();
        }
    }




    public final void refreshTimer() {

        // A stopped countdown below 24 hours has run out or been cut short, so dailyscreen is
        // cleared and millisLeft goes back to 86,400,000. Exactly 86,400,000 counts as idle and is
        // left alone, so repeated calls change nothing.
        if (timerRunning){

            // While running, only the text is redrawn; updateTimerText writes it only when
            // dailyscreen is set.
            updateTimerText();
        }
        else {
            if (millisLeft < 86400000){
                PrefUtils.putBoolean(getApplicationContext(),"dailyscreen", false);
                millisLeft = 86400000;
                updateTimerText();
            }
        }


    }

    public final void startCountdown() {
        long currentTime = System.currentTimeMillis();
        // endTime is fixed from the current millisLeft before the timer starts; this is the value
        // onStop saves and onStart recomputes from.
        endTime = currentTime + millisLeft;

        // Ticks every 1000 ms, and each tick stores the remaining time, so onStop saves an
        // up-to-date millisLeft.
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // At finish millisLeft still holds the last tick, below 24 hours, so refreshTimer
                // resets it and clears dailyscreen.
                timerRunning = false;
                refreshTimer();
            }
        }.start();

        // Set before the refreshTimer call below so that call only redraws the text; for a stopped
        // timer it would reset millisLeft to 24 hours.
        timerRunning = true;
        refreshTimer();
    }


    public final void updateTimerText() {

        // Each field is the total in its own unit minus what the next larger unit already covers,
        // so hours wrap at 24. For 90,061,000 ms: hours 25 − 24 = 1, minutes 1,501 − 1,500 = 1,
        // seconds 90,061 − 90,060 = 1, giving 01:01:01.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);


        // The text is written only when the dialog exists and dailyscreen is set, so nothing is
        // shown offline or after a reset.
        if (dailyDialog != null && PrefUtils.getBoolean(getApplicationContext(), "dailyscreen", false)) {
            AdManager.timerText.setText(hms);

            // String.matches compares the whole string, and this pattern has no regex symbols, so
            // it acts as a plain equality check for the end of the countdown.
            if (hms.matches("00:00:00")) {

                if (dailyDialog.isShowing()) {
                    dailyDialog.dismiss();
                }
            }
        }


    }



    /**
     * Depth of the current chain of nested tryNextAdNetwork calls; each call sets it back to 0 on
     * return.
     */
    public int tryNextAdNetworkDepth = 0;

    /**
     * Follows the failover fields after a load or display failure. Each branch loads its network
     * when both status fields are "0" and otherwise recurses on that network's next field. Since
     * matches needs the whole string, values such as "01" or "7" grant the reward with no ad.
     */
    public void tryNextAdNetwork(String nextAdNetwork, int id) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryNextAdNetworkDepth > 6) {
            nextAdNetwork = "0";
        }

        // Loaders open the loading dialog before loading, and this runs from their failure
        // callbacks, so the dialog is closed before the next network opens its own.
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }

        // A loop of disabled networks in the failover settings ends after six steps.
        if (nextAdNetwork.matches("1")) {

            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                loadInterstitial(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.facebookFailover,id);
            }

        } else if (nextAdNetwork.matches("2")) {

            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {

                loadRewardedVideo(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.adMobFailover,id);
            }

        } else if (nextAdNetwork.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                loadRewardedInterstitial(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.adManagerFailover, id);
            }

        } else if (nextAdNetwork.matches("4")) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                loadRewardedAd(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.adColonyFailover, id);
            }

        } else if (nextAdNetwork.matches("5")) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                loadStartAppAd(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.startAppFailover, id);
            }

        } else if (nextAdNetwork.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaDialog(id);
            } else {
                tryNextAdNetwork(SplashActivityTC.qurekaAlternate, id);
            }


        } else {
            grantReward(id);
        }
        tryNextAdNetworkDepth = 0;
    }

    /**
     * Shows one banner for network type "1" to "6", reading each id list at AdManager's current
     * index. For types 1 to 5, an enabled network whose banner status is not "0" shows nothing and
     * tries no fallback. A disabled network or a type outside 1 to 6 goes to showBannerFallback.
     */
    public void showBannerAd(String nextAdNetwork) {

        if (nextAdNetwork.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {

            if (SplashActivityTC.facebookBannerStatus.matches("0")) {


                NativeAdLoader.showNativeBanner(this, (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout), SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex), bannerCardView);

            }


        } else if (nextAdNetwork.matches("2") && SplashActivityTC.adMobStatus.matches("0")) {

            if (SplashActivityTC.adMobBannerStatus.matches("0")) {
                // The AdMob view is created in code, given its unit id and added to the bannerId
                // layout before the load helper is called.
                LinearLayout adMobFrame = (LinearLayout) findViewById(R.id.bannerId);

                AdView mAdView = new AdView(this);
                mAdView.setAdUnitId(SplashActivityTC.adMobBannerIds.get(AdManager.adMobNativeIndex));
                adMobFrame.addView(mAdView);

                AdmobAdsHelperTC.loadBannerAd(this, mAdView, bannerCardView);
            }


        } else if (nextAdNetwork.matches("3") && (SplashActivityTC.adManagerStatus.matches("0") )) {

            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {

                FrameLayout adManagerBannerAd = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);

                AdManagerAdView adView = new AdManagerAdView(this);
                adView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                // Clearing the frame first keeps a repeated call from stacking banner views.
                adManagerBannerAd.removeAllViews();
                adManagerBannerAd.addView(adView);

                c.g.b.d.e0.h.U(this,adView,bannerCardView);


            }
        } else if (nextAdNetwork.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {

            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {


                AdColonyAdLoader.showNativeAd(this, (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout), bannerCardView,
                        SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));

            }


        }  else if (nextAdNetwork.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                c.g.b.d.e0.h.b((Banner) findViewById(R.id.startAppBanner), bannerCardView);

            }
        }
        else if (nextAdNetwork.matches("6")) {


            // The qureka banner frame stays visible only when both the qureka network and its
            // banner status are "0"; any other state hides it. No ad is loaded for it here,
            // because its image was wired in onCreate.
            if (SplashActivityTC.qurekaStatus.matches("0")) {

                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }

        } else {
            showBannerFallback(nextAdNetwork);
        }
    }


    /**
     * Tie-breaker for interval mode: serves the int preferredAdNetwork the same way tryAdByType
     * serves the string adsType. A value outside 1 to 6 goes to fallbackAd, which looks at
     * adsType, not at preferredAdNetwork.
     */
    public void showAdByOrder(int id) {
        if (SplashActivityTC.preferredAdNetwork == 1) {

            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                loadInterstitial(id);
            } else {
                tryAdNetwork(SplashActivityTC.facebookAlternate, id);
            }

        } else if (SplashActivityTC.preferredAdNetwork == 2) {

            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {

                loadRewardedVideo(id);
            } else {
                tryAdNetwork(SplashActivityTC.adMobAlternate, id);
            }

        } else if (SplashActivityTC.preferredAdNetwork == 3) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                loadRewardedInterstitial(id);
            } else {
                tryAdNetwork(SplashActivityTC.adManagerAlternate, id);
            }

        } else if (SplashActivityTC.preferredAdNetwork == 4) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                loadRewardedAd(id);
            } else {
                tryAdNetwork(SplashActivityTC.adColonyAlternate, id);
            }

        } else if (SplashActivityTC.preferredAdNetwork == 5) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                loadStartAppAd(id);
            } else {
                tryAdNetwork(SplashActivityTC.startAppAlternate, id);
            }

        } else if (SplashActivityTC.preferredAdNetwork == 6) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaDialog(id);
            } else {
                tryAdNetwork(SplashActivityTC.qurekaAlternate, id);
            }


        } else {
            fallbackAd(id);
        }
    }


    /**
     * Depth of the current tryAdNetwork chain, set back to 0 on each return like
     * tryNextAdNetworkDepth.
     */
    public int tryAdNetworkDepth = 0;

    /**
     * Follows the alternate fields, used when a network is switched off before any load is tried.
     * It mirrors tryNextAdNetwork but leaves the loading dialog alone, since its callers run
     * before any loader has opened it.
     */
    public void tryAdNetwork(String nextAdNetwork, int id) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryAdNetworkDepth > 6) {
            nextAdNetwork = "0";
        }

        // Suppose facebook is off with facebookAlternate "2", and AdMob is off with adMobAlternate
        // "1". The calls then alternate 1, 2, 1, and so on, and the seventh call is forced to "0",
        // which grants the reward with no ad.
        if (nextAdNetwork.matches("1")) {

            if (SplashActivityTC.facebookStatus.matches("0") && (SplashActivityTC.facebookInterstitialStatus.matches("0"))) {

                loadInterstitial(id);
            } else {

                tryAdNetwork(SplashActivityTC.facebookAlternate, id);
            }

        } else if (nextAdNetwork.matches("2")) {

            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {

                loadRewardedVideo(id);
            } else {
                tryAdNetwork(SplashActivityTC.adMobAlternate, id);
            }

        } else if (nextAdNetwork.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                loadRewardedInterstitial(id);
            } else {
                tryAdNetwork(SplashActivityTC.adManagerAlternate, id);
            }

        } else if (nextAdNetwork.matches("4")) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                loadRewardedAd(id);
            } else {
                tryAdNetwork(SplashActivityTC.adColonyAlternate, id);
            }

        } else if (nextAdNetwork.matches("5")) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                loadStartAppAd(id);
            } else {
                tryAdNetwork(SplashActivityTC.startAppAlternate, id);
            }

        } else if (nextAdNetwork.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaDialog(id);
            } else {
                tryAdNetwork(SplashActivityTC.qurekaAlternate, id);
            }


        } else {
            grantReward(id);
        }
        tryAdNetworkDepth = 0;
    }


    public void tryAdByType(int id) {

        // The network named by adsType is served when both its status fields are "0"; any other
        // case goes to fallbackAd.
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {

            loadInterstitial(id);
        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {

            loadRewardedVideo(id);
        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

            loadRewardedInterstitial(id);
        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

            loadRewardedAd(id);
        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

            loadStartAppAd(id);
        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

            showQurekaDialog(id);
        } else {

            fallbackAd(id);
        }
    }


    /**
     * A branch matches when the primary network is its own and that network or its interstitial
     * status is off; branches are tried in order 1 to 6.
     */
    public void fallbackAd(int id) {

        if (SplashActivityTC.adsType.matches("1") && (!(SplashActivityTC.facebookStatus.matches("0")) || !(SplashActivityTC.facebookInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.facebookAlternate,id);
        } else if (SplashActivityTC.adsType.matches("2") && (!(SplashActivityTC.adMobStatus.matches("0")) || !(SplashActivityTC.adMobInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.adMobAlternate,id);
        } else if (SplashActivityTC.adsType.matches("3") && (!(SplashActivityTC.adManagerStatus.matches("0")) || !(SplashActivityTC.adManagerInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.adManagerAlternate,id);
        } else if (SplashActivityTC.adsType.matches("4") && (!(SplashActivityTC.adColonyStatus.matches("0")) || !(SplashActivityTC.adColonyInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.adColonyAlternate,id);
        } else if (SplashActivityTC.adsType.matches("5") && (!(SplashActivityTC.startAppStatus.matches("0")) || !(SplashActivityTC.startAppInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.startAppAlternate,id);
        } else if (SplashActivityTC.adsType.matches("6") && (!(SplashActivityTC.qurekaStatus.matches("0")) || !(SplashActivityTC.qurekaInterstitialStatus.matches("0")))) {
            tryAdNetwork(SplashActivityTC.qurekaAlternate,id);
        }

        else {

            // Reached when adsType is outside "1" to "6" or its network has both statuses at "0";
            // the request then ends with the reward and no ad.
            grantReward(id);
        }
    }

    /**
     * Counts nested showBannerFallback calls across its mutual recursion with showBannerAd; reset
     * on each return.
     */
    public int showBannerFallbackDepth = 0;

    public void showBannerFallback(String nextAdNetwork) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showBannerFallbackDepth > 6) {
            nextAdNetwork = "0";
        }


        // Each branch fires only for a switched-off network and passes that network's alternate
        // back to showBannerAd. An enabled network or an unknown type matches no branch, so no
        // banner is shown.
        if (nextAdNetwork.matches("1") && !(SplashActivityTC.facebookStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.facebookAlternate);
        } else if (nextAdNetwork.matches("2") && !(SplashActivityTC.adMobStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.adMobAlternate);
        } else if (nextAdNetwork.matches("3") && !(SplashActivityTC.adManagerStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.adManagerAlternate);
        } else if (nextAdNetwork.matches("4") && !(SplashActivityTC.adColonyStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.adColonyAlternate);
        } else if (nextAdNetwork.matches("5") && !(SplashActivityTC.startAppStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.startAppAlternate);
        } else if (nextAdNetwork.matches("6") && !(SplashActivityTC.qurekaStatus.matches("0"))) {
            showBannerAd(SplashActivityTC.qurekaAlternate);
        }
        showBannerFallbackDepth = 0;
    }

    /**
     * Shows the qureka image in a dialog that cannot be cancelled, so the back key cannot close it
     * and the reward comes only through the close image.
     */
    public void showQurekaDialog(int id) {

            // The loading dialog is opened here as the other loaders do, and only a tap on the
            // close image dismisses it.
            AdManager.showLoadingDialog(this);

        Dialog qurekaAdsDialog = new Dialog(this);
        qurekaAdsDialog.setCancelable(false);
        qurekaAdsDialog.setContentView(R.layout.qureka_ads_layout_tc);
        qurekaAdsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        final ImageView qurekaClose = (ImageView) qurekaAdsDialog.findViewById(R.id.CloseImageView);
        final ImageView qurekaInstImage = (ImageView) qurekaAdsDialog.findViewById(R.id.QurekaInstImageView);

        // The image comes from AdManager.qurekaImageIds at qurekaIndex; a tap on it opens the URL
        // at startAppIndex of qurekaUrls.
        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaInstImage);


        // qurekaCloseMode "0" asks for two taps on the close image: it starts as the next icon and
        // turns into the close icon after the first tap.
        if (SplashActivityTC.qurekaCloseMode.matches("0")) {
            qurekaClose.setImageResource(R.drawable.qinst_next);
        } else {
            qurekaClose.setImageResource(R.drawable.qinst_close);
        }

        qurekaInstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                sendIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(DailyActivityTC.this, sendIntent);
            }
        });
            qurekaClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading dialog is dismissed on every tap, including the first of the
                    // two.
                    AdManager.loadingDialog.dismiss();
                    if (SplashActivityTC.qurekaCloseMode.matches("0")) {
                        // Step 0 opens the link and moves to step 1. Step 1 counts the impression,
                        // goes back to 0, closes the dialog and grants the reward.
                        if (qurekaClickCount == 0) {
                            qurekaClose.setImageResource(R.drawable.qinst_close);

                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.setPackage("com.android.chrome");
                            sendIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                            AdManager.openInBrowser(DailyActivityTC.this, sendIntent);
                            qurekaClickCount = 1;
                        } else if (qurekaClickCount == 1) {
                            AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                            qurekaClickCount = 0;
                            qurekaAdsDialog.dismiss();
                            grantReward(id);
                        }
                    } else {

                        // Any other close mode counts the impression and grants the reward on the
                        // first tap.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        qurekaAdsDialog.dismiss();
                        grantReward(id);
                    }
                }
            });

            qurekaAdsDialog.show();

    }
    /**
     * Loads a Facebook interstitial at facebookInterstitialIndex behind the loading dialog and
     * shows it once loaded. The reward and the impression count both come only on dismissal, and
     * both failure paths count the failure and pass id on to the facebookFailover chain.
     */
    public final void loadInterstitial(final int id) {

        interstitialAd = NativeAdLoader.getInstance().createInterstitial(this, SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();

        AdManager.showLoadingDialog(this);
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // A loaded callback with no ready ad is handled like a load error.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    interstitialAd.show();
                    AdManager.loadingDialog.dismiss();
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    tryNextAdNetwork(SplashActivityTC.facebookFailover, id);
                }

            }

            @Override
            public void onError(Ad ad, AdError error) {

                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                tryNextAdNetwork(SplashActivityTC.facebookFailover, id);


            }


            @Override
            public void onAdClicked(Ad ad) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }


            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The ad is destroyed and cleared before the reward, so a later request builds a
                // new one.
                interstitialAd.destroy();
                interstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                grantReward(id);
            }
        });
    }


    /**
     * Loads the AdMob interstitial at adMobInterstitialIndex behind the loading dialog and shows
     * it as soon as it loads; a failed load counts the failure and follows adMobFailover.
     */
    public final void loadRewardedVideo(final int id) {

        AdManager.showLoadingDialog(this);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.adMobInterstitialIds.get(AdManager.adMobInterstitialIndex), request,
                new DailyInterstitialOwner(DailyActivityTC.this, id) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedVideoAd = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        tryNextAdNetwork(SplashActivityTC.adMobFailover, id);

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd o) {
                        rewardedVideoAd = o;
                        rewardedVideoAd.show(DailyActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        // Here this is the anonymous DailyInterstitialOwner, not the activity, and
                        // the callback is set after show() is called.
                        rewardedVideoAd.setFullScreenContentCallback(new DailyTaskInterstitialListener(this));
                    }


                });
    }

    /**
     * Same flow for an Ad Manager interstitial, using the id at facebookInterstitialListIndex and
     * following adManagerFailover on failure.
     */
    public final void loadRewardedInterstitial(final int id) {

        AdManager.showLoadingDialog(this);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = builder.build();
        AdManagerInterstitialAd.load(DailyActivityTC.this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest,
                new DailyRewardOwner(DailyActivityTC.this, id) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        rewardedInterstitialAd = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                        tryNextAdNetwork(SplashActivityTC.adManagerFailover,id);

                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd o) {
                        rewardedInterstitialAd = o;
                        rewardedInterstitialAd.show(DailyActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        // Here this is the anonymous DailyRewardOwner, carrying the activity and
                        // id on to DailyTaskRewardListener.
                        rewardedInterstitialAd.setFullScreenContentCallback(new DailyTaskRewardListener(this));
                    }
                });
    }

    /**
     * Loads through AdColonyAdLoader with the id at mainListIndex. The reward is granted only in
     * a(...), after a() is called on the stored rewardAd and the field is cleared. d(...) stores
     * what it gets and, when c() on it is false, dismisses the loading dialog and calls d(). A
     * null value or a true c() counts a failure and follows adColonyFailover, as e(...) does.
     */
    public final void loadRewardedAd(final int id) {

        AdManager.showLoadingDialog(this);

        AdColonyAdLoader.loadInterstitial(this, SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), new m() {
            @Override
            public void a(l adColonyInterstitial) {
                if (rewardAd != null) {
                    rewardAd.a();
                    rewardAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                grantReward(id);
            }

            @Override
            public void b(l adColonyInterstitial) {

                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), this);
            }

            @Override
            public void c(l adColonyInterstitial) {

            }

            @Override
            public void d(l adColonyInterstitial) {
                rewardAd = adColonyInterstitial;
                if (rewardAd != null && !rewardAd.c()) {
                    AdManager.loadingDialog.dismiss();
                    rewardAd.d();

                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    tryNextAdNetwork(SplashActivityTC.adColonyFailover,id);
                }
            }

            @Override
            public void e(n adColonyAdRequestError) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                tryNextAdNetwork(SplashActivityTC.adColonyFailover,id);
            }
        });
    }

    /**
     * Opens the loading dialog before loading; StartAppDisplayListener closes it when the ad
     * hides, and tryNextAdNetwork closes it on failure.
     */
    public void loadStartAppAd(final int id) {
        AdManager.showLoadingDialog(this);
        startAppAd.loadAd(new StartAppAdListener(this,id));
    }

    /**
     * AdMob load callback of loadRewardedVideo. It carries the screen and the dispatch id, so
     * DailyTaskInterstitialListener can finish the same request when the ad closes or fails.
     */
    public abstract static class DailyInterstitialOwner extends InterstitialAdLoadCallback {
        public final DailyActivityTC activity;
        /**
         * Receives the dispatch id, 0 for collect or 1 for cancel.
         */
        public final int adIndex;

        public DailyInterstitialOwner(DailyActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of loadRewardedInterstitial; same role for DailyTaskRewardListener.
     */
    public abstract static class DailyRewardOwner extends AdManagerInterstitialAdLoadCallback {
        public final DailyActivityTC activity;
        /**
         * Receives the same dispatch id as in DailyInterstitialOwner.
         */
        public final int adIndex;

        public DailyRewardOwner(DailyActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }


}
