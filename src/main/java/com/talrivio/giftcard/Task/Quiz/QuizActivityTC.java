/*
 * Runs a timed three-option quiz loaded from the question.json asset and, between questions, sends
 * the player through a rotating set of full-screen ad networks before the next question appears.
 * The next button calls showAdFlow, which picks a network by interval, by per-response turns or by
 * adsType; each loader shows a loading dialog, and ad closes end in proceedToNextQuestion, which
 * advances the question. Failed loads walk the *_FAIL_NEXT_AD links through showAdWithFallback,
 * while networks that are off or mediated walk *_NEXT_AD through showAdWithFallbackChain. Reaching
 * two wrong answers starts a penalty countdown of 86400000 ms (24 hours), whose state lives in the
 * "quizscreen" preference and the "quizpref" file; onStop saves it and onStart rebuilds it from
 * the wall clock. All flags, intervals and rotation counters are static members imported from
 * SplashActivityTC.
 */
package com.talrivio.giftcard.Task.Quiz;

import static com.talrivio.giftcard.Activity.SplashActivityTC.*;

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
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.PrefUtils;
import app.taskdb.CoinCounter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.quiz2.QuizCountdownTimer;
import app.quiz2.QuizItem;
import app.quiz2.QuizRewardAdCallback;
import app.quiz2.QuizInterstitialCallback;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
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
 * Screen state is kept in public fields: the question list and index, the per-question countdown,
 * the penalty countdown with its saved millisLeft/endTime/timerRunning triple, and the last loaded
 * full-screen ad of each network so its callbacks can show or release it.
 */
public class QuizActivityTC extends AppCompatActivity {
    /**
     * Shown instead of a new question while the "quizscreen" preference is true; updateTimerText
     * closes it when the penalty label reads 00:00:00.
     */
    public Dialog timeUpDialog;
    /**
     * When true, answering, advancing, pausing and stopping cancel the question countdown, and
     * resumeTimer does not restart it; while false those cancels are skipped.
     */
    public boolean timerStopped = false;
    public TextView questionText;
    public TextView optionATextView, optionBTextView, optionCTextView;
    public TextView wrongCountText;
    public TextView timeLeftText;
    public Button nextButton;
    /**
     * Value copied into currentQuestionSeconds each time the question countdown restarts, by
     * displayQuestion and onRestart; it is 44 while questionMillis is 45000 ms.
     */
    public int questionSeconds = 44;
    /**
     * True while the penalty countdown runs; saved as timerRunning1, and when restored as true
     * onStart rebuilds the countdown from endTime.
     */
    public boolean timerRunning;
    /**
     * Remaining penalty time in milliseconds. 86400000 (24 hours) is both the starting length of a
     * penalty and the idle value: resumeTimer treats anything below it, when not running, as a
     * penalty that has run and must be cleared.
     */
    public long millisLeft;
    /**
     * Wall-clock instant from System.currentTimeMillis at which the penalty ends; because it
     * survives in "quizpref", onStart can recompute millisLeft after the screen was away.
     */
    public long endTime;

    /**
     * Per-question countdown, created in onCreate only when the network is available; otherwise it
     * stays null, which onStart and onRestart test before touching any view.
     */
    public CountDownTimer questionTimer;
    /**
     * Length of each question countdown, 45 seconds, passed to QuizCountdownTimer with a 1000 ms
     * tick.
     */
    public long questionMillis = 45000;
    public int currentQuestionSeconds = 44;
    /**
     * Filled from question.json in onCreate and shuffled there; questionIndex points into it.
     */
    public List<QuizItem> questions = new ArrayList<>();
    public QuizItem currentQuestion;
    /**
     * Position of the shown question; advanceQuestion only moves it forward and stops at size() -
     * 1.
     */
    public int questionIndex = 0;
    /**
     * Incremented by displayQuestion on every display, including the first one made in onCreate.
     */
    public int questionsShown = 0;
    /**
     * Wrong answers on this screen instance; the penalty starts on the answer that makes
     * wrongCount equal maxWrongCount, so with 2 the second wrong answer triggers it.
     */
    public int wrongCount = 0, maxWrongCount = 2;
    /**
     * Coins offered through AdManager.showRewardDialog for each correct answer.
     */
    public int rewardCoins = 10;
    /**
     * Passed to AdManager.showTotalCoins in onCreate to fill totalCoinText.
     */
    public CoinCounter coinCounter = new CoinCounter(QuizActivityTC.this);
    public TextView totalCoinText;
    /**
     * Used by loadStartAppAd both to load and to show, so every SA turn on this screen reuses the
     * same object.
     */
    public StartAppAd startAppAd = new StartAppAd(QuizActivityTC.this);


    //define banner card view
    public CardView bannerCardView;
    /**
     * Two-step state of the close image in showQurekaInstDialog when OPEN_QUREKA_IN_BROWSER is
     * "0": 0 means the next tap opens the browser, 1 means the next tap closes the dialog and
     * advances.
     */
    public int chromeOpenCount = 0;

    //define Qureka Banner image
    public FrameLayout qurekaBannerFrame;
    public ImageView qurekaBannerImage;
    public ImageView qurekaImage;

    //Define AdColony Interstitial Ad
    public l loadedAppLovinAd;

    //Define Facebook Interstitial Ad
    public InterstitialAd interstitialAd;

    //Define Admob full screen Ad
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedInterstitialAd;

    //Define Admanager full screen Ad
    public AdManagerInterstitialAd rewardedAd;

    /**
     * Penalty countdown built by startPenaltyTimer; onStop cancels it and onStart builds a new one
     * from the saved endTime.
     */
    public CountDownTimer runningTimer;

