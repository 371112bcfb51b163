/*
 * Runs a rewarded-video screen: onCreate checks the network, shuffles AdManager's indexes, loads a
 * banner from the network chosen by SplashActivityTC's priority settings, and wires the video
 * button. The button opens a non-cancelable reward dialog with a native ad and a SkipTimer, or
 * shows the coin timer dialog once no videos are left. A two-hour countdown is held in millisLeft,
 * timerRunning and endTime; onStop saves them to the "videopref" preferences and cancels the
 * CountDownTimer, and onStart reloads them and resumes from the saved end time. When the countdown
 * is stopped and below its full length, refreshTimerState resets it and sets the videos-left count
 * back to 2. Banner and native loads take network codes 1 to 6 and recurse into each network's
 * fallback, capped by a depth counter.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import app.ads2.NativeAdLoader;
import app.ads2.AdColonyAdLoader;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.taskdb.CoinCounter;
import app.listeners.ImageClickListener;
import app.listeners.SkipTimer;
import app.listeners.CollectClickListener;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoActivityTC extends AppCompatActivity {

    //StartAppAds
    public VideoActivityTC() {
        // Runs during construction, before onCreate, so the StartAppAd is built while the activity
        // has no layout yet; the object is not kept in a field.
        new StartAppAd(this);
    }



    /////////timer setup

    public long millisLeft;
    /**
     * 7,200,000 ms. It is the default millisLeft in onStart and the mark refreshTimerState tests:
     * a stopped countdown below this value counts as used and is reset.
     */
    private static final long TIMER_DURATION = 2 * 60 * 60 * 1000L; // 2 hours

    /**
     * True while a CountDownTimer started by startTimer is counting; saved as "timerRunning1" so
     * onStart knows whether to resume.
     */
    public boolean timerRunning;
    /**
     * Wall-clock time in ms when the countdown ends (start time plus millisLeft); saved as
     * "endTime1" so onStart can subtract the current time and count the time the activity spent
     * stopped.
     */
    public long endTime;

    /**
     * Holds only the latest timer; onStop cancels it so it does not tick while the activity is
     * stopped.
     */
    public CountDownTimer timer;



    //////// variable declaration

    //coin setups

    public CoinCounter coinCounter = new CoinCounter(VideoActivityTC.this);

    /**
     * Timer dialog set up by AdManager.setupTimerDialog. It is shown on create when "videoscreen"
     * is set, or when the button is pressed with no videos left, and updateTimerText dismisses it
     * when the text reaches 00:00:00.
     */
    public Dialog coinDialog;

    public ImageView topImage;
    public ImageView bannerImageView;
    public CardView bannerCardAds;
    public CardView nativeCardView;

    public FrameLayout bannerAdsFramLayout;
    public FrameLayout nativeAdsFramLayout;


    public Button videoBtn;
    public TextView totalCoinText, leftWatchText;


    /**
     * Overwritten by updateVideoLeftText with the stored "videoleft" count (default 2); the video
     * button treats 0 as no videos left and shows coinDialog instead of the reward dialog.
     */
    public int leftvideo = 1;
    public int coin_value = 50;


    ////////////// onCreate ///////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_tc);

        //statusbar thank be baw
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ///////////run all time//////////////

        new AdsInitializer(this);
        /////////network check//////////
        if (AdManager.isNetworkAvailable(VideoActivityTC.this)) {
//////////////////shuffle index/////////////////


            AdManager.randomizeAdManagerIndexes();
            // Shuffled ahead of the ad loads below, which read AdManager index fields to pick unit
            // ids and links from SplashActivityTC's lists.
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            ///////////////banner ads/////////////////
            bannerCardAds = findViewById(R.id.BannerAdsCardView);
            bannerAdsFramLayout = findViewById(R.id.QurekaBannerFrameLayout);

            // matches takes a regex, and "0" matches only the exact string "0"; any other priority
            // value sends the banner load to secondaryAdNetwork.
            if (SplashActivityTC.adsPriority.matches("0")) {
                loadBannerAd(SplashActivityTC.adsType);
            } else {
                loadBannerAd(SplashActivityTC.secondaryAdNetwork);
            }
            //banner imageView
            bannerImageView = findViewById(R.id.QurekaBannerImageview);
            bannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent bannerIntent = new Intent(Intent.ACTION_VIEW);
                    bannerIntent.setPackage("com.android.chrome");
                    // The link is read at click time, at whatever AdManager.startAppIndex holds
                    // then; setPackage pins the intent to the Chrome package before
                    // AdManager.openInBrowser handles it.
                    bannerIntent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(VideoActivityTC.this, bannerIntent);
                }
            });

            ///////top picture//////////
            topImage = findViewById(R.id.QurekaImageview);
            Glide.with(VideoActivityTC.this)
                    .load(R.drawable.q5)
                    .into(topImage);

            //top imageview click
            topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent bannerIntent = new Intent(Intent.ACTION_VIEW);
                    bannerIntent.setPackage("com.android.chrome");
                    bannerIntent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(VideoActivityTC.this, bannerIntent);
                }
            });


            //////////////timer///////////

            coinDialog = new Dialog(this);


            // Set up before the flag check below, since that branch may show the dialog straight
            // away.
            AdManager.setupTimerDialog(VideoActivityTC.this, coinDialog);


            /////total coin Show

            totalCoinText = findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(coinCounter, totalCoinText);

            /////video click

            if (PrefUtils.getBoolean(getApplicationContext(), "videoscreen", false)) {

                // refreshTimerState clears this flag when it resets a stopped countdown, so the
                // flag stays set until then.
                coinDialog.show();

            }

            // Loads the stored count into leftvideo before the button can be pressed.
            updateVideoLeftText();

            videoBtn = findViewById(R.id.videoBtn);
            videoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The network is checked again on each click, since it may have dropped after
                    // onCreate.
                    if (AdManager.isNetworkAvailable(VideoActivityTC.this)) {
                        if (leftvideo == 0) {
                            coinDialog.show();
                        } else {

                            // Ads playing code
                            showRewardDialog();
                        }
                    } else {

                        AdManager.showNoInternetDialog(VideoActivityTC.this);
                    }
                }
            });

        } else {

            // When offline at create, no views, listeners or ads are set up and coinDialog stays
            // null; onStart still runs the timer methods, and updateTimerText skips its dialog
            // update while coinDialog is null.
            AdManager.showNoInternetDialog(VideoActivityTC.this);
        }
    }


    /**
     * Replaced by a new Dialog on each showRewardDialog call.
     */
    public Dialog rewardDialog;


    /**
     * Builds a fresh reward dialog on each call and loads a native ad into it by the same priority
     * rule as the banner. It hands this activity to the image and collect listeners, and passes
     * 30000 and 1000 to SkipTimer with the timer text, skip message and collect button.
     */
    public void showRewardDialog() {

        coinCounter = new CoinCounter(this);


        rewardDialog = new Dialog(this);
        // Window features must be requested before setContentView on the next line, or Android
        // throws.
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setContentView(R.layout.windailoag_item_tc);
        // A transparent window background means only the layout's own views are drawn.
        rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The dialog is 50 pixels narrower than the value the call returns; the height wraps its
        // content.
        int width = c.g.b.d.e0.h.L() - 50;

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rewardDialog.getWindow().setLayout(width, height);
        // With both off, neither the back key nor a touch outside closes the dialog.
        rewardDialog.setCancelable(false);
        rewardDialog.setCanceledOnTouchOutside(false);

        rewardDialog.show();

        Button collectButton = rewardDialog.findViewById(R.id.CollectCoidBuutoon);
        TextView displayCoinTextView = rewardDialog.findViewById(R.id.CoindisplayTextview);
        TextView timerText = rewardDialog.findViewById(R.id.TimerText);
        TextView skipMessageText = rewardDialog.findViewById(R.id.SkipMessage);
        ////////////////adsload///////////////////////////////////////////

        nativeCardView = rewardDialog.findViewById(R.id.NativeAdsCardView);
        // Stored in the field before loadNativeAd runs, since its Qureka branch hides this frame
        // layout.
        nativeAdsFramLayout = rewardDialog.findViewById(R.id.QurekaNativeFrameLayout);
        if (SplashActivityTC.adsPriority.matches("0")) {
            loadNativeAd(SplashActivityTC.adsType, rewardDialog);

        } else {
            loadNativeAd(SplashActivityTC.secondaryAdNetwork, rewardDialog);

        }
        //////banneImageview
        ImageView rewardImageview = rewardDialog.findViewById(R.id.QurekaNativeImageView);
        rewardImageview.setOnClickListener(new ImageClickListener(this));


        skipMessageText.setText("Wait until timer not finish");
        new SkipTimer(this, 30000, 1000, timerText, skipMessageText, collectButton).start();

        collectButton.setOnClickListener(new CollectClickListener(this));


    }

    public final void startTimer() {


        long currentTime = System.currentTimeMillis();
        // endTime is fixed once here from the current millisLeft, so onStart can work out the
        // remainder later even if ticks were missed.
        endTime = currentTime + millisLeft;

        timer = new CountDownTimer(millisLeft, 1000) { //change 1000 to 60000 to consider minutes
            // millisLeft still holds the last tick's remainder, which is below TIMER_DURATION, so
            // refreshTimerState resets the countdown and the videos-left count.
            public void onFinish() {

                timerRunning = false;
                refreshTimerState();
            }

            // Each tick stores the remainder in millisLeft, which onStop saves as "millisLeft1".
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }
        }.start();

        // Set after start so refreshTimerState takes its running branch and only refreshes the
        // text.
        timerRunning = true;
        refreshTimerState();
    }

    public final void updateTimerText() {

        // Each unit is its total minus the larger units already counted. For example, 5,025,000 ms
        // gives 1 hour, 83 - 60 = 23 minutes and 5025 - 4980 = 45 seconds, shown as 01:23:45; days
        // are taken off the hours, so the hour field wraps after 24.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));


        String timerFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        // Writes to the shared AdManager.timerText view only when coinDialog exists and the
        // "videoscreen" flag is set.
        if (coinDialog != null && PrefUtils.getBoolean(getApplicationContext(), "videoscreen", false)) {
            AdManager.timerText.setText(timerFormatted);

            // Any remainder under 1000 ms formats as 00:00:00, which closes the dialog if it is
            // open.
            if (timerFormatted.matches("00:00:00") && coinDialog.isShowing()) {
                coinDialog.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();


        // Reports the pause through AdManager.adjustCounter with false after 500 ms; onResume
        // reports true after 1000 ms, so for a pause followed by a resume the false call runs
        // first.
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000); // Delay of 1 second


    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("videopref", MODE_PRIVATE);
        // With nothing saved, the defaults give a full, stopped countdown, which refreshTimerState
        // leaves alone.
        millisLeft = prefs.getLong("millisLeft1", TIMER_DURATION);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        // Runs on the saved values first; if they show a stopped countdown below full length, this
        // resets it and the videos-left count.
        refreshTimerState();

        if (timerRunning) {
            // A missing end time reads as 0, which makes millisLeft negative, and the countdown is
            // then handled as expired.
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();

            // For example, an endTime 600,000 ms ahead of now resumes a ten-minute countdown. An
            // endTime already passed clamps to 0 and stops the countdown, and refreshTimerState
            // then resets it to full and the count to 2.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                refreshTimerState();
            } else {
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences prefs = getSharedPreferences("videopref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // apply writes in the background; onStart reads these values back.
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Null when startTimer never ran in this instance.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void updateVideoLeftText() {

        leftWatchText = findViewById(R.id.leftwatchvideoTextView);

        // Reads the static AdsInitializer.preferences rather than this activity's own preferences;
        // with no stored value the count is 2.
        SharedPreferences prefs = AdsInitializer.preferences;
        int count = prefs.getInt("videoleft", 2);

        leftvideo = count;
        leftWatchText.setText("" + leftvideo);
    }

    // network codes: 1 Facebook, 2 AdMob, 3 Ad Manager, 4 AdColony, 5 StartApp, 6 Qureka
    public int showBannerFallbackDepth = 0;

    /**
     * loadBannerAd calls this when the requested network fails its checks. For each code it
     * retries loadBannerAd with that network's fallback code, but only when the network's status
     * is not "0", that is, turned off. Each nested call raises the depth, and the seventh turns
     * the code into "0", which matches no branch and ends the chain.
     */
    public void showBannerFallback(String bannerIds) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showBannerFallbackDepth > 6) {
            bannerIds = "0";
        }

        if (bannerIds.matches("1")) {
            if (!SplashActivityTC.facebookStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.facebookFallback);
            }
        } else if (bannerIds.matches("2")) {
            if (!SplashActivityTC.admobStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.admobFallback);
            }
        } else if (bannerIds.matches("3")) {
            if (!SplashActivityTC.adManagerStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.adManagerFallback);
            }
        } else if (bannerIds.matches("4")) {
            if (!SplashActivityTC.adColonyStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.adColonyFallback);
            }
        } else if (bannerIds.matches("5")) {
            if (!SplashActivityTC.startAppStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.startAppFallback);
            }
        } else if (bannerIds.matches("6")) {
            if (!SplashActivityTC.qurekaStatus.matches("0")) {
                loadBannerAd(SplashActivityTC.qurekaFallback);
            }
        }
        // Reset once this call and any nested ones return, so the next load starts at depth 0.
        showBannerFallbackDepth = 0;
    }

    public void loadBannerAd(String bannerIds) {
        //banner ads

        if (bannerIds.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {
            // Status "0" means on: a network is used only when the network and its banner format
            // are both "0". If the network is on but its banner format is not, nothing loads and
            // no fallback is tried.
            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                //show facebook
                NativeAdLayout nativeAdLayout = findViewById(R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(VideoActivityTC.this, nativeAdLayout, SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardAds);
            }
        } else if (bannerIds.matches("2") && SplashActivityTC.admobStatus.matches("0")) {
            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                LinearLayout bannerLayout = findViewById(R.id.bannerId);
                // The unit id is set before the view is added and handed to AdmobAdsHelperTC,
                // since Google Mobile Ads needs it before a load.
                AdView ads = new AdView(this);
                ads.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                bannerLayout.addView(ads);
                AdmobAdsHelperTC.loadBannerAd(VideoActivityTC.this, ads, bannerCardAds);


            }
        } else if (bannerIds.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout bannerLayout = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adsView = new AdManagerAdView(this);
                adsView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adsView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Clears earlier views so the frame holds a single AdManagerAdView.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adsView);
                c.g.b.d.e0.h.U(VideoActivityTC.this, adsView, bannerCardAds);
            }

        } else if (bannerIds.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {

                RelativeLayout adContainer = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(this, adContainer, bannerCardAds, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));

            }
        } else if (bannerIds.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                Banner banner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(banner, bannerCardAds);
            }

        } else if (bannerIds.matches("6")) {
            // Qureka needs no load: when it and its banner status are both "0", the frame stays
            // visible with the clickable image; otherwise the frame is hidden. Code 6 never
            // reaches the fallback.
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {

                    bannerAdsFramLayout.setVisibility(View.GONE);
                }
            } else {
                bannerAdsFramLayout.setVisibility(View.GONE);
            }
        } else {
            // Network disabled or unknown, try its fallback network
            showBannerFallback(bannerIds);
        }


    }


    public int loadNativeAdDepth = 0;

    /**
     * Same selection as loadBannerAd but for the reward dialog, with views looked up in the dialog
     * and the fallback chain inline; nativeCardView and nativeAdsFramLayout must already point
     * into that dialog.
     */
    public final void loadNativeAd(String nativeIds, Dialog dialog) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadNativeAdDepth > 6) {
            // Depth counts every entry including the first, so after six nested calls the seventh
            // gets "0" and stops.
            nativeIds = "0";
        }

        // Same status rule as banners, with the native or MREC format status in place of the
        // banner one.
        if (nativeIds.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {
            if (SplashActivityTC.facebookNativeStatus.matches("0")) {
                //show facebook
                NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.NativeAdLayout);
                NativeAdLoader.showNativeAdLarge(VideoActivityTC.this, nativeAdLayout, SplashActivityTC.facebookNativeIds.get(AdManager.mrecListIndex), nativeCardView);
            }

        } else if (nativeIds.matches("2") && SplashActivityTC.admobStatus.matches("0")) {
            if (SplashActivityTC.admobNativeStatus.matches("0")) {

                FrameLayout nativeAdFrameLayout = dialog.findViewById(R.id.NativeAdsFramelayout);
                AdmobAdsHelperTC.loadAdmobNative(VideoActivityTC.this, SplashActivityTC.admobNativeIds.get(AdManager.nativeAdIndex), nativeAdFrameLayout, nativeCardView);

            }

        } else if (nativeIds.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {
            if (SplashActivityTC.adManagerNativeStatus.matches("0")) {
                FrameLayout nativeAdFrameLayout = dialog.findViewById(R.id.AdManagerNativeAdsFrameLayout);
                c.g.b.d.e0.h.a(this, SplashActivityTC.adManagerNativeIds.get(AdManager.adManagerNativeIndex), nativeAdFrameLayout, nativeCardView);

            }

        } else if (nativeIds.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {
            if (SplashActivityTC.adColonyMrecStatus.matches("0")) {

                RelativeLayout adContainer = dialog.findViewById(R.id.AdColonyMrecAdLayout);
                AdColonyAdLoader.showNativeAdSecondary(this, adContainer, nativeCardView, SplashActivityTC.adColonyMrecIds.get(AdManager.adColonyInterstitialIndex));
            }
        } else if (nativeIds.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            if (SplashActivityTC.startAppMrecStatus.matches("0")) {

                Mrec mrec = dialog.findViewById(R.id.startAppMrec);
                c.g.b.d.e0.h.c(mrec, nativeCardView);

            }

        } else if (nativeIds.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                if (!SplashActivityTC.qurekaNativeStatus.matches("0")) {
                    nativeAdsFramLayout.setVisibility(View.GONE);
                }
            } else {
                nativeAdsFramLayout.setVisibility(View.GONE);
            }
        } else {
            // Network disabled or unknown,
            // so call its fallback network
            if (nativeIds.matches("1")) {
                // Reuses the same per-network fallback codes as banners, and recurses only when
                // the network is turned off.
                if (!SplashActivityTC.facebookStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.facebookFallback, dialog);

                }
            } else if (nativeIds.matches("2")) {
                if (!SplashActivityTC.admobStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.admobFallback, dialog);
                }
            } else if (nativeIds.matches("3")) {
                if (!SplashActivityTC.adManagerStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.adManagerFallback, dialog);

                }


            } else if (nativeIds.matches("4")) {
                if (!SplashActivityTC.adColonyStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.adColonyFallback, dialog);

                }


            } else if (nativeIds.matches("5")) {
                if (!SplashActivityTC.startAppStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.startAppFallback, dialog);

                }
            } else if (nativeIds.matches("6")) {
                if (!SplashActivityTC.qurekaStatus.matches("0")) {
                    loadNativeAd(SplashActivityTC.qurekaFallback, dialog);

                }
            }
        }

        loadNativeAdDepth = 0;
    }

    /**
     * Called after each timer change and from onStart; a running countdown only refreshes its
     * text.
     */
    public final void refreshTimerState() {

        if (timerRunning) {
            updateTimerText();
        } else {
            // Only a stopped countdown below full length is reset, so calls on one already full
            // leave "videoleft" untouched. After an expired countdown (millisLeft 0), this clears
            // "videoscreen", restores 7,200,000 ms and stores 2 videos.
            if (millisLeft < TIMER_DURATION) {
                PrefUtils.putBoolean(getApplicationContext(), "videoscreen", false);
                millisLeft = TIMER_DURATION;
                updateTimerText();

                SharedPreferences.Editor editor = AdsInitializer.editor;
                // commit writes synchronously before updateVideoLeftText shows the count again.
                editor.putInt("videoleft", 2);
                editor.commit();
                updateVideoLeftText();
            }
        }
    }

}
