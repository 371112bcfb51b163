/*
 * Runs a daily-limited arithmetic quiz. Each question from the maths.json asset shows three of
 * first value, sign, second value and result, and the text typed into the fourth is compared with
 * the stored answer for a coin reward. Every graded answer lowers a stored allowance of 20; at
 * zero a 24-hour countdown, saved in onStop and rebuilt in onStart, locks the screen through the
 * "mathsscreen" flag until checkDailyLimit restores the allowance. The next question is reached
 * through showNextAd, which picks a full-screen ad from six networks coded 1 to 6 using interval,
 * sequence or primary-network settings in SplashActivityTC, with fallback and failover chains when
 * a network is off or fails. Finished ad paths end in resetQuestion; a banner is picked the same
 * way in onCreate, and offline only a no-internet dialog is set up.
 */
package com.talrivio.giftcard.Task.Maths;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import app.maths.MathsGameAdCallback;
import app.maths.MathsGameTimer;
import app.maths.MathsQuestion;
import app.maths.MathsGameRewardCallback;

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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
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
 * The ad callbacks in this class run against this instance and share its public fields. The
 * StartApp listeners reach startAppAd, showAdChain and resetQuestion through the instance they are
 * given.
 */
public class MathsGameActivityTC extends AppCompatActivity {
    /**
     * The four parts of an equation. loadRandomQuestion fills three of them and leaves the one
     * named by the question's blank code empty and editable.
     */
    public EditText value1EditText, signEditText, value2EditText, answerEditText;
    /**
     * After grading, checkButton hides and nextButton shows. resetQuestion brings checkButton back
     * and loadRandomQuestion hides nextButton, so a question is open again.
     */
    public Button checkButton, nextButton;

    public TextView leftMathsTextView;
    public TextView totalCoinTextView;


    /**
     * Filled once in onCreate from maths.json. loadRandomQuestion needs at least one entry here,
     * because Random.nextInt(0) throws IllegalArgumentException.
     */
    public List<MathsQuestion> questions = new ArrayList<>();
    public Random random = new Random();

    /**
     * Exact text expected in the blank field. The check handler compares with String.equals, so
     * "07" does not match "7" and spaces count.
     */
    public String correctAnswer;

    /**
     * A value from 1 to 4 naming the field the user types into: 1 first value, 2 sign, 3 second
     * value, 4 result. It is set together with correctAnswer in loadRandomQuestion.
     */
    public int answerMode;
    public TextView timeLeftTextView;
    /**
     * In-memory copy of the "mathsleft" preference, 20 when unset. loadMathsLeft reloads it after
     * each write, so the field, the preference and the counter text agree.
     */
    public int mathsLeft;
    public CoinCounter coinHelper = new CoinCounter(this);
    /**
     * Coins passed to AdManager.showRewardDialog for a correct answer.
     */
    public int rewardCoins = 10;
    /**
     * timer is the 24-hour limit countdown built by startLimitTimer and cancelled in onStop.
     * questionTimer is the per-question MathsGameTimer of questionTimeMillis made in onCreate.
     */
    public CountDownTimer timer,questionTimer;
    /**
     * timerRunning, millisLeft and endTime describe the limit countdown. onStop saves all three to
     * the "mathspref" file, and onStart rebuilds the countdown from endTime against the wall
     * clock.
     */
    public boolean timerRunning;
    public long millisLeft;
    public long endTime;
    /**
     * Limit dialog set up by AdManager.setupTimerDialog and shown whenever the "mathsscreen" lock
     * is on. updateTimerText closes it at 00:00:00, and it stays null when the screen starts
     * offline.
     */
    public Dialog adDialog;

