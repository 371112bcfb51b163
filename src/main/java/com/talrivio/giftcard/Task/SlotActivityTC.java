/*
 * Runs a three-reel slot game that pays coins and limits play to a stored spin count, with a
 * 24-hour cooldown once the spins run out, and fills a banner slot from one of several ad
 * networks. A tap on play spends a spin, picks random delays and step counts, and posts one
 * runnable per reel; each runnable re-posts itself with a growing delay until its steps run out,
 * and the last one to finish pays through awardPrize. The spin count lives in the "slotleft"
 * preference, while the cooldown's remaining time, running flag and end time are kept in
 * "slotpref" by onStop and read back by onStart. startTimer, updateTimerText and refreshTimerState
 * share millisLeft and timerRunning, and refreshTimerState restores 10 spins when a countdown has
 * ended. showBannerAd and showNextAd call each other to fall back from a switched-off network to
 * its configured alternate.
 */
package com.talrivio.giftcard.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.taskdb.CoinCounter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdView;

public class SlotActivityTC extends AppCompatActivity {
    public TextView totalCoinText, leftSlotText;
    public CoinCounter coinUpdater = new CoinCounter(SlotActivityTC.this);
    public Button playButton;
    /**
     * Steps still to run for each reel; each reel's runnable counts its own down, and a spin is
     * over only when all three are zero.
     */
    public int reel1Steps;
    public int reel2Steps;
    public int reel3Steps;
    /**
     * Added to every reel's delay on each step, so each frame lasts longer than the one before and
     * the reels slow down together.
     */
    public int spinStep;
    public ViewFlipper reel1Flipper, reel2Flipper, reel3Flipper;
    /**
     * Mirrors the "slotleft" preference; refreshSpinsLeft reloads it, falling back to 10 when
     * nothing is stored.
     */
    public int spinsLeft;
    public CardView bannerCardView;
    public ImageView qurekaBannerImage, qurekaImage;
    public FrameLayout qurekaBannerFrame;

    //TImer code
    public boolean timerRunning;
    /**
     * Remaining cooldown in ms while counting down, and 86400000 (24 hours) when idle; endTime is
     * the wall-clock time at which the countdown ends, saved so it can be rebuilt after the
     * activity stops.
     */
    public long millisLeft;
    public long endTime;
    public CountDownTimer countDownTimer;
    public Dialog dialog;

