/*
 * Runs one round of a five-card scratch board and then the interstitial chain that leads to the
 * next screen. onCreate deals one multiplier ("1x", "2x" or "3x") to a random card and "0" to the
 * other four. It lets the player pick and scratch a single card, and on reveal awardCoins scales
 * LuckyScratchActivityTC.betAmount by what was under it. The next button sets nextActivity and
 * calls NextAction, which reads AdManager.adCounter and the static provider settings in
 * SplashActivityTC to pick an ad, either by interval, ratio, order or a rotating sequence. Each
 * show method loads its ad behind AdManager's loading dialog; the close and exhausted-fallback
 * paths shown here end in openNextScreen. Failed loads go through showAdWithDismissFallback, and
 * StartApp results come back through RewardAdEventListener and RewardAdDisplayListener.
 */
package com.talrivio.giftcard.Task.LuckyScratch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;
import app.scratch.listeners.LuckyScratchBordRewardCallback;
import app.scratch.listeners.LuckyScratchBordAdCallback;
import helpers.StringHelper;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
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
 * Fields are public because the StartApp listener classes in this package reach into the activity:
 * they read startAppAd and call openNextScreen and showAdWithDismissFallback.
 */
public class LuckyScratchBordActivityTC extends AppCompatActivity {

    public Button nextScrBtn;

    public TextView totalCoinsTxt;

    /**
     * Built by the next button just before NextAction runs; openNextScreen starts whatever this
     * holds, so every ad path that ends in openNextScreen relies on this having been set first.
     */
    public Intent nextActivity;

    /**
     * scratchN lies on cardN; the same number ties together a card's click handler, its scratch
     * view's touch handler and its reveal handler in onCreate.
     */
    public ScratchTextView scratch1, scratch2, scratch3, scratch4, scratch5;

    public CardView card1, card2, card3, card4, card5;

    public int cardSelected;

    /**
     * Pool the multiplier is drawn from with one uniform index: four of the ten entries are "1x",
     * five are "2x" and one is "3x", so the odds are 40%, 50% and 10%.
     */
    public String[] multiValues;

    /**
     * Only element 0 of each of these five arrays is read, which yields the strings "1" to "5"
     * once each; that is what guarantees a single winning card below.
     */
    public String[] Value1 = new String[]{"1", "2", "3", "4", "5"};
    public String[] Value2 = new String[]{"2", "3", "4", "5", "1"};
    public String[] Value3 = new String[]{"3", "4", "5", "1", "2"};
    public String[] Value4 = new String[]{"4", "5", "1", "2", "3"};
    public String[] Value5 = new String[]{"5", "1", "2", "3", "4"};

    public Dialog outDialog;

    /**
     * Handed to AdManager.showTotalCoins together with totalCoinsTxt to fill in the coin total
     * shown at the top of the board.
     */
    public CoinCounter gameAdHelper = new CoinCounter(this);

    public CardView bannerCardlayout;
    public ImageView AdManagerBanner;
    public FrameLayout layoutStore;

     // StartApp ads
    public StartAppAd startAppAd = new StartAppAd(this);

    //Qureka Counter
    public int qurekaCounter = 0;

    // Interstitial Ads
    // FB
    public InterstitialAd fbInterstitialAd;
    // Admob
    public com.google.android.gms.ads.interstitial.InterstitialAd mAdmobInterstitialAd;
    // AdColony
    public l maxAd;
    // AdManager
    public AdManagerInterstitialAd AdmobRewardedAd;


