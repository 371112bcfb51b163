/*
 * Runs a lucky-spin wheel game: the player picks a number on a toggle group, the spin button
 * animates the wheel to a random angle, and the sector that lands is matched against the pick to
 * decide the reward dialog's amount. Each spin decrements a persisted spin count. When it reaches
 * zero, a one-day countdown starts whose remaining time and end time are saved in onStop and
 * restored in onStart, and checkTimer refills the spins once the countdown is over. Banner ads are
 * chosen through the mutually recursive showAd and showNextAd, which follow per-network fallback
 * keys.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;

import com.bumptech.glide.Glide;

import com.facebook.ads.NativeAdLayout;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;
import com.startapp.sdk.ads.banner.Banner;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdView;

public class LuckySpinActivityTC extends AppCompatActivity
{

    public TextView totalCoinText, leftSpinText;
    /**
     * Spins still available, mirrored from the "luckyspinleft" preference by loadSpinsLeft; the
     * spin button refuses to start while it is 0.
     */
    public int spinsLeft;
    public Dialog dialog;
    /**
     * Countdown time still to run in milliseconds; 86400000 (24 h) is the full, idle value that
     * checkTimer treats as "no countdown pending".
     */
    public long millisLeft;
    /**
     * Wall-clock time at which the running countdown ends, saved so onStart can work out how much
     * time passed while the screen was stopped.
     */
    public long endTime;

    public CountDownTimer countDownTimer;
    /**
     * True from startCountDown until the timer finishes; persisted as "timerRunning1".
     */
    public boolean timerRunning;

    public CoinCounter coinHelper = new CoinCounter(this);

    //wheel elements
    public static final String[] wheelNumbers = { "00", "40", "17", "05", "20", "28", "10", "43",
            "03", "07", "50", "22",
            "01", "33", "13", "47",
            "30", "26" };

    /**
     * Last random landing angle, always 0 to 359, so the next spin can start from where the wheel
     * visibly stopped.
     */
    public int rotation = 0;
    public int previousRotation = 0;
    public int targetRotation = 0;

    public static final Random random = new Random();

    public ImageView wheelImage;
    public SingleSelectToggleGroup choiceGroup;
    /**
     * Number the player bet on; 0 means nothing is chosen, and the spin click handler then shows a
     * prompt instead of spinning.
     */
    public int selectedValue = 0;
    public int winningNumber;
    public Button spinButton;


    public CardView bannerCardView;
    public ImageView qurekaBannerImage;
    public FrameLayout qurekaBannerLayout;
    public ImageView qurekaImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin_tc);

        //Show Full Scrren
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Created before the spin count is read, since loadSpinsLeft and the spin listener use the
        // static preferences and editor of AdsInitializer.
        new AdsInitializer(this);

        // Without a network, none of the views, listeners or the dialog below are set up and only
        // the no-internet dialog appears, which is why updateCountdownText checks dialog for null.
        if (AdManager.isNetworkAvailable(LuckySpinActivityTC.this)) {

            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            //Add Banner code
            bannerCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerLayout = findViewById(R.id.QurekaBannerFrameLayout);
            // A bannerSwitch of "0" uses the primary ad type; any other value uses the secondary
            // banner network.
            if(SplashActivityTC.bannerSwitch.matches("0")) {
                showAd(SplashActivityTC.adsType);
            }
            else {
                showAd(SplashActivityTC.secondaryBannerNetwork);
            }
            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            // Opens the URL chosen by AdManager.startAppIndex in a fixed browser package; the
            // image below gets the same action.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LuckySpinActivityTC.this, intent);
                }
            });
            qurekaImage = findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LuckySpinActivityTC.this, intent);
                }
            });



            // show Dialog
            dialog = new Dialog(LuckySpinActivityTC.this);
            // The timer dialog is prepared once here and later shown whenever the
            // "luckyspinscreen" flag says the spins are used up.
            AdManager.setupTimerDialog(LuckySpinActivityTC.this, dialog);



            totalCoinText = findViewById(R.id.totalcoinTextView);

            //Show Total Coin
            AdManager.showTotalCoins(coinHelper,totalCoinText);

            // The flag is set when the last spin starts and cleared by checkTimer, so reopening
            // the screen during the countdown shows the timer dialog straight away.
            if (PrefUtils.getBoolean(getApplicationContext(), "luckyspinscreen", false)) {
                dialog.show();
            }

            loadSpinsLeft();


        /*
        Spin the Wheel
         */
            choiceGroup = (SingleSelectToggleGroup) findViewById(R.id.group_choices);
            choiceGroup.setOnCheckedChangeListener(new SingleSelectToggleGroup.a_2() {
                @Override
                public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                    // The checked toggle's label is the wheel number bet on; no toggle checked
                    // leaves no choice (0).
                    CircularToggle checked = (CircularToggle) findViewById(checkedId);
                    selectedValue = checked != null ? Integer.parseInt(checked.getText().toString().trim()) : 0;
                }
            });

            spinButton =
                    (Button) findViewById(R.id.spinBtn);


            wheelImage =
                    (ImageView) findViewById(R.id.wheel);
            spinButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v){


                    // Example: if the last spin landed at 130 and random gives 250, the wheel
                    // animates from 130 to 3850, ten full turns plus the new angle, and ends
                    // showing 250.
                    previousRotation = rotation % 360;
                    rotation = random.nextInt(360);
                    targetRotation = rotation + 3600;
                    RotateAnimation animation =
                            new RotateAnimation(previousRotation,
                                    targetRotation, RotateAnimation.RELATIVE_TO_SELF,
                                    0.5f, RotateAnimation.RELATIVE_TO_SELF,
                                    0.5f);
                    // Six seconds with a decelerating interpolator gives the wheel a slowing spin
                    // before onAnimationEnd reads the result.
                    animation.setDuration(6000);


                    // Keeps the wheel at its end angle; without it the image would snap back, and
                    // the next spin's start angle would not match what is on screen.
                    animation.setFillAfter(true);


                    animation.setInterpolator(new DecelerateInterpolator());


                    animation.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation animation) {

                            // The spin is charged as soon as the animation starts and is committed
                            // right away, so leaving mid-spin does not give the spin back.
                            spinsLeft--;

                            AdsInitializer.editor.putInt("luckyspinleft",spinsLeft);
                            AdsInitializer.editor.commit();
                            loadSpinsLeft();

                            // The last spin starts the one-day countdown and sets the flag that
                            // makes later clicks and launches show the timer dialog.
                            if (spinsLeft == 0) {

                                startCountDown();

                                PrefUtils.putBoolean(getApplicationContext(), "luckyspinscreen", true);
                            }

                        }


                        @Override
                        public void onAnimationEnd(Animation animation) {


                            // Example: rotation 130 gives (360 - 130) % 360 = 230; the outer % 360
                            // turns a rotation of 0 into sector angle 0 instead of 360.
                            int degrees = rotation % 360;


                            degrees = (360 - degrees) % 360;


                            String number = null;
                            int i = 0;


                            // With 18 numbers each sector spans 360 / 18 = 20 degrees; for 230 the
                            // loop stops at i = 11 (220 <= 230 < 240), giving "22".
                            do {
                                if ((degrees >= i * (360 / wheelNumbers.length))
                                        && (degrees < (i + 1) * (360 / wheelNumbers.length))) {
                                    number = wheelNumbers[i];
                                }


                                i++;
                            } while (number == null && i < wheelNumbers.length);


                            // The 18 sectors of 20 degrees cover 0 through 359 exactly, so the
                            // loop always sets number before this parse.
                            winningNumber = Integer.parseInt(number);


                            // A matching bet pays the landed number as the reward; any miss still
                            // opens the reward dialog, with 0.
                            if(selectedValue == winningNumber){
                                AdManager.showRewardDialog(LuckySpinActivityTC.this, winningNumber, "Lucky Spin",totalCoinText);
                            }
                            else{
                                AdManager.showRewardDialog(LuckySpinActivityTC.this, 0, "Lucky Spin",totalCoinText);
                            }

                            CircularToggle choiceNo0=
                                    (CircularToggle) findViewById(R.id.choice_1);
                            CircularToggle choiceNo1=
                                    (CircularToggle) findViewById(R.id.choice_a);
                            CircularToggle choiceNo2=
                                    (CircularToggle) findViewById(R.id.choice_b);
                            CircularToggle choiceNo3=
                                    (CircularToggle) findViewById(R.id.choice_c);
                            CircularToggle choiceNo4=
                                    (CircularToggle) findViewById(R.id.choice_d);
                            CircularToggle choiceNo5=
                                    (CircularToggle) findViewById(R.id.choice_e);


                            choiceNo0.setChecked(false);
                            choiceNo1.setChecked(false);
                            choiceNo2.setChecked(false);
                            choiceNo3.setChecked(false);
                            choiceNo4.setChecked(false);
                            choiceNo5.setChecked(false);


                            // Reset after the toggles are cleared so the next click is refused
                            // until a new number is picked.
                            selectedValue = 0;

                            // Re-enables the button that was disabled when this spin began, so
                            // only one spin animates at a time.
                            spinButton.setClickable(true);
                        }


                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    // Checked before the spin guard, so a click after the spins ran out brings the
                    // timer dialog back up.
                    if (PrefUtils.getBoolean(getApplicationContext(), "luckyspinscreen", false)) {
                        dialog.show();
                    }

                    // Clicks do nothing further at zero spins; the count only comes back through
                    // checkTimer.
                    if(spinsLeft != 0) {
                        if (selectedValue != 0) {

                            // Disabled until onAnimationEnd so a second tap cannot restart the
                            // animation and charge another spin.
                            spinButton.setClickable(false);


                            wheelImage.startAnimation(animation);

                        } else {

                            Toast.makeText(LuckySpinActivityTC.this, "Please Select Value", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }//Internet if ends here
        else {
            // This branch leaves every field above null; later lifecycle code must cope with that.
            AdManager.showNoInternetDialog(LuckySpinActivityTC.this);
        }

    }//Oncreate ends here


    @Override
    public void onPause() {
        super.onPause();


        // Passes false half a second after pausing, while onResume passes true after a full
        // second.
        Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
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
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);

    }

    /**
     * Count Down
     */
    @Override
    public void onStart() {
        super.onStart();


        SharedPreferences prefs = getSharedPreferences(
                "luckyspinpref", MODE_PRIVATE);


        // The default of one full day means a first launch has no countdown pending and checkTimer
        // leaves the spins untouched.
        millisLeft = prefs.getLong("millisLeft1", 86400000);


        timerRunning = prefs.getBoolean("timerRunning1", false);


        // Runs before the running-timer branch so a finished countdown saved as not running
        // refills the spins here.
        updateCountdownText();
        checkTimer();

        if (timerRunning) {

            endTime = prefs.getLong("endTime1", 0);
            // Remaining time is recomputed from the saved end time, so time spent away from the
            // screen counts down as well.
            millisLeft = endTime - System.currentTimeMillis();


            // If the end passed while stopped, millisLeft 0 is below one day, so checkTimer clears
            // the flag and restores 20 spins.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateCountdownText();
                checkTimer();
            } else {
                startCountDown();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();


        SharedPreferences prefs = getSharedPreferences(
                "luckyspinpref", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();


        // Saved together with timerRunning and endTime so onStart can restore the countdown in
        // either state.
        editor.putLong("millisLeft1", millisLeft);


        editor.putBoolean("timerRunning1", timerRunning);


        editor.putLong("endTime1", endTime);


        editor.apply();


        // The timer is cancelled on every stop and rebuilt by onStart from endTime, so no tick
        // runs while the screen is stopped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    public void loadSpinsLeft() {
        leftSpinText = (TextView) findViewById(R.id.leftspinTextView);
        // 20 is both the first-launch count and the refill amount used by checkTimer.
        spinsLeft = AdsInitializer.preferences.getInt("luckyspinleft", 20);
        leftSpinText.setText("" + spinsLeft);
    }

    public final void updateCountdownText() {
        // Despite the variable names, this yields hours within the day, then minutes, then
        // seconds: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes, 3725 - 3720 = 5 seconds, shown as
        // "01:02:05".
        int days = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int hours = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int minutes1 = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeLeftMinReformatted = String.format(Locale.getDefault(),
                "%02d:%02d:%02d", days, hours, minutes1);

        // dialog is null when onCreate skipped setup for lack of a network, so the timer text is
        // touched only when the dialog exists and the spins are used up.
        if (dialog != null && PrefUtils.getBoolean(getApplicationContext(), "luckyspinscreen", false)) {
            AdManager.timerText.setText(timeLeftMinReformatted);
            // A countdown reaching zero closes the timer dialog if it is open.
            if (timeLeftMinReformatted.matches("00:00:00")) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }

    }

    /**
     * Counts nested showNextAd calls in one fallback chain so that networks pointing at each other
     * cannot recurse forever.
     */
    public int showNextAdDepth = 0;

    /**
     * Show Banner Code
     */
    public void showNextAd(String key){
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNextAdDepth > 6) {
            key = "0";
        }

        // A network key arrives here from showAd only when that network is disabled (status not
        // "0"); its configured fallback key is then tried through showAd.
        if(key.matches("1") && !SplashActivityTC.facebookStatus.matches("0"))
        {
            showAd(SplashActivityTC.facebookFallback);
        }
        else if(key.matches("2") && !SplashActivityTC.admobStatus.matches("0"))
        {
            showAd(SplashActivityTC.admobFallback);
        }
        else if(key.matches("3") && !SplashActivityTC.adManagerStatus.matches("0"))
        {
            showAd(SplashActivityTC.adManagerFallback);
        }
        else if(key.matches("4") && !SplashActivityTC.adColonyStatus.matches("0"))
        {
            showAd(SplashActivityTC.adColonyFallback);
        }
        else if(key.matches("5") && !SplashActivityTC.startAppStatus.matches("0"))
        {
            showAd(SplashActivityTC.startAppFallback);
        }
        else if(key.matches("6") && !SplashActivityTC.qurekaStatus.matches("0"))
        {
            showAd(SplashActivityTC.qurekaFallback);
        }

        // Cleared when the chain ends so the next banner request starts counting from zero.
        showNextAdDepth = 0;
    }

    /**
     * A status of "0" means the network is enabled and a banner status of "0" means its banner is
     * on; a key whose network is disabled, or any unknown key, is passed to showNextAd to try its
     * fallback.
     */
    public void showAd(String S){
        if(S.matches("1") && SplashActivityTC.facebookStatus.matches("0")){

            // With the network enabled but its banner status not "0", nothing is loaded and no
            // fallback is tried.
            if(SplashActivityTC.facebookBannerStatus.matches("0")) {
                NativeAdLayout facebookNativeAdLayout = findViewById(R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(LuckySpinActivityTC.this, facebookNativeAdLayout, SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardView);
            }
        }
        else if(S.matches("2") && SplashActivityTC.admobStatus.matches("0")){

            if(SplashActivityTC.admobBannerStatus.matches("0")) {
                // A new AdView is built in code, given the banner unit id, and added to the layout
                // before loading.
                LinearLayout bannerLayout = findViewById(R.id.bannerId);
                AdView bannerView = new AdView(LuckySpinActivityTC.this);
                bannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                bannerLayout.addView(bannerView);
                AdmobAdsHelperTC.loadBannerAd(LuckySpinActivityTC.this, bannerView, bannerCardView);
            }
        }
        else if(S.matches("3") && SplashActivityTC.adManagerStatus.matches("0")){

            if(SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout adFrameLayout = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adView = new AdManagerAdView(LuckySpinActivityTC.this);
                adView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Existing children are removed first so only the new ad view sits in the frame.
                adFrameLayout.removeAllViews();
                adFrameLayout.addView(adView);
                c.g.b.d.e0.h.U(LuckySpinActivityTC.this, adView, bannerCardView);
            }
        }
        else if(S.matches("4") && SplashActivityTC.adColonyStatus.matches("0")){

            if(SplashActivityTC.adColonyBannerStatus.matches("0")) {
                RelativeLayout bannerViewLayout = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(LuckySpinActivityTC.this, bannerViewLayout, bannerCardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        }
        else if(S.matches("5") && SplashActivityTC.startAppStatus.matches("0")){

            if(SplashActivityTC.startAppBannerStatus.matches("0")) {
                Banner startAppBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBanner,bannerCardView);
            }
        }
        else if(S.matches("6")){

            //Qureka
            if(SplashActivityTC.qurekaStatus.matches("0"))
            {
                // Key "6" never falls through to showNextAd; the banner layout stays visible only
                // when both this status and the banner status are "0".
                if(!SplashActivityTC.qurekaBannerStatus.matches("0"))
                {
                    qurekaBannerLayout.setVisibility(View.GONE);
                }
            }
            else {
                qurekaBannerLayout.setVisibility(View.GONE);
            }

        }
        else
        {
            showNextAd(S);

        }
    }


    /**
     * While the countdown runs this only refreshes the text; when stopped, any millisLeft under a
     * full day means a countdown has ended, so the flag is cleared, the time is reset to a day and
     * the spins go back to 20.
     */
    public final void checkTimer(){
        if(timerRunning){
            updateCountdownText();
        }
        else {
            // A stopped timer at exactly one day is the idle state, so the spins are not refilled
            // again on every start.
            if(millisLeft < 86400000){
                PrefUtils.putBoolean(getApplicationContext(), "luckyspinscreen", false);
                millisLeft = 86400000;
                updateCountdownText();

                AdsInitializer.editor.putInt("luckyspinleft",20);
                AdsInitializer.editor.commit();
                loadSpinsLeft();

            }
        }
    }

    /**
     * Counts down from the current millisLeft, which is a full day after the last spin and the
     * remaining time when onStart resumes a saved countdown.
     */
    public final void startCountDown(){
        // Recorded at start so onStop can save it and onStart can measure time spent away.
        endTime = System.currentTimeMillis() + millisLeft;


        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stores the remaining time, so onStop saves an up-to-date value even
                // between restarts.
                millisLeft = millisUntilFinished;
                updateCountdownText();
            }


            @Override
            public void onFinish() {
                // timerRunning must be false before checkTimer, otherwise it would only refresh
                // the text instead of refilling the spins.
                timerRunning = false;
                checkTimer();
            }
        }.start();

        // Set after the timer is built, so this checkTimer call just refreshes the countdown text.
        timerRunning = true;
        checkTimer();
    }


}