    /**
     * Holds the object handed to callback d of showVideoAd, and is cleared in callback a.
     */
    public l rewardedVideoAd;
    /**
     * Last Ad Manager interstitial loaded by showRewardedAd; set to null when a load fails.
     */
    public AdManagerInterstitialAd rewardedAd;
    /**
     * Shared with StartAppAdListener, which calls showAd on this same instance once loadAd reports
     * a received ad.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    // Picks the next full-screen ad network, either by per-network intervals or by per-network sequence counts.
    public static void showNextAd(MathsGameActivityTC mathsGameActivity, int selectedAd) {
        AdManager.rotateAdsType(mathsGameActivity);
        // adInterval is tested against 0 first, so the modulo never divides by zero. With 0, or
        // with a count that is not a multiple, no ad is shown and the next question loads at once.
        // Example: adInterval 3 enters the ad logic when adCounter is 3, 6 or 9.
        if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {
            // With either mode switch non-zero, each due ad goes to the primary network named by
            // adsType.
            if (SplashActivityTC.singleNetworkMode != 0 || SplashActivityTC.priorityNetworkMode != 0) {
                mathsGameActivity.showAdByConfig(selectedAd);
            } else if (SplashActivityTC.adInterval == 1 && SplashActivityTC.fbInterval >= 1 && SplashActivityTC.admobInterval >= 1 && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1 && SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1) {
                // Interval mode needs adInterval 1 and every per-network interval at least 1,
                // which also keeps the moduli below from dividing by zero. Networks are tested in
                // the order FB, AdMob, Ad Manager, AdColony, StartApp, Qureka, and the first whose
                // interval divides adCounter takes the turn.
                if (AdManager.adCounter % SplashActivityTC.fbInterval == 0) {
                    // A status of "0" means on. Both the network switch and its interstitial
                    // switch must be "0"; otherwise that network's fallback chain runs through
                    // showAdOfType.
                    if (SplashActivityTC.fbInterstitialStatus.matches("0") && SplashActivityTC.fbStatus.matches("0")) {
                        // When another network's interval also divides adCounter, the tie goes to
                        // showAdByPriority. Example with fbInterval 2, admobInterval 3 and the
                        // other four at 7: adCounter 6 goes to priority, 4 shows the FB
                        // interstitial, 3 shows AdMob, and 5 matches nothing and loads the next
                        // question.
                        if (AdManager.adCounter % SplashActivityTC.fbInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                || AdManager.adCounter % SplashActivityTC.fbInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                || AdManager.adCounter % SplashActivityTC.fbInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                || AdManager.adCounter % SplashActivityTC.fbInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                || AdManager.adCounter % SplashActivityTC.fbInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showInterstitialAd(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.fbFallbackNetwork, selectedAd);
                    }
                } else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {
                    // The AdMob branch repeats the FB pattern with showRewardedInterstitial. The
                    // Ad Manager, AdColony, StartApp and Qureka branches below map to
                    // showRewardedAd, showVideoAd, showStartAppAd and showQurekaDialog.
                    if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                        if (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.fbInterval == 0
                                || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showRewardedInterstitial(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.admobFallbackNetwork, selectedAd);
                    }
                } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                    if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                        if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.fbInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showRewardedAd(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.adManagerFallbackNetwork, selectedAd);
                    }
                } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                    if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                        if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.fbInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showVideoAd(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.adColonyFallbackNetwork, selectedAd);
                    }
                } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                    if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                        if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.fbInterval == 0
                                || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showStartAppAd(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.startAppFallbackNetwork, selectedAd);
                    }
                } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                    if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                        if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.fbInterval == 0
                                || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                            mathsGameActivity.showAdByPriority(selectedAd);
                        } else {
                            mathsGameActivity.showQurekaDialog(selectedAd);
                        }
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.qurekaFallbackNetwork, selectedAd);
                    }
                } else {
                    // No per-network interval divides adCounter, so no ad is shown and the next
                    // question loads directly.
                    mathsGameActivity.resetQuestion();
                }
            } else if (SplashActivityTC.admobSequenceLength != 0 && SplashActivityTC.fbSequenceLength != 0 && SplashActivityTC.adManagerSequenceLength != 0 && SplashActivityTC.adColonySequenceLength != 0 && SplashActivityTC.startAppSequenceLength != 0 && SplashActivityTC.qurekaSequenceLength != 0) {
                // Sequence mode, used when every sequence length is non-zero. The network whose
                // counter lies in 1 to its length serves ads until the counter passes that length.
                // It then hands over by setting the next network's counter to 1 and the other five
                // to 0, in the ring FB, AdMob, Ad Manager, AdColony, StartApp, Qureka and back to
                // FB.
                if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.fbSequenceLength && SplashActivityTC.facebookSequenceCounter > 0) {
                    if (SplashActivityTC.fbInterstitialStatus.matches("0") && SplashActivityTC.fbStatus.matches("0")) {
                        mathsGameActivity.showInterstitialAd(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.fbFallbackNetwork, selectedAd);
                    }
                    // Example with fbSequenceLength 2 and the FB counter at 1: this call serves FB
                    // and moves the counter to 2. The next call serves FB again and moves it to 3,
                    // which passes the length and gives AdMob the turn. The counter advances even
                    // when the fallback chain ran instead of FB.
                    SplashActivityTC.facebookSequenceCounter++;
                    if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.fbSequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 0;
                        SplashActivityTC.admobSequenceCounter = 1;
                        SplashActivityTC.adManagerSequenceCounter = 0;
                        SplashActivityTC.adColonySequenceCounter = 0;
                        SplashActivityTC.startAppSequenceCounter = 0;
                        SplashActivityTC.qurekaSequenceCounter = 0;
                    }
                } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceLength && SplashActivityTC.admobSequenceCounter > 0) {
                    if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                        mathsGameActivity.showRewardedInterstitial(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.admobFallbackNetwork, selectedAd);
                    }
                    SplashActivityTC.admobSequenceCounter++;
                    if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 0;
                        SplashActivityTC.admobSequenceCounter = 0;
                        SplashActivityTC.adManagerSequenceCounter = 1;
                        SplashActivityTC.adColonySequenceCounter = 0;
                        SplashActivityTC.startAppSequenceCounter = 0;
                        SplashActivityTC.qurekaSequenceCounter = 0;
                    }
                } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceLength && SplashActivityTC.adManagerSequenceCounter > 0) {
                    if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                        mathsGameActivity.showRewardedAd(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.adManagerFallbackNetwork, selectedAd);
                    }
                    SplashActivityTC.adManagerSequenceCounter++;
                    if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 0;
                        SplashActivityTC.admobSequenceCounter = 0;
                        SplashActivityTC.adManagerSequenceCounter = 0;
                        SplashActivityTC.adColonySequenceCounter = 1;
                        SplashActivityTC.startAppSequenceCounter = 0;
                        SplashActivityTC.qurekaSequenceCounter = 0;
                    }
                } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceLength && SplashActivityTC.adColonySequenceCounter > 0) {
                    if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                        mathsGameActivity.showVideoAd(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.adColonyFallbackNetwork, selectedAd);
                    }
                    SplashActivityTC.adColonySequenceCounter++;
                    if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 0;
                        SplashActivityTC.admobSequenceCounter = 0;
                        SplashActivityTC.adManagerSequenceCounter = 0;
                        SplashActivityTC.adColonySequenceCounter = 0;
                        SplashActivityTC.startAppSequenceCounter = 1;
                        SplashActivityTC.qurekaSequenceCounter = 0;
                    }
                } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceLength && SplashActivityTC.startAppSequenceCounter > 0) {
                    if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                        mathsGameActivity.showStartAppAd(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.startAppFallbackNetwork, selectedAd);
                    }
                    SplashActivityTC.startAppSequenceCounter++;
                    if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 0;
                        SplashActivityTC.admobSequenceCounter = 0;
                        SplashActivityTC.adManagerSequenceCounter = 0;
                        SplashActivityTC.adColonySequenceCounter = 0;
                        SplashActivityTC.startAppSequenceCounter = 0;
                        SplashActivityTC.qurekaSequenceCounter = 1;
                    }
                } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceLength && SplashActivityTC.qurekaSequenceCounter > 0) {
                    if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                        mathsGameActivity.showQurekaDialog(selectedAd);
                    } else {
                        mathsGameActivity.showAdOfType(SplashActivityTC.qurekaFallbackNetwork, selectedAd);
                    }
                    SplashActivityTC.qurekaSequenceCounter++;
                    if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceLength) {
                        SplashActivityTC.facebookSequenceCounter = 1;
                        SplashActivityTC.admobSequenceCounter = 0;
                        SplashActivityTC.adManagerSequenceCounter = 0;
                        SplashActivityTC.adColonySequenceCounter = 0;
                        SplashActivityTC.startAppSequenceCounter = 0;
                        SplashActivityTC.qurekaSequenceCounter = 0;
                    }
                }
            } else {
                // Neither the interval nor the sequence settings are complete, so the primary
                // network from adsType is used.
                mathsGameActivity.showAdByConfig(selectedAd);
            }
        } else {
            mathsGameActivity.resetQuestion();
        }
    }

    /**
     * Recursion depth of the current showAdOfType chain; it is set back to 0 when the chain
     * returns.
     */
    public int showAdOfTypeDepth = 0;

