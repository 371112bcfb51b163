/*
 * Runs a daily spin-the-wheel screen. While spins remain, a click opens a non-cancelable dialog
 * with a native ad and a 30-second countdown, and prepares a rotation to a random angle; when that
 * rotation ends, the coins of the segment it stopped on are awarded through
 * AdManager.showRewardDialog. The spin count is kept in AdsInitializer preferences under
 * "watchwheelleft". When it hits zero, a 24-hour CountDownTimer starts and the "watchwheelscreen"
 * flag makes the lock dialog show the remaining time. onStop and onStart persist and restore that
 * timer in the "watchwheelpref" preferences, refreshTimer restores ten spins after it ends, and
 * banner and native ads are chosen by network code with fallback chains.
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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;
import app.listeners.NativeAdClickListener;
import app.listeners.VideoCountDownTimer;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdView;

public class WatchWheelActivityTC extends AppCompatActivity {
    /**
     * bannerAdsCard is handed to every banner loader together with its target layout;
     * qurekaBannerFrame is hidden in loadBannerAd unless both Qureka status strings are "0".
     */
    public CardView bannerAdsCard;
    public FrameLayout qurekaBannerFrame;
    public ImageView qurekaBannerImage;
    /**
     * Rebound from each new video dialog before loadNativeAd runs, so these refer to the views of
     * the latest dialog.
     */
    public CardView nativeAdsCard;
    public FrameLayout qurekaNativeFrame;
    public ImageView qurekaImage;

    /**
     * currentAngle is the last random stop angle, in 0..359; startAngle and targetAngle are the
     * from and to degrees of the next RotateAnimation; spinsLeft mirrors the stored
     * "watchwheelleft" count; prizeCoins is the last award.
     */
    public int currentAngle = 0,
            startAngle = 0,
            targetAngle = 0,
            spinsLeft,
            prizeCoins;

    public CoinCounter coinCounter = new CoinCounter(this);
    public Button spinButton;
    public ImageView wheelImage;
    public TextView coinsText,
            leftSpinsText;
    public RotateAnimation wheelAnimation;

    /**
     * One generator shared by all instances, used only to pick the stop angle.
     */
    public static final Random random = new Random();

    /**
     * Eighteen prize labels, one per 20-degree segment, so together they span 360 degrees;
     * onAnimationEnd parses the chosen label as an int coin amount, e.g. "05" gives 5.
     */
    public static final String[] wheelValues = {
            "00", "40", "17", "05", "20", "28", "10", "43", "03", "07", "50", "22", "01", "33", "13", "47", "30", "26",
    };

    /**
     * Length of the lock; refreshTimer also treats any millisLeft below this, with the timer
     * stopped, as a lock that has ended.
     */
    private static final long START_TIME_IN_MILLS = 86400000; // 24 Hours
    public CountDownTimer countDownTimer;
    /**
     * millisLeft is the remaining lock time; endTime is the wall-clock millisecond when the lock
     * ends, saved so onStart can recompute the remainder after time spent stopped.
     */
    public long millisLeft;
    public boolean timerRunning = false;
    public long endTime;
    public Dialog lockDialog;


    /**
     * Starts or resumes the lock countdown from millisLeft. endTime is set first so onStop can
     * store an absolute end. Each tick copies the remainder into millisLeft and redraws; onFinish
     * clears timerRunning and calls refreshTimer, which finds millisLeft below 24 hours and
     * restores the spins. timerRunning is set only after start(), so the final refreshTimer call
     * just redraws.
     */
    public final void startTimer() {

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
                refreshTimer();
            }
        }.start();

        timerRunning = true;
        refreshTimer();
    }

    /**
     * Formats millisLeft as HH:MM:SS, with each unit subtracting the whole larger units. E.g.
     * 3725000 ms gives hours 1-0=1, minutes 62-60=2, seconds 3725-3720=5, so "01:02:05". The text
     * reaches the shared AdManager.timerText only while lockDialog exists and the
     * "watchwheelscreen" flag is set; a result of "00:00:00" dismisses a showing lock dialog.
     */
    public final void updateTimerText() {
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(millisLeft) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft)));
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(millisLeft) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)));
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millisLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft)));
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        if (lockDialog != null && PrefUtils.getBoolean(getApplicationContext(), "watchwheelscreen", false)) {
            AdManager.timerText.setText(timeLeftFormatted);
            if (timeLeftFormatted.matches("00:00:00")) {
                if (lockDialog.isShowing()) {
                    lockDialog.dismiss();
                }
            }
        }

    }


    /**
     * Without a network only the no-internet dialog is shown; the views, listeners and lockDialog
     * stay unset, so updateTimerText skips its display branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_wheel_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before anything reads AdsInitializer.preferences or AdsInitializer.editor below.
        new AdsInitializer(WatchWheelActivityTC.this);
        if (AdManager.isNetworkAvailable(WatchWheelActivityTC.this)) {

            // Runs before every ad ID and URL lookup below, since all of them index lists with
            // AdManager indexes.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            bannerAdsCard = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);
            // An adNetworkOrder of "0" starts with adsType; any other value starts with
            // secondaryAdNetwork. The native ad in the video dialog follows the same rule.
            if (SplashActivityTC.adNetworkOrder.matches("0")) {
                loadBannerAd(SplashActivityTC.adsType);
            } else {
                loadBannerAd(SplashActivityTC.secondaryAdNetwork);
            }
            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            // Both Qureka images open the URL at AdManager.startAppIndex with an ACTION_VIEW
            // intent aimed at the Chrome package, handed to AdManager.openInBrowser.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(WatchWheelActivityTC.this, intent);
                }
            });

            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(this)
                    .load(R.drawable.q5)
                    .into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(WatchWheelActivityTC.this, intent);
                }
            });

            // Built once per creation and configured by AdManager.setupTimerDialog;
            // updateTimerText needs it non-null before it writes the countdown.
            lockDialog = new Dialog(this);
            AdManager.setupTimerDialog(WatchWheelActivityTC.this, lockDialog);

            spinButton = findViewById(R.id.spinBtn);
            wheelImage = findViewById(R.id.wheel);
            coinsText = findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(coinCounter, coinsText);

            // A lock still in force from an earlier session is shown at once.
            if(PrefUtils.getBoolean(getApplicationContext(), "watchwheelscreen", false)) {
                lockDialog.show();
            }

            // Loads spinsLeft from preferences before any click can decrement it.
            updateSpinsLeft();


            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous stop angle becomes the start, so the wheel continues from where
                    // fillAfter left it. The target adds ten full turns (3600 degrees) to the new
                    // angle: with a previous angle of 100 and a new one of 250, the wheel animates
                    // from 100 to 3850 and rests at 250 degrees.
                    startAngle = currentAngle % 360;

                    //  Random angle
                    currentAngle = random.nextInt(360);

                    targetAngle = currentAngle + 3600;

                    wheelAnimation = new RotateAnimation(startAngle, targetAngle,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    // Six-second spin that slows toward the end; fillAfter keeps the final
                    // rotation instead of snapping back.
                    wheelAnimation.setDuration(6000);
                    wheelAnimation.setFillAfter(true);
                    wheelAnimation.setInterpolator(new DecelerateInterpolator());

                    wheelAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // A spin is consumed when the animation starts. commit() saves the
                            // count synchronously, so updateSpinsLeft then reads back the new
                            // value. Reaching zero starts the 24-hour lock and sets the flag that
                            // gates the lock dialog and the timer text.
                            --spinsLeft;
                            AdsInitializer.editor.putInt("watchwheelleft", spinsLeft);
                            AdsInitializer.editor.commit();
                            updateSpinsLeft();
                            if (spinsLeft == 0) {
                                startTimer();
                                PrefUtils.putBoolean(getApplicationContext(), "watchwheelscreen", true);
                            }

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Maps the stop angle to the segment under the pointer by measuring
                            // the opposite way round. degrees lies in 0..359, and the loop picks
                            // index degrees/20, which lies in 0..17 and is always within the 18
                            // values. E.g. currentAngle 100 gives 260, segment 13, "33", so 33
                            // coins; currentAngle 0 gives "00", so 0 coins.
                            int degrees = (360 - currentAngle) % 360;
                            String prizeString = null;
                            int currentSegment = 0;

                            // Each segment of the wheel covers 20 degrees
                            do {
                                if (degrees >= currentSegment * 1 * 20f &&
                                        degrees < (currentSegment + 1) * 1 * 20f)
                                    prizeString = wheelValues[currentSegment];
                                currentSegment++;
                            } while (prizeString == null && currentSegment < wheelValues.length);

                            prizeCoins = Integer.parseInt(prizeString);
                            // Shows the award under the "Watch Wheel" title and passes coinsText
                            // to the dialog, then re-enables the button that the click disabled.
                            AdManager.showRewardDialog(WatchWheelActivityTC.this, prizeCoins, "Watch Wheel", coinsText);
                            spinButton.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                    });

                    // With no spins left, only the lock dialog appears: the video dialog below is
                    // skipped and the button stays clickable.
                    if(PrefUtils.getBoolean(getApplicationContext(), "watchwheelscreen", false)) {
                        lockDialog.show();
                    }


                    if (spinsLeft != 0) {
                        // Stays unclickable until onAnimationEnd, so a second click cannot open
                        // another video dialog meanwhile.
                        spinButton.setClickable(false);
                        // Video dialog with a countdown
                        Dialog dialog = new Dialog(WatchWheelActivityTC.this);
                        dialog.setContentView(R.layout.dialog_wheel_video_tc);
                        // The user cannot dismiss it by touching outside or pressing back.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Width is the value of that call less 50 pixels; height wraps the
                        // content.
                        dialog.getWindow().setLayout(c.g.b.d.e0.h.L()-50,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.show();

                        CardView exitCard = dialog.findViewById(R.id.ExitCardview);
                        TextView timerView = dialog.findViewById(R.id.txt_timer);
                        TextView skipMessage = dialog.findViewById(R.id.SkipMessage);
                        // Rebinding these fields before loadNativeAd makes the loaders fill this
                        // dialog's views.
                        nativeAdsCard = dialog.findViewById(R.id.NativeAdsCardView);
                        qurekaNativeFrame = dialog.findViewById(R.id.QurekaNativeFrameLayout);

                        if (SplashActivityTC.adNetworkOrder.matches("0")) {
                            loadNativeAd(SplashActivityTC.adsType, dialog);
                        } else {
                            loadNativeAd(SplashActivityTC.secondaryAdNetwork, dialog);
                        }

                        ImageView qurekaNativeImage = dialog.findViewById(R.id.QurekaNativeImageView);
                        qurekaNativeImage.setOnClickListener(new NativeAdClickListener(WatchWheelActivityTC.this));

                        // Counts down 30 seconds in one-second ticks, using the dialog's timer
                        // label.
                        new VideoCountDownTimer(WatchWheelActivityTC.this, 30000, 1000,
                                timerView, dialog).start();
                    }

                }
            });
        } else {
            // Nothing else on the screen is set up in this branch.
            AdManager.showNoInternetDialog(WatchWheelActivityTC.this);
        }
    }


    /**
     * After 500 ms, reports leaving the screen through AdManager.adjustCounter with false;
     * onResume reports a return with true after 1000 ms. Both Handlers post to the main thread's
     * looper.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        }, 1000);
    }

    /**
     * Restores the saved lock state; the defaults (a full 24 hours, not running) leave a first
     * launch unlocked. For a running lock, the remainder is recomputed from the stored endTime, so
     * time spent stopped still counts. An expired lock is clamped to 0, and refreshTimer then
     * resets the spins to 10; otherwise startTimer resumes the countdown.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("watchwheelpref", MODE_PRIVATE);

        millisLeft = prefs.getLong("millisLeft1", START_TIME_IN_MILLS);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        refreshTimer();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                refreshTimer();
            } else  {
                startTimer();
            }
        }
    }

    /**
     * Saves the three timer values with apply() and cancels the CountDownTimer so it does not tick
     * while stopped; onStart restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("watchwheelpref", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Preferences hold the authoritative count, defaulting to 10 on first use. This runs after
     * each decrement and after each reset so the label follows the stored value.
     */
    public void updateSpinsLeft() {
        leftSpinsText = findViewById(R.id.leftwatchwheelTextView);
        spinsLeft = AdsInitializer.preferences.getInt("watchwheelleft", 10);
        leftSpinsText.setText(""+spinsLeft);
    }

    public int tryNextBannerNetworkDepth = 0;

    /**
     * Called by loadBannerAd when a code led to no load branch. For a network whose ads status is
     * not "0", it loads that network's configured fallback. The depth counts nested calls: if the
     * Facebook fallback is "2" and the AdMob fallback is "1" while both are off, the calls
     * alternate until the seventh nested call forces "0", which no branch matches.
     */
    public void tryNextBannerNetwork(String nextAdNetwork) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryNextBannerNetworkDepth > 6) {
            nextAdNetwork = "0";
        }
        if (nextAdNetwork.matches("1") && !SplashActivityTC.facebookAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.facebookFallbackNetwork);
        } else if (nextAdNetwork.matches("2") && !SplashActivityTC.admobAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.admobFallbackNetwork);
        } else if (nextAdNetwork.matches("3") && !SplashActivityTC.adManagerAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.adManagerFallbackNetwork);
        } else if (nextAdNetwork.matches("4") && !SplashActivityTC.adColonyAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.adColonyFallbackNetwork);
        } else if (nextAdNetwork.matches("5") && !SplashActivityTC.startAppAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.startAppFallbackNetwork);
        } else if (nextAdNetwork.matches("6") && !SplashActivityTC.qurekaAdsStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.qurekaFallbackNetwork);
        }
        // Reset after the nested chain has returned, so the next top-level load counts from zero.
        tryNextBannerNetworkDepth = 0;
    }

    /**
     * A code loads a banner only when that network's ads status is "0"; its banner status must
     * also be "0", otherwise nothing loads and no fallback is tried. Code "6" never falls back,
     * and its frame stays visible only when both Qureka statuses are "0". Every other case goes to
     * tryNextBannerNetwork.
     */
    public void loadBannerAd(String network) {
        if (network.matches("1") && SplashActivityTC.facebookAdsStatus.matches("0")) {
            if (SplashActivityTC.facebookNativeBannerStatus.matches("0")) {
                // Each loader gets bannerAdsCard along with its layout; unit IDs come from the
                // lists at AdManager indexes prepared in onCreate.
                NativeAdLayout nativeBannerAdLayout = findViewById(R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(
                        WatchWheelActivityTC.this,
                        nativeBannerAdLayout,
                        SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex),
                        bannerAdsCard);
            }
        } else if (network.matches("2") && SplashActivityTC.admobAdsStatus.matches("0")) {
            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                LinearLayout linearLayout = findViewById(R.id.bannerId);
                AdView admobBannerView = new AdView(this);
                admobBannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                linearLayout.addView(admobBannerView);
                AdmobAdsHelperTC.loadBannerAd(WatchWheelActivityTC.this, admobBannerView, bannerAdsCard);
            }
        } else if (network.matches("3") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout frameAdView = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView mAdManagerBannerView = new AdManagerAdView(this);
                mAdManagerBannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                mAdManagerBannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Clears the frame first, so it holds only this banner view.
                frameAdView.removeAllViews();
                frameAdView.addView(mAdManagerBannerView);
                c.g.b.d.e0.h.U(WatchWheelActivityTC.this, mAdManagerBannerView, bannerAdsCard);
            }
        } else if (network.matches("4") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                RelativeLayout adcolonyAdLayout = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(
                        WatchWheelActivityTC.this,
                        adcolonyAdLayout,
                        bannerAdsCard,
                        SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        } else if (network.matches("5") && SplashActivityTC.startAppAdsStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                Banner startAppBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBanner, bannerAdsCard);
            }
        } else if (network.matches("6")) {
            if (SplashActivityTC.qurekaAdsStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        } else {
            tryNextBannerNetwork(network);
        }
    }


    public int loadNativeAdDepth = 0;

    /**
     * Follows the same selection as loadBannerAd, but for views inside the dialog and with the
     * fallback chain in this same method. The fallback branches are reached only when the first
     * branches did not match, that is, when the network's ads status is not "0".
     */
    public final void loadNativeAd(String network, Dialog dialog) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadNativeAdDepth > 6) {
            network = "0";
        }
        if (network.matches("1") && SplashActivityTC.facebookAdsStatus.matches("0")) {
            if (SplashActivityTC.facebookNativeStatus.matches("0")) {
                NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.NativeAdLayout);
                NativeAdLoader.showNativeAdLarge(
                        WatchWheelActivityTC.this,
                        nativeAdLayout,
                        SplashActivityTC.facebookNativeIds.get(AdManager.mrecListIndex),
                        nativeAdsCard);
            }
        } else if (network.matches("2") && SplashActivityTC.admobAdsStatus.matches("0")) {
            if (SplashActivityTC.admobNativeStatus.matches("0")) {
                FrameLayout fbNativLayout = dialog.findViewById(R.id.NativeAdsFramelayout);
                AdmobAdsHelperTC.loadAdmobNative(WatchWheelActivityTC.this, SplashActivityTC.admobNativeIds.get(AdManager.nativeAdIndex),
                        fbNativLayout, nativeAdsCard);
            }
        } else if (network.matches("3") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
            if (SplashActivityTC.adManagerNativeStatus.matches("0")) {
                FrameLayout adManagerNativeAd = dialog.findViewById(R.id.AdManagerNativeAdsFrameLayout);
                c.g.b.d.e0.h.a(WatchWheelActivityTC.this,
                        SplashActivityTC.adManagerNativeIds.get(AdManager.adManagerNativeIndex),
                        adManagerNativeAd, nativeAdsCard);
            }
        } else if (network.matches("4") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
            if (SplashActivityTC.adColonyMrecStatus.matches("0")) {
                RelativeLayout adcolonyMrecLayout = dialog.findViewById(R.id.AdColonyMrecAdLayout);
                AdColonyAdLoader.showNativeAdSecondary(
                        WatchWheelActivityTC.this,
                        adcolonyMrecLayout,
                        nativeAdsCard,
                        SplashActivityTC.adColonyMrecIds.get(AdManager.adColonyInterstitialIndex));
            }
        } else if (network.matches("5") && SplashActivityTC.startAppAdsStatus.matches("0")) {
            if (SplashActivityTC.startAppMrecStatus.matches("0")) {
                Mrec startappMrec = dialog.findViewById(R.id.startAppMrec);
                c.g.b.d.e0.h.c(startappMrec, nativeAdsCard);
            }
        } else if (network.matches("6")) {
            if (SplashActivityTC.qurekaAdsStatus.matches("0")) {
                if (!SplashActivityTC.qurekaNativeStatus.matches("0")) {
                    qurekaNativeFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaNativeFrame.setVisibility(View.GONE);
            }
        } else if (network.matches("1") && !SplashActivityTC.facebookAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.facebookFallbackNetwork, dialog);
        } else if (network.matches("2") && !SplashActivityTC.admobAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.admobFallbackNetwork, dialog);
        } else if (network.matches("3") && !SplashActivityTC.adManagerAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.adManagerFallbackNetwork, dialog);
        } else if (network.matches("4") && !SplashActivityTC.adColonyAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.adColonyFallbackNetwork, dialog);
        } else if (network.matches("5") && !SplashActivityTC.startAppAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.startAppFallbackNetwork, dialog);
        } else if (network.matches("6") && !SplashActivityTC.qurekaAdsStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.qurekaFallbackNetwork, dialog);
        }
        // Reset once the whole chain has returned, so the next dialog's load starts at depth zero.
        loadNativeAdDepth = 0;
    }

    /**
     * While running, this only redraws. When stopped, a millisLeft below 24 hours means a
     * countdown began and ended (through onFinish or expiry in onStart). In that case it clears
     * the lock flag, restores millisLeft to 24 hours and commits 10 spins, then reloads them. At
     * exactly 24 hours, the fresh state, nothing changes.
     */
    public final void refreshTimer() {
        if (timerRunning) {
            updateTimerText();
        } else if(millisLeft < START_TIME_IN_MILLS) {
            PrefUtils.putBoolean(getApplicationContext(), "watchwheelscreen", false);
            millisLeft = START_TIME_IN_MILLS;
            updateTimerText();
            AdsInitializer.editor.putInt("watchwheelleft", 10);
            AdsInitializer.editor.commit();
            updateSpinsLeft();
        }
    }

}