    /**
     * Wires the whole board only when AdManager reports a network. Without one, the no-internet
     * dialog is shown and none of the views, listeners or dialogs below are set up, so the view
     * fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_scratch_bord_tc);

        //Make full Screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // get Ads IDs
        new AdsInitializer(LuckyScratchBordActivityTC.this);

        //Check for Network Availability
        if (AdManager.isNetworkAvailable(LuckyScratchBordActivityTC.this)) {

            // These index shuffles run before the banner loader and any interstitial loader below
            // read AdManager's index fields to pick ids from the SplashActivityTC lists.
            AdManager.randomizeAdManagerIndexes();

            AdManager.randomizeAdMobIndexes();

            AdManager.randomizeFacebookIndexes();

            AdManager.randomizeMainIndexes();

            // random Qureka index to show the qureka ad
            AdManager.randomizeQurekaIndexes();

            // Initialize BannerViews for For Banner ads
            bannerCardlayout = findViewById(R.id.BannerAdsCardView);
            // Both containers are looked up before loadBannerForProvider runs, because every
            // banner branch receives bannerCardlayout and the code "6" branch hides layoutStore.
            layoutStore = findViewById(R.id.QurekaBannerFrameLayout);

            //Load Banner Ads
            if (SplashActivityTC.bannerProviderSwitch.matches("0")){
                // bannerProviderSwitch "0" uses the primary adsType code for the banner; any other
                // value uses secondaryAdProvider. An unknown or disabled code is then handled by
                // loadBannerFallback.
                loadBannerForProvider(SplashActivityTC.adsType);
            }
            else {
                loadBannerForProvider(SplashActivityTC.secondaryAdProvider);
            }

            // Banner image opens the Qureka link in Chrome
            AdManagerBanner = findViewById(R.id.QurekaBannerImageview);
            // Tapping the banner image opens the qurekaUrls entry at AdManager.startAppIndex; the
            // dialog in showQurekaInstallDialog opens the same entry.
            AdManagerBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                    mIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(LuckyScratchBordActivityTC.this, mIntent);
                }
            });

            //TotalCoinTextView
            totalCoinsTxt = findViewById(R.id.totalcoinTextView);

            //show Coins
            AdManager.showTotalCoins(gameAdHelper, totalCoinsTxt);

            // Next Screen Task Button
            nextScrBtn = findViewById(R.id.NextScratchButton);

            //next Screen Task Execution
            nextScrBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The target is set here rather than in onCreate, so it is fresh each time the
                    // button is pressed; NextAction may open it straight away or only after an ad
                    // closes.
                    nextActivity = new Intent(LuckyScratchBordActivityTC.this, LuckyScratchActivityTC.class);

                    // Show next ad
                    NextAction();


                }
            });

            //scratchTexts
            scratch1 = findViewById(R.id.scratch1);
            scratch2 = findViewById(R.id.scratch2);
            scratch3 = findViewById(R.id.scratch3);
            scratch4 = findViewById(R.id.scratch4);
            scratch5 = findViewById(R.id.scratch5);

            card1 = findViewById(R.id.card1);
            card2 = findViewById(R.id.card2);
            card3 = findViewById(R.id.card3);
            card4 = findViewById(R.id.card4);
            card5 = findViewById(R.id.card5);



            //pick a random multiplier
            multiValues = new String[]{"1x", "2x", "1x", "2x", "2x", "1x", "2x", "1x", "3x", "2x"};
            // Drawn once per board, so the multiplier stays fixed for the whole round whichever
            // card ends up holding it.
            int index = new Random().nextInt(multiValues.length);


            // Set All texts random
            List<String> list1 = new ArrayList<>();
            // The five values added are "1", "2", "3", "5" and "4"; the add order does not matter
            // because the list is shuffled next.
            list1.add(Value1[0]);
            list1.add(Value2[0]);
            list1.add(Value3[0]);
            list1.add(Value5[0]);
            list1.add(Value4[0]);

            // After the shuffle each position holds "1" with chance 1 in 5, so each card is
            // equally likely to carry the multiplier.
            Collections.shuffle(list1);

            String a = list1.get(0);
            String b = list1.get(1);
            String c = list1.get(2);
            String d = list1.get(3);
            String e = list1.get(4);

            // s1 to s5 map list positions 0 to 4 onto cards 1 to 5; for example, if the shuffle
            // gives ["4", "1", "5", "2", "3"], only s2 matches "1" and card 2 gets the multiplier.
            String s1 = list1.get(0);
            String s2 = list1.get(1);
            String s3 = list1.get(2);
            String s4 = list1.get(3);
            String s5 = list1.get(4);

            // card 1 holds the multiplier
            if (s1.matches("1")) {
                scratch1.setText(multiValues[index]);
                scratch2.setText("0");
                scratch3.setText("0");
                scratch4.setText("0");
                scratch5.setText("0");

            }
            // card 2 holds the multiplier
            if (s2.matches("1")) {
                scratch1.setText("0");
                scratch2.setText(multiValues[index]);
                scratch3.setText("0");
                scratch4.setText("0");
                scratch5.setText("0");

            }
            // card 3 holds the multiplier
            if (s3.matches("1")) {
                scratch1.setText("0");
                scratch2.setText("0");
                scratch3.setText(multiValues[index]);
                scratch4.setText("0");
                scratch5.setText("0");

            }
            // card 4 holds the multiplier
            if (s4.matches("1")) {
                scratch1.setText("0");
                scratch2.setText("0");
                scratch3.setText("0");
                scratch4.setText(multiValues[index]);
                scratch5.setText("0");

            }
            // card 5 holds the multiplier
            if (s5.matches("1")) {
                scratch1.setText("0");
                scratch2.setText("0");
                scratch3.setText("0");
                scratch4.setText("0");
                scratch5.setText(multiValues[index]);

            }

            // Picking a card shows only its own scratch view and hides the other four. Cards stay
            // tappable until a scratch starts, so the player may change the choice freely before
            // then.
            card1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardSelected = 1;
                    scratch1.setVisibility(View.VISIBLE);
                    scratch2.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);
                }
            });
            card2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardSelected = 1;
                    scratch1.setVisibility(View.GONE);
                    scratch2.setVisibility(View.VISIBLE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);

                }
            });
            card3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardSelected = 1;
                    scratch1.setVisibility(View.GONE);
                    scratch2.setVisibility(View.GONE);
                    scratch3.setVisibility(View.VISIBLE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);

                }
            });
            card4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardSelected = 1;
                    scratch1.setVisibility(View.GONE);
                    scratch2.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.VISIBLE);
                    scratch5.setVisibility(View.GONE);

                }
            });
            card5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardSelected = 1;
                    scratch1.setVisibility(View.GONE);
                    scratch2.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.VISIBLE);

                }
            });


            // The first touch on a scratch view locks the choice: all five cards stop taking
            // clicks and the other four scratch views are hidden, so only one card can be revealed
            // per board.
            scratch1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    scratch2.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);
                    // Returning false leaves the touch unconsumed, so the ScratchTextView still
                    // receives it and scratches; returning true would block scratching entirely.
                    return false;
                }
            });
            scratch2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    scratch1.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);

                    return false;
                }
            });

            scratch3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    scratch2.setVisibility(View.GONE);
                    scratch1.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);
                    return false;
                }
            });

            scratch4.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    scratch2.setVisibility(View.GONE);
                    scratch1.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch5.setVisibility(View.GONE);
                    return false;
                }
            });

            scratch5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    card1.setClickable(false);
                    card2.setClickable(false);
                    card3.setClickable(false);
                    card4.setClickable(false);
                    card5.setClickable(false);
                    scratch2.setVisibility(View.GONE);
                    scratch1.setVisibility(View.GONE);
                    scratch3.setVisibility(View.GONE);
                    scratch4.setVisibility(View.GONE);
                    return false;
                }
            });
            // the waiting dialog, shown when a card is revealed with no try left
            outDialog = new Dialog(LuckyScratchBordActivityTC.this);
            AdManager.setupTimerDialog(LuckyScratchBordActivityTC.this, outDialog);
            // reveal listeners
            scratch1.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {

                    // The bet screen counts the try down before it opens this board, so only a
                    // negative count means no try was left; the out dialog is then shown instead
                    // of awarding coins.
                    if (LuckyScratchActivityTC.remainingTries < 0) {
                        outDialog.show();
                    } else {
                        // The revealed text is "0" or one of the multiValues entries; awardCoins
                        // turns that into a coin amount.
                        awardCoins(scratch1.getText().toString());
                    }
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {


                }
            });
            // Same rule as scratch1: a negative remaining-try count shows outDialog, otherwise
            // this card's text is passed to awardCoins.
            scratch2.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {
                    if (LuckyScratchActivityTC.remainingTries < 0) {
                        outDialog.show();
                    } else {
                        awardCoins(scratch2.getText().toString());
                    }
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {


                }
            });

            // Same reveal rule as the first card, applied to scratch3's text.
            scratch3.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {
                    if (LuckyScratchActivityTC.remainingTries < 0) {
                        outDialog.show();
                    } else {
                        awardCoins(scratch3.getText().toString());
                    }
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {


                }
            });

            // Same reveal rule as the first card, applied to scratch4's text.
            scratch4.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {
                    if (LuckyScratchActivityTC.remainingTries < 0) {
                        outDialog.show();
                    } else {
                        awardCoins(scratch4.getText().toString());
                    }
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {


                }
            });

            // Same reveal rule as the first card, applied to scratch5's text.
            scratch5.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView tv) {
                    if (LuckyScratchActivityTC.remainingTries < 0) {
                        outDialog.show();
                    } else {
                        awardCoins(scratch5.getText().toString());
                    }
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

                }
            });

        } else {
            // Nothing else in onCreate runs on this path, so no ads are loaded and the board stays
            // unwired.
            AdManager.showNoInternetDialog(LuckyScratchBordActivityTC.this);
        }
    }

    /**
     * Half a second after pausing, AdManager.adjustCounter is called with false on the
     * userTrackerKey / liveUserKey pair; onResume makes the matching call with true.
     */
    @Override
    public void onPause() {
        super.onPause();

        android.os.Handler mHandler = new android.os.Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);

            }
        }, 500);
    }

    /**
     * Calls adjustCounter with true after one second. Because the pause call waits only 500 ms, a
     * pause right after a resume can have its false call land before the earlier true call.
     */
    @Override
    public void onResume() {
        super.onResume();

        android.os.Handler mHandler = new android.os.Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);

            }
        }, 1000);
    }

    //OpenNext Screen..
    public void openNextScreen() {
        // finish removes this board from the back stack, so Back from the next screen does not
        // return to a board that has already been scratched.
        startActivity(nextActivity);
        finish();
    }

    /**
     * Multiplies the bet by the revealed multiplier and always shows AdManager's reward dialog.
     * For example, betAmount "50" with "2x" gives 100, with "3x" gives 150, and a "0" card gives
     * 0.
     */
    public void awardCoins(String a) {

        // betAmount must hold a plain integer string; Integer.parseInt throws
        // NumberFormatException on anything else, including an empty string. The products below
        // are int arithmetic and would wrap on very large bets.
        int total = Integer.parseInt(LuckyScratchActivityTC.betAmount);

        // cardValue 1x
        if (a.equals("1x")) {
            AdManager.showRewardDialog(LuckyScratchBordActivityTC.this, total,
                    "Lucky Scratch", totalCoinsTxt);
        }
        // cardValue 2x
        else if (a.equals("2x")) {
            AdManager.showRewardDialog(LuckyScratchBordActivityTC.this, total * 2,
                    "Lucky Scratch", totalCoinsTxt);

        }
        // cardValue 3x
        else if (a.equals("3x")) {
            AdManager.showRewardDialog(LuckyScratchBordActivityTC.this, total * 3,
                    "Lucky Scratch", totalCoinsTxt);
        }
        // card value nothing
        else {
            // Any text other than the three multipliers, in practice "0", still shows the reward
            // dialog, with an amount of 0.
            AdManager.showRewardDialog(LuckyScratchBordActivityTC.this, 0,
                    "Lucky Scratch", totalCoinsTxt);
        }

    }

    /**
     * Next Action of the game
     */
    public void NextAction() {

        // Decides whether an ad runs before the next screen. With adInterval 3, an adCounter of 6
        // gives 6 % 3 == 0 and an ad is chosen, while 7 goes straight to openNextScreen. Testing
        // adInterval != 0 first short-circuits the modulo, so an interval of 0 means no ads rather
        // than an ArithmeticException.
        AdManager.rotateAdsType(LuckyScratchBordActivityTC.this);

        //if Remaining Ads
        if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {

            // Either mode flag turns off the ratio and sequence logic below and uses plain
            // primary-provider selection through showNextAd.
            if (SplashActivityTC.adRatioMode != 0 || SplashActivityTC.adSequenceMode != 0) {

                showNextAd(0);

            } else {

                // The ratio scheme runs only with an interval of 1 and every ratio at least 1;
                // these checks also keep every modulo in this branch away from division by zero.
                // Providers are tested in a fixed order: Facebook, AdMob, Ad Manager, AdColony,
                // StartApp, qureka.
                if (SplashActivityTC.adInterval == 1 && SplashActivityTC.facebookAdRatio >= 1 && SplashActivityTC.admobAdRatio >= 1
                        && SplashActivityTC.adManagerAdRatio >= 1
                        && SplashActivityTC.adColonyAdRatio >= 1 && SplashActivityTC.startAppAdRatio >= 1
                        && SplashActivityTC.qurekaAdRatio >= 1) {

                    // Example with facebookAdRatio 2, admobAdRatio 3 and the other ratios 5: a
                    // counter of 4 reaches showFacebookInterstitial, while 6 is divisible by both
                    // 2 and 3 and goes to showAdByOrder instead.
                    if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {

                            // When another provider's ratio also divides the counter, the turn is
                            // shared and adOrder decides through showAdByOrder. If any other ratio
                            // is 1, this always happens, because every counter is divisible by 1.
                            if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showFacebookInterstitial(0);
                            }
                        } else {

                            // With Facebook or its interstitial switched off, its turn passes to
                            // facebookAltProvider rather than being skipped.
                            showAdForProvider(SplashActivityTC.facebookAltProvider, 0);

                        }

                    } else if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                        // AdMob's turn comes only when Facebook's ratio did not divide the
                        // counter; the same shared-turn check applies against the remaining
                        // providers.
                        if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {

                            if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.admobAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showAdmobInterstitialAd(0);
                            }
                        } else {

                            showAdForProvider(SplashActivityTC.admobAltProvider, 0);
                        }

                    } else if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                        // The Ad Manager turn calls showAdmobRewardedAd, which loads an Ad Manager
                        // interstitial despite the method's name.
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

                            if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                                showAdByOrder(0);

                            } else if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showAdmobRewardedAd(0);
                            }
                        } else {

                            showAdForProvider(SplashActivityTC.adManagerAltProvider, 0);

                        }

                    } else if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                        // AdColony's turn, reached only when none of the three ratios above
                        // divided the counter.
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                                showAdByOrder(0);

                            } else if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showRewardedAdColony(0);
                            }
                        } else {

                            showAdForProvider(SplashActivityTC.adColonyAltProvider, 0);

                        }

                    } else if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {

                        // StartApp's turn; the interstitial is loaded and shown through
                        // RewardAdEventListener.
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                                showAdByOrder(0);

                            } else if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showStartAppAd(0);
                            }
                        } else {

                            showAdForProvider(SplashActivityTC.startAppAltProvider, 0);

                        }
                    } else if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0) {

                        // The qureka turn shows the in-app image dialog instead of a network ad.
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.facebookAdRatio == 0) {
                                showAdByOrder(0);

                            } else if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.admobAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adManagerAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.adColonyAdRatio == 0) {
                                showAdByOrder(0);
                            } else if (AdManager.adCounter % SplashActivityTC.qurekaAdRatio == 0 &&
                                    AdManager.adCounter % SplashActivityTC.startAppAdRatio == 0) {
                                showAdByOrder(0);
                            } else {
                                showQurekaInstallDialog(0);
                            }
                        } else {

                            showAdForProvider(SplashActivityTC.qurekaAltProvider, 0);

                        }
                    } else {
                        // No provider's ratio divides the counter, so this interval slot passes
                        // with no ad.
                        openNextScreen();
                    }
                } else {

                    //if every provider has an ad count set
                    if (SplashActivityTC.admobAdCount != 0 && SplashActivityTC.facebookAdCount != 0
                            && SplashActivityTC.adManagerAdCount != 0 && SplashActivityTC.adColonyAdCount != 0
                            && SplashActivityTC.startAppAdCount != 0  && SplashActivityTC.qurekaAdCount != 0) {

                        // Facebook turn in the sequence
                        if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookAdCount && SplashActivityTC.facebookSequenceCounter > 0) {
                            // Sequence mode: exactly one counter should sit between 1 and its
                            // provider's count, marking whose turn it is. With facebookAdCount 2,
                            // the counter goes 1 to 2 on the first visit and 2 to 3 on the second,
                            // which hands the turn to AdMob.
                            if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {

                                showFacebookInterstitial(0);

                            } else {

                                showAdForProvider(SplashActivityTC.facebookAltProvider, 0);

                            }

                            // The counter advances whether the ad was shown directly or through
                            // the alternate provider, so a disabled provider still uses up its
                            // turns.
                            SplashActivityTC.facebookSequenceCounter++;

                            // Handover: every counter is zeroed except the next provider's, which
                            // starts at 1. The order is Facebook, AdMob, Ad Manager, AdColony,
                            // StartApp, qureka, and then back to Facebook.
                            if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 1;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;

                            }
                        }
                        // Admob turn in the sequence

                        else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobAdCount && SplashActivityTC.admobSequenceCounter > 0) {
                            // AdMob's run of admobAdCount ads, entered once the Facebook run hands
                            // over.
                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {

                                showAdmobInterstitialAd(0);

                            } else {

                                showAdForProvider(SplashActivityTC.admobAltProvider,0);

                            }

                            SplashActivityTC.admobSequenceCounter++;

                            if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 1;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }

                        }
                        // Ad Manager turn in the sequence

                        else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerAdCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                            // Ad Manager's run; showAdmobRewardedAd loads the Ad Manager
                            // interstitial.
                            if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {

                                showAdmobRewardedAd(0);

                            } else {

                                showAdForProvider(SplashActivityTC.adManagerAltProvider, 0);

                            }

                            SplashActivityTC.adManagerSequenceCounter++;

                            if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 1;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }
                        }
                        // AdColony turn in the sequence

                        else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonyAdCount && SplashActivityTC.adColonySequenceCounter > 0) {
                            // AdColony's run of adColonyAdCount ads.
                            if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {

                                showRewardedAdColony(0);

                            } else {

                                showAdForProvider(SplashActivityTC.adColonyAltProvider, 0);

                            }

                            SplashActivityTC.adColonySequenceCounter++;

                            if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonyAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 1;
                                SplashActivityTC.qurekaSequenceCounter = 0;

                            }
                        }
                        // StartApp turn in the sequence

                        else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppAdCount && SplashActivityTC.startAppSequenceCounter > 0) {
                            // StartApp's run of startAppAdCount ads.
                            if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {

                                showStartAppAd(0);

                            } else {

                                showAdForProvider(SplashActivityTC.startAppAltProvider, 0);

                            }

                            SplashActivityTC.startAppSequenceCounter++;

                            if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 1;

                            }

                        }
                        // Qureka turn in the sequence

                        else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaAdCount && SplashActivityTC.qurekaSequenceCounter > 0) {
                            // The qureka run is last in the cycle.
                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {

                                showQurekaInstallDialog(0);

                            } else {

                                showAdForProvider(SplashActivityTC.qurekaAltProvider, 0);

                            }

                            SplashActivityTC.qurekaSequenceCounter++;

                            // Setting facebookSequenceCounter back to 1 closes the loop, so the
                            // sequence repeats for as long as this mode stays active.
                            if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaAdCount) {
                                SplashActivityTC.facebookSequenceCounter = 1;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;

                            }
                        }
                    } else {

                        // If any provider's count is 0, the sequence is abandoned and the primary
                        // provider is used through showNextAd.
                        showNextAd(0);

                    }

                }

            }
        }
        else {

            // Reached when adInterval is 0 or the counter is not a multiple of it.
            openNextScreen();

        }
    }

    /*
     *****************************************************
     * Helper Methods For Banner ads.
     *****************************************************
     */

    public void loadBannerForProvider(String adProvider) {

        // Provider codes are "1" Facebook native banner, "2" AdMob, "3" Ad Manager, "4" AdColony,
        // "5" StartApp and "6" the qureka image. A code is used only when that provider's main
        // status is "0". If its banner status is not "0", nothing loads and no fallback is tried.
        if (adProvider.matches("1")
                && SplashActivityTC.facebookStatus.matches("0")) {

                if (SplashActivityTC.facebookBannerStatus.matches("0")) {

                    // The Facebook native banner id is taken at AdManager.adColonyListIndex.
                    NativeAdLoader.showNativeBanner(LuckyScratchBordActivityTC.this,
                            findViewById(R.id.NativeBannerAdLayout),
                            SplashActivityTC.facebookNativeBannerIds.get(AdManager.adColonyListIndex),
                            bannerCardlayout);

                }

        } else if (adProvider.matches("2")
                && SplashActivityTC.admobStatus.matches("0")) {

                if (SplashActivityTC.admobBannerStatus.matches("0")) {
                    // A new AdView is created on each call and added to the bannerId container;
                    // the unit id is set before AdmobAdsHelperTC.loadBannerAd requests the ad.
                    LinearLayout adContainer = findViewById(R.id.bannerId);
                    AdView adView = new AdView(LuckyScratchBordActivityTC.this);
                    adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                    adContainer.addView(adView);
                    AdmobAdsHelperTC.loadBannerAd(LuckyScratchBordActivityTC.this, adView, bannerCardlayout);
                }

        } else if (adProvider.matches("3")
                && SplashActivityTC.adManagerStatus.matches("0")) {

                if (SplashActivityTC.adManagerBannerStatus.matches("0")) {

                    // removeAllViews runs before the new AdManagerAdView is added, so a repeat
                    // call replaces the Ad Manager banner instead of stacking a second one. The id
                    // is picked with AdManager.facebookNativeIndex.
                    FrameLayout adContainer = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                    AdManagerAdView adView = new AdManagerAdView(LuckyScratchBordActivityTC.this);
                    adView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                    adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    c.g.b.d.e0.h.U(LuckyScratchBordActivityTC.this, adView, bannerCardlayout);
                }

        } else if (adProvider.matches("4")
                && SplashActivityTC.adColonyStatus.matches("0")) {

                if (SplashActivityTC.adColonyBannerStatus.matches("0")) {

                    // The AdColony banner uses the zone id at AdManager.adColonyNativeIndex and
                    // goes in the AdColonyBannerAdLayout container.
                    AdColonyAdLoader.showNativeAd(LuckyScratchBordActivityTC.this,
                            findViewById(R.id.AdColonyBannerAdLayout),
                            bannerCardlayout,
                            SplashActivityTC.adColonyBannerZoneIds.get(AdManager.adColonyNativeIndex));

                }

        } else if (adProvider.matches("5")
                && SplashActivityTC.startAppStatus.matches("0")) {

                if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                    c.g.b.d.e0.h.b(findViewById(R.id.startAppBanner), bannerCardlayout);

                }

        } else if (adProvider.matches("6")) {

            // The qureka image banner in layoutStore stays visible only when qurekaStatus and
            // qurekaBannerStatus are both "0"; in every other case it is hidden. No fallback is
            // tried for code "6".
            if (SplashActivityTC.qurekaStatus.matches("0")) {

                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    layoutStore.setVisibility(View.GONE);
                }

            } else {
                layoutStore.setVisibility(View.GONE);
            }

        } else {

            // Reached for a provider that is switched off or for an unrecognised code;
            // loadBannerFallback follows that provider's alternate, and an unrecognised code loads
            // nothing.
            loadBannerFallback(adProvider);
        }
    }

    /*
     *****************************************************
     * Helper Methods For Interstitial ads.
     *****************************************************
     */

    public int showAdForProviderDepth = 0;

    /**
     * Shows the interstitial for a provider code, following each disabled provider's alternate
     * code until one is enabled. type is passed through unchanged to whichever show method is
     * reached. An unknown code, or exceeding the depth guard, skips the ad and opens the next
     * screen.
     */
    public void showAdForProvider(String adProvider, int type) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdForProviderDepth > 6) {
            adProvider = "0";
        }

        // Example: code "1" with Facebook off and facebookAltProvider "2" with AdMob on recurses
        // once and calls showAdmobInterstitialAd.
        if(adProvider.matches("1")) {

            if (SplashActivityTC.facebookStatus.matches("0")
                    && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                showFacebookInterstitial(type);

            } else {

                // This recursion ends when the alternate chain reaches an enabled provider or an
                // unrecognised code, or after six steps.
                showAdForProvider(SplashActivityTC.facebookAltProvider, type);

            }

        } else if(adProvider.matches("2")) {

            if (SplashActivityTC.admobStatus.matches("0")
                    && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdmobInterstitialAd(type);

            } else {

                showAdForProvider(SplashActivityTC.admobAltProvider,type);
            }

        } else if(adProvider.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0")
                    && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                showAdmobRewardedAd(type);

            } else {

                showAdForProvider(SplashActivityTC.adManagerAltProvider,type);
            }

        } else if(adProvider.matches("4")) {

            if (SplashActivityTC.adColonyStatus.matches("0")
                    && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showRewardedAdColony(type);

            } else {

                showAdForProvider(SplashActivityTC.adColonyAltProvider,type);
            }

        } else if(adProvider.matches("5")) {

            if (SplashActivityTC.startAppStatus.matches("0")
                    && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                showStartAppAd(type);

            } else {

                showAdForProvider(SplashActivityTC.startAppAltProvider,type);

            }

        } else if(adProvider.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0")
                    && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(type);

            } else {

                 showAdForProvider(SplashActivityTC.qurekaAltProvider, type);


            }

        } else {

            openNextScreen();
        }
        // The reset runs as each call returns, after any recursion below it, so the guard sees the
        // full depth of one chain and the next unrelated call starts counting from zero.
        showAdForProviderDepth = 0;
    }

    /**
     * Shows the primary adsType provider when both its main and interstitial status are "0". Any
     * other case goes to showFallbackAd.
     */
    public void showNextAd(int type){

        if (SplashActivityTC.adsType.matches("1")
                && SplashActivityTC.facebookInterstitialStatus.matches("0") &&
                SplashActivityTC.facebookStatus.matches("0")) {

            showFacebookInterstitial(type);


        }
        else if (SplashActivityTC.adsType.matches("2")
                && SplashActivityTC.admobInterstitialStatus.matches("0") &&
                SplashActivityTC.admobStatus.matches("0")) {

            showAdmobInterstitialAd(type);

        }
        else if (SplashActivityTC.adsType.matches("3")
                && SplashActivityTC.adManagerInterstitialStatus.matches("0") &&
                SplashActivityTC.adManagerStatus.matches("0")) {

            showAdmobRewardedAd(type);

        }
        else if (SplashActivityTC.adsType.matches("4")
                && SplashActivityTC.adColonyInterstitialStatus.matches("0") &&
                SplashActivityTC.adColonyStatus.matches("0")) {

            showRewardedAdColony(type);

        }
        else if (SplashActivityTC.adsType.matches("5")
                && SplashActivityTC.startAppInterstitialStatus.matches("0") &&
                SplashActivityTC.startAppStatus.matches("0")) {

            showStartAppAd(type);

        }
        else if (SplashActivityTC.adsType.matches("6")
                && SplashActivityTC.qurekaInterstitialStatus.matches("0") &&
                SplashActivityTC.qurekaStatus.matches("0")) {

            showQurekaInstallDialog(type);

        }
        else {

            // For codes "1" to "6", the conditions in showFallbackAd are the exact negation of the
            // ones above, so the alternate chain is always taken for those codes. Any other
            // adsType opens the next screen with no ad.
            showFallbackAd(type);

        }
    }

    /**
     * Each condition here is "primary is this provider, and the provider or its interstitial is
     * off". The match picks that provider's alternate chain.
     */
    public void showFallbackAd(int typeIndex) {

        // Example: adsType "2" with admobInterstitialStatus "1" matches here and continues with
        // admobAltProvider.
        if (SplashActivityTC.adsType.matches("1")
                && (!SplashActivityTC.facebookStatus.matches("0") ||
                !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.facebookAltProvider, typeIndex);


        }
        else if (SplashActivityTC.adsType.matches("2")
                && (!SplashActivityTC.admobStatus.matches("0") ||
                !SplashActivityTC.admobInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.admobAltProvider, typeIndex);

        }
        else if (SplashActivityTC.adsType.matches("3")
                && (!SplashActivityTC.adManagerStatus.matches("0") ||
                !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.adManagerAltProvider, typeIndex);

        }
        else if (SplashActivityTC.adsType.matches("4")
                && (!SplashActivityTC.adColonyStatus.matches("0") ||
                !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.adColonyAltProvider, typeIndex);

        }
        else if (SplashActivityTC.adsType.matches("5")
                && (!SplashActivityTC.startAppStatus.matches("0") ||
                !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.startAppAltProvider, typeIndex);

        }
        else if (SplashActivityTC.adsType.matches("6")
                && (!SplashActivityTC.qurekaStatus.matches("0") ||
                !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {

            showAdForProvider(SplashActivityTC.qurekaAltProvider, typeIndex);

        }
        else {

            // Only an adsType outside "1" to "6" gets here.
            openNextScreen();

        }
    }

    //show Ads according to order

    public void showAdByOrder(int type){

        // Used when two providers share a ratio turn: adOrder 1 to 6 names the provider that wins
        // the tie. A disabled winner passes to its alternate, and any other adOrder uses
        // showFallbackAd.
        if(SplashActivityTC.adOrder == 1){

            if(SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")){

                showFacebookInterstitial(type);

            }
            else {

                showAdForProvider(SplashActivityTC.facebookAltProvider, type);

            }
        }

        else if(SplashActivityTC.adOrder == 2) {

            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdmobInterstitialAd(type);

            } else {

                showAdForProvider(SplashActivityTC.admobAltProvider, type);
            }
        }

        else if(SplashActivityTC.adOrder == 3) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                showAdmobRewardedAd(type);


            } else {

                showAdForProvider(SplashActivityTC.adManagerAltProvider, type);

            }

        }

        else if(SplashActivityTC.adOrder == 4) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showRewardedAdColony(type);


            } else {

                showAdForProvider(SplashActivityTC.adColonyAltProvider, type);
            }

        }

        else if(SplashActivityTC.adOrder == 5) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                showStartAppAd(type);

            } else {

                showAdForProvider(SplashActivityTC.startAppAltProvider, type);
            }

        }

        else if(SplashActivityTC.adOrder == 6) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(type);

            } else {

                showAdForProvider(SplashActivityTC.qurekaAltProvider, type);

            }

        }

        else {

            showFallbackAd(type);

        }


    }


    // Show Ad Manager full screen ad

    public final void showAdmobRewardedAd(int type) {

        // Loads an Ad Manager interstitial, using the id at
        // AdManager.facebookInterstitialListIndex, behind the loading dialog. On failure it counts
        // the failure and moves to adManagerFailoverProvider. On load it shows the ad, dismisses
        // the dialog and attaches the close callback.
        AdManager.showLoadingDialog(this);

        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = requestBuilder.build();

        AdManagerInterstitialAd.load(LuckyScratchBordActivityTC.this,
                SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex),
                adRequest, new AdManagerInterstitialListener(LuckyScratchBordActivityTC.this, type) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        AdmobRewardedAd = null;
                        // The failure is counted before the failover runs, so each failed load is
                        // recorded once even when the failover chain fails again.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                        showAdWithDismissFallback(SplashActivityTC.adManagerFailoverProvider, type);

                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd rewardedAd) {
                        AdmobRewardedAd = rewardedAd;
                        // The loaded ad is kept in AdmobRewardedAd; the loading dialog is
                        // dismissed only after show is called.
                        AdmobRewardedAd.show(LuckyScratchBordActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        AdmobRewardedAd.setFullScreenContentCallback(new LuckyScratchBordRewardCallback(this));

                    }
                });
    }

    /**
     * Recursion guard for the failover chain; it works the same way as showAdForProviderDepth.
     */
    public int showAdWithDismissFallbackDepth = 0;

    /**
     * this method show fallback ads to user if first ads are failed to show
     */
    public void showAdWithDismissFallback(String show,int adCount) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdWithDismissFallbackDepth > 6) {
            show = "0";
        }
        // The failed loader left the loading dialog up; it is closed before the next loader opens
        // its own.
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }

        if (show.matches("1")) {

            if (SplashActivityTC.facebookStatus.matches("0")
                    && SplashActivityTC.facebookInterstitialStatus.matches("0")) {

                showFacebookInterstitial(adCount);

            } else {
                showAdWithDismissFallback(SplashActivityTC.facebookFailoverProvider, adCount);

            }

        }
        else if (show.matches("2")) {

            if (SplashActivityTC.admobStatus.matches("0")
                    && SplashActivityTC.admobInterstitialStatus.matches("0")) {

                showAdmobInterstitialAd(adCount);

            } else {

                showAdWithDismissFallback(SplashActivityTC.admobFailoverProvider,adCount);

            }

        }
        else if (show.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0")
                    && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {

                showAdmobRewardedAd(adCount);

            } else {

                showAdWithDismissFallback(SplashActivityTC.adManagerFailoverProvider,adCount);

            }

        }
        else if (show.matches("4")) {

            if (SplashActivityTC.adColonyStatus.matches("0")
                    && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {

                showRewardedAdColony(adCount);

            } else {

                showAdWithDismissFallback(SplashActivityTC.adColonyFailoverProvider,adCount);

            }

        }
        else if (show.matches("5")) {

            if (SplashActivityTC.startAppStatus.matches("0")
                    && SplashActivityTC.startAppInterstitialStatus.matches("0")) {

                showStartAppAd(adCount);

            } else {

                showAdWithDismissFallback(SplashActivityTC.startAppFailoverProvider,adCount);

            }

        }
        else if (show.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0")
                    && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {

                showQurekaInstallDialog(adCount);

            } else {

                // For code "6", the chain continues through qurekaAltProvider.
                showAdWithDismissFallback(SplashActivityTC.qurekaAltProvider,adCount);


            }

        }
        else {

            // An unrecognised code or an exhausted chain ends the ad attempt and opens the next
            // screen.
            openNextScreen();
        }

        // Reset on the way out of the outermost call, so the next ad failure starts a fresh chain
        // of up to six steps.
        showAdWithDismissFallbackDepth = 0;
    }
    /**
     * Recursion guard for banner fallbacks; a code forced to "0" matches no branch, so the chain
     * simply stops with no banner.
     */
    public int loadBannerFallbackDepth = 0;

    /**
     * this method loads a fallback banner if the first provider is disabled
     */
    public void loadBannerFallback(String show) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadBannerFallbackDepth > 6) {
            show = "0";
        }

        // Each branch applies only when the named provider is switched off and then retries
        // loadBannerForProvider with that provider's alternate. A provider that is on but has its
        // banner status off matches nothing here.
        if (show.matches("1")
                && !SplashActivityTC.facebookStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.facebookAltProvider);

        }
        else if (show.matches("2")
                && !SplashActivityTC.admobStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.admobAltProvider);

        }
        else if (show.matches("3")
                && !SplashActivityTC.adManagerStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.adManagerAltProvider);

        }
        else if (show.matches("4")
                && !SplashActivityTC.adColonyStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.adColonyAltProvider);

        }
        else if (show.matches("5")
                && !SplashActivityTC.startAppStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.startAppAltProvider);

        }
        else if (show.matches("6")
                && !SplashActivityTC.qurekaStatus.matches("0")) {

            loadBannerForProvider(SplashActivityTC.qurekaAltProvider);

        }
        // Reset after any nested loadBannerForProvider call has returned.
        loadBannerFallbackDepth = 0;
    }

    // Interstitial Ads

    /**
     * Show Interstitial Facebook ad
     */
    public final void showFacebookInterstitial(int type) {
        // The Facebook interstitial is built from the id at AdManager.facebookInterstitialIndex
        // and loadAd is started; the listener is then registered through
        // NativeAdLoader.loadInterstitialWithListener.
        fbInterstitialAd = NativeAdLoader.getInstance().createInterstitial(this,
                SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        // load the ad
        fbInterstitialAd.loadAd();

        AdManager.showLoadingDialog(this);

        NativeAdLoader.loadInterstitialWithListener(fbInterstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Closing the ad destroys it and drops the reference before the impression is
                // counted and the next screen opens.
                fbInterstitialAd.destroy();
                fbInterstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                openNextScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // The null check allows for the reference having already been cleared before the
                // error arrives.
                if (fbInterstitialAd != null) {
                    fbInterstitialAd.destroy();
                    fbInterstitialAd = null;
                }

                //load another ads
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                showAdWithDismissFallback(SplashActivityTC.facebookFailoverProvider, type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only if the reference still exists and reports isAdLoaded; both
                // other outcomes are counted as failures and go to facebookFailoverProvider.
                if (fbInterstitialAd != null) {
                    if (fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                        AdManager.loadingDialog.dismiss();
                    } else {

                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                        showAdWithDismissFallback(SplashActivityTC.facebookFailoverProvider, type);

                    }
                } else {

                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdWithDismissFallback(SplashActivityTC.facebookFailoverProvider, type);

                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks are only counted; the next screen still waits for the dismiss callback.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    /**
     * Show Interstitial Admob Ad
     */
    public final void showAdmobInterstitialAd(int type) {

        // Loads an AdMob interstitial with the id at AdManager.adMobInterstitialIndex. A load
        // failure counts and falls over to admobFailoverProvider.
        AdManager.showLoadingDialog(this);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();

        // As with Ad Manager, the listener subclass carries the activity and type for
        // LuckyScratchBordAdCallback, which receives the listener as "this".
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest,
                new AdMobInterstitialListener(LuckyScratchBordActivityTC.this, type) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mAdmobInterstitialAd = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        showAdWithDismissFallback(SplashActivityTC.admobFailoverProvider, type);

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The loaded ad is kept in mAdmobInterstitialAd and shown at once; the
                        // loading dialog closes after show is called.
                        mAdmobInterstitialAd = interstitialAd;
                        mAdmobInterstitialAd.show(LuckyScratchBordActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        mAdmobInterstitialAd.setFullScreenContentCallback(new LuckyScratchBordAdCallback(this));
                    }
                });
    }

    /**
     * Show AdColony Ad
     */
    public final void showRewardedAdColony(final int type) {
        // Loads the AdColony interstitial from the zone id at AdManager.mainListIndex through
        // AdColonyAdLoader. The five callbacks below decide what happens: a releases maxAd, counts
        // an impression and opens the next screen; d stores and presents the delivered object or
        // falls back; e counts a failure and falls back.
        AdManager.showLoadingDialog(this);

        AdColonyAdLoader.loadInterstitial(this,
                SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex),
                new m() {
                    @Override
                    public void a(l ad) {
                        // maxAd is released and cleared before moving on, so the object handed to
                        // d is not kept past this callback.
                        if (maxAd != null) {
                            maxAd.a();
                            maxAd = null;
                        }
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                        openNextScreen();
                    }

                    @Override
                    public void b(l ad) {
                        // Callback b passes the same zone id and this callback object to
                        // c.a.a.b_2.k.
                        c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex), this);
                    }

                    @Override
                    public void c(l ad) {
                    }

                    @Override
                    public void d(l ad) {
                        // The object from d is stored in maxAd first, so a can release it later.
                        // It is presented only when non-null and maxAd.c() is false; otherwise the
                        // failure is counted and adColonyFailoverProvider is tried.
                        maxAd = ad;
                        if (maxAd != null && (!maxAd.c())) {
                            AdManager.loadingDialog.dismiss();
                            maxAd.d();
                        } else {
                            AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                            showAdWithDismissFallback(SplashActivityTC.adColonyFailoverProvider, type);

                        }
                    }

                    @Override
                    public void e(n zone) {
                        // Callback e takes the same failure path as a rejected d.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                        showAdWithDismissFallback(SplashActivityTC.adColonyFailoverProvider, type);
                    }
                }
        );
    }

    /**
     * Shows a full-screen image dialog built from AdManager.qurekaImageIds at qurekaIndex in place
     * of a network ad. The loading dialog stays up beneath it until the close button is tapped.
     * The next screen opens only from the close button.
     */
    public void showQurekaInstallDialog(int type){

        AdManager.showLoadingDialog(LuckyScratchBordActivityTC.this);

        final Dialog qurekaDialog = new Dialog(this);
        // Not cancelable, so Back and outside taps do not close it; the close button is the only
        // way forward.
        qurekaDialog.setCancelable(false);
        qurekaDialog.setContentView(R.layout.qureka_ads_layout_tc);
        qurekaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView closeBtn = qurekaDialog.findViewById(R.id.CloseImageView);
        ImageView qurekaBtn = qurekaDialog.findViewById(R.id.QurekaInstImageView);

        // Glide loads the image asynchronously into the tappable image view; tapping it opens the
        // qurekaUrls entry, the same link as the banner.
        Glide.with(this).load(
                AdManager.qurekaImageIds[AdManager.qurekaIndex]
        ).into(qurekaBtn);

        // qurekaCloseMode "0" starts the close button with the next icon and uses the two-tap flow
        // below. Any other value shows the close icon, and one tap closes the dialog.
        if (SplashActivityTC.qurekaCloseMode.matches("0")) {
            closeBtn.setImageResource(R.drawable.qinst_next);
        }
        else {
            closeBtn.setImageResource(R.drawable.qinst_close);
        }

        qurekaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the Qureka link in Chrome
                Intent intent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(LuckyScratchBordActivityTC.this, intent);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.loadingDialog.dismiss();
                if (SplashActivityTC.qurekaCloseMode.matches("0")) {
                    // first tap opens the link, second tap closes the dialog
                    if(qurekaCounter == 0){
                        closeBtn.setImageResource(R.drawable.qinst_close);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setPackage("com.android.chrome");
                        i.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(LuckyScratchBordActivityTC.this, i);
                        // qurekaCounter is an activity field, so the count survives only as long
                        // as this board; it is set back to 0 on the second tap.
                        ++qurekaCounter;
                    }
                    else if(qurekaCounter == 1){
                        // Open Next Screen ...
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        qurekaCounter = 0;
                        qurekaDialog.dismiss();
                        openNextScreen();
                    }
                }
                else {
                    // With any other close mode, a single tap counts the impression and moves on.
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    qurekaDialog.dismiss();
                    openNextScreen();
                }
            }

        });

        qurekaDialog.show();

    }

    /**
     * Show StartApp Interstitial Ad
     */
    public void showStartAppAd(int type){
        // Loads the StartApp interstitial behind the loading dialog; RewardAdEventListener shows
        // it once received and routes failures, carrying type as its index.
        AdManager.showLoadingDialog(this);

        startAppAd.loadAd(new RewardAdEventListener(this, type));

    }

    /**
     * AdMob load callback of showAdmobInterstitialAd. It carries this board and the ad type, so
     * LuckyScratchBordAdCallback can open the next screen or fall back when the shown ad closes or
     * fails.
     */
    public abstract static class AdMobInterstitialListener extends InterstitialAdLoadCallback {
        /**
         * The board that loaded the ad, available to the full-screen content callback.
         */
        public final LuckyScratchBordActivityTC activity;
        /**
         * The type value given to showAdmobInterstitialAd, kept for any failover that follows.
         */
        public final int adIndex;

        public AdMobInterstitialListener(LuckyScratchBordActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showAdmobRewardedAd; same role for LuckyScratchBordRewardCallback.
     */
    public abstract static class AdManagerInterstitialListener extends AdManagerInterstitialAdLoadCallback {
        /**
         * The board that loaded the Ad Manager ad, available to LuckyScratchBordRewardCallback.
         */
        public final LuckyScratchBordActivityTC activity;
        public final int adIndex;

        public AdManagerInterstitialListener(LuckyScratchBordActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }
}