    /**
     * The StartAppAd object is created with this activity but not kept in a field.
     */
    public SlotActivityTC() {
        new StartAppAd(SlotActivityTC.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new AdsInitializer(SlotActivityTC.this);
        // Without a network only the no-internet dialog is shown, and the reels, play button, coin
        // text and timer dialog are not looked up or wired.
        if (AdManager.isNetworkAvailable(SlotActivityTC.this)) {
            AdManager.randomizeMainIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeQurekaIndexes();
            bannerCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // A "0" switch shows the network named by adsType; anything else uses the secondary
            // banner network.
            if (SplashActivityTC.bannerSwitch.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.secondaryBannerNetwork);
            }
            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    // Both images open the link at startAppIndex in Chrome, or in another browser
                    // if Chrome is not installed.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(SlotActivityTC.this, intent);
                }
            });

            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(SlotActivityTC.this, intent);
                }
            });
            //Init Dialog
            dialog = new Dialog(SlotActivityTC.this);
            AdManager.setupTimerDialog(SlotActivityTC.this, dialog);
            totalCoinText = (TextView) findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(coinUpdater, totalCoinText);

            // The flag is true only while the spins are used up and the cooldown runs, so the
            // timer dialog opens straight away.
            if (PrefUtils.getBoolean(getApplicationContext(), "slotscreen", false)) {
                dialog.show();
            }
            refreshSpinsLeft();

            reel1Flipper = (ViewFlipper) findViewById(R.id.reel1);
            reel2Flipper = (ViewFlipper) findViewById(R.id.reel2);
            reel3Flipper = (ViewFlipper) findViewById(R.id.reel3);


            playButton = (Button) findViewById(R.id.play);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play is made unclickable for the whole spin; awardPrize uses that to know a
                    // spin is running and makes it clickable again.
                    if (spinsLeft != 0) {
                        playButton.setClickable(false);
                        spinsLeft--;
                        AdsInitializer.editor.putInt("slotleft", spinsLeft);
                        // commit writes synchronously, so refreshSpinsLeft on the next line reads
                        // the new count.
                        AdsInitializer.editor.commit();
                        refreshSpinsLeft();
                        // The last spin starts the 24-hour countdown and sets the flag that makes
                        // later taps and launches show the timer dialog.
                        if (spinsLeft == 0) {
                            startTimer();
                            PrefUtils.putBoolean(getApplicationContext(),
                                    "slotscreen", true);
                        }
                        // randomly init
                        reel1Delay = randomInRange(30, 20);
                        reel2Delay = randomInRange(30, 20);
                        reel3Delay = randomInRange(30, 20);

                        // Each reel moves 10 to 20 frames, so the reels stop at different times
                        // and on different icons.
                        reel1Steps = randomInRange(20, 10);
                        reel2Steps = randomInRange(20, 10);
                        reel3Steps = randomInRange(20, 10);

                        spinStep = randomInRange(30, 20);
                        // cycle the icons
                        Handler handler = new Handler();
                        // The three reels run on separate runnables through the main looper and
                        // only meet again in awardPrize.
                        handler.postDelayed(reel1Spinner, reel1Delay);
                        handler.postDelayed(reel2Spinner, reel2Delay);
                        handler.postDelayed(reel3Spinner, reel3Delay);
                    } else {
                        // With no spins left a tap only shows the countdown dialog.
                        dialog.show();
                    }
                }
            });
        } else {
            AdManager.showNoInternetDialog(SlotActivityTC.this);
        }
    }

    /**
     * Each run either moves the reel one frame or ends the spin; with a first delay of 25 and
     * spinStep 22, the frames last 47, 69, 91 ms and so on, each re-post waiting as long as its
     * animation.
     */
    public Runnable reel1Spinner = new Runnable() {
        @Override
        public void run() {
            // are we done spinning?
            if (reel1Steps > 0) {
                reel1Steps -= 1;
                reel1Delay += spinStep;
                animateReel(reel1Flipper, reel1Delay);
                // return the reel to the handler to
                // be cycled through again
                new Handler().postDelayed(reel1Spinner, reel1Delay);
            } else if (!isDestroyed()) {
                awardPrize();
            }
        }
    };
    public Runnable reel2Spinner = new Runnable() {
        @Override
        public void run() {
            // are we done spinning?
            if (reel2Steps > 0) {
                reel2Steps -= 1;
                reel2Delay += spinStep;
                animateReel(reel2Flipper, reel2Delay);
                new Handler().postDelayed(reel2Spinner, reel2Delay);
            } else if (!isDestroyed()) {
                awardPrize();
            }
        }
    };
    public Runnable reel3Spinner = new Runnable() {
        @Override
        public void run() {
            // are we done spinning?
            if (reel3Steps > 0) {
                reel3Steps -= 1;
                reel3Delay += spinStep;
                animateReel(reel3Flipper, reel3Delay);
                new Handler().postDelayed(reel3Spinner, reel3Delay);
            } else if (!isDestroyed()) {
                awardPrize();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Passes false to AdManager.adjustCounter 500 ms after a pause; onResume passes true after
        // 1000 ms.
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
     * Current per-reel frame length in ms, used both as the animation duration and as the wait
     * before that reel's next step.
     */
    public int reel1Delay, reel2Delay, reel3Delay;


    /**
     * New icons slide in from one parent height above while the old one slides out downward, both
     * accelerating over the given delay.
     */
    public static void animateReel(final ViewFlipper reelFlipper, int delay) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        in.setInterpolator(new AccelerateInterpolator());
        in.setDuration(delay);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        out.setInterpolator(new AccelerateInterpolator());
        out.setDuration(delay);
        reelFlipper.clearAnimation();
        reelFlipper.setInAnimation(in);
        reelFlipper.setOutAnimation(out);
        // The reel runs backward, jumping from child 0 to child 3, so it cycles through children
        // 3, 2, 1, 0.
        if (reelFlipper.getDisplayedChild() == 0) {
            reelFlipper.setDisplayedChild(3);
        } else {
            reelFlipper.showPrevious();
        }
    }

    /**
     * Takes max before min and includes both ends: randomInRange(20, 10) is nextInt(11) + 10,
     * giving 10 to 20.
     */
    public static int randomInRange(int max, int min) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("slotpref", MODE_PRIVATE);

        // With nothing saved the cooldown starts at a full 86400000 ms and not running.
        millisLeft = prefs.getLong("millisLeft1", 86400000);
        timerRunning = prefs.getBoolean("timerRunning1", false);

        // These run before the running check, so a countdown saved as finished, with less than 24
        // hours left, already restores spins here.
        updateTimerText();
        refreshTimerState();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // Remaining time comes from the saved end time rather than the saved millisLeft, so
            // time spent away still counts.
            millisLeft = endTime - System.currentTimeMillis();

            // The countdown ran out while the activity was stopped; clearing timerRunning lets
            // refreshTimerState reset the spins.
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
        // Saves the cooldown state for onStart to rebuild.
        SharedPreferences pref = getSharedPreferences("slotpref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();
        // Cancelling keeps ticks from arriving while the activity is stopped; onStart builds a new
        // timer from endTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Counts down from the current millisLeft, so callers must set it first; endTime is recorded
     * for onStop to save.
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
                // millisLeft still holds the last tick value, which is under 24 hours, so
                // refreshTimerState resets spins and the flag.
                timerRunning = false;
                refreshTimerState();
            }
        }.start();
        timerRunning = true;
        refreshTimerState();
    }

    public final void updateTimerText() {
        // Days are taken out and not printed: 90061000 ms is 1 day, 1 h, 1 min, 1 s and shows as
        // "01:01:01".
        int days = (int) TimeUnit.MILLISECONDS.toDays(millisLeft);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - ((int) TimeUnit.DAYS.toHours(days));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - ((int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - ((int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft)));

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        // The shared timer text changes only while the cooldown flag is set.
        if (dialog != null && PrefUtils.getBoolean(getApplicationContext(), "slotscreen", false)) {
            AdManager.timerText.setText(timeLeftFormatted);
            // The dialog closes by itself once the display reaches zero.
            if (timeLeftFormatted.matches("00:00:00")) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        }
    }


    /**
     * While running it only refreshes the text; once stopped with less than a full day left it
     * clears the flag, sets millisLeft back to 24 hours and stores 10 spins. Idle state at exactly
     * 86400000 does nothing.
     */
    public final void refreshTimerState() {
        if (timerRunning) {
            updateTimerText();
        } else if (millisLeft < 86400000) {
            PrefUtils.putBoolean(getApplicationContext(),
                    "slotscreen", false);
            millisLeft = 86400000;
            updateTimerText();
            AdsInitializer.editor.putInt("slotleft", 10);
            AdsInitializer.editor.commit();
            refreshSpinsLeft();
        }
    }

    public final void awardPrize() {
        // Paying only when all three counters are zero and the spin is still on (play not yet
        // re-enabled) keeps the prize to one per spin even though three runnables reach this method.
        if (reel3Steps == 0 && reel1Steps == 0 && reel2Steps == 0 && !playButton.isClickable()) {
            // Payout is chosen by the view ids the three reels stop on: 100, 50, 25 or 20 coins
            // for the four matched sets, and 5 for any other result, so every spin pays.
            if (reel1Flipper.getCurrentView().getId() == R.id.coffee_maker && (reel2Flipper.getCurrentView().getId() == R.id.coffee_filter) && (reel3Flipper.getCurrentView().getId() == R.id.coffee_grounds)) {
                String taskName = AdManager.slotTaskLabel;
                AdManager.showRewardDialog(SlotActivityTC.this, 100, "Slot task", totalCoinText);

            } else if (reel1Flipper.getCurrentView().getId() == R.id.tea_pot && (reel2Flipper.getCurrentView().getId() == R.id.tea_strainer) && (reel3Flipper.getCurrentView().getId() == R.id.loose_tea)) {
                String taskName = AdManager.slotTaskLabel;
                AdManager.showRewardDialog(SlotActivityTC.this, 50, "Slot task", totalCoinText);

            } else if (reel1Flipper.getCurrentView().getId() == R.id.espresso_machine && (reel2Flipper.getCurrentView().getId() == R.id.espresso_tamper) && (reel3Flipper.getCurrentView().getId() == R.id.ground_espresso_beans)) {
                String taskName = AdManager.slotTaskLabel;
                AdManager.showRewardDialog(SlotActivityTC.this, 25, "Slot task", totalCoinText);
            } else if (reel1Flipper.getCurrentView().getId() == R.id.cherry && (reel2Flipper.getCurrentView().getId() == R.id.cherry1) && (reel3Flipper.getCurrentView().getId() == R.id.cherry2)) {
                String taskName = AdManager.slotTaskLabel;
                AdManager.showRewardDialog(SlotActivityTC.this, 20, "Slot task", totalCoinText);
            } else {
                String taskName = AdManager.slotTaskLabel;
                AdManager.showRewardDialog(SlotActivityTC.this, 5, "Slot task", totalCoinText);
            }

            // Making play clickable closes the spin, so later calls from the other reels'
            // runnables fail the guard.
            playButton.setClickable(true);
        }
    }

    /**
     * Shows the stored count and reloads spinsLeft from the preference, so it must run after any
     * write to "slotleft".
     */
    public void refreshSpinsLeft() {
        leftSlotText = (TextView) findViewById(R.id.leftslotTextView);
        spinsLeft = AdsInitializer.preferences.getInt("slotleft", 10);
        leftSlotText.setText("" + spinsLeft);
    }

    /**
     * Nesting depth of showNextAd calls; past 6 the type is forced to "0" so no branch matches and
     * the recursion stops.
     */
    public int showNextAdDepth = 0;

    /**
     * Receives a network type whose network is off or unknown and shows that network's configured
     * alternate instead.
     */
    public void showNextAd(String startAppAd) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNextAdDepth > 6) {
            startAppAd = "0";
        }
        // A branch is taken only when the network's status is not "0", which is the case in which
        // showBannerAd fell back here.
        if (startAppAd.matches("1") && !SplashActivityTC.facebookAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.facebookAlternateNetwork);

        } else if (startAppAd.matches("2") && !SplashActivityTC.admobAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.admobAlternateNetwork);
        } else if (startAppAd.matches("3") && !SplashActivityTC.adManagerAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adManagerAlternateNetwork);
        } else if (startAppAd.matches("4") && !SplashActivityTC.adColonyAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adColonyAlternateNetwork);
        } else if (startAppAd.matches("5") && !SplashActivityTC.startAppAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.startAppAlternateNetwork);
        } else if (startAppAd.matches("6") && !SplashActivityTC.qurekaAdsStatus.matches("0")) {
            showBannerAd(SplashActivityTC.qurekaAlternateNetwork);
        }
        // The reset runs after the nested calls have returned, so the next banner request starts
        // counting from zero.
        showNextAdDepth = 0;
    }

    /**
     * Shows a banner from the network whose type is "1" to "6", but only when both that network's
     * status and banner status are "0"; a switched-off network or unknown type falls back through
     * showNextAd, while a switched-off banner shows nothing.
     */
    public void showBannerAd(String unitName) {
        if (unitName.matches("1") && SplashActivityTC.facebookAdsStatus.matches("0")) {
            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                NativeAdLayout nativeBannerAdLayout = findViewById(R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(SlotActivityTC.this, nativeBannerAdLayout, SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardView);
            }
        } else if (unitName.matches("2") && SplashActivityTC.admobAdsStatus.matches("0")) {
            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                LinearLayout layout = findViewById(R.id.bannerId);
                AdView mAdView = new AdView(SlotActivityTC.this);
                mAdView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                layout.addView(mAdView);
                AdmobAdsHelperTC.loadBannerAd(SlotActivityTC.this, mAdView, bannerCardView);
            }
        } else if (unitName.matches("3") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout layout = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView mAdView = new AdManagerAdView(SlotActivityTC.this);
                mAdView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                mAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                layout.removeAllViews();
                layout.addView(mAdView);
                c.g.b.d.e0.h.U(SlotActivityTC.this, mAdView, bannerCardView);
            }
        } else if (unitName.matches("4") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                RelativeLayout bannerAdContainer = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(SlotActivityTC.this, bannerAdContainer, bannerCardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        } else if (unitName.matches("5") && SplashActivityTC.startAppAdsStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                Banner startAppBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBanner, bannerCardView);
            }
        } else if (unitName.matches("6")) {
            if (SplashActivityTC.qurekaAdsStatus.matches("0")) {
                if (SplashActivityTC.qurekaBannerStatus.matches("0")) {
                } else {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
                return;
            }
            qurekaBannerFrame.setVisibility(View.GONE);
        } else {
            // Any type whose network status is not "0", or which is outside 1 to 6, goes to the
            // alternate chain.
            showNextAd(unitName);
        }
    }


}
