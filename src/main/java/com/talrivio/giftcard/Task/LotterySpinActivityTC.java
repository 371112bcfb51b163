/*
 * Runs a nine-box spin screen. Eight outer boxes are lit in turn, a stock of spins is spent one
 * per tap, and a 24-hour cooldown refills the stock. onCreate picks one of three box layouts,
 * which fixes both the drawables shown and the pool of delays that SpinUiUpdater draws from later;
 * it paints the boxes, wires the spin box to SpinClickListener and places a banner through
 * showBannerAd and showNextBanner. The spin count is kept in preferences under "lotteryspinleft",
 * and the cooldown state (millisLeft, timerRunning, endTimeMillis) in "lotteryspin_pref", which
 * onStop saves and onStart restores. The "lotteryspin_screen" flag marks an active cooldown: it
 * shows the timer dialog on entry and lets updateTimerText write into it. Without a network
 * connection only the no-internet dialog is set up, so fields such as dialog stay null.
 */
package com.talrivio.giftcard.Task;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.taskdb.CoinCounter;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Its public fields are the state shared with SpinClickListener, SpinTimerThread and
 * SpinUiUpdater, which read and write them directly. animationStep and rewardPending are changed
 * only on the main thread, from the click handler and from frames posted through runOnUiThread.
 */
public class LotterySpinActivityTC extends AppCompatActivity {


    public static int[] boxWeights = { 0, 100, 7, 0, 12, 1, 0, 22, 27, 25, 9, 0, 3, 18, 28, 0, 2, 0};
    /**
     * Candidate layout indices. The value drawn from here selects the same row of both BOX_IMAGES
     * and ARRAY, so every entry must be a valid row index for those two three-row tables.
     */
    public static int[] box= { 0,1,2};

    // drawables for the nine boxes, one layout is picked at random
    public static final int[][] BOX_IMAGES = {
            {
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.g1,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.g3,
                    R.drawable.start

            },
            {
                    R.drawable.g4,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.g2,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.start
            },
            {
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.g3,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.whitecoin,
                    R.drawable.g4,
                    R.drawable.whitecoin,
                    R.drawable.start
            }
    };


    // delays in ms, one row per box layout
    public static final int[][] ARRAY = {
            {
                    4250,
                    4500,
                    4750,
                    5250,
                    5500,
                    5750,
                    6250,
                    6500,
                    6750,
                    7250,
                    7500,
                    7750,
            },
            {
                    4500,
                    4750,
                    5000,
                    5500,
                    5750,
                    6000,
                    6500,
                    6750,
                    7000,
                    7500,
                    7750,
                    8000,
            },
            {
                    4250,
                    4500,
                    5000,
                    5250,
                    5500,
                    6000,
                    6250,
                    6500,
                    7000,
                    7250,
                    7500,
                    8000,
            }
    };


    /**
     * spinBox1Layout to spinBox8Layout are the eight outer boxes that SpinUiUpdater lights in
     * order. spinButtonLayout is the ninth box; it shows the "start" drawable and receives the
     * spin click.
     */
    public LinearLayout spinBox1Layout, spinBox2Layout, spinBox3Layout, spinButtonLayout,
            spinBox4Layout, spinBox5Layout, spinBox6Layout, spinBox7Layout, spinBox8Layout;
    public TextView totalCoinText, leftSpinText;
    /**
     * spinsLeft mirrors the "lotteryspinleft" preference. animationStep grows by 250 per frame and
     * selects the lit box: 250 is box 1, 500 is box 2, and so on up to 2000 for box 8.
     */
    public int spinsLeft, animationStep = 0;
    /**
     * Created by startCountDown and cancelled in onStop; each of its ticks refreshes millisLeft.
     */
    public CountDownTimer countDownTimer;
    public Dialog dialog;
    /**
     * The current animation thread. SpinTimerThread keeps looping until this reference reports an
     * interrupt.
     */
    public Thread spinThread;
    /**
     * Milliseconds between animation frames. One lap of eight boxes therefore takes 8 × 250 = 2000
     * ms, the unit that the ARRAY delays are built on.
     */
    public int animationInterval = 250;

