/*
 * Runs a prize-wheel screen. Each tap on the spin button turns the wheel image to a random angle,
 * maps the stopping angle to one of eighteen 20-degree slots, and passes the parsed prize to
 * AdManager's reward dialog. The count of spins left lives in AdsInitializer's preferences under
 * "spinleft" (default 10). Using the last spin starts a 24-hour CountDownTimer; its remaining
 * time, running flag and end time are saved to "spinpref" in onStop and restored in onStart. While
 * the "spinscreen" flag is set, the timer dialog shows the countdown until resetSpinsIfExpired
 * refills ten spins. Banner sources "1" to "6" are tried through showBannerAd and
 * showFallbackBanner, each source at most once.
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
import helpers.StringHelper;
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

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdView;

public class SpinActivityTC extends AppCompatActivity {

    /**
     * Views are looked up only in onCreate's online branch, so offline they stay null, except
     * leftSpinText, which updateSpinsLeft looks up itself.
     */
    public TextView totalCoinText,leftSpinText;
    public ImageView wheelImage,qurekaImage,qurekaBannerImage;
    public Button spinButton;
    /**
     * currentAngle is always in 0..359 after a spin. targetAngle adds ten full turns. spinsLeft is
     * re-read from preferences by updateSpinsLeft, so preferences, not this field, hold the real
     * count.
     */
    public int previousAngle,currentAngle,targetAngle,spinsLeft,prizeValue;
    public CoinCounter spinAdHelper;
    /**
     * Eighteen entries times 20 degrees cover exactly 360, so every rotationAngle from 0 to 359
     * maps to one slot. Each entry must parse as an int in onAnimationEnd.
     */
    public static final String[] spinSlots ={"00","40","17","05","20","28","10","43","03","07","50","22","01","33","13","47","30","26"};
    public static final Random random = new Random();
    public CountDownTimer countDownTimer;
    /**
     * millisLeft is the countdown's remaining time in milliseconds. endTimeMillis is the
     * wall-clock instant it ends, persisted so the countdown can resume after the activity stops.
     */
    public long millisLeft,endTimeMillis;
    public boolean timerRunning;
    public Dialog dialog;
    public FrameLayout qurekaBannerFrame;
    public CardView bannerCard;
    /**
     * Records each source code already tried by showFallbackBanner, so the mutual calls between
     * the two banner methods cannot loop forever.
     */
    private final Set<String> fallbackSources = new HashSet<>();

    public SpinActivityTC() {
        // The coin counter is built in the constructor, before onCreate, so it is ready when
        // showTotalCoins runs.
        spinAdHelper = new CoinCounter(this);
        previousAngle = 0;
        currentAngle = 0;
        targetAngle = 0;
        new StartAppAd(this);
    }

    public final void updateTimerText(){
        // Each unit is taken modulo the next larger one by subtracting whole days, hours or
        // minutes. For example, 3723000 ms gives 1 hour, 2 minutes and 3 seconds, shown as
        // "01:02:03".
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));

        int minutes =(int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));

        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        String formattedTime = String.format(Locale.getDefault(),"%02d:%02d:%02d",hours,minutes,seconds);
        // The timer label is only written while the "spinscreen" flag is set and the dialog
        // exists. The dialog is closed once the label reads all zeros.
        boolean onSpinScreen = PrefUtils.getBoolean(getApplicationContext(),"spinscreen",false);
        if(onSpinScreen && dialog != null) {
            AdManager.timerText.setText(formattedTime);
            if(formattedTime.matches("00:00:00")  && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_tc);
        // Fullscreen is applied after setContentView, on the activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new AdsInitializer(this);
        // All view setup, ad loading and spin wiring happen only when a network is available.
        // Otherwise only the no-internet dialog is shown, and the spin button never gets a
        // listener.
        if (AdManager.isNetworkAvailable(this)) {
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();
            bannerCard = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);
            // A bannerSwitch of "0" uses the primary adsType as the first source; any other value
            // starts from secondaryBannerSource.
            if (SplashActivityTC.bannerSwitch.matches("0")) {
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.secondaryBannerSource);
            }
            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = StringHelper.createIntent(Intent.ACTION_VIEW, "com.android.chrome");
                    // The URL comes from qurekaUrls at AdManager.startAppIndex, one of the indexes
                    // randomized just above, so the list must hold at least that many entries.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(SpinActivityTC.this, intent);
                }
            });
            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(SpinActivityTC.this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = StringHelper.createIntent(Intent.ACTION_VIEW, "com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(SpinActivityTC.this, intent);
                }
            });

            dialog = new Dialog(this);
            AdManager.setupTimerDialog(this, dialog);
            spinButton = findViewById(R.id.spinBtn);
            wheelImage = findViewById(R.id.wheel);
            totalCoinText = findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(spinAdHelper, totalCoinText);
            // If spins ran out earlier, the flag is already set and the timer dialog appears as
            // soon as the screen opens.
            boolean onSpinScreen = PrefUtils.getBoolean(getApplicationContext(), "spinscreen", false);
            if (onSpinScreen) {
                dialog.show();
            }
            updateSpinsLeft();
            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new spin starts from where the last one stopped. For example, after a
                    // stop at 120 and a new draw of 50, the wheel animates from 120 to 3650
                    // degrees, ten turns plus 50 degrees minus the 120 it starts from.
                    previousAngle = currentAngle % 360;
                    currentAngle = random.nextInt(360);
                    targetAngle = currentAngle + 3600;

                    RotateAnimation rotate = new RotateAnimation(previousAngle, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(6000);
                    // setFillAfter keeps the wheel at the final angle instead of snapping back
                    // when the six-second animation ends.
                    rotate.setFillAfter(true);
                    rotate.setInterpolator(new DecelerateInterpolator());
                    rotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The decrement is committed before updateSpinsLeft because that
                            // method re-reads the count from preferences and would otherwise
                            // restore the old value.
                            spinsLeft--;
                            AdsInitializer.editor.putInt("spinleft", spinsLeft);
                            AdsInitializer.editor.commit();
                            updateSpinsLeft();
                            // Reaching zero starts the 24-hour countdown and sets "spinscreen", so
                            // later taps and later launches show the timer dialog.
                            if (spinsLeft == 0) {
                                startCountdown();
                                PrefUtils.putBoolean(getApplicationContext(), "spinscreen", true);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            String selectedPrize = null;
                            // The stopping angle is mirrored, so a wheel turned clockwise by 50
                            // degrees points at slot angle 310. That angle falls in slot 15 (300
                            // to 320), giving "47" and a prize of 47. A currentAngle of 0 gives
                            // slot 0.
                            int rotationAngle = (360 - currentAngle) % 360;
                            int position;
                            // each slot of the wheel covers 20 degrees
                            for (position = 0; position < spinSlots.length; position++) {
                                if (rotationAngle >= ((position * 1) * 20f) && rotationAngle < ((position + 1) * 20f)) {
                                    selectedPrize = spinSlots[position];
                                }
                                if (selectedPrize != null) {
                                    break;
                                }
                            }
                            // selectedPrize is never null here, since rotationAngle is always in
                            // 0..359 and the slots cover that range.
                            prizeValue = Integer.parseInt(selectedPrize);
                            AdManager.showRewardDialog(SpinActivityTC.this, prizeValue, "Spin Collect", totalCoinText);
                            // Re-enables the button that the click handler disabled, so only one
                            // spin runs at a time.
                            spinButton.setClickable(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The flag is read at click time. On the tap that uses the last spin, it is
                    // only set in onAnimationStart, so the dialog first appears on the next tap.
                    boolean onSpinScreen1 = PrefUtils.getBoolean(getApplicationContext(), "spinscreen", false);
                    if (onSpinScreen1) {
                        dialog.show();
                    }
                    // With no spins left, the wheel does not turn; the timer dialog shown just
                    // above is the only feedback. A spin blocks the button until onAnimationEnd.
                    if(spinsLeft != 0) {
                        spinButton.setClickable(false);
                        wheelImage.startAnimation(rotate);
                    }
                }
            });

        }
        else {
            AdManager.showNoInternetDialog(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted half a second later, so it runs after the pause completes. onResume posts the
        // opposite adjustment with a one-second delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        },500); // time in millisecond
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        },1000); // time in millisecond

    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("spinpref", MODE_PRIVATE);
        // If nothing is saved yet, the countdown defaults to 86400000 ms, which is 24 hours.
        millisLeft = preferences.getLong("millisLeft1",86400000);
        timerRunning = preferences.getBoolean("timerRunning1",false);
        updateTimerText();
        // This first call uses the saved running flag. If a countdown was saved as not running
        // with less than 24 hours left, spins are refilled here.
        resetSpinsIfExpired();
        if (timerRunning){
            endTimeMillis = preferences.getLong("endTime1",0);
            // The remaining time is rebuilt from the saved end time, so time spent while the
            // activity was stopped still counts down.
            millisLeft = endTimeMillis - System.currentTimeMillis();
            if (millisLeft < 0){
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                // With millisLeft at 0 and the flag cleared, this call refills ten spins and
                // resets the countdown to 24 hours.
                resetSpinsIfExpired();
            }
            else{
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences preferences = getSharedPreferences("spinpref", MODE_PRIVATE);
        SharedPreferences.Editor spinEditor = preferences.edit();
        spinEditor.putLong("millisLeft1",millisLeft);
        spinEditor.putBoolean("timerRunning1",timerRunning);
        // The timer is cancelled only after its state is saved. timerRunning therefore stays true,
        // and onStart can resume the countdown from endTime1.
        spinEditor.putLong("endTime1",endTimeMillis);
        spinEditor.apply();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public void updateSpinsLeft(){
        leftSpinText = findViewById(R.id.leftspinTextView);
        // The count defaults to 10 when "spinleft" was never written. The leading space is
        // prepended to the number shown.
        spinsLeft = AdsInitializer.preferences.getInt("spinleft", 10);
        leftSpinText.setText(StringHelper.startBuilder(" ").append(spinsLeft).toString());
    }

    public void showFallbackBanner(String adSource){
        // Set.add returns false for a source already tried, which ends the chain when fallbacks
        // point back at each other.
        if (!fallbackSources.add(adSource)) {
            return;
        }
        // A fallback is taken only when the failed source's status string is not "0", meaning
        // showBannerAd skipped it for that reason. Codes outside "1" to "6" end the chain with no
        // banner.
        if (adSource.matches("1") && !SplashActivityTC.facebookAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.facebookFallback);
        } else if (adSource.matches("2") && !SplashActivityTC.admobAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.admobFallback);
        } else if (adSource.matches("3") && !SplashActivityTC.adManagerAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adManagerFallback);
        } else if (adSource.matches("4") && !SplashActivityTC.adColonyAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adColonyFallback);
        } else if (adSource.matches("5") && !SplashActivityTC.startAppAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.startAppFallback);
        } else if (adSource.matches("6") && !SplashActivityTC.qurekaAdStatus.matches("0")) {
            showBannerAd(SplashActivityTC.qurekaFallback);
        }
    }
    public void showBannerAd(String adSource) {
        // A source is loaded only when both its ad status and its banner status are "0". A source
        // whose ad status is not "0" drops to the final else and goes to showFallbackBanner.
        if (adSource.matches("1") && SplashActivityTC.facebookAdStatus.matches("0")) {
            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                NativeAdLoader.showNativeBanner(
                        this,
                        (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout),
                        SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex),
                        bannerCard
                );
            }
        } else if (adSource.matches("2") && SplashActivityTC.admobAdStatus.matches("0")) {
            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                LinearLayout adViewContainer = findViewById(R.id.bannerId);
                AdView adView = new AdView(this);
                // The unit ID is chosen by AdManager.adMobNativeIndex, randomized in onCreate
                // before this method runs.
                adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                adViewContainer.addView(adView);
                AdmobAdsHelperTC.loadBannerAd(this, adView, bannerCard);
            }
        } else if (adSource.matches("3") && SplashActivityTC.adManagerAdStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout adContainer = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adManagerAdView = new AdManagerAdView(this);
                adManagerAdView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // The container is cleared first, so an earlier ad view is replaced rather than
                // stacked.
                adContainer.removeAllViews();
                adContainer.addView(adManagerAdView);
                c.g.b.d.e0.h.U(this, adManagerAdView, bannerCard);
            }
        } else if (adSource.matches("4") && SplashActivityTC.adColonyAdStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                AdColonyAdLoader.showNativeAd(this, (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout), bannerCard, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        } else if (adSource.matches("5") && SplashActivityTC.startAppAdStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                c.g.b.d.e0.h.b((Banner) findViewById(R.id.startAppBanner), bannerCard);
            }
        } else if (adSource.matches("6")) {
            if (SplashActivityTC.qurekaAdStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        } else {
            showFallbackBanner(adSource);
        }
    }

    public final void resetSpinsIfExpired() {
        // While a countdown runs, only the label is refreshed, and spins are left as they are.
        if (timerRunning){
            updateTimerText();
        }
        else{
            // A stopped countdown below 24 hours means the wait has ended or was cut short. Spins
            // go back to 10, the flag is cleared, and millisLeft returns to 24 hours, so a second
            // call does nothing.
            if (millisLeft < 86400000){
                PrefUtils.putBoolean(getApplicationContext(),"spinscreen",false);
                millisLeft = 86400000;
                updateTimerText();
                AdsInitializer.editor.putInt("spinleft",10);
                AdsInitializer.editor.commit();
                updateSpinsLeft();
            }
        }
    }

    public final void  startCountdown(){
        // The end time is stamped from the current millisLeft, so onStop can save it and onStart
        // can resume the countdown.
        endTimeMillis = System.currentTimeMillis() + millisLeft;
        countDownTimer = new CountDownTimer(millisLeft,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished ;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the reset call. millisLeft holds the last tick's
                // value, which is under 24 hours, so the spins are refilled.
                timerRunning = false;
                resetSpinsIfExpired();

            }
        }.start();

        // The flag is set before resetSpinsIfExpired. When resuming with less than 24 hours left,
        // this makes that call only update the label, not refill the spins.
        timerRunning = true;
        resetSpinsIfExpired();
    }

}