    /**
     * Shows the ad for network code "1" to "6" if that network and its interstitial are both
     * enabled. Otherwise it recurses on that network's fallback code. Any other code, for example
     * an empty string, ends the chain by moving to the next question. The recursion ends when it
     * reaches an enabled network or a code outside 1 to 6, or after six steps.
     */
    public void showAdOfType(String adMob, int selectedAd) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdOfTypeDepth > 6) {
            // Example with codes 1 and 2 both switched off, each the other's fallback: calls one
            // to six alternate 1, 2, 1, 2, 1, 2, and the seventh is forced to "0" and loads the
            // next question.
            adMob = "0";
        }
        // Code-to-method map, also used by showAdByConfig, showAdByPriority, showAdChain and
        // showNextAd: 1 FB showInterstitialAd, 2 AdMob showRewardedInterstitial, 3 Ad Manager
        // showRewardedAd, 4 AdColony showVideoAd, 5 StartApp showStartAppAd, 6 Qureka
        // showQurekaDialog.
        if (adMob.matches("1")) {
            if (!SplashActivityTC.fbStatus.matches("0") || !SplashActivityTC.fbInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.fbFallbackNetwork, selectedAd);
            } else {
                showInterstitialAd(selectedAd);
            }
        } else if (adMob.matches("2")) {
            if (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.admobFallbackNetwork, selectedAd);
            } else {
                showRewardedInterstitial(selectedAd);
            }
        } else if (adMob.matches("3")) {
            if (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.adManagerFallbackNetwork, selectedAd);
            } else {
                showRewardedAd(selectedAd);
            }
        } else if (adMob.matches("4")) {
            if (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.adColonyFallbackNetwork, selectedAd);
            } else {
                showVideoAd(selectedAd);
            }
        } else if (adMob.matches("5")) {
            if (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.startAppFallbackNetwork, selectedAd);
            } else {
                showStartAppAd(selectedAd);
            }
        } else if (adMob.matches("6")) {
            if (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showAdOfType(SplashActivityTC.qurekaFallbackNetwork, selectedAd);
            } else {
                showQurekaDialog(selectedAd);
            }
        } else {
            resetQuestion();
        }
        // Reached after the nested calls return. Failures that the ad callbacks report later go to
        // showAdChain, which keeps its own depth.
        showAdOfTypeDepth = 0;
    }

    /**
     * AdColony path, code 4. The loading dialog is shown, then AdColonyAdLoader is asked to load
     * the zone at AdManager.adColonyInterstitialIndex of adColonyInterstitialZones. Callback d
     * receives the loaded object, callback a ends the path with the next question, and e or a
     * rejected object in d go to the AdColony failover chain.
     */
    public final void showVideoAd(int selectedAd) {
        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        AdColonyAdLoader.loadInterstitial(this, SplashActivityTC.adColonyInterstitialZones.get(AdManager.adColonyInterstitialIndex), new m() {
            @Override
            public void a(l ad) {
                // Any held object gets a() and the field is emptied before the impression is
                // counted and the next question loads.
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.a();
                    rewardedVideoAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);

                resetQuestion();
            }

            @Override
            public void b(l ad) {
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialZones.get(AdManager.adColonyInterstitialIndex), this);
            }

            @Override
            public void c(l ad) {
            }

            @Override
            public void d(l ad) {
                rewardedVideoAd = ad;

                // The object is used only when it is non-null and c() returns false. Otherwise
                // this counts as a failed load and goes to adColonyFailoverNetwork with the same
                // ad position.
                if (rewardedVideoAd != null && !rewardedVideoAd.c()) {
                    AdManager.loadingDialog.dismiss();
                    rewardedVideoAd.d();
                } else {

                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    showAdChain(SplashActivityTC.adColonyFailoverNetwork, selectedAd);

                }
            }

            @Override
            public void e(n adError) {
                // An error in e is counted as a failure and tried on the network named by
                // adColonyFailoverNetwork.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                showAdChain(SplashActivityTC.adColonyFailoverNetwork, selectedAd);
            }


        });
    }

    /**
     * Ad Manager path, code 3. It loads an AdManagerInterstitialAd for the unit at
     * AdManager.facebookInterstitialListIndex of adManagerInterstitialIds and shows it as soon as
     * it loads.
     */
    public final void showRewardedAd(int selectedAd) {
        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        AdManagerAdRequest adRequest = builder.build();

        AdManagerInterstitialAd.load(this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest, new AdManagerInterstitialListener(MathsGameActivityTC.this, selectedAd) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On a failed load the stored ad is dropped and the failure is counted.
                // adManagerFailoverNetwork names the next network tried, and showAdChain also
                // closes the loading dialog.
                rewardedAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);

                showAdChain(SplashActivityTC.adManagerFailoverNetwork, selectedAd);
            }

            @Override


            public void onAdLoaded(AdManagerInterstitialAd ad) {
                // No resetQuestion call is made here; finishing the request is left to the
                // MathsGameAdCallback set below, which is built from this listener.
                rewardedAd = ad;

                rewardedAd.show(MathsGameActivityTC.this);

                AdManager.loadingDialog.dismiss();

                rewardedAd.setFullScreenContentCallback(new MathsGameAdCallback(this));
            }
        });
    }

    /**
     * AdMob path, code 2. It follows the same flow as showRewardedAd with an AdMob InterstitialAd
     * for the unit at AdManager.adMobInterstitialIndex of admobInterstitialIds, and finishes
     * through MathsGameRewardCallback.
     */
    public final void showRewardedInterstitial(int selectedAd) {
        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex), adRequest, new AdMobInterstitialListener(MathsGameActivityTC.this, selectedAd) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On a failed load the stored ad is dropped, the failure is counted, and
                // admobFailoverNetwork names the next network tried.
                rewardedAdMob = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);

                showAdChain(SplashActivityTC.admobFailoverNetwork, selectedAd);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                rewardedAdMob = ad;

                rewardedAdMob.show(MathsGameActivityTC.this);

                AdManager.loadingDialog.dismiss();

                rewardedAdMob.setFullScreenContentCallback(new MathsGameRewardCallback(this));
            }
        });
    }

    /**
     * FB interstitial of the running showInterstitialAd request; it is destroyed and cleared when
     * the ad closes or errors.
     */
    public InterstitialAd interstitialAd;
    /**
     * Last AdMob interstitial loaded by showRewardedInterstitial; cleared when a load fails.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAdMob;

    /**
     * Card around the banner, passed to each network's banner loader.
     */
    public CardView bannerCardView;

    /**
     * Builds the banner for network code selectedAd, using the same codes 1 to 6 as the
     * interstitials, in that network's own container. A code whose network switch is "0" but whose
     * banner switch is not shows nothing and does not fall back. A code outside 1 to 6, or 1 to 5
     * with the network off, goes to showBannerFallback, which calls back here with the fallback
     * code.
     */
    public void loadBannerAd(String selectedAd) {
        if (selectedAd.matches("1") && SplashActivityTC.fbStatus.matches("0")) {
            if (SplashActivityTC.facebookBannerStatus.matches("0")) {

                NativeAdLayout nativeAdLayout = findViewById(R.id.NativeBannerAdLayout);

                NativeAdLoader.showNativeBanner(MathsGameActivityTC.this, nativeAdLayout, SplashActivityTC.fbNativeBannerIds.get(AdManager.adColonyListIndex), bannerCardView);
            }
        } else if (selectedAd.matches("2") && SplashActivityTC.admobStatus.matches("0")) {
            if (SplashActivityTC.admobBannerStatus.matches("0")) {

                LinearLayout layout = findViewById(R.id.bannerId);

                AdView adView = new AdView(MathsGameActivityTC.this);

                adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));

                layout.addView(adView);

                AdmobAdsHelperTC.loadBannerAd(MathsGameActivityTC.this, adView, bannerCardView);
            }
        } else if (selectedAd.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {

                FrameLayout adContainerView = findViewById(R.id.AdManagerBannerAdsFrameLayout);

                AdManagerAdView adManagerAdView = new AdManagerAdView(MathsGameActivityTC.this);

                adManagerAdView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));

                adManagerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                // Cleared first, so a repeated call does not stack a second Ad Manager view in the
                // frame.
                adContainerView.removeAllViews();
                adContainerView.addView(adManagerAdView);

                c.g.b.d.e0.h.U(MathsGameActivityTC.this, adManagerAdView, bannerCardView);
            }
        } else if (selectedAd.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {

                RelativeLayout adColonyAdLayout = findViewById(R.id.AdColonyBannerAdLayout);

                AdColonyAdLoader.showNativeAd(this, adColonyAdLayout, bannerCardView, SplashActivityTC.adColonyBannerZones.get(AdManager.adColonyNativeIndex));
            }
        } else if (selectedAd.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                Banner startAppAdView = findViewById(R.id.startAppBanner);

                c.g.b.d.e0.h.b(startAppAdView, bannerCardView);
            }
        } else if (selectedAd.matches("6")){
            // Code 6 never reaches showBannerFallback. The Qureka banner is the image wired in
            // onCreate, and this branch only hides its frame when Qureka or its banner switch is
            // off.
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        } else {
            showBannerFallback(selectedAd);
        }
    }

    /**
     * FB path, code 1. It creates an interstitial through NativeAdLoader for the id at
     * AdManager.facebookInterstitialIndex, starts loading it, shows the loading dialog and
     * attaches the listener below. The ad is shown in onAdLoaded, and closing it loads the next
     * question.
     */
    public final void showInterstitialAd(int selectedAd) {

        interstitialAd = NativeAdLoader.getInstance().createInterstitial(MathsGameActivityTC.this, SplashActivityTC.fbInterstitialIds.get(AdManager.facebookInterstitialIndex));

        interstitialAd.loadAd();

        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Destroyed and nulled on close, so the next request creates a fresh one. The
                // impression is counted only here, after the user closes the ad.
                interstitialAd.destroy();

                interstitialAd = null;

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);

                resetQuestion();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);

                showAdChain(SplashActivityTC.fbFailoverNetwork, selectedAd);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A load callback for an ad that is gone or not loaded counts as a failure and
                // goes to the FB failover chain.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                    AdManager.loadingDialog.dismiss();
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdChain(SplashActivityTC.fbFailoverNetwork, selectedAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Clicks are only counted here; the path continues in onInterstitialDismissed.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }


    /**
     * Primary-network mode shows the network named by SplashActivityTC.adsType when both its
     * switches are "0". Example: adsType "3" with both Ad Manager switches "0" calls
     * showRewardedAd. With its interstitial switch "1", the request goes to showFallbackAd, which
     * follows adManagerFallbackNetwork.
     */
    public void showAdByConfig(int selectedAd) {
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.fbInterstitialStatus.matches("0") && SplashActivityTC.fbStatus.matches("0")) {
            showInterstitialAd(selectedAd);
        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
            showRewardedInterstitial(selectedAd);
        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
            showRewardedAd(selectedAd);
        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
            showVideoAd(selectedAd);
        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
            showStartAppAd(selectedAd);
        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
            showQurekaDialog(selectedAd);
        } else {
            showFallbackAd(selectedAd);
        }
    }

    /**
     * Follows the fallback chain of the primary network when that network or its interstitial
     * switch is off. If nothing matches, it moves to the next question.
     */
    public void showFallbackAd(int selectedAd) {
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.fbStatus.matches("0") || !SplashActivityTC.fbInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.fbFallbackNetwork, selectedAd);
        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.admobFallbackNetwork, selectedAd);
        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.adManagerFallbackNetwork, selectedAd);
        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.adColonyFallbackNetwork, selectedAd);
        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.startAppFallbackNetwork, selectedAd);
        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            showAdOfType(SplashActivityTC.qurekaFallbackNetwork, selectedAd);
        } else {
            // Reached when adsType is outside 1 to 6 or its network is fully on. From
            // showAdByConfig only the first can happen, since its tests are the opposites of
            // these.
            resetQuestion();
        }
    }

    /**
     * Two-tap state of the Qureka close image in close mode "0": 0 before the first tap, 1 after
     * that tap opened the link. It lives on the screen, not the dialog, and the second tap sets it
     * back to 0.
     */
    public int qurekaClickState = 0;

    /**
     * Qureka path, code 6. It is an in-app dialog whose image opens a link, with no network load
     * and no call into showAdChain.
     */
    public void showQurekaDialog(int selectedAd) {
        // AdManager.loadingDialog opened here stays open while this dialog shows, until a tap on
        // the close image dismisses it.
        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        Dialog qurekaDialog = new Dialog(this);

        // The back key does not dismiss a non-cancelable dialog. The close-image handler is the
        // only code here that dismisses it, and it also counts the impression and loads the next
        // question.
        qurekaDialog.setCancelable(false);
        qurekaDialog.setContentView(R.layout.qureka_ads_layout_tc);
        qurekaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeImageView = qurekaDialog.findViewById(R.id.CloseImageView);
        ImageView qurekaGifImageView = qurekaDialog.findViewById(R.id.QurekaInstImageView);
        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaGifImageView);
        // Close mode "0" starts with the next image and needs two taps: the first opens the link,
        // the second closes. Any other mode shows the close image and closes on one tap.
        if (SplashActivityTC.qurekaCloseMode.matches("0")) {
            closeImageView.setImageResource(R.drawable.qinst_next);
        } else {
            closeImageView.setImageResource(R.drawable.qinst_close);
        }

        qurekaGifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent qurekaIntent = new Intent(Intent.ACTION_VIEW);
                qurekaIntent.setPackage("com.android.chrome");
                // Opened in Chrome through AdManager.openInBrowser with the URL at
                // AdManager.startAppIndex of qurekaUrls. Both Qureka banner images in onCreate use
                // the same target.
                qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(MathsGameActivityTC.this, qurekaIntent);
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.loadingDialog.dismiss();

                if (SplashActivityTC.qurekaCloseMode.matches("0")) {
                    if (qurekaClickState == 0) {
                        closeImageView.setImageResource(R.drawable.qinst_close);
                        Intent qurekaIntent = new Intent(Intent.ACTION_VIEW);
                        qurekaIntent.setPackage("com.android.chrome");
                        qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(MathsGameActivityTC.this, qurekaIntent);

                        // The next tap, now on the close image, takes the branch that finishes the
                        // ad.
                        qurekaClickState = 1;
                    } else if (qurekaClickState == 1) {
                        // In both modes the impression is counted only when the dialog closes.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);

                        qurekaClickState = 0;

                        qurekaDialog.dismiss();

                        resetQuestion();
                    }
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);

                    qurekaDialog.dismiss();

                    resetQuestion();
                }

            }
        });

        qurekaDialog.show();
    }


    /**
     * StartApp path, code 5. The load result goes to StartAppAdListener, which shows the ad
     * through this screen's startAppAd and keeps selectedAd for the failover chain.
     */
    public void showStartAppAd(int selectedAd) {
        AdManager.showLoadingDialog(MathsGameActivityTC.this);

        startAppAd.loadAd(new StartAppAdListener(this, selectedAd));
    }

    // Resets the daily question allowance once the 24-hour limit timer is no longer running.
    public final void checkDailyLimit() {
        // While the countdown runs, only the label changes.
        if (timerRunning) {
            updateTimerText();
        } else if (millisLeft < 24 * 60 * 60 * 1000) {
            PrefUtils.putBoolean(getApplicationContext(), "mathsscreen", false);

            millisLeft = 24 * 60 * 60 * 1000;
            updateTimerText();

            SharedPreferences.Editor editor = AdsInitializer.editor;
            editor.putInt("mathsleft", 20);

            editor.commit();

            loadMathsLeft();

            // The question timer is restarted only when timerEnabled is false, which is its
            // default, and when it was made (offline it never is).
            if (!timerEnabled && questionTimer != null) {

                questionTimer.cancel();
                questionTimer.start();

            }
        }
    }


    /**
     * The whole screen is built only when AdManager.isNetworkAvailable reports a connection.
     * Offline, the fields assigned in that branch stay null, which is why onRestart tests
     * questionTimer first and updateTimerText tests adDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_game_tc);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Constructed before any read of AdsInitializer.preferences or AdsInitializer.editor in
        // this screen.
        new AdsInitializer(MathsGameActivityTC.this);

        if (AdManager.isNetworkAvailable(MathsGameActivityTC.this)) {
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            // bannerCardView and qurekaBannerFrame are found before loadBannerAd runs, because it
            // uses both.
            bannerCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);

            // A bannerNetworkSource of "0" takes the banner network from adsType; any other value
            // takes it from secondaryNetwork.
            if (SplashActivityTC.bannerNetworkSource.matches("0")) {
                loadBannerAd(SplashActivityTC.adsType);
            } else {
                loadBannerAd(SplashActivityTC.secondaryNetwork);
            }

            qurekaBannerImageView = findViewById(R.id.QurekaBannerImageview);
            qurekaBannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent qurekaIntent = new Intent(Intent.ACTION_VIEW);
                    qurekaIntent.setPackage("com.android.chrome");
                    qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MathsGameActivityTC.this, qurekaIntent);
                }
            });

            qurekaImageView = findViewById(R.id.QurekaImageview);
            // A fixed drawable, unlike the dialog image, which is picked through
            // AdManager.qurekaImageIds.
            Glide.with(this).load(R.drawable.q5).into(qurekaImageView);

            qurekaImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent qurekaIntent = new Intent(Intent.ACTION_VIEW);
                    qurekaIntent.setPackage("com.android.chrome");
                    qurekaIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MathsGameActivityTC.this, qurekaIntent);
                }
            });

            // The limit dialog is made here and shown at once if the lock from an earlier session
            // is still on.
            adDialog = new Dialog(this);
            AdManager.setupTimerDialog(MathsGameActivityTC.this, adDialog);

            totalCoinTextView = findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(coinHelper, totalCoinTextView);
            if (PrefUtils.getBoolean(getApplicationContext(), "mathsscreen", false)) {
                adDialog.show();
            }
            loadMathsLeft();

            value1EditText = findViewById(R.id.value1Edittext);
            signEditText = findViewById(R.id.singEdittext);
            value2EditText = findViewById(R.id.value2Edittext);
            answerEditText = findViewById(R.id.answerEdittext);
            checkButton = findViewById(R.id.checkbutton);
            nextButton = findViewById(R.id.nextbutton);
            timeLeftTextView = findViewById(R.id.TimeLeftTextview);


            checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The lock is tested first, so no answer is graded or counted while the limit
                    // applies.
                    if (PrefUtils.getBoolean(getApplicationContext(), "mathsscreen", false)) {
                        adDialog.show();
                    } else {
                        String userAnswer = "";
                        // Reads only the field that loadRandomQuestion left editable.
                        switch (answerMode) {
                            case 1:
                                userAnswer = value1EditText.getText().toString();
                                break;
                            case 2:
                                userAnswer = signEditText.getText().toString();
                                break;
                            case 3:
                                userAnswer = value2EditText.getText().toString();
                                break;
                            case 4:
                                userAnswer = answerEditText.getText().toString();
                                break;
                        }

                        // An empty field is rejected before anything is counted, so an empty check
                        // costs no question.
                        if (!userAnswer.isEmpty()) {
                            // With timerEnabled at its default false, the question timer keeps
                            // running after grading until loadRandomQuestion restarts it.
                            if (timerEnabled) {
                                questionTimer.cancel();
                            }
                            // All fields are locked, so the answer cannot change once it has been
                            // graded.
                            value1EditText.setEnabled(false);
                            signEditText.setEnabled(false);
                            value2EditText.setEnabled(false);
                            answerEditText.setEnabled(false);

                            // Example: with 1 left, this check stores 0, starts the 24-hour
                            // countdown and sets the lock, so the next check or next tap opens the
                            // limit dialog. With 0 already left, the dialog is shown and the
                            // answer is still graded below.
                            if (mathsLeft != 0) {
                                mathsLeft--;

                                AdsInitializer.editor.putInt("mathsleft", mathsLeft);
                                AdsInitializer.editor.commit();

                                loadMathsLeft();

                                if (mathsLeft == 0) {
                                    // The countdown starts before the lock is set, so its own
                                    // label update does not touch the dialog text.
                                    startLimitTimer();

                                    PrefUtils.putBoolean(getApplicationContext(), "mathsscreen", true);

                                }
                            } else {
                                adDialog.show();
                            }

                            if (userAnswer.equals(correctAnswer)) {

                                String tasktitle = "Maths task";

                                AdManager.showRewardDialog(MathsGameActivityTC.this, rewardCoins, tasktitle, totalCoinTextView);

                            } else {
                                Toast.makeText(MathsGameActivityTC.this, "Wrong", Toast.LENGTH_SHORT).show();

                            }
                            // The check button comes back only through resetQuestion.
                            checkButton.setVisibility(View.INVISIBLE);
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(MathsGameActivityTC.this, "Fill up", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (PrefUtils.getBoolean(getApplicationContext(), "mathsscreen", false)) {
                        adDialog.show();
                    } else {

                        // 0 is passed as the ad position. showNextAd either opens an ad whose
                        // close handler calls resetQuestion, or calls resetQuestion itself.
                        showNextAd(MathsGameActivityTC.this, 0);

                    }

                }
            });

            String json = null;
            try {
                // The asset is read whole into a buffer sized by available().
                InputStream inputStream = getAssets().open("maths.json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("mathsquestions");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject questionObject = jsonArray.getJSONObject(i);
                    // maths.json uses the keys "vale1", "sign", "vale2", "ans" and "blank"; blank
                    // is the 1 to 4 code that loadRandomQuestion turns into answerMode.
                    String value1 = questionObject.getString("vale1");
                    String sign = questionObject.getString("sign");
                    String value2 = questionObject.getString("vale2");
                    String answer = questionObject.getString("ans");
                    String blank = questionObject.getString("blank");

                    MathsQuestion question = new MathsQuestion(value1, sign, value2, answer, blank);
                    questions.add(question);

                    // Shuffled after every add, so the finished list is in random order.
                    // loadRandomQuestion still picks a random index, so the order does not decide
                    // which question appears.
                    Collections.shuffle(questions);
                }
            } catch (JSONException e) {
                // A malformed entry stops parsing there, and questions keeps the entries added
                // before it.
                e.printStackTrace();
            }

            // 20,000 ms with 1,000 ms ticks. It is created before loadRandomQuestion, which
            // cancels and restarts it.
            questionTimer = new MathsGameTimer(this, questionTimeMillis, 1000).start();

            loadRandomQuestion();

            // A lock still on from an earlier session stops the timer that loadRandomQuestion just
            // started, and shows the limit dialog.
            if (PrefUtils.getBoolean(getApplicationContext(), "mathsscreen", false)) {
                adDialog.show();
                questionTimer.cancel();
            }


        } else {
            AdManager.showNoInternetDialog(MathsGameActivityTC.this);
        }


    }

    @Override
    public void onPause() {

        super.onPause();
        // timerEnabled is false unless changed, so the question timer normally keeps running
        // across a pause.
        if (timerEnabled) {
            questionTimer.cancel();

        }

        // The live-user count is lowered after 500 ms, and onResume raises it after 1,000 ms. When
        // a resume follows a pause on the main thread, the lowering therefore runs first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The question timer and its label restart from their full duration on every restart, not
        // from where they stopped, while the question is still open.
        if (questionTimer != null && checkButton.getVisibility() == View.VISIBLE) {
            questionCount = 20;
            questionTimer.start();
        }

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
     * Restores the limit countdown that onStop saved in the "mathspref" file. If it was running,
     * the remaining time is recomputed from the saved endTime and the wall clock. An endTime one
     * hour ahead gives millisLeft 3,600,000 and a new countdown; an endTime already passed gives a
     * negative value, clamped to 0, which lets checkDailyLimit restore the 20 questions.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("mathspref", Context.MODE_PRIVATE);

        millisLeft = prefs.getLong("millisLeft1", 24 * 60 * 60 * 1000);
        timerRunning = prefs.getBoolean("timerRunning1", false);

        updateTimerText();
        // With a stored timerRunning of true this call only refreshes the label; the real
        // remaining time is computed below.
        checkDailyLimit();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            millisLeft = endTime - System.currentTimeMillis();

            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                checkDailyLimit();
            } else {

                startLimitTimer();
            }
        }
    }

    /**
     * Saves the countdown state for onStart, then cancels the running CountDownTimer. onStart
     * builds a new one from endTime, so without the cancel two countdowns would update millisLeft.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (timerEnabled) {
            questionTimer.cancel();

        }

        SharedPreferences prefs = getSharedPreferences("mathspref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Length of one question countdown, passed to MathsGameTimer in onCreate.
     */
    public long questionTimeMillis = 20000;

    /**
     * Only read in this class. It gates the questionTimer cancels in the check handler, onPause,
     * onStop and loadRandomQuestion, and the restart in checkDailyLimit.
     */
    public boolean timerEnabled = false;

    /**
     * Where finished ad paths end: checkButton comes back and another question loads.
     */
    public void resetQuestion() {
        checkButton.setVisibility(View.VISIBLE);
        loadRandomQuestion();
    }

    /**
     * Set to 20 for each new question and on restart, matching the 20 seconds of
     * questionTimeMillis at one tick per second.
     */
    public int questionCount = 20;

    /**
     * Example: value1 "7", sign "+", value2 "5", answer "12", blank "4" fills 7, + and 5, leaves
     * the result field empty and editable, and stores "12" with answerMode 4. A blank outside 1 to
     * 4 leaves all four fields empty and keeps the previous answerMode and correctAnswer.
     */
    public void loadRandomQuestion() {
        if (timerEnabled) {
            questionTimer.cancel();
        }
        questionCount = 20;
        // Cancel then start runs the question countdown again from its full length for each
        // question.
        questionTimer.cancel();
        questionTimer.start();
        nextButton.setVisibility(View.INVISIBLE);
        value1EditText.setText("");
        signEditText.setText("");
        value2EditText.setText("");
        answerEditText.setText("");
        int randomIndex = random.nextInt(questions.size());
        // The loop acts only when i equals randomIndex, which gives the same result as reading
        // questions.get(randomIndex) once.
        for (int i = 0; i < questions.size(); i++) {
            if (randomIndex == i) {
                String ansmode = questions.get(i).blank;
                if (ansmode.matches("1")) {
                    answerMode = 1;
                    correctAnswer = questions.get(i).value1;
                    signEditText.setText(questions.get(i).sign);
                    value2EditText.setText(questions.get(i).value2);
                    answerEditText.setText(questions.get(i).answer);
                    value1EditText.setEnabled(true);
                    signEditText.setEnabled(false);
                    value2EditText.setEnabled(false);
                    answerEditText.setEnabled(false);

                } else if (ansmode.matches("2")) {
                    answerMode = 2;
                    value1EditText.setText(questions.get(i).value1);
                    correctAnswer = questions.get(i).sign;
                    value2EditText.setText(questions.get(i).value2);
                    answerEditText.setText(questions.get(i).answer);
                    value1EditText.setEnabled(false);
                    signEditText.setEnabled(true);
                    value2EditText.setEnabled(false);
                    answerEditText.setEnabled(false);
                } else if (ansmode.matches("3")) {
                    answerMode = 3;
                    value1EditText.setText(questions.get(i).value1);
                    signEditText.setText(questions.get(i).sign);
                    correctAnswer = questions.get(i).value2;
                    answerEditText.setText(questions.get(i).answer);
                    value1EditText.setEnabled(false);
                    signEditText.setEnabled(false);
                    value2EditText.setEnabled(true);
                    answerEditText.setEnabled(false);
                } else if (ansmode.matches("4")) {
                    answerMode = 4;
                    value1EditText.setText(questions.get(i).value1);
                    signEditText.setText(questions.get(i).sign);
                    value2EditText.setText(questions.get(i).value2);
                    correctAnswer = questions.get(i).answer;
                    value1EditText.setEnabled(false);
                    signEditText.setEnabled(false);
                    value2EditText.setEnabled(false);
                    answerEditText.setEnabled(true);
                }
            }
        }

    }


    /**
     * Starts the limit countdown from the current millisLeft, a full 86,400,000 ms after a reset,
     * and records endTime so onStart can resume after a stop. Each tick stores the remaining time
     * and refreshes the label. At the end the running flag is cleared, and checkDailyLimit, seeing
     * a stopped countdown below a full day, restores the allowance.
     */
    public final void startLimitTimer() {
        endTime = System.currentTimeMillis() + millisLeft;

        timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                checkDailyLimit();
            }
        }.start();

        // The flag is set after start(), so checkDailyLimit then only refreshes the label.
        timerRunning = true;
        checkDailyLimit();

    }

    /**
     * Splits millisLeft into hours within the day, minutes within the hour and seconds within the
     * minute. Example: 3,661,000 ms gives 01:01:01. A full 86,400,000 ms gives 00:00:00, because
     * the whole day is taken off the hours.
     */
    public final void updateTimerText() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // The dialog text is touched only while the lock is on; adDialog is null when the screen
        // started offline.
        if (adDialog != null && PrefUtils.getBoolean(getApplicationContext(), "mathsscreen", false)) {
            // Reaching 00:00:00 closes the limit dialog if it is open.
            if (timeLeftFormatted.matches("00:00:00")) {

                if (adDialog.isShowing()) {
                    adDialog.dismiss();
                }
            }

            AdManager.timerText.setText(timeLeftFormatted);

        }

    }


    /**
     * Reads the "mathsleft" count, 20 when unset, into mathsLeft and shows it. The TextView is
     * looked up on each call, including calls from onStart and checkDailyLimit.
     */
    public void loadMathsLeft() {
        leftMathsTextView = findViewById(R.id.leftmathsqueTextView);

        SharedPreferences sharedPreferences = AdsInitializer.preferences;
        mathsLeft = sharedPreferences.getInt("mathsleft", 20);
        String mathsquetext = "" + mathsLeft;
        leftMathsTextView.setText(mathsquetext);
    }


    // Moves on to the next configured network when the requested one is disabled or failed.
    public int showAdChainDepth = 0;

    /**
     * Failover chain for an ad that failed to load or show, called from the ad callbacks with the
     * failing network's failover code. It uses the same code-to-method map as showAdOfType and
     * each network's failover setting, with qurekaFallbackNetwork for Qureka. Example: an FB error
     * with fbFailoverNetwork "2" and AdMob fully on starts showRewardedInterstitial; a code
     * outside 1 to 6 loads the next question.
     */
    public void showAdChain(String selectedAd, int selectedAdPosition){
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdChainDepth > 6) {
            selectedAd = "0";
        }
        // The failed attempt left this dialog open, and each show method calls
        // AdManager.showLoadingDialog again. Closing it here also leaves it closed when the chain
        // ends in resetQuestion.
        if (AdManager.loadingDialog.isShowing()){
            AdManager.loadingDialog.dismiss();
        }

        if (selectedAd.matches("1")) {
            if (!SplashActivityTC.fbStatus.matches("0") || !SplashActivityTC.fbInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.fbFailoverNetwork, selectedAdPosition);
            } else {
                showInterstitialAd(selectedAdPosition);
            }
        } else if (selectedAd.matches("2")) {
            if (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.admobFailoverNetwork, selectedAdPosition);
            } else {
                showRewardedInterstitial(selectedAdPosition);
            } } else if (selectedAd.matches("3")) {
            if (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.adManagerFailoverNetwork, selectedAdPosition);
            } else {
                showRewardedAd(selectedAdPosition);
            } } else if (selectedAd.matches("4")) {
            if (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.adColonyFailoverNetwork, selectedAdPosition);
            } else {
                showVideoAd(selectedAdPosition);
            } } else if (selectedAd.matches("5")) {
            if (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.startAppFailoverNetwork, selectedAdPosition);
            } else {
                showStartAppAd(selectedAdPosition);
            } } else if (selectedAd.matches("6")) {
            if (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showAdChain(SplashActivityTC.qurekaFallbackNetwork, selectedAdPosition);
            } else {
                showQurekaDialog(selectedAdPosition);
            } } else {
            resetQuestion();
        }
        showAdChainDepth = 0;
    }

    public int showBannerFallbackDepth = 0;

    /**
     * Banner counterpart of showAdOfType. For a code whose network switch is off, loadBannerAd
     * runs with that network's fallback code, and the two methods recurse until a banner is built
     * or the code leads nowhere. Example: code "1" with fbStatus "1" and fbFallbackNetwork "2"
     * loads the AdMob banner if AdMob is on.
     */
    public void showBannerFallback(String selectedAd){
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showBannerFallbackDepth > 6) {
            selectedAd = "0";
        }
        if (selectedAd.matches("1") && !SplashActivityTC.fbStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.fbFallbackNetwork);

        } else if (selectedAd.matches("2") && !SplashActivityTC.admobStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.admobFallbackNetwork);

        } else if (selectedAd.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.adManagerFallbackNetwork);

        } else if (selectedAd.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.adColonyFallbackNetwork);

        } else if (selectedAd.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.startAppFallbackNetwork);

        } else if (selectedAd.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) {
            loadBannerAd(SplashActivityTC.qurekaFallbackNetwork);
        }
        // A code outside 1 to 6, or one whose network is on, does nothing here.
        showBannerFallbackDepth = 0;
    }

    /**
     * Tie-breaker in interval mode. SplashActivityTC.priorityNetwork, an int unlike the string
     * codes, names the network to show. If that network is off its fallback chain runs, and a
     * value outside 1 to 6 hands over to showFallbackAd.
     */
    public void showAdByPriority(int selectedAd) {
        if (SplashActivityTC.priorityNetwork == 1) {
            if (SplashActivityTC.fbStatus.matches("0") && SplashActivityTC.fbInterstitialStatus.matches("0")) {
                showInterstitialAd(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.fbFallbackNetwork, selectedAd);
            }
        } else if (SplashActivityTC.priorityNetwork == 2) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showRewardedInterstitial(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.admobFallbackNetwork, selectedAd);
            }
        } else if (SplashActivityTC.priorityNetwork == 3) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedAd(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.adManagerFallbackNetwork, selectedAd);
            }
        } else if (SplashActivityTC.priorityNetwork == 4) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showVideoAd(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.adColonyFallbackNetwork, selectedAd);
            }
        } else if (SplashActivityTC.priorityNetwork == 5) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.startAppFallbackNetwork, selectedAd);
            }
        } else if (SplashActivityTC.priorityNetwork == 6) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog(selectedAd);
            } else {
                showAdOfType(SplashActivityTC.qurekaFallbackNetwork, selectedAd);
            }
        } else {
            showFallbackAd(selectedAd);
        }

    }

    /**
     * Qureka banner views. loadBannerAd hides the frame when Qureka or its banner is off, and both
     * images open the Qureka link set up in onCreate.
     */
    public ImageView qurekaBannerImageView;
    public ImageView qurekaImageView;
    public FrameLayout qurekaBannerFrame;

    /**
     * Ad Manager load callback of showRewardedAd. It carries the screen and the ad position, so
     * MathsGameAdCallback can finish the same request when the ad closes or fails to show.
     */
    public abstract static class AdManagerInterstitialListener extends AdManagerInterstitialAdLoadCallback {
        public final MathsGameActivityTC activity;
        /**
         * The selectedAd passed to the show method that created this listener.
         */
        public final int adIndex;

        public AdManagerInterstitialListener(MathsGameActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * AdMob load callback of showRewardedInterstitial; same role for MathsGameRewardCallback.
     */
    public abstract static class AdMobInterstitialListener extends InterstitialAdLoadCallback {
        public final MathsGameActivityTC activity;
        public final int adIndex;

        public AdMobInterstitialListener(MathsGameActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }
}