    public CoinCounter coinListener = new CoinCounter(this);

    public ImageView qurekaImage, qurekaBannerImage;
    public CardView bannerCardView;
    public FrameLayout qurekaBannerFrame;
    /**
     * millisLeft is the remaining cooldown; it holds a full day, 86400000 ms, when idle.
     * endTimeMillis is the wall-clock end of the cooldown, saved so the countdown can be resumed
     * after the activity is stopped.
     */
    public long millisLeft, endTimeMillis;
    public boolean timerRunning;
    /**
     * pendingDelay holds the delay drawn from delayOptions. rewardPending is 0 until the first lap
     * of a spin has posted LotterySpinRunnable and 1 afterwards, so the post happens once per
     * spin.
     */
    public int pendingDelay, pendingIndex, rewardPending;

    public ImageView boxImageView1, boxImageView2, boxImageView3, boxImageView4, boxImageView5
            , boxImageView6, boxImageView7, boxImageView8, boxImageView9;
    /**
     * Drawable ids of the chosen BOX_IMAGES row, in box order 1 to 9.
     */
    public List<Integer> boxDrawableIds = new ArrayList<>();
    /**
     * Delay pool copied from the chosen ARRAY row; SpinUiUpdater draws one entry at random.
     */
    public List<Integer> delayOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_spin_tc);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AdsInitializer(this);


        // Everything below needs a connection. Offline, the view fields and dialog stay null,
        // which is why updateTimerText checks dialog before touching it.
        if(AdManager.isNetworkAvailable(LotterySpinActivityTC.this)) {

            // These run before any AdManager index is read below to choose ad unit ids and the
            // link URL.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            bannerCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // A useSecondaryBanner value of "0" keeps the main adsType; any other value switches
            // to secondaryBannerType.
            if (SplashActivityTC.useSecondaryBanner.matches("0")) {

                showBannerAd(SplashActivityTC.adsType);

            } else {

                showBannerAd(SplashActivityTC.secondaryBannerType);

            }


            // QUREKA BANNER

            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            // Both Qureka images open the same URL, the entry of qurekaUrls at startAppIndex, as
            // an ACTION_VIEW intent handed to AdManager.openInBrowser.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent brosuerIntent = helpers.StringHelper.createIntent(Intent.ACTION_VIEW,"com.android.chrome");
                    brosuerIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LotterySpinActivityTC.this, brosuerIntent);

                }
            });

            qurekaImage = findViewById(R.id.QurekaImageview);

            Glide.with(LotterySpinActivityTC.this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent brosuerIntent = helpers.StringHelper.createIntent(Intent.ACTION_VIEW, "com.android.chrome");
                    brosuerIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LotterySpinActivityTC.this, brosuerIntent);

                }
            });

            // RANDOMIZING COIN ORDER -----------------------------------------------------

            int boxRand = box[new Random().nextInt(box.length)];

            // Copies row boxRand of BOX_IMAGES into boxDrawableIds. Each row holds nine ids, eight
            // box drawables plus "start" for the spin box, so the list always ends up with nine
            // entries.
            for (int i = 0; i < BOX_IMAGES.length; i++) {
                if (i == boxRand) {
                    for (int j = 0; j < BOX_IMAGES[i].length; j++) {
                        boxDrawableIds.add(BOX_IMAGES[i][j]);
                    }
                }
            }


            // Copies row boxRand of ARRAY. Every delay is a multiple of 250, and within each row
            // the values modulo the 2000 ms lap skip the two steps at which that layout's
            // non-whitecoin boxes are lit. For example, row 0 has g1 in box 4 (step 1000) and g3
            // in box 8 (step 2000), so 5000, 6000, 7000 and 8000 are absent from it.
            for (int i = 0; i < ARRAY.length; i++) {
                if (i == boxRand) {
                    for (int j = 0; j < ARRAY[i].length; j++) {
                        delayOptions.add(ARRAY[i][j]);
                    }
                }
            }


            // timer dialog
            dialog = new Dialog(this);
            // The cooldown dialog is built once here; SpinClickListener shows it when no spins are
            // left.
            AdManager.setupTimerDialog(this, dialog);


            // total coin display

            totalCoinText = findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(coinListener,totalCoinText);

            // A cooldown still running from an earlier visit shows the dialog on entry.
            if(PrefUtils.getBoolean(getApplicationContext(),"lotteryspin_screen",false)){

                dialog.show();
            }


            // Loads spinsLeft before any click can read it.
            refreshSpinsLeft();

            spinBox1Layout = findViewById(R.id.spinbox1);
            spinBox2Layout = findViewById(R.id.spinbox2);
            spinBox3Layout = findViewById(R.id.spinbox3);
            spinBox4Layout = findViewById(R.id.spinbox4);
            spinBox5Layout = findViewById(R.id.spinbox5);
            spinBox6Layout = findViewById(R.id.spinbox6);
            spinBox7Layout = findViewById(R.id.spinbox7);
            spinBox8Layout = findViewById(R.id.spinbox8);
            spinButtonLayout = findViewById(R.id.spinbox9);

            boxImageView1 = findViewById(R.id.boxIMG1);
            boxImageView2 = findViewById(R.id.boxIMG2);
            boxImageView3 = findViewById(R.id.boxIMG3);
            boxImageView4 = findViewById(R.id.boxIMG4);
            boxImageView5 = findViewById(R.id.boxIMG5);
            boxImageView6 = findViewById(R.id.boxIMG6);
            boxImageView7 = findViewById(R.id.boxIMG7);
            boxImageView8 = findViewById(R.id.boxIMG8);
            boxImageView9 = findViewById(R.id.boxIMG9);

            // bg setups
            GradientDrawable bgBox1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});


            GradientDrawable bgBox2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});

            GradientDrawable bgBox3 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});
            GradientDrawable bgBox4 = new GradientDrawable(GradientDrawable.Orientation.TR_BL,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});

            GradientDrawable bgBox5 = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});
            GradientDrawable bgBox6 = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});
            GradientDrawable bgBox7 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});
            GradientDrawable bgBox8 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{Color.parseColor("#003F7D"), Color.parseColor("#008DC7")});


            // Each outer box gets a gradient with its own orientation. SpinClickListener is given
            // the same drawable for each box, so a box that loses the highlight returns to exactly
            // this look.
            spinBox1Layout.setBackgroundDrawable(bgBox3);
            spinBox2Layout.setBackgroundDrawable(bgBox7);
            spinBox3Layout.setBackgroundDrawable(bgBox4);

            spinBox4Layout.setBackgroundDrawable(bgBox2);
            spinBox5Layout.setBackgroundDrawable(bgBox6);
            spinBox6Layout.setBackgroundDrawable(bgBox8);
            spinBox7Layout.setBackgroundDrawable(bgBox5);

            spinBox8Layout.setBackgroundDrawable(bgBox1);
            // The spin box keeps a flat colour, and the animation never recolours it.
            spinButtonLayout.setBackgroundColor(Color.parseColor("#008DC7"));


            // COIN IMAGE PLACEMENT   --------------------------------------------------------

            for (int randomBox = 0; randomBox < box.length; randomBox++) {

                // The values in box are distinct, so this branch runs exactly once, loading entry
                // i of boxDrawableIds into boxImageView(i + 1).
                if (boxRand == box[randomBox]) {
                    for (int imagePlacement = 0; imagePlacement < boxDrawableIds.size(); imagePlacement++) {
                        switch (imagePlacement) {
                            case 0:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView1);
                                break;
                            case 1:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView2);
                                break;
                            case 2:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView3);
                                break;
                            case 3:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView4);
                                break;
                            case 4:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView5);
                                break;
                            case 5:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView6);
                                break;
                            case 6:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView7);
                                break;
                            case 7:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView8);
                                break;
                            case 8:
                                Glide.with(LotterySpinActivityTC.this).load(boxDrawableIds.get(imagePlacement)).into(boxImageView9);
                                break;
                        }
                    }
                }
            }


            // CLICK LISTENER & EVENT HANDLER  -------------------------------------------------

            // --------- SPIN BUTTON ---------------------------------------------------------

            spinButtonLayout.setOnClickListener(new SpinClickListener(this,bgBox7,bgBox4,bgBox2,bgBox6,bgBox8,bgBox5,bgBox1,bgBox3));

            // ---------------- SPIN BUTTON END ------------------------------------------------------


        }else{

            AdManager.showNoInternetDialog(LotterySpinActivityTC.this);

        }


    }



    @Override
    public void onPause() {
        super.onPause();
        // Delayed calls report leaving (false) and returning (true) to AdManager.adjustCounter;
        // this one runs on the main thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);

            }
        },500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The matching report for returning, made after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);

            }
        }, 1000);
    }

    // TIMER SETUP

    @Override
    public void onStart() {
        super.onStart();

        // Restores what onStop saved. The defaults give a full 86400000 ms day with no timer
        // running, which resetTimerIfExpired treats as idle and leaves alone.
        SharedPreferences prefs = getSharedPreferences("lotteryspin_pref", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 86400000L);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        // A stopped timer left below a full day means the cooldown has ended, and this call
        // refills the spins.
        resetTimerIfExpired();

        // A running timer is rebuilt from the saved end time, so time spent away counts. If
        // endTimeMillis is 60000 ms ahead of now, millisLeft becomes 60000 and counting resumes
        // from there.
        if (timerRunning) {
            endTimeMillis = prefs.getLong("endTime1",0);
            millisLeft = endTimeMillis - java.lang.System.currentTimeMillis();

            // An end time already in the past is clamped to 0. Because 0 is below a full day,
            // resetTimerIfExpired then refills the spins.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resetTimerIfExpired();
            } else {
                startCountDown();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // State is written before the timer is cancelled. cancel does not call onFinish, so
        // timerRunning stays true in storage and onStart recomputes the remaining time from
        // endTimeMillis.
        SharedPreferences.Editor editor = getSharedPreferences("lotteryspin_pref", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTimeMillis);

        editor.apply();

        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Reads the stored spin count (5 when absent) into spinsLeft and the counter text. Callers use
     * it to resync spinsLeft after every write to "lotteryspinleft".
     */
    public void refreshSpinsLeft(){

            leftSpinText = findViewById(R.id.leftlottryspinTextView);
            int spinLimit = AdManager.lotteryCollectLimit;
            spinsLeft = AdsInitializer.preferences.getInt("lotteryspinleft", 5);
            leftSpinText.setText(helpers.StringHelper.startBuilder("").append(spinsLeft).toString());


    }

    /**
     * Nesting depth of the showNextBanner and showBannerAd pair, which can call each other.
     */
    public int showNextBannerDepth = 0;

    /**
     * Maps a type code whose network is switched off to the banner type configured for that
     * network, and shows it. Because showBannerAd calls back here, the two methods can recurse;
     * the depth check ends the chain after six levels.
     */
    public void showNextBanner(String bannerType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNextBannerDepth > 6) {
            bannerType = "0";
        }
        // Next type --------------------------------------------------------------------

        if (bannerType.matches("1") && !SplashActivityTC.fbBannerEnabled.matches("0")) {
            // show fb
            showBannerAd(SplashActivityTC.fbBannerType);
        } else if (bannerType.matches("2") && !SplashActivityTC.admobBannerEnabled.matches("0")) {
            // show admob
            showBannerAd(SplashActivityTC.admobBannerType);

        } else if (bannerType.matches("3") && !SplashActivityTC.adManagerBannerEnabled.matches("0")) {
            // show adManager
            showBannerAd(SplashActivityTC.adManagerBannerType);

        } else if (bannerType.matches("4") && !SplashActivityTC.adColonyBannerEnabled.matches("0")) {
            // show adcolony
            showBannerAd(SplashActivityTC.adColonyBannerType);

        } else if (bannerType.matches("5") && !SplashActivityTC.startAppBannerEnabled.matches("0")) {
            // show startapp
            showBannerAd(SplashActivityTC.startAppBannerType);

        } else if (bannerType.matches("6") && !SplashActivityTC.qurekaBannerEnabled.matches("0")) {

            showBannerAd(SplashActivityTC.qurekaBannerType);

        }

        // Next type ends ----------------------------------------------------------------

        showNextBannerDepth = 0;
    }

    /**
     * Codes "1" to "6" each select one network's SplashActivityTC fields. For codes 1 to 5, an ad
     * is loaded only when both the network's enabled string and its flag are "0". An enabled
     * string other than "0" hands over to showNextBanner, and so does any code outside 1 to 6.
     */
    public void showBannerAd(String bannerType) {
        // BANNER AD SHOW STARTS  ---------------


        if (bannerType.matches("1")) {

            if (SplashActivityTC.fbBannerEnabled.matches("0")) {
                if (SplashActivityTC.fbNativeFlag.matches("0")) {

                    NativeAdLayout nativeBannerAdLayout = findViewById(R.id.NativeBannerAdLayout);
                    NativeAdLoader.showNativeBanner(this, nativeBannerAdLayout, SplashActivityTC.fbNativeIds.get(AdManager.adColonyListIndex), bannerCardView);

                }
            } else {
                showNextBanner(bannerType);
            }

        } else if (bannerType.matches("2")) {

            if (SplashActivityTC.admobBannerEnabled.matches("0")) {
                if (SplashActivityTC.admobFlag.matches("0")) {

                    LinearLayout linearLayout = findViewById(R.id.bannerId);
                    // A new AdView is created and added to bannerId; its unit id is set before
                    // AdmobAdsHelperTC.loadBannerAd runs.
                    AdView mAdView = new AdView(this);
                    mAdView.setAdUnitId(SplashActivityTC.admobIds.get(AdManager.adMobNativeIndex));
                    linearLayout.addView(mAdView);

                    AdmobAdsHelperTC.loadBannerAd(this,mAdView,bannerCardView);

                }
            } else {
                showNextBanner(bannerType);
            }

        } else if (bannerType.matches("3")) {

            if (SplashActivityTC.adManagerBannerEnabled.matches("0")) {
                if (SplashActivityTC.adManagerFlag.matches("0")) {

                    FrameLayout frameLayout = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                    AdManagerAdView mAdView = new AdManagerAdView(this);
                    mAdView.setAdUnitId(SplashActivityTC.adManagerIds.get(AdManager.facebookNativeIndex));
                    mAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                    // The frame is cleared first so that it holds only this one AdManagerAdView.
                    frameLayout.removeAllViews();
                    frameLayout.addView(mAdView);

                    c.g.b.d.e0.h.U(this,mAdView,bannerCardView);

                }
            } else {
                showNextBanner(bannerType);
            }

        } else if (bannerType.matches("4")) {

            if (SplashActivityTC.adColonyBannerEnabled.matches("0")) {
                if (SplashActivityTC.adColonyFlag.matches("0")) {

                    RelativeLayout relativeLayout = findViewById(R.id.AdColonyBannerAdLayout);
                    AdColonyAdLoader.showNativeAd(LotterySpinActivityTC.this, relativeLayout, bannerCardView, SplashActivityTC.adColonyIds.get(AdManager.adColonyNativeIndex));

                }
            } else {
                showNextBanner(bannerType);
            }

        } else if (bannerType.matches("5")) {

            if (SplashActivityTC.startAppBannerEnabled.matches("0")) {
                if (SplashActivityTC.startAppFlag.matches("0")) {

                    Banner banner = findViewById(R.id.startAppBanner);
                    c.g.b.d.e0.h.b(banner,bannerCardView);

                }
            } else {
                showNextBanner(bannerType);
            }

        } else if (bannerType.matches("6")) {

            if (SplashActivityTC.qurekaBannerEnabled.matches("0")) {
                // Code 6 loads nothing. qurekaBannerFrame stays visible only when both the enabled
                // string and the flag are "0"; otherwise the frame is hidden.
                if (!SplashActivityTC.qurekaFlag.matches("0")) {

                    qurekaBannerFrame.setVisibility(View.GONE);

                }

            } else {

                qurekaBannerFrame.setVisibility(View.GONE);

            }

        } else {

            // An unknown code goes to showNextBanner, which matches none of its cases and returns.
            showNextBanner(bannerType);

        }

        // BANNER AD ENDS  ---------------
    }

    /**
     * Refills the spins once the cooldown is over. While a timer runs, it only redraws the text.
     * When the timer is stopped with millisLeft below 86400000, it clears the cooldown flag,
     * restores a full day, writes 5 to "lotteryspinleft" and resyncs spinsLeft. A stopped timer at
     * exactly a full day is the idle state and is left untouched.
     */
    public final void resetTimerIfExpired() {

        if (timerRunning) {
            updateTimerText();
        } else if (millisLeft < 86400000L) {
            // The flag is cleared before updateTimerText, so the restored full-day value is not
            // written into the dialog.
            PrefUtils.putBoolean(getApplicationContext(), "lotteryspin_screen", false);
            millisLeft = 86400000L;
            updateTimerText();
            int spinLimit = AdManager.lotteryCollectLimit;
            AdsInitializer.editor.putInt("lotteryspinleft",5);
            // commit stores the new count before refreshSpinsLeft rereads it.
            AdsInitializer.editor.commit();
            refreshSpinsLeft();

        }
    }

    /**
     * Counts down the current millisLeft in 1000 ms ticks and stamps endTimeMillis so onStart can
     * resume the countdown. Callers set millisLeft first: a full day after a reset, or the
     * remaining time in onStart.
     */
    public final void startCountDown() {

        endTimeMillis = java.lang.System.currentTimeMillis() + millisLeft;

        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long l) {
                millisLeft = l;
                updateTimerText();
            }

            @Override
            public void onFinish() {

                // timerRunning must be false before resetTimerIfExpired runs, or the spins would
                // not be refilled. By this point millisLeft is below a full day, which triggers
                // the refill.
                timerRunning = false;
                resetTimerIfExpired();

            }
        }.start();

        // Set after start() so that the following resetTimerIfExpired only refreshes the text
        // instead of refilling the spins.
        timerRunning = true;
        resetTimerIfExpired();

    }

    /**
     * Formats millisLeft as hours, minutes and seconds within a day; each field is the total in
     * its unit minus the part carried into the next unit. For example, 3725000 ms gives 1 h, 62 −
     * 60 = 2 min and 3725 − 3720 = 5 s, shown as "01:02:05". Whole days are dropped, so 90000000
     * ms (25 h) shows "01:00:00".
     */
    public final void updateTimerText() {
        int hrs = (int)TimeUnit.MILLISECONDS.toHours(millisLeft) -
                (int)TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));

        int min = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                (int)TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));

        int sec = (int)TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                (int)TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        String timerString = String.format(Locale.getDefault(),"%02d:%02d:%02d",hrs,min,sec);



        // The text is written only while the cooldown flag is set and the dialog was created,
        // since AdManager.timerText belongs to the dialog shown then.
        if(dialog != null && PrefUtils.getBoolean(getApplicationContext(),"lotteryspin_screen",false)){

        AdManager.timerText.setText(timerString);
        // When the countdown reaches zero, the dialog is closed.
        if(timerString.matches("00:00:00")){
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }


        }


    }


}