    /**
     * Entry point of the next button, static with the screen passed in. rotateAdsType runs first,
     * then AdManager.adCounter decides: unless it is a multiple of APPLY_AD_BY_QUE the question
     * simply advances, so with APPLY_AD_BY_QUE = 3 counters 3, 6 and 9 reach the ad logic and
     * others don't. APPLY_AD_BY_QUE must not be zero, since integer % by zero throws
     * ArithmeticException. The applied value is only passed through to whichever loader is picked.
     */
    public static void showAdFlow(QuizActivityTC quizActivityTC, int applied) {
        AdManager.rotateAdsType(quizActivityTC);
        if (AdManager.adCounter % APPLY_AD_BY_QUE == 0) {
            // Interval and per-response modes apply only when APPLY_AD_BY_GROUP and
            // APPLY_AD_BY_TOTAL are both 0; otherwise showAdByType picks the network from adsType.
            if (APPLY_AD_BY_GROUP == 0 && APPLY_AD_BY_TOTAL == 0) {
                // Interval mode needs APPLY_AD_BY_QUE at 1, so every call reaches it, and every
                // per-network interval at least 1, which also keeps the divisions below away from
                // zero. The first network in FB, AM, AD_MANAGER, AL, SA, QR order whose interval
                // divides adCounter is taken.
                if (APPLY_AD_BY_QUE == 1 && APPLY_AD_BY_FB >= 1 && APPLY_AD_BY_AM >= 1 && APPLY_AD_BY_AD_MANAGER >= 1 && APPLY_AD_BY_AL >= 1 && APPLY_AD_BY_SA >= 1 && APPLY_AD_BY_QR >= 1) {
                    //Apply by interval of each network
                    if (AdManager.adCounter % APPLY_AD_BY_FB == 0) {
                        // A network is loaded directly only when its *_MEDIATOR_ID and IS_*_ACTIVE
                        // both equal "0"; otherwise its *_NEXT_AD chain is walked without any load
                        // being attempted here.
                        if (FB_MEDIATOR_ID.matches("0") && IS_FB_ACTIVE.matches("0")) {
                            // When another network's interval divides the same counter, the tie
                            // goes to showAdBySequence. Example with FB every 2, AM every 3 and
                            // the rest every 5: counter 4 loads FB directly, counter 6 is shared
                            // with AM and goes to the sequence, and counter 10 is shared with the
                            // networks at 5 and goes there too.
                            if (AdManager.adCounter % APPLY_AD_BY_FB == 0 && AdManager.adCounter % APPLY_AD_BY_AM == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_FB == 0 && AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_FB == 0 && AdManager.adCounter % APPLY_AD_BY_AL == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_FB == 0 && AdManager.adCounter % APPLY_AD_BY_SA == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_FB == 0 && AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.loadFacebookInterstitial(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(FB_NEXT_AD, applied);
                        }
                    } else if (AdManager.adCounter % APPLY_AD_BY_AM == 0) {
                        if (AM_MEDIATOR_ID.matches("0") && IS_AM_ACTIVE.matches("0")) {
                            if (AdManager.adCounter % APPLY_AD_BY_AM == 0 && AdManager.adCounter % APPLY_AD_BY_FB == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AM == 0 && AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AM == 0 && AdManager.adCounter % APPLY_AD_BY_AL == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AM == 0 && AdManager.adCounter % APPLY_AD_BY_SA == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AM == 0 && AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.loadRewardedInterstitialAd(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AM_NEXT_AD, applied);
                        }
                    } else if (AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0) {
                        if (AD_MANAGER_MEDIATOR_ID.matches("0") && IS_AD_MANAGER_ACTIVE.matches("0")) {
                            if (AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 && AdManager.adCounter % APPLY_AD_BY_FB == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 && AdManager.adCounter % APPLY_AD_BY_AM == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 && AdManager.adCounter % APPLY_AD_BY_AL == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 && AdManager.adCounter % APPLY_AD_BY_SA == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 && AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.loadRewardedAd(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AD_MANAGER_NEXT_AD, applied);
                        }
                    } else if (AdManager.adCounter % APPLY_AD_BY_AL == 0) {
                        if (AL_MEDIATOR_ID.matches("0") && IS_AL_ACTIVE.matches("0")) {
                            if (AdManager.adCounter % APPLY_AD_BY_AL == 0 && AdManager.adCounter % APPLY_AD_BY_FB == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AL == 0 && AdManager.adCounter % APPLY_AD_BY_AM == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AL == 0 && AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AL == 0 && AdManager.adCounter % APPLY_AD_BY_SA == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_AL == 0 && AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.loadAppLovinAd(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AL_NEXT_AD, applied);
                        }
                    } else if (AdManager.adCounter % APPLY_AD_BY_SA == 0) {
                        if (SA_MEDIATOR_ID.matches("0") && IS_SA_ACTIVE.matches("0")) {
                            if (AdManager.adCounter % APPLY_AD_BY_SA == 0 && AdManager.adCounter % APPLY_AD_BY_FB == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_SA == 0 && AdManager.adCounter % APPLY_AD_BY_AM == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_SA == 0 && AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_SA == 0 && AdManager.adCounter % APPLY_AD_BY_AL == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_SA == 0 && AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.loadStartAppAd(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(SA_NEXT_AD, applied);
                        }
                    } else if (AdManager.adCounter % APPLY_AD_BY_QR == 0) {
                        if (QR_MEDIATOR_ID.matches("0") && IS_QR_ACTIVE.matches("0")) {
                            if (AdManager.adCounter % APPLY_AD_BY_QR == 0 && AdManager.adCounter % APPLY_AD_BY_FB == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_QR == 0 && AdManager.adCounter % APPLY_AD_BY_AM == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_QR == 0 && AdManager.adCounter % APPLY_AD_BY_AD_MANAGER == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_QR == 0 && AdManager.adCounter % APPLY_AD_BY_AL == 0 ||
                                    AdManager.adCounter % APPLY_AD_BY_QR == 0 && AdManager.adCounter % APPLY_AD_BY_SA == 0) {
                                quizActivityTC.showAdBySequence(applied);

                            } else {
                                quizActivityTC.showQurekaInstDialog(applied);
                            }
                        } else {
                            quizActivityTC.showAdWithFallbackChain(QR_NEXT_AD, applied);
                        }
                    } else {
                        // No interval divides the counter, e.g. counter 7 with intervals 2, 3 and
                        // 5, so no ad is shown and the question advances.
                        quizActivityTC.proceedToNextQuestion();
                    }
                } else if (APPLY_AD_BY_AM_RESPONSE != 0 && APPLY_AD_BY_FB_RESPONSE != 0 && APPLY_AD_BY_AD_MANAGER_RESPONSE != 0 && APPLY_AD_BY_AL_RESPONSE != 0 && APPLY_AD_BY_SA_RESPONSE != 0 && APPLY_AD_BY_QR_RESPONSE != 0) {
                    //Apply per response
                    if (facebookSequenceCounter <= APPLY_AD_BY_FB_RESPONSE && facebookSequenceCounter > 0) {
                        //Facebook
                        if (FB_MEDIATOR_ID.matches("0") && IS_FB_ACTIVE.matches("0")) {
                            // Per-response mode has no tie check: the network whose turn it is
                            // gets loaded directly when it is on and not mediated.
                            quizActivityTC.loadFacebookInterstitial(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(FB_NEXT_AD, applied);
                        }
                        // Exactly one of the six static counters is expected to lie between 1 and
                        // its network's *_RESPONSE count, and that network serves this call. The
                        // counter moves even when the call went down the *_NEXT_AD chain or the
                        // load later fails, so it counts turns, not shown ads. If none lies in
                        // range, no branch runs and the call neither loads an ad nor advances.
                        facebookSequenceCounter += 1;
                        // Past its count the turn passes on: this counter goes to 0 and the AM
                        // counter to 1. Example with APPLY_AD_BY_FB_RESPONSE = 2 and the FB
                        // counter at 1: two calls serve FB, the second raising its counter to 3,
                        // so the next call goes to AM.
                        if (facebookSequenceCounter > APPLY_AD_BY_FB_RESPONSE) {
                            facebookSequenceCounter = 0;
                            admobSequenceCounter = 1;
                            adManagerSequenceCounter = 0;
                            adColonySequenceCounter = 0;
                            startAppSequenceCounter = 0;
                            qurekaSequenceCounter = 0;
                        }

                    } else if (admobSequenceCounter <= APPLY_AD_BY_AM_RESPONSE && admobSequenceCounter > 0) {
                        //Admob
                        if (AM_MEDIATOR_ID.matches("0") && IS_AM_ACTIVE.matches("0")) {
                            quizActivityTC.loadRewardedInterstitialAd(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AM_NEXT_AD, applied);
                        }
                        admobSequenceCounter += 1;

                        // Same hand-over, from AM to AD_MANAGER.
                        if (admobSequenceCounter > APPLY_AD_BY_AM_RESPONSE) {
                            facebookSequenceCounter = 0;
                            admobSequenceCounter = 0;
                            adManagerSequenceCounter = 1;
                            adColonySequenceCounter = 0;
                            startAppSequenceCounter = 0;
                            qurekaSequenceCounter = 0;
                        }

                    } else if (adManagerSequenceCounter <= APPLY_AD_BY_AD_MANAGER_RESPONSE && adManagerSequenceCounter > 0) {
                        //Admanager
                        if (AD_MANAGER_MEDIATOR_ID.matches("0") && IS_AD_MANAGER_ACTIVE.matches("0")) {
                            quizActivityTC.loadRewardedAd(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AD_MANAGER_NEXT_AD, applied);
                        }
                        adManagerSequenceCounter += 1;

                        // Same hand-over, from AD_MANAGER to AL.
                        if (adManagerSequenceCounter > APPLY_AD_BY_AD_MANAGER_RESPONSE) {
                            facebookSequenceCounter = 0;
                            admobSequenceCounter = 0;
                            adManagerSequenceCounter = 0;
                            adColonySequenceCounter = 1;
                            startAppSequenceCounter = 0;
                            qurekaSequenceCounter = 0;
                        }

                    } else if (adColonySequenceCounter <= APPLY_AD_BY_AL_RESPONSE && adColonySequenceCounter > 0) {
                        //AdColony
                        if (AL_MEDIATOR_ID.matches("0") && IS_AL_ACTIVE.matches("0")) {
                            quizActivityTC.loadAppLovinAd(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(AL_NEXT_AD, applied);
                        }
                        adColonySequenceCounter += 1;
                        // Same hand-over, from AL to SA.
                        if (adColonySequenceCounter > APPLY_AD_BY_AL_RESPONSE) {
                            facebookSequenceCounter = 0;
                            admobSequenceCounter = 0;
                            adManagerSequenceCounter = 0;
                            adColonySequenceCounter = 0;
                            startAppSequenceCounter = 1;
                            qurekaSequenceCounter = 0;
                        }

                    } else if (startAppSequenceCounter <= APPLY_AD_BY_SA_RESPONSE && startAppSequenceCounter > 0) {
                        //StartApp
                        if (SA_MEDIATOR_ID.matches("0") && IS_SA_ACTIVE.matches("0")) {
                            quizActivityTC.loadStartAppAd(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(SA_NEXT_AD, applied);
                        }
                        startAppSequenceCounter += 1;
                        // Same hand-over, from SA to QR.
                        if (startAppSequenceCounter > APPLY_AD_BY_SA_RESPONSE) {
                            facebookSequenceCounter = 0;
                            admobSequenceCounter = 0;
                            adManagerSequenceCounter = 0;
                            adColonySequenceCounter = 0;
                            startAppSequenceCounter = 0;
                            qurekaSequenceCounter = 1;
                        }

                    } else if (qurekaSequenceCounter <= APPLY_AD_BY_QR_RESPONSE && qurekaSequenceCounter > 0) {
                        //Qureka
                        if (QR_MEDIATOR_ID.matches("0") && IS_QR_ACTIVE.matches("0")) {
                            quizActivityTC.showQurekaInstDialog(applied);
                        } else {
                            quizActivityTC.showAdWithFallbackChain(QR_NEXT_AD, applied);
                        }
                        qurekaSequenceCounter += 1;
                        // QR hands the turn back to FB, closing the cycle FB, AM, AD_MANAGER, AL,
                        // SA, QR.
                        if (qurekaSequenceCounter > APPLY_AD_BY_QR_RESPONSE) {
                            facebookSequenceCounter = 1;
                            admobSequenceCounter = 0;
                            adManagerSequenceCounter = 0;
                            adColonySequenceCounter = 0;
                            startAppSequenceCounter = 0;
                            qurekaSequenceCounter = 0;
                        }

                    }
                } else {
                    // Some *_RESPONSE count is 0, so neither interval nor per-response mode
                    // applies and adsType decides.
                    quizActivityTC.showAdByType(applied);

                }

            } else {

                // APPLY_AD_BY_GROUP or APPLY_AD_BY_TOTAL is non-zero, so adsType decides here as
                // well.
                quizActivityTC.showAdByType(applied);

            }
        } else {

            // Off-interval calls advance without an ad.
            quizActivityTC.proceedToNextQuestion();

        }
    }

    /**
     * Moves to the next shuffled question and reopens the three answers, which the answer handlers
     * had disabled. On the last question, or with an empty list where size() - 1 is -1, the index
     * stays put and only a toast appears. Ad close handlers reach this through
     * proceedToNextQuestion.
     */
    public void advanceQuestion() {
        // Each call cancels the question timer when timerStopped is set.
        if (timerStopped) {
            questionTimer.cancel();
        }
        // Limit example: with 10 questions index 9 is the last, 9 < 9 fails and the toast shows
        // instead of a new question.
        if (questionIndex < questions.size() - 1) {
            questionIndex++;
            currentQuestion = questions.get(questionIndex);
            // displayQuestion resets the colours and restarts the question countdown itself, so
            // the question is fully set up before the answers are enabled below.
            displayQuestion();
            resetButtonColors();
            optionATextView.setEnabled(true);
            optionBTextView.setEnabled(true);
            optionCTextView.setEnabled(true);
        } else {
            Toast.makeText(QuizActivityTC.this, "WONNNNNN", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the screen only when AdManager.isNetworkAvailable is true; offline it shows the
     * no-internet dialog and leaves every view field and questionTimer null, which the lifecycle
     * methods check. Online the order matters: banner containers are looked up before showBannerAd
     * uses them, the answer views and questionTimer exist before displayQuestion, which needs
     * both, and the penalty check comes last so it can cancel the countdown displayQuestion just
     * started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuizActivityTC.this.setContentView(R.layout.activity_quiz_tc);

        //Make this screen full window
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Initialise Integrated Ads with all networks
        new AdsInitializer(QuizActivityTC.this);

        if (AdManager.isNetworkAvailable(QuizActivityTC.this)) {
            //Randomised the list of ids
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            //Banner ads location or item
            bannerCardView = (CardView) findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = (FrameLayout) findViewById(R.id.QurekaBannerFrameLayout);

            // With ADVANCE_SETTING at "0" the banner follows the interstitial rotation's adsType;
            // any other value uses the separate CHILD_BANNER_TYPE.
            if (ADVANCE_SETTING.matches("0")) {
                showBannerAd(adsType);
            } else {
                showBannerAd(CHILD_BANNER_TYPE);
            }
            // Qureka Banner image
            qurekaBannerImage = (ImageView) findViewById(R.id.QurekaBannerImageview);
            // Both QR images open START_APPLY_URL at AdManager.startAppIndex with an ACTION_VIEW
            // intent limited to the com.android.chrome package; AdManager.openInBrowser does the
            // launch.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //open url in google chrome
                    Intent intent = new Intent(Intent.ACTION_VIEW).setPackage("com.android.chrome");
                    intent.setData(Uri.parse(START_APPLY_URL.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(QuizActivityTC.this, intent);
                }
            });
            //Qureka Instantly Image
            qurekaImage = (ImageView) findViewById(R.id.QurekaImageview);
            Glide.with(QuizActivityTC.this)
                    .load(R.drawable.q5)
                    .into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //open url in google chrome
                    Intent intent = new Intent(Intent.ACTION_VIEW).setPackage("com.android.chrome");
                    intent.setData(Uri.parse(START_APPLY_URL.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(QuizActivityTC.this, intent);
                }
            });
            // The coin total is written once here; the answer handlers pass the same view to
            // showRewardDialog.
            totalCoinText = (TextView) findViewById(R.id.totalcoinTextView);

            AdManager.showTotalCoins(coinCounter, totalCoinText);


            // Created once per screen and configured by AdManager.setupTimerDialog; the next
            // button, the launch check below and updateTimerText all use this one instance.
            timeUpDialog = new Dialog(QuizActivityTC.this);
            AdManager.setupTimerDialog(this, timeUpDialog);
            questionText = (TextView) findViewById(R.id.QuestionTextview);
            optionATextView = (TextView) findViewById(R.id.buttonA);
            optionBTextView = (TextView) findViewById(R.id.buttonB);
            optionCTextView = (TextView) findViewById(R.id.buttonC);
            timeLeftText = (TextView) findViewById(R.id.TimeLeftTextview);
            wrongCountText = (TextView) findViewById(R.id.WrongCountTextview);
            nextButton = (Button) findViewById(R.id.nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the penalty timer is active, show the time-up dialog instead of the next question
                    if (PrefUtils.getBoolean(getApplicationContext(), "quizscreen", false)) {
                        timeUpDialog.show();
                    } else {
                        QuizActivityTC.showAdFlow(QuizActivityTC.this, 0);
                    }
                }
            });

            String json = null;

            try {
                // Reads all of question.json into one buffer sized by available() and decodes it
                // as UTF-8.
                InputStream inputStream = getAssets().open("question.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }

            try {

                // Expected shape: an object with a "questions" array whose items carry que,
                // option1, option2, option3 and ans, where ans is compared with "1", "2" or "3" by
                // the answer handlers. A JSONException ends the loop, and questions parsed before
                // the bad item stay in the list.
                JSONObject jsonObject = new JSONObject(json);
                JSONArray questionsArray = jsonObject.getJSONArray("questions");
                for (int i = 0; i < questionsArray.length(); i++) {
                    JSONObject questionObject = questionsArray.getJSONObject(i);
                    String questionText = questionObject.getString("que");
                    String optionA = questionObject.getString("option1");
                    String optionB = questionObject.getString("option2");
                    String optionC = questionObject.getString("option3");
                    String correctAnswer = questionObject.getString("ans");

                    QuizItem question = new QuizItem(questionText, optionA, optionB, optionC, correctAnswer);
                    questions.add(question);
                    // Shuffling runs after every add, so the final order is random and question 0
                    // is a random pick.
                    Collections.shuffle(questions);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Must exist before displayQuestion, which cancels and restarts it.
            questionTimer = new QuizCountdownTimer(this, questionMillis, 1000).start();

            // Needs at least one question: get(0) on an empty list throws
            // IndexOutOfBoundsException.
            displayQuestion();

            //Manage Timer
            if (PrefUtils.getBoolean(getApplicationContext(), "quizscreen", false)) {

                // A penalty left over from an earlier visit ("quizscreen" still true) blocks play
                // at once: the dialog shows, the answers are locked and the countdown just started
                // by displayQuestion is cancelled.
                timeUpDialog.show();
                disableAnswerButtons();
                questionTimer.cancel();

            }
        } else {
            AdManager.showNoInternetDialog(QuizActivityTC.this);
        }
    }

    /**
     * Cancels the question countdown when timerStopped is set, then posts a decrement of
     * AdManager.liveUserKey under userTrackerKey to run 500 ms later; onResume posts the matching
     * increment after 1000 ms. Both Handlers are bound to the calling main thread.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timerStopped) {
            questionTimer.cancel();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Decrement live user count
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // CountDownTimer.start restarts from the full duration, so coming back to the screen gives
        // a fresh timer and label for a question that is still open. Offline the timer was never
        // made.
        if (questionTimer != null && optionATextView.isEnabled()) {
            currentQuestionSeconds = questionSeconds;
            questionTimer.start();
        }
    }

    /**
     * Posts the increment that pairs with the decrement in onPause, one second after the screen
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Increment live user count
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }

    /**
     * Restores the penalty state saved by onStop. With nothing saved, millisLeft is 86400000 and
     * timerRunning false, which resumeTimer treats as no penalty. A running penalty is recomputed
     * from endTime so time spent away counts: endTime one hour ahead gives millisLeft 3600000 and
     * a fresh one-hour countdown, while an endTime already past gives 0 and clears the penalty at
     * once.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("quizpref", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 86400000L);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        if (questionTimer == null) {
            // Offline the views were never made; keep the saved values for onStop.
            endTime = prefs.getLong("endTime1", 0);
            return;
        }
        // Runs before the branch below: when not running, resumeTimer clears any penalty left
        // below 86400000; when running it only refreshes the label.
        updateTimerText();
        resumeTimer();
        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();
            // Negative means the penalty ended while the screen was away; clamping to 0 lets
            // resumeTimer unlock the answers and clear "quizscreen".
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resumeTimer();
            } else {
                startPenaltyTimer();
            }
        }
    }


    /**
     * Saves millisLeft, timerRunning and endTime under the "1"-suffixed keys in "quizpref" with
     * apply(), which writes asynchronously, then cancels the penalty countdown; until the next
     * onStart only endTime carries the penalty forward.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timerStopped) {
            questionTimer.cancel();
        }
        SharedPreferences.Editor prefs = getSharedPreferences("quizpref", MODE_PRIVATE).edit();
        prefs.putLong("millisLeft1", millisLeft);
        prefs.putBoolean("timerRunning1", timerRunning);
        prefs.putLong("endTime1", endTime);
        prefs.apply();

        if (runningTimer != null) {
            runningTimer.cancel();
        }
    }

    /**
     * Shared continuation used by ad close handlers, by the fallback walks when they run out of
     * networks and by showAdFlow's off-interval branch; it only delegates to advanceQuestion.
     */
    public void proceedToNextQuestion() {
        advanceQuestion();
    }

    /**
     * AL path: shows the loading dialog, then loads with the key from AL_APPLOVIN_KEY at
     * AdManager.mainListIndex. Callback d stores the delivered object in loadedAppLovinAd and
     * either dismisses the dialog and calls d() on it, or, when it is null or its c() returns
     * true, counts a failure and follows AL_FAIL_NEXT_AD. Callback e takes the same failure step,
     * and callback a releases the stored object, counts an impression and advances.
     */
    public final void loadAppLovinAd(int applied) {
        AdManager.showLoadingDialog(QuizActivityTC.this);
        AdColonyAdLoader.loadInterstitial(QuizActivityTC.this, AL_APPLOVIN_KEY.get(AdManager.mainListIndex), new m() {
            @Override
            public void d(l ad) {
                loadedAppLovinAd = ad;
                if (ad != null && !ad.c()) {
                    AdManager.loadingDialog.dismiss();
                    loadedAppLovinAd.d();
                } else { // Ad was not loaded. Treat this as an ad load error and fall back to a different ad network.
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    showAdWithFallback(AL_FAIL_NEXT_AD, applied);
                }
            }

            @Override
            public void e(n error) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                showAdWithFallback(AL_FAIL_NEXT_AD, applied);
            }

            @Override
            public void a(l ad) {
                // The stored object is released and the field cleared before advancing, so the
                // next AL turn starts from a new load.
                if (loadedAppLovinAd != null) {
                    loadedAppLovinAd.a();
                    loadedAppLovinAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                proceedToNextQuestion();
            }

            @Override
            public void c(l ad) {
            }

            @Override
            public void b(l ad) {
                c.a.a.b_2.k(AL_APPLOVIN_KEY.get(AdManager.mainListIndex), this);
            }
        });
    }

    /**
     * Nesting depth of showAdWithFallback; each call adds one on entry and writes 0 on exit, so it
     * counts only the synchronous walk over networks that are off. A later asynchronous load
     * failure starts its own walk from 0.
     */
    public int showAdWithFallbackDepth = 0;

    /**
     * Used after a network fails, and walks the *_FAIL_NEXT_AD links. The loading dialog must
     * already exist, since it is dismissed first. The chain must end at an active network or at a
     * value outside 1-6; one that only visits networks whose flags are off ends after six steps.
     */
    public void showAdWithFallback(String mediationName, int quizSetting) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdWithFallbackDepth > 6) {
            // Example: FB and AM both off with FB_FAIL_NEXT_AD "2" and AM_FAIL_NEXT_AD "1" bounce
            // between each other; the seventh nested call forces "0", so the final else advances
            // the question.
            mediationName = "0";
        }
        // Dismiss loading dialog
        if (AdManager.loadingDialog.isShowing()) {
            // The failed network's loading dialog is closed before the next loader calls
            // showLoadingDialog again.
            AdManager.loadingDialog.dismiss();
        }

        // Network codes are "1" FB, "2" AM, "3" AD_MANAGER, "4" AL, "5" SA and "6" QR; matches
        // with a one-character pattern accepts only that exact string.
        if (mediationName.matches("1")) {
            if (IS_FB_ACTIVE.matches("0") && FB_MEDIATOR_ID.matches("0")) {
                // Load Facebook interstitial ad
                loadFacebookInterstitial(quizSetting);// 1: Facebook
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(FB_FAIL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("2")) {
            if (IS_AM_ACTIVE.matches("0") && AM_MEDIATOR_ID.matches("0")) {
                // Load Admob ad
                loadRewardedInterstitialAd(quizSetting);// 2: Admob
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(AM_FAIL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("3")) {
            if (IS_AD_MANAGER_ACTIVE.matches("0") && AD_MANAGER_MEDIATOR_ID.matches("0")) {
                // Load Admanager ad
                loadRewardedAd(quizSetting);// 3: Admanager
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(AD_MANAGER_FAIL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("4")) {
            if (IS_AL_ACTIVE.matches("0") && AL_MEDIATOR_ID.matches("0")) {
                // Load AdColony interstitial ad
                loadAppLovinAd(quizSetting);// 4: AdColony
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(AL_FAIL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("5")) {
            if (IS_SA_ACTIVE.matches("0") && SA_MEDIATOR_ID.matches("0")) {
                // Load StartApp interstitial ad
                loadStartAppAd(quizSetting);// 5: StartApp
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(SA_FAIL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("6")) {
            if (IS_QR_ACTIVE.matches("0") && QR_MEDIATOR_ID.matches("0")) {
                // Show Qureka ad
                showQurekaInstDialog(quizSetting);// 6: Qureka
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallback(QR_NEXT_AD, quizSetting);
            }
        } else {
            proceedToNextQuestion();
            // Handle default case or no ad to show
        }
        // Reset so the next walk, which may begin in an asynchronous callback, starts at depth 0.
        showAdWithFallbackDepth = 0;
    }

    /**
     * Same depth guard for showBannerAd and showBannerFallback calling each other; it is reset on
     * exit of each showBannerFallback call.
     */
    public int showBannerFallbackDepth = 0;

    /**
     * Reached from showBannerAd's final else. It moves to the given network's *_NEXT_AD type when
     * that network's IS_*_ACTIVE flag is not "0", that is when showBannerAd could not use it. A
     * type outside "1" to "6", or one whose flag is "0", matches nothing and leaves the banner
     * area as it is.
     */
    public void showBannerFallback(String mediationName) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showBannerFallbackDepth > 6) {
            // Example: FB_NEXT_AD "2" and AM_NEXT_AD "1" with both networks off; the seventh
            // nested hop forces "0", which matches no branch, so no banner is shown.
            mediationName = "0";
        }
        if (mediationName.matches("1") && !IS_FB_ACTIVE.matches("0")) {
            showBannerAd(FB_NEXT_AD);
        } else if (mediationName.matches("2") && !IS_AM_ACTIVE.matches("0")) {
            showBannerAd(AM_NEXT_AD);
        } else if (mediationName.matches("3") && !IS_AD_MANAGER_ACTIVE.matches("0")) {
            showBannerAd(AD_MANAGER_NEXT_AD);
        } else if (mediationName.matches("4") && !IS_AL_ACTIVE.matches("0")) {
            showBannerAd(AL_NEXT_AD);
        } else if (mediationName.matches("5") && !IS_SA_ACTIVE.matches("0")) {
            showBannerAd(SA_NEXT_AD);
        } else if (mediationName.matches("6") && !IS_QR_ACTIVE.matches("0")) {
            showBannerAd(QR_NEXT_AD);
        }

        showBannerFallbackDepth = 0;
    }

    /**
     * Fills the banner slot for one network type. A type is used when its IS_*_ACTIVE flag is "0"
     * and then its BANNER_*_KEY is also "0"; an enabled network whose banner key is anything else
     * leaves the slot untouched. Type "6" is taken whatever IS_QR_ACTIVE says, and any other
     * unusable type goes to showBannerFallback.
     */
    public void showBannerAd(String bannerMediationType) {
        if (bannerMediationType.matches("1") && IS_FB_ACTIVE.matches("0")) {
            if (BANNER_FB_KEY.matches("0")) {
                //Facebook Native Banner
                NativeAdLayout facebookNativeBanner = (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout);
                NativeAdLoader.showNativeBanner(QuizActivityTC.this, facebookNativeBanner, FB_FACEBOOK_NATIVE_KEY.get(AdManager.adColonyListIndex), bannerCardView);
            }
        } else if (bannerMediationType.matches("2") && IS_AM_ACTIVE.matches("0")) {
            if (BANNER_GOOGLE_KEY.matches("0")) {
                //Admob Banner
                LinearLayout admobBanner = (LinearLayout) findViewById(R.id.bannerId);
                AdView adView = new AdView(QuizActivityTC.this);
                // The unit id is set and the view attached to the layout before
                // AdmobAdsHelperTC.loadBannerAd receives it together with bannerCardView.
                adView.setAdUnitId(AM_NATIVE_KEY.get(AdManager.adMobNativeIndex));
                admobBanner.addView(adView);
                AdmobAdsHelperTC.loadBannerAd(QuizActivityTC.this, adView, bannerCardView);
            }

        } else if (bannerMediationType.matches("3") && IS_AD_MANAGER_ACTIVE.matches("0")) {
            if (BANNER_ADMANAGER_KEY.matches("0")) {
                //Admanager Banner
                FrameLayout bannerAdLayout = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adView = new AdManagerAdView(QuizActivityTC.this);
                adView.setAdUnitId(AD_MANAGER_NATIVE_KEY.get(AdManager.facebookNativeIndex));

                // Set the background color of the banner view
                adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                // Remove all existing views from bannerAdLayout
                bannerAdLayout.removeAllViews();

                // Add the banner view to bannerAdLayout
                bannerAdLayout.addView(adView);
                c.g.b.d.e0.h.U(QuizActivityTC.this, adView, bannerCardView);
            }

        } else if (bannerMediationType.matches("4") && IS_AL_ACTIVE.matches("0")) {
            if (BANNER_ADCOLONY_KEY.matches("0")) {
                //Adcolony Banner
                RelativeLayout adcolonyBanner = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(QuizActivityTC.this, adcolonyBanner, bannerCardView, BANNER_ADCOLONY_KEY_LIST.get(AdManager.adColonyNativeIndex));
            }

        } else if (bannerMediationType.matches("5") && IS_SA_ACTIVE.matches("0")) {
            if (BANNER_STARTAPP_KEY.matches("0")) {
                //StartApp Banner
                Banner startAppBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBanner, bannerCardView);
            }
        } else if (bannerMediationType.matches("6")) {
            // The QR banner frame stays visible only when BANNER_QUREKA_KEY and LOAD_QUREKA_IMAGE
            // are both "0"; any other combination hides it.
            if (BANNER_QUREKA_KEY.matches("0")) {
                if (!LOAD_QUREKA_IMAGE.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);


                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }

        } else {
            showBannerFallback(bannerMediationType);
        }
    }

    /**
     * FB path: builds an interstitial with FB_INTERSTITIAL_KEY at
     * AdManager.facebookInterstitialIndex, shows the loading dialog and hands ad and listener to
     * NativeAdLoader.loadInterstitialWithListener. The listener shows the ad once onAdLoaded
     * confirms isAdLoaded, advances only in onInterstitialDismissed, and sends errors and unloaded
     * ads into the FB_FAIL_NEXT_AD walk.
     */
    public final void loadFacebookInterstitial(int applied) {
        // Create the Facebook interstitial ad
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(QuizActivityTC.this, FB_INTERSTITIAL_KEY.get(AdManager.facebookInterstitialIndex));

        interstitialAd.loadAd();

        AdManager.showLoadingDialog(QuizActivityTC.this);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // The ad is destroyed and the field cleared before advancing, so the next FB turn
                // builds a new one; the impression is counted at close, in the same step that
                // moves on.
                interstitialAd.destroy();
                interstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                proceedToNextQuestion();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Ad error callback
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                showAdWithFallback(FB_FAIL_NEXT_AD, applied);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // A load callback without a loaded ad is treated as a failure rather than shown.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdWithFallback(FB_FAIL_NEXT_AD, applied);
                } else {
                    // The loading dialog is dismissed right after show(), whereas the SA path
                    // keeps it until its ad is hidden.
                    interstitialAd.show();
                    // Dismiss loading dialog
                    AdManager.loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };

        NativeAdLoader.loadInterstitialWithListener(interstitialAd, interstitialAdListener);
    }

    /**
     * Locks all three answers after a choice and while a penalty blocks play; advanceQuestion and
     * resumeTimer enable them again.
     */
    public void disableAnswerButtons() {
        optionATextView.setEnabled(false);
        optionBTextView.setEnabled(false);
        optionCTextView.setEnabled(false);
    }



    /**
     * Restores the fbuttoncolor background on all three answers, undoing the green and red marks
     * left by the last answer.
     */
    public void resetButtonColors() {
        optionATextView.setBackgroundColor(getResources().getColor(R.color.fbuttoncolor));
        optionBTextView.setBackgroundColor(getResources().getColor(R.color.fbuttoncolor));
        optionCTextView.setBackgroundColor(getResources().getColor(R.color.fbuttoncolor));
    }

    /**
     * Starts the wrong-answer lockout from the current millisLeft, which is 86400000 (24 hours)
     * whenever resumeTimer has reset it; onStart also calls this with the recomputed remainder.
     * endTime is fixed first so onStop can save it; each one-second tick stores the remainder in
     * millisLeft and redraws the label, and onFinish marks the timer stopped so resumeTimer lifts
     * the lockout.
     */
    public final void startPenaltyTimer() {
        // Record the end time of the timer
        endTime = System.currentTimeMillis() + millisLeft;
        // Start the countdown timer
        runningTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                resumeTimer();
            }
        }.start();

        // Set before the call below so resumeTimer only refreshes the label; with timerRunning
        // still false, a remainder under 86400000 restored by onStart would be taken as a finished
        // lockout and cleared.
        timerRunning = true;
        resumeTimer();
    }

    /**
     * Refreshes the label while the lockout runs. When it is not running and millisLeft is below
     * 86400000, the lockout has run, fully or while away, so "quizscreen" is cleared, millisLeft
     * returns to the 24-hour idle value, the answers reopen and the question countdown restarts
     * unless timerStopped is set. At exactly 86400000 nothing happens, which is the state on a
     * first launch.
     */
    public final void resumeTimer() {
        if (timerRunning) {
            updateTimerText();

        } else {
            if (millisLeft < 86400000L) {
                // Quiz playing is allowed again
                PrefUtils.putBoolean(getApplicationContext(), "quizscreen", false);

                // Reset the millisLeft to the initial timer duration
                millisLeft = 86400000L;
                updateTimerText();
                // Enable the answer option buttons
                optionATextView.setEnabled(true);
                optionBTextView.setEnabled(true);
                optionCTextView.setEnabled(true);

                if (!timerStopped) {
                    // Restart the question timer
                    questionTimer.cancel();
                    questionTimer.start();
                }
            }
        }
    }

    /**
     * Formats millisLeft as hours:minutes:seconds with whole days dropped: 90061000 ms is 25 h 1
     * min 1 s, giving hours 25 - 24 = 1, minutes 1501 - 1500 = 1 and seconds 90061 - 90060 = 1, so
     * "01:01:01". The idle value 86400000 therefore reads "00:00:00".
     */
    public final void updateTimerText() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeRemaining = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        // Check if quizscreen key is set to true, and update timerText accordingly
        if (PrefUtils.getBoolean(getApplicationContext(), "quizscreen", false)) {
            // The shared AdManager.timerText label is written only while "quizscreen" is true; any
            // value under one second formats as 00:00:00 and closes the time-up dialog if it is
            // open.
            AdManager.timerText.setText(timeRemaining);

            // Check if the timer has reached zero
            if (timeRemaining.matches("00:00:00")) {
                // Check if timeUpDialog is showing and dismiss it
                if (timeUpDialog.isShowing()) {
                    timeUpDialog.dismiss();
                }
            }
        }
    }


    /**
     * Shows the question at questionIndex: colours reset, the wrong count and the A/B/C labels are
     * written, and the question countdown restarts from the full 45 seconds with
     * currentQuestionSeconds back at questionSeconds. It does not enable the answers; callers that
     * need them open do that themselves.
     */
    public void displayQuestion() {
        currentQuestion = questions.get(questionIndex);

        resetButtonColors();

        wrongCountText.setText("" + wrongCount);
        questionText.setText(currentQuestion.question);
        optionATextView.setText("(A). " + currentQuestion.optionA);
        optionBTextView.setText("(B). " + currentQuestion.optionB);
        optionCTextView.setText("(C). " + currentQuestion.optionC);

        // Restart the question timer
        currentQuestionSeconds = questionSeconds;
        // cancel clears the pending tick messages of a running countdown before start schedules
        // new ones.
        questionTimer.cancel();
        questionTimer.start();
        questionsShown++;
    }

    /**
     * Answer handler for option A; a public method taking a View is the form the android:onClick
     * layout attribute requires. It locks all answers, then on ans "1" marks A green and offers
     * rewardCoins through showRewardDialog; otherwise it counts a wrong answer, marks A red and
     * the correct option green. Moving on is left to the next button.
     */
    public void buttonA(View v) {
        if (timerStopped) {
            questionTimer.cancel();
        }
        disableAnswerButtons();

        if (currentQuestion.answer.matches("1")) {
            optionATextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            int rewardAmount = rewardCoins;
            String rewardMessageKey = AdManager.quizTaskLabel;
            AdManager.showRewardDialog(QuizActivityTC.this,rewardAmount,"Quiz task",totalCoinText);

        } else {
            wrongCount += 1;
            wrongCountText.setText("" + wrongCount);
            // The lockout starts on the exact answer that reaches maxWrongCount, wrongCount going
            // from 1 to 2 with the default of 2; setting "quizscreen" then makes the next button
            // show the time-up dialog instead of an ad or question.
            if (wrongCount == maxWrongCount) {
                startPenaltyTimer();
                PrefUtils.putBoolean(getApplicationContext(), "quizscreen", true);
            }
            optionATextView.setBackgroundColor(getResources().getColor(R.color.red));
            if (currentQuestion.answer.matches("2")) {
                optionBTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            } else if (currentQuestion.answer.matches("3")) {
                optionCTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            }
        }
    }

    /**
     * Same flow as buttonA for option B, correct when ans is "2"; with ans "1" or "3" that option
     * turns green, and any other value marks none.
     */
    public void buttonB(View v) {
        if (timerStopped) {
            questionTimer.cancel();
        }
        disableAnswerButtons();
        if (currentQuestion.answer.matches("2")) {
            optionBTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            int rewardAmount = rewardCoins;
            String rewardMessageKey = AdManager.quizTaskLabel;
            AdManager.showRewardDialog(QuizActivityTC.this,rewardAmount,"Quiz task",totalCoinText);

        } else {
            wrongCount += 1;
            wrongCountText.setText("" + wrongCount);
            if (wrongCount == maxWrongCount) {
                startPenaltyTimer();
                PrefUtils.putBoolean(getApplicationContext(), "quizscreen", true);
            }
            optionBTextView.setBackgroundColor(getResources().getColor(R.color.red));
            if (currentQuestion.answer.matches("1")) {
                optionATextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            } else if (currentQuestion.answer.matches("3")) {
                optionCTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            }
        }
    }

    /**
     * Same flow for option C, correct when ans is "3"; with ans "1" or "2" that option turns
     * green, and any other value marks none.
     */
    public void buttonC(View v) {
        if (timerStopped) {
            questionTimer.cancel();
        }
        disableAnswerButtons();
        if (currentQuestion.answer.matches("3")) {
            optionCTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            int rewardAmount = rewardCoins;
            String rewardMessageKey = AdManager.quizTaskLabel;
            AdManager.showRewardDialog(QuizActivityTC.this,rewardAmount,"Quiz task",totalCoinText);

        } else {
            wrongCount += 1;
            wrongCountText.setText("" + wrongCount);
            if (wrongCount == maxWrongCount) {
                startPenaltyTimer();
                PrefUtils.putBoolean(getApplicationContext(), "quizscreen", true);
            }
            optionCTextView.setBackgroundColor(getResources().getColor(R.color.red));
            if (currentQuestion.answer.matches("1")) {
                optionATextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            } else if (currentQuestion.answer.matches("2")) {
                optionBTextView.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            }
        }
    }

    /**
     * SA path: loads into the shared startAppAd and shows it as soon as it arrives. The loading
     * dialog stays up behind the ad and is dismissed in adHidden, where the impression is counted
     * and the question advances; failing to receive or to display counts a failure and follows
     * SA_FAIL_NEXT_AD, whose walk dismisses the dialog.
     */
    public void loadStartAppAd(int quizSetting) {
        AdManager.showLoadingDialog(QuizActivityTC.this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                showAdWithFallback(SA_FAIL_NEXT_AD, quizSetting); // 5:Startapp
            }

            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        // AD is closed
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
                        AdManager.loadingDialog.dismiss();

                        proceedToNextQuestion();

                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }

                    @Override
                    public void adClicked(Ad ad) {
                        // Click on the ad - count click
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                        showAdWithFallback(SA_FAIL_NEXT_AD, quizSetting);
                    }
                });
            }
        });

    }

    /**
     * A branch needs adsType to match and then its network or mediator id not "0". Branches are
     * tried in Facebook-to-Qureka order.
     */
    public void showFallbackAd(int quizSetting) {
        // Choose the next network when the selected one is disabled
        if (adsType.matches("1") && (!IS_FB_ACTIVE.matches("0") || !FB_MEDIATOR_ID.matches("0"))) {
            // Reached from showAdByType when adsType's network could not be loaded directly, and
            // from showAdBySequence when APPLY_AD_BY_SQ is outside 1 to 6. If adsType names a
            // network that is on and not mediated, or lies outside "1" to "6", no branch matches
            // and the question advances without an ad.
            showAdWithFallbackChain(FB_NEXT_AD, quizSetting);
        } else if (adsType.matches("2") && (!IS_AM_ACTIVE.matches("0") || !AM_MEDIATOR_ID.matches("0"))) {
            showAdWithFallbackChain(AM_NEXT_AD, quizSetting);
        } else if (adsType.matches("3") && (!IS_AD_MANAGER_ACTIVE.matches("0") || !AD_MANAGER_MEDIATOR_ID.matches("0"))) {
            showAdWithFallbackChain(AD_MANAGER_NEXT_AD, quizSetting);
        } else if (adsType.matches("4") && (!IS_AL_ACTIVE.matches("0") || !AL_MEDIATOR_ID.matches("0"))) {
            showAdWithFallbackChain(AL_NEXT_AD, quizSetting);
        } else if (adsType.matches("5") && (!IS_SA_ACTIVE.matches("0") || !SA_MEDIATOR_ID.matches("0"))) {
            showAdWithFallbackChain(SA_NEXT_AD, quizSetting);
        } else if (adsType.matches("6") && (!IS_QR_ACTIVE.matches("0") || !QR_MEDIATOR_ID.matches("0"))) {
            showAdWithFallbackChain(QR_NEXT_AD, quizSetting);
        } else {
            proceedToNextQuestion();
            // Handle case when no ad is available for any mediation source
        }
    }

    /**
     * Depth guard of showAdWithFallbackChain, counted and reset the same way as
     * showAdWithFallbackDepth.
     */
    public int showAdWithFallbackChainDepth = 0;

    /**
     * Follows the *_NEXT_AD links, not the FAIL ones, until it finds a network that is active and
     * not mediated. A value outside "1"-"6" ends the chain and advances the question. A loop made
     * only of inactive networks ends so after six steps.
     */
    public void showAdWithFallbackChain(String mediationName, int quizSetting) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdWithFallbackChainDepth > 6) {
            mediationName = "0";
        }
        // Unlike showAdWithFallback, no loading dialog is touched here: this walk runs before any
        // load has started, called from showAdFlow, showAdBySequence and showFallbackAd.
        if (mediationName.matches("1")) {
            if (IS_FB_ACTIVE.matches("0") && FB_MEDIATOR_ID.matches("0")) {
                // Load Facebook interstitial ad
                loadFacebookInterstitial(quizSetting);// 1: Facebook
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(FB_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("2")) {
            if (IS_AM_ACTIVE.matches("0") && AM_MEDIATOR_ID.matches("0")) {
                // Load Admob ad
                loadRewardedInterstitialAd(quizSetting);// 2: Admob
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AM_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("3")) {
            if (IS_AD_MANAGER_ACTIVE.matches("0") && AD_MANAGER_MEDIATOR_ID.matches("0")) {
                // Load Admanager ad
                loadRewardedAd(quizSetting);// 3: Admanager
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AD_MANAGER_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("4")) {
            if (IS_AL_ACTIVE.matches("0") && AL_MEDIATOR_ID.matches("0")) {
                // Load AdColony interstitial ad
                loadAppLovinAd(quizSetting);// 4: AdColony
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AL_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("5")) {
            if (IS_SA_ACTIVE.matches("0") && SA_MEDIATOR_ID.matches("0")) {
                // Load StartApp interstitial ad
                loadStartAppAd(quizSetting);// 5: Startapp
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(SA_NEXT_AD, quizSetting);
            }
        } else if (mediationName.matches("6")) {
            if (IS_QR_ACTIVE.matches("0") && QR_MEDIATOR_ID.matches("0")) {
                // Show Qureka ad
                showQurekaInstDialog(quizSetting);// 6: Qureka
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(QR_NEXT_AD, quizSetting);
            }
        } else {
            proceedToNextQuestion();
            // Handle default case or no ad to show
        }
        showAdWithFallbackChainDepth = 0;
    }

    /**
     * Loads adsType's network directly when adsType is one of "1" to "6" and that network's
     * *_MEDIATOR_ID and IS_*_ACTIVE are both "0"; otherwise showFallbackAd walks the network's
     * *_NEXT_AD chain, or advances when adsType is outside that range. Example: adsType "3" with
     * both AD_MANAGER flags at "0" calls loadRewardedAd; with either at another value the
     * AD_MANAGER_NEXT_AD chain is walked.
     */
    public void showAdByType(int quizSetting) {
        // Mediation ID represents different types of ads:
        // 1: Facebook Interstitial Ad
        // 2: Admob Ad
        // 3: Admanager Ad
        // 4: AdColony Interstitial
        // 5: StartApp Interstitial
        // 6: Qureka Ad

        if (adsType.matches("1") && FB_MEDIATOR_ID.matches("0") && IS_FB_ACTIVE.matches("0")) {
            // Load Facebook interstitial ad
            loadFacebookInterstitial(quizSetting);
        } else if (adsType.matches("2") && AM_MEDIATOR_ID.matches("0") && IS_AM_ACTIVE.matches("0")) {
            // Load Admob ad
            loadRewardedInterstitialAd(quizSetting);
        } else if (adsType.matches("3") && AD_MANAGER_MEDIATOR_ID.matches("0") && IS_AD_MANAGER_ACTIVE.matches("0")) {
            // Show AdManager ad
            loadRewardedAd(quizSetting);
        } else if (adsType.matches("4") && AL_MEDIATOR_ID.matches("0") && IS_AL_ACTIVE.matches("0")) {
            // Show AdColony interstitial ad
            loadAppLovinAd(quizSetting);
        } else if (adsType.matches("5") && SA_MEDIATOR_ID.matches("0") && IS_SA_ACTIVE.matches("0")) {
            // Show StartApp interstitial ad
            loadStartAppAd(quizSetting);
        } else if (adsType.matches("6") && QR_MEDIATOR_ID.matches("0") && IS_QR_ACTIVE.matches("0")) {
            // Show Qureka ad
            showQurekaInstDialog(quizSetting);
        } else {
            // If none of the conditions are met, fallback to another ad
            showFallbackAd(quizSetting);
        }
    }

    /**
     * Used by showAdFlow when several network intervals divide the same counter; APPLY_AD_BY_SQ
     * names the network tried first, and if it is off or mediated its *_NEXT_AD chain decides.
     * Example: APPLY_AD_BY_SQ 2 loads AM when IS_AM_ACTIVE and AM_MEDIATOR_ID are "0", and
     * otherwise walks from AM_NEXT_AD. A value outside 1 to 6 goes to showFallbackAd and so to
     * adsType.
     */
    public void showAdBySequence(int quizSetting) {
        if (APPLY_AD_BY_SQ == 1) {

            //first show Facebook Ad
            if (IS_FB_ACTIVE.matches("0") && FB_MEDIATOR_ID.matches("0")) {
                // Load Facebook interstitial ad
                loadFacebookInterstitial(quizSetting);// 1: Facebook
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(FB_NEXT_AD, quizSetting);
            }

        } else if (APPLY_AD_BY_SQ == 2) {
            //first show Admob Ad
            if (IS_AM_ACTIVE.matches("0") && AM_MEDIATOR_ID.matches("0")) {
                // Load Admob ad
                loadRewardedInterstitialAd(quizSetting);// 2: Admob

            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AM_NEXT_AD, quizSetting);
            }
        } else if (APPLY_AD_BY_SQ == 3) {

            //first show Admanager Ads
            if (IS_AD_MANAGER_ACTIVE.matches("0") && AD_MANAGER_MEDIATOR_ID.matches("0")) {
                // Load Admanager ad
                loadRewardedAd(quizSetting);// 3: Admanager

            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AD_MANAGER_NEXT_AD, quizSetting);
            }
        } else if (APPLY_AD_BY_SQ == 4) {

            //first show AdColony Interstitial ads
            if (IS_AL_ACTIVE.matches("0") && AL_MEDIATOR_ID.matches("0")) {
                // Load AdColony interstitial ad
                loadAppLovinAd(quizSetting);// 4: AdColony
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(AL_NEXT_AD, quizSetting);
            }
        } else if (APPLY_AD_BY_SQ == 5) {

            //first show StartApp Ad
            if (IS_SA_ACTIVE.matches("0") && SA_MEDIATOR_ID.matches("0")) {
                // Load StartApp interstitial ad
                loadStartAppAd(quizSetting);// 5: StartApp
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(SA_NEXT_AD, quizSetting);
            }
        } else if (APPLY_AD_BY_SQ == 6) {

            //first show Qureka Ad
            if (IS_QR_ACTIVE.matches("0") && QR_MEDIATOR_ID.matches("0")) {
                // Show Qureka ad
                showQurekaInstDialog(quizSetting);// 6: Qureka
            } else {
                // Show ad with fallback to the next ad network
                showAdWithFallbackChain(QR_NEXT_AD, quizSetting);
            }
        } else {
            showFallbackAd(quizSetting);
            // Handle default case or no ad to show
        }
    }//end of the ad show sequence


    /**
     * QR path: instead of a network ad, a non-cancelable dialog shows the image at
     * AdManager.qurekaImageIds[AdManager.qurekaIndex] on top of the loading dialog. Tapping the
     * image opens START_APPLY_URL without closing anything; the back key and outside taps can't
     * dismiss it, so the close image is what dismisses the dialog and advances the question.
     */
    public void showQurekaInstDialog(int quizSetting) {
        AdManager.showLoadingDialog(QuizActivityTC.this);
        Dialog dialog = new Dialog(QuizActivityTC.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeImage = (ImageView) dialog.findViewById(R.id.CloseImageView);
        ImageView qurekaInstImageView = (ImageView) dialog.findViewById(R.id.QurekaInstImageView);

        Glide.with(QuizActivityTC.this)
                .load(AdManager.qurekaImageIds[AdManager.qurekaIndex])
                .into(qurekaInstImageView);

        // The icon tells the two close modes apart: OPEN_QUREKA_IN_BROWSER other than "0" shows
        // qinst_close and closes on one tap, while "0" shows qinst_next and needs two taps.
        if (!OPEN_QUREKA_IN_BROWSER.matches("0")) {
            closeImage.setImageResource(R.drawable.qinst_close);

        } else {
            closeImage.setImageResource(R.drawable.qinst_next);

        }


        qurekaInstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setPackage("com.android.chrome");
                intent.setData(Uri.parse(START_APPLY_URL.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(QuizActivityTC.this, intent);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog shown at the start goes away on the first close tap in either
                // mode.
                AdManager.loadingDialog.dismiss();

                // Two-tap mode: the first tap opens START_APPLY_URL, switches the icon to
                // qinst_close and sets chromeOpenCount to 1; the second counts the impression,
                // sets the count back to 0 for the next dialog and advances.
                if (OPEN_QUREKA_IN_BROWSER.matches("0")) {
                    if (chromeOpenCount == 0) {
                        closeImage.setImageResource(R.drawable.qinst_close);
                        Intent chrome = new Intent(android.content.Intent.ACTION_VIEW).setPackage("com.android.chrome");
                        chrome.setData(Uri.parse(START_APPLY_URL.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(QuizActivityTC.this, chrome);
                        chromeOpenCount = 1;
                    } else {
                        if (chromeOpenCount == 1) {
                            AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                            chromeOpenCount = 0;
                            dialog.dismiss();

                            proceedToNextQuestion();
                        }
                    }
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    dialog.dismiss();
                    proceedToNextQuestion();

                }
            }
        });
        dialog.show();
    }

    //Load Admob full screen Ad
    public final void loadRewardedInterstitialAd(int quizSetting) {
        // AM path: loads a full-screen interstitial with the unit id from AM_REWARDED_KEY at
        // AdManager.adMobInterstitialIndex and shows it as soon as it loads. The load callback
        // subclasses QuizInterstitialLoader so the screen and quizSetting travel with it into
        // QuizInterstitialCallback.
        AdManager.showLoadingDialog(QuizActivityTC.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        final String amRewardedKey = AM_REWARDED_KEY.get(AdManager.adMobInterstitialIndex);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(QuizActivityTC.this, amRewardedKey, adRequest, new QuizInterstitialLoader(QuizActivityTC.this, quizSetting) {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                com.google.android.gms.ads.interstitial.InterstitialAd ad = loadedAd;
                rewardedInterstitialAd = ad;
                ad.show(QuizActivityTC.this);
                AdManager.loadingDialog.dismiss();
                // The content callback is given the loader itself, the this of the anonymous
                // class, rather than the activity.
                rewardedInterstitialAd.setFullScreenContentCallback(new QuizInterstitialCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The field is cleared so no earlier ad is left referenced when the
                // AM_FAIL_NEXT_AD walk starts.
                rewardedInterstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                showAdWithFallback(AM_FAIL_NEXT_AD, quizSetting);
            }
        });
    }

    //Load Admanager full screen Ad
    public final void loadRewardedAd(int quizSetting) {
        // AD_MANAGER path, shaped like the AM path: an AdManagerInterstitialAd loaded with the
        // unit id from AD_MANAGER_REWARDED_FULLSCREEN_KEY at
        // AdManager.facebookInterstitialListIndex, shown on load, with QuizRewardAdCallback given
        // the QuizRewardLoader; a failed load follows AD_MANAGER_FAIL_NEXT_AD.
        AdManager.showLoadingDialog(QuizActivityTC.this);
        AdManagerAdRequest rewardedAdRequest = new AdManagerAdRequest.Builder().build();
        final String adManagerRewardedFullScreenKey = AD_MANAGER_REWARDED_FULLSCREEN_KEY.get(AdManager.facebookInterstitialListIndex);
        AdManagerInterstitialAd.load(QuizActivityTC.this,
                adManagerRewardedFullScreenKey, rewardedAdRequest,
                new QuizRewardLoader(QuizActivityTC.this, quizSetting) {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd loadedAd) {
                        AdManagerInterstitialAd ad = loadedAd;
                        rewardedAd = ad;
                        ad.show(QuizActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        rewardedAd.setFullScreenContentCallback(new QuizRewardAdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                        showAdWithFallback(AD_MANAGER_FAIL_NEXT_AD, quizSetting);
                    }
                });
    }

    /**
     * AdMob load callback of loadRewardedInterstitialAd. It carries the screen and the quizSetting,
     * so QuizInterstitialCallback can go to the next question or follow AM_FAIL_NEXT_AD when the ad
     * closes or fails to show.
     */
    public abstract static class QuizInterstitialLoader extends InterstitialAdLoadCallback {
        public final QuizActivityTC activity;
        /**
         * Holds the quizSetting value the loader was created with.
         */
        public final int adIndex;

        public QuizInterstitialLoader(QuizActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of loadRewardedAd; same role for QuizRewardAdCallback.
     */
    public abstract static class QuizRewardLoader extends AdManagerInterstitialAdLoadCallback {
        public final QuizActivityTC activity;
        /**
         * Holds the quizSetting value the loader was created with.
         */
        public final int adIndex;

        public QuizRewardLoader(QuizActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

}//end of the class
