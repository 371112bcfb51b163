/*
 * Picks and shows one full-screen ad from six networks numbered 1 to 6 before the timer dialog
 * closes or a reward is credited, then runs that dialog action. showAdSequence first calls
 * rotateAdsType, then chooses a network by counter intervals, by a fixed per-network sequence or
 * by the current adsType, all read from static settings in SplashActivityTC. Each show method
 * loads its ad behind a loading dialog, and on failure moves through the error fallback chain of
 * showAdByStoredType. A finished or skipped ad leads to dismissDialogByCode, which closes the
 * timer dialog or credits the pending coins to CoinCounter and closes the reward dialog. State is
 * shared through static fields: adCounter, the random list positions, loadingDialog and the
 * pending reward that showRewardDialog stores before the ad runs.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.Random;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public class AdManager {
    /**
     * Two-step state of the close image in showQurekaAd: 0 means the next tap opens the link, 1
     * means the next tap closes the dialog. Being static, it carries over between dialogs and goes
     * back to 0 only on that closing tap.
     */
    public static int qurekaClickCount = 0;
    public static int adMobNativeTypeCount = 2;
    /**
     * Ad Manager interstitial from the latest showRewardedInterstitialAd load; set in onAdLoaded
     * and set to null when the load fails.
     */
    public static AdManagerInterstitialAd rewardedInterstitialAd;
    /**
     * AdMob interstitial from the latest showInterstitialAdMob load; set when it loads and set to
     * null on load failure.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobRewardedAd;
    /**
     * Interstitial created by each showFacebookInterstitial call; its listener destroys it and
     * sets it to null once it is dismissed or fails.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Ad stored by the d callback in showRewardedVideoAd; the a callback calls a() on it and
     * clears it before running the dialog action.
     */
    public static c.a.a.l rewardedAd;
    /**
     * Type-6 native frame of the current timer or reward dialog. It must be looked up from that
     * dialog before loadNativeAd runs, because loadNativeAd hides it through this field.
     */
    public static FrameLayout qurekaFrameLayout;
    /**
     * rewardDialog and timerDialog are the dialogs that dismissDialogByCode closes. loadingDialog
     * is replaced on every showLoadingDialog call, so only the newest one can be dismissed through
     * this field.
     */
    public static Dialog rewardDialog, loadingDialog, timerDialog;
    /**
     * Card passed to the native loaders together with the dialog's native layout; setupTimerDialog
     * and showRewardDialog set it before calling loadNativeAd.
     */
    public static CardView nativeAdCard;
    /**
     * Scratch value for the Firebase counter updates in adjustCounter and incrementCounter; it
     * does not hold the user's coin balance.
     */
    public static int coinCount = 0;
    /**
     * Counts ad opportunities. rotateAdsType increments it, and the click-interval,
     * network-interval and rotation tests take it modulo their configured values.
     */
    public static int adCounter = 0;
    public static TextView timerText, pendingCoinView;
    /**
     * Replaced by each showStartAppAd call. StartAppEventListener shows whichever instance this
     * field holds when its load completes.
     */
    public static StartAppAd startAppAd;
    /**
     * Local coin store that dismissDialogByCode writes to; each showRewardDialog call replaces it
     * with a new CoinCounter.
     */
    public static CoinCounter databaseHelper;
    /**
     * The reward waiting on the ad. The collect button stores the amount, key and view here, and
     * dismissDialogByCode(1) credits them after the ad ends or is skipped.
     */
    public static int pendingCoinAmount;
    public static String pendingCoinKey;

    /**
     * Root reference of the Firebase Realtime Database. The tallies live at root/key/child and are
     * stored as decimal strings.
     */
    public static DatabaseReference firebaseDatabase = FirebaseDatabase.getInstance().getReference();

    /**
     * Drawables shown by showQurekaAd. randomizeQurekaIndexes picks one at random, so the twelve
     * entries give indexes 0 to 11.
     */
    public static int[] qurekaImageIds = {R.drawable.qinstimage_1,
            R.drawable.qinstimage_2,
            R.drawable.qinstimage_9,
            R.drawable.qinstimage_3,
            R.drawable.qinstimage_10,
            R.drawable.qinstimage_4,
            R.drawable.qinstimage_11,
            R.drawable.qinstimage_5,
            R.drawable.qinstimage_12,
            R.drawable.qinstimage_6,
            R.drawable.qinstimage_14,
            R.drawable.qinstimage_7};

    // Shows the next interstitial chosen by the configured interval or sequence rules, then runs the dialog action
    public static void showAdSequence(int dialogType, Activity activity) {
        // Runs first so that adCounter and SplashActivityTC.adsType are already updated for this
        // opportunity when the tests below read them.
        rotateAdsType(activity);


        // An ad is considered only when the updated counter is a multiple of adClickInterval; with
        // an interval of 3 that happens at counts 3, 6 and 9. An interval of 0 means no ad at all,
        // and the else branch just runs the dialog action.
        if (SplashActivityTC.adClickInterval != 0 && AdManager.adCounter % SplashActivityTC.adClickInterval == 0) {
            // Interval and sequence modes apply only when both adsType rotation and
            // fixedAdsTypeMode are off; otherwise the current adsType decides through
            // showAdByDefaultType.
            if (SplashActivityTC.adsTypeRotationInterval == 0 && SplashActivityTC.fixedAdsTypeMode == 0) {

                // Interval mode needs a click interval of exactly 1 and every network interval at
                // least 1, which also keeps the modulo tests below from dividing by zero. Any
                // other setting falls through to sequence mode.
                if (SplashActivityTC.adClickInterval == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1 &&
                        SplashActivityTC.adManagerInterval >= 1&&
                        SplashActivityTC.adColonyInterval >= 1 &&
                        SplashActivityTC.startAppInterval >= 1 &&
                        SplashActivityTC.qurekaInterval >= 1) {
                    // Networks are tested in a fixed order, facebook first and then admob,
                    // adManager, adColony, startApp and qureka, and the first whose interval
                    // divides the counter wins. Example with intervals 2, 3, 5, 5, 5, 5: count 2
                    // shows facebook, count 3 shows admob, and count 1 matches none and only runs
                    // the dialog action.
                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {

                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookAdsStatus.matches("0")) {

                            // When the counter is also a multiple of another network's interval,
                            // two networks are due at once, and priorityAdsType settles it through
                            // showAdByCurrentType. With intervals 2 and 3, count 6 takes that
                            // path.
                            if ((AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                    (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                    (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                    (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                                    (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                AdManager.showAdByCurrentType(dialogType, activity);
                            } else {
                                AdManager.showFacebookInterstitial(dialogType, activity);
                            }


                        } else {

                            // A disabled network hands this turn to its configured fallback type
                            // instead of skipping the ad.
                            AdManager.showAdByTypeFallback(SplashActivityTC.facebookFallbackType, dialogType, activity);

                        }


                    } else {

                        // Reached only when facebookInterval does not divide the counter; admob
                        // gets the same collision test against the other five intervals.
                        if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {

                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobAdsStatus.matches("0")) {

                                if ((AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                        || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0))
                                        || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0))
                                        || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && (AdManager.adCounter % SplashActivityTC.startAppInterval == 0))
                                        || (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0))) {
                                    AdManager.showAdByCurrentType(dialogType, activity);
                                } else {
                                    AdManager.showInterstitialAdMob(dialogType, activity);
                                }


                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.admobFallbackType, dialogType, activity);

                            }


                        } else {

                            // Third in the order, reached only when neither facebookInterval nor
                            // admobInterval divides the counter.
                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {

                                if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
                                    if ((AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                            || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && (AdManager.adCounter % SplashActivityTC.admobInterval == 0))
                                            || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0))
                                            || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && (AdManager.adCounter % SplashActivityTC.startAppInterval == 0))
                                            || (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0))) {
                                        AdManager.showAdByCurrentType(dialogType, activity);
                                    } else {
                                        AdManager.showRewardedInterstitialAd(dialogType, activity);
                                    }

                                } else {

                                    AdManager.showAdByTypeFallback(SplashActivityTC.adManagerFallbackType, dialogType, activity);

                                }

                            } else {

                                // Fourth in the order; an enabled adColony network shows through
                                // showRewardedVideoAd.
                                if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {

                                    if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
                                        if ((AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && (AdManager.adCounter % SplashActivityTC.admobInterval == 0))
                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0))
                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && (AdManager.adCounter % SplashActivityTC.startAppInterval == 0))
                                                || (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0))) {
                                            AdManager.showAdByCurrentType(dialogType, activity);
                                        } else {
                                            AdManager.showRewardedVideoAd(dialogType, activity);
                                        }

                                    } else {

                                        AdManager.showAdByTypeFallback(SplashActivityTC.adColonyFallbackType, dialogType, activity);

                                    }

                                } else {

                                    // Fifth in the order; an enabled startApp network shows
                                    // through showStartAppAd.
                                    if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {

                                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppAdsStatus.matches("0")) {
                                            if ((AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                    || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && (AdManager.adCounter % SplashActivityTC.admobInterval == 0))
                                                    || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0))
                                                    || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0))
                                                    || (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0))) {
                                                AdManager.showAdByCurrentType(dialogType, activity);
                                            } else {
                                                AdManager.showStartAppAd(dialogType, activity);
                                            }

                                        } else {

                                            AdManager.showAdByTypeFallback(SplashActivityTC.startAppFallbackType, dialogType, activity);

                                        }

                                    } else {

                                        // Last in the order; a disabled qureka network follows
                                        // qurekaFallbackType.
                                        if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {


                                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaAdsStatus.matches("0")) {

                                                if ((AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0)
                                                        || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && (AdManager.adCounter % SplashActivityTC.admobInterval == 0))
                                                        || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0))
                                                        || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0))
                                                        || (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && (AdManager.adCounter % SplashActivityTC.startAppInterval == 0))) {
                                                    AdManager.showAdByCurrentType(dialogType, activity);
                                                } else {
                                                    AdManager.showQurekaAd(dialogType, activity);
                                                }

                                            } else {

                                                AdManager.showAdByTypeFallback(SplashActivityTC.qurekaFallbackType, dialogType, activity);

                                            }


                                        } else {

                                            // No network interval divides the counter, so this
                                            // opportunity shows no ad and the dialog action runs
                                            // at once.
                                            AdManager.dismissDialogByCode(dialogType);

                                        }

                                    }
                                }
                            }
                        }
                    }


                } else {


                    // Sequence mode: each network shows its configured count of ads in a row, and
                    // the six counters in SplashActivityTC mark whose turn it is. A zero count for
                    // any network sends the choice to showAdByDefaultType instead.
                    if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0 && SplashActivityTC.adManagerSequenceCount != 0 &&
                            SplashActivityTC.adColonySequenceCount != 0 && SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0) {

                        // The first counter that lies between 1 and its count picks the network.
                        if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {


                            if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookAdsStatus.matches("0")) {
                                AdManager.showFacebookInterstitial(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.facebookFallbackType, dialogType, activity);

                            }

                            // The counter advances as soon as the show call returns, whether or
                            // not that ad later loads or falls back.
                            SplashActivityTC.facebookSequenceCounter = SplashActivityTC.facebookSequenceCounter + 1;

                            // After facebookSequenceCount turns, the run passes to admob: its
                            // counter becomes 1 and every other counter becomes 0. Example with a
                            // count of 2: counters 1 and 2 show facebook, and the step to 3 hands
                            // over.
                            if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 1;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }


                        } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {


                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobAdsStatus.matches("0")) {
                                AdManager.showInterstitialAdMob(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.admobFallbackType, dialogType, activity);

                            }

                            SplashActivityTC.admobSequenceCounter = SplashActivityTC.admobSequenceCounter + 1;

                            // Hand-over to adManager; each network passes to the next one in the
                            // same way.
                            if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 1;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }


                        } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {

                            // adManager turn: shows through showRewardedInterstitialAd when
                            // enabled, otherwise through its fallback type.
                            if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
                                AdManager.showRewardedInterstitialAd(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.adManagerFallbackType, dialogType, activity);

                            }

                            SplashActivityTC.adManagerSequenceCounter = SplashActivityTC.adManagerSequenceCounter + 1;

                            if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 1;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }


                        } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {

                            // adColony turn; its hand-over below passes the run to startApp.
                            if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
                                AdManager.showRewardedVideoAd(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.adColonyFallbackType, dialogType, activity);

                            }

                            SplashActivityTC.adColonySequenceCounter = SplashActivityTC.adColonySequenceCounter + 1;

                            if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 1;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }


                        } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {

                            // startApp turn; its hand-over below passes the run to qureka.
                            if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppAdsStatus.matches("0")) {
                                AdManager.showStartAppAd(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.startAppFallbackType, dialogType, activity);

                            }

                            SplashActivityTC.startAppSequenceCounter = SplashActivityTC.startAppSequenceCounter + 1;


                            if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 0;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 1;
                            }


                        } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {

                            // qureka turn, the last in the cycle.
                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaAdsStatus.matches("0")) {
                                AdManager.showQurekaAd(dialogType, activity);
                            } else {

                                AdManager.showAdByTypeFallback(SplashActivityTC.qurekaFallbackType, dialogType, activity);

                            }

                            SplashActivityTC.qurekaSequenceCounter = SplashActivityTC.qurekaSequenceCounter + 1;

                            // The last network sets facebookSequenceCounter back to 1, so the
                            // sequence starts again from type 1.
                            if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount) {
                                SplashActivityTC.facebookSequenceCounter = 1;
                                SplashActivityTC.admobSequenceCounter = 0;
                                SplashActivityTC.adManagerSequenceCounter = 0;
                                SplashActivityTC.adColonySequenceCounter = 0;
                                SplashActivityTC.startAppSequenceCounter = 0;
                                SplashActivityTC.qurekaSequenceCounter = 0;
                            }


                        }


                    } else {

                        // Sequence mode with any zero count falls back to the current adsType.
                        AdManager.showAdByDefaultType(dialogType, activity);

                    }


                }


            } else {

                // Rotation or fixed mode: rotateAdsType has already set adsType, and that value
                // picks the network.
                AdManager.showAdByDefaultType(dialogType, activity);

            }


        } else {

            // This count is not an ad turn, so the dialog action runs without an ad.
            AdManager.dismissDialogByCode(dialogType);

        }

    }


    /**
     * Random list positions set by the randomize methods and read whenever an ad ID is fetched.
     * Each one pairs with the list that its randomize method sizes it from, and all of them stay 0
     * until those methods run.
     */
    public static int adMobInterstitialMaxIndex, adMobInterstitialIndex, nativeAdIndex, nativeAdMaxIndex, adMobNativeMaxIndex, adMobNativeIndex;
    public static int facebookInterstitialMaxIndex2, facebookInterstitialListIndex, facebookInterstitialIndex, facebookInterstitialMaxIndex, facebookNativeMaxIndex, facebookNativeIndex;
    public static int adManagerNativeMaxIndex, adManagerNativeIndex, mainListMaxIndex, mainListIndex, adColonyNativeMaxIndex, adColonyNativeIndex;
    public static int adColonyListMaxIndex, adColonyListIndex, mrecListMaxIndex, mrecListIndex, adColonyInterstitialMaxIndex, adColonyInterstitialIndex;
    public static int startAppIndex, startAppMaxIndex, startAppListMaxIndex, qurekaIndex;

    /**
     * Sums the amount column over every row of the CoinCounter table, writes the sum into textView
     * and returns it. The table and column names come from the helper's fields.
     */
    public static int showTotalCoins(CoinCounter databaseHelper, TextView textView) {
        int total = 0;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select SUM(" + databaseHelper.amountColumn + ") as Total FROM "
                + databaseHelper.tableName, null);
        // An aggregate query without GROUP BY yields exactly one row, so moving to the first row
        // is enough.
        cursor.moveToFirst();
        @SuppressLint("Range") String allAmount = cursor.getString(cursor.getColumnIndex("Total"));

        if (allAmount != null) {
            textView.setText(allAmount);
            total = Integer.parseInt(allAmount);
        } else {
            // With no rows the SUM is NULL, so the view shows 00 and the method returns 0.
            textView.setText("00");
        }
        return total;


    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception is turned into false. Flag 0 asks for no extra metadata.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // For Showing No Data Container Dialog
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only that an active network exists; it does not test whether that network reaches
        // the internet.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static String dailyCollectLabel = "Daily Collect", spinCollectLabel = "Spin Collect", luckySpinLabel = "Lucky Spin", watchWheelLabel = "Watch Wheel",
            scratchTaskLabel = "Scratch Task", luckyScratchLabel = "Lucky Scratch", luckyScratchBetLabel = "Lucky Scratch Bet", watchScratchLabel = "Watch Scratch",
            quizTaskLabel = "Quiz task", messageLabel = "Message", purchaseCardLabel = "Purchase Card", mathsTaskLabel = "Maths task",
            slotTaskLabel = "Slot task", videoTaskLabel = "Video task", puzzleTaskLabel = "Puzzle task";

    public static int dailyCollectLimit = 10, spinCollectLimit = 20, scratchCollectLimit = 10, luckyScratchLimit = 10, slotCollectLimit = 10,
            quizCollectLimit = 5, mathsCollectLimit = 20, puzzleCollectLimit = 10, videoCollectLimit = 2, lotteryCollectLimit = 5;
    public static String lotterySpinLabel = "Lottery Spin";

    /**
     * Loads an interstitial with the ID at facebookInterstitialIndex, which
     * randomizeAdManagerIndexes sets, behind a new loading dialog. The listener shows the ad once
     * it loads and runs the dialog action when it is dismissed. Errors count a failure and move to
     * facebookErrorFallbackType.
     */
    public static void showFacebookInterstitial(int dialogTypeId, Activity activity) {
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(activity, SplashActivityTC.facebookInterstitialIds.get(facebookInterstitialIndex));
        interstitialAd.loadAd();
        showLoadingDialog(activity);
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Destroyed and cleared before the dialog action runs. The impression is counted
                // when the ad is dismissed, not when it is displayed.
                AdManager.interstitialAd.destroy();
                interstitialAd = null;
                incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                dismissDialogByCode(dialogTypeId);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Guarded because interstitialAd may already be null by the time the error
                // arrives.
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.destroy();
                    interstitialAd = null;
                }
                incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                // showAdByStoredType closes this loading dialog before it tries the fallback
                // network.
                showAdByStoredType(SplashActivityTC.facebookErrorFallbackType, dialogTypeId, activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // A load callback without a loaded ad is treated like an error: it counts a
                // failure and tries the error fallback.
                if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()) {
                    AdManager.interstitialAd.show();
                    AdManager.loadingDialog.dismiss();
                } else {
                    incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdByStoredType(SplashActivityTC.facebookErrorFallbackType, dialogTypeId, activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks get their own tally and do not end the flow.
                incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    // 0 closes the timer dialog, 1 credits the pending coins and closes the reward dialog, 2 only closes the reward dialog
    public static void dismissDialogByCode(int dialogTypeId) {
        // For code 0, timerDialog must already be set, which the exit button in setupTimerDialog
        // does before calling showAdSequence(0). Codes other than 0, 1 and 2 do nothing.
        if (dialogTypeId == 0) {
            timerDialog.dismiss();
        } else if (dialogTypeId == 1) {
            // Credits the reward that the collect button stored, then refreshes pendingCoinView
            // with the new total from showTotalCoins.
            databaseHelper.insertTask(pendingCoinKey, pendingCoinAmount);
            showTotalCoins(databaseHelper, pendingCoinView);
            if (rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
        } else if (dialogTypeId == 2) {
            if (rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }

        }
    }

    /**
     * Creates a new non-cancelable loading dialog on each call and stores it in loadingDialog,
     * replacing the earlier reference. Callers dismiss it through that field once an ad shows or
     * fails.
     */
    public static void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(R.layout.ad_load_dialog_tc);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Adds or subtracts one from the string counter at key/child. It reads the whole tree once
     * from the root, parses the child as an int and writes the result back only if it is not
     * negative, so a counter at 0 stays 0 on decrease. A missing child gives null, and parseInt
     * throws on null.
     */
    public static void adjustCounter(final String key, final String child, final boolean increase) {
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AdManager.coinCount = Integer.parseInt(
                        dataSnapshot.child(key).child(child).getValue(String.class)
                );

                if (increase) {
                    AdManager.coinCount++;
                } else {
                    AdManager.coinCount--;
                }

                // A decrease from 0 gives -1, which is not written, so the stored value never goes
                // below zero through this method.
                if (AdManager.coinCount >= 0) {
                    AdManager.firebaseDatabase.child(key).child(child).setValue(
                            "" + AdManager.coinCount
                    );
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The single-value listener on the root reference fires once, and its snapshot holds every
        // key.
        AdManager.firebaseDatabase.addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * Same read-then-write as adjustCounter, but it always adds one and has no lower bound. The
     * impression, click and failure tallies use it.
     */
    public static void incrementCounter(final String key, final String child) {
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AdManager.coinCount = Integer.parseInt(
                        dataSnapshot.child(key).child(child).getValue(String.class)
                );
                AdManager.coinCount++;
                AdManager.firebaseDatabase.child(key).child(child).setValue(
                        "" + AdManager.coinCount
                );
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        AdManager.firebaseDatabase.addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * Called from rotateAdsType, at most once per rotateAdsType call.
     */
    public static void incrementAdCounter() {
        adCounter++;
    }

    /**
     * Firebase node names for the tallies. adsTrackerKey is the parent node, and the impression,
     * click and failed keys below it are its children.
     */
    public static String adsTrackerKey = "AdsTracker", userTrackerKey = "UserTracker", liveUserKey = "LiveUser",
            // AdMob
    adMobInterstitialImpressionKey = "AdmobInterstitialImpression", adMobInterstitialFailedKey = "AdmobInterstitialFailed",
            // Facebook
    facebookInterstitialImpressionKey = "FacebookInterstitialImpression", facebookInterstitialClickKey = "FacebookInterstitialClick",
            facebookInterstitialFailedKey = "FacebookInterstitialFailed",
            // AdManager
            adManagerInterstitialImpressionKey = "AdManagerInterstitialImpression",
            adManagerInterstitialFailedKey = "AdManagerInterstitialFailed",
            // AdColony
            adColonyInterstitialImpressionKey = "AdColonyInterstitialImpression",
            adColonyInterstitialFailedKey = "AdColonyInterstitialFailed",
            startAppInterstitialImpressionKey = "StartAppInterstitialImpression",
            startAppInterstitialClickKey = "StartAppInterstitialClick", startAppInterstitialFailedKey = "StartAppInterstitialFailed",
            qurekaImpressionKey = "QurekaImpression";

    /**
     * Updates SplashActivityTC.adsType and the stored AdsType preference for this ad opportunity,
     * and advances adCounter where the active mode needs it. Interval mode mirrors the network
     * choice of showAdSequence, sequence mode reports the network whose counter is active, and
     * rotation mode steps adsType through 1 to 6.
     */
    public static void rotateAdsType(Activity activity) {
        // Holds the preference editor and reader used below. Each branch writes AdsType, commits
        // it, then reads it back into SplashActivityTC.adsType with a default of 1.
        AdsInitializer adsInitializer = new AdsInitializer(activity);

        // The counter-driven choice applies when the rotation interval is 0 or adsType is 0. With
        // adClickInterval 0 this branch changes nothing and the counter stays where it is.
        if (SplashActivityTC.adsTypeRotationInterval == 0 || SplashActivityTC.adsType.matches("0")) {
            if (SplashActivityTC.adClickInterval != 0) {

                // Sequence mode is off when any sequence count is 0.
                if (SplashActivityTC.admobSequenceCount == 0 || SplashActivityTC.facebookSequenceCount == 0 || SplashActivityTC.adManagerSequenceCount == 0 ||
                        SplashActivityTC.adColonySequenceCount == 0 || SplashActivityTC.startAppSequenceCount == 0 || SplashActivityTC.qurekaSequenceCount == 0) {

                    // With any interval at 0, the counter still moves but adsType stays as it is,
                    // because the modulo tests need nonzero divisors.
                    if (SplashActivityTC.facebookInterval == 0 || SplashActivityTC.admobInterval == 0 || SplashActivityTC.adManagerInterval == 0 ||
                            SplashActivityTC.adColonyInterval == 0 || SplashActivityTC.startAppInterval == 0 || SplashActivityTC.qurekaInterval == 0) {

                        AdManager.incrementAdCounter();
                    } else {

                        AdManager.incrementAdCounter();
                        // Same order and collision test as showAdSequence, but here the result is
                        // stored: priorityAdsType when two intervals meet, the network's own
                        // number otherwise, or its fallback type when it is disabled. Example:
                        // intervals 2 and 3 at count 6 store priorityAdsType.
                        if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {

                            if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookAdsStatus.matches("0")) {

                                if ((AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "1");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }
                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.facebookFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }


                        } else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {

                            if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobAdsStatus.matches("0")) {

                                if ((AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "2");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }


                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.admobFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }

                        } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {

                            if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerAdsStatus.matches("0")) {

                                if ((AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "3");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }


                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.adManagerFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }

                        } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {

                            if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
                                if ((AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "4");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }

                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.adColonyFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }


                        } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {

                            if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppAdsStatus.matches("0")) {
                                if ((AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "5");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }


                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.startAppFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }


                        } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {

                            if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaAdsStatus.matches("0")) {

                                if ((AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                                        (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)) {
                                    adsInitializer.editor.putString("AdsType", String.valueOf(SplashActivityTC.priorityAdsType));
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                } else {
                                    adsInitializer.editor.putString("AdsType", "6");
                                    adsInitializer.editor.commit();
                                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                                }


                            } else {
                                adsInitializer.editor.putString("AdsType", SplashActivityTC.qurekaFallbackType);
                                adsInitializer.editor.commit();
                                SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                            }


                        }


                    }

                } else {

                    // Sequence mode only reports which network's counter is in range.
                    // showAdSequence advances those counters, and adCounter is not changed here.
                    if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "1");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                    } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "2");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                    } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "3");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                    } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "4");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                    } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "5");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                    } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {
                        adsInitializer.editor.putString("AdsType", "6");
                        adsInitializer.editor.commit();
                        SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");

                    }
                }

            }
        } else {

            // Rotation mode: adsType moves one step each time the counter is a multiple of
            // adsTypeRotationInterval. With an interval of 2 and adsType 1, counts 2, 4 and 6
            // change it to 2, 3 and 4.
            AdManager.incrementAdCounter();
            if (AdManager.adCounter % SplashActivityTC.adsTypeRotationInterval == 0) {
                if (SplashActivityTC.adsType.matches("1")) {
                    adsInitializer.editor.putString("AdsType", "2");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                } else if (SplashActivityTC.adsType.matches("2")) {
                    adsInitializer.editor.putString("AdsType", "3");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                } else if (SplashActivityTC.adsType.matches("3")) {
                    adsInitializer.editor.putString("AdsType", "4");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                } else if (SplashActivityTC.adsType.matches("4")) {
                    adsInitializer.editor.putString("AdsType", "5");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                } else if (SplashActivityTC.adsType.matches("5")) {
                    adsInitializer.editor.putString("AdsType", "6");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");
                } else if (SplashActivityTC.adsType.matches("6")) {
                    // Type 6 wraps back to 1. An adsType outside 1 to 6 matches no branch and
                    // stays unchanged.
                    adsInitializer.editor.putString("AdsType", "1");
                    adsInitializer.editor.commit();
                    SplashActivityTC.adsType = adsInitializer.preferences.getString("AdsType", "1");

                }
            }
        }
    }

    /**
     * Picks uniform random positions for three lists, each between 0 and size - 1: a list of 4 IDs
     * gives nextInt(4), so 0 to 3. An empty list gives nextInt(0), which throws
     * IllegalArgumentException.
     */
    public static void randomizeMainIndexes() {
        // mainListIndex selects the ID that showRewardedVideoAd loads from
        // adColonyInterstitialIds.
        mainListMaxIndex = SplashActivityTC.adColonyInterstitialIds.size() - 1;
        mainListIndex = new Random().nextInt((mainListMaxIndex - 0) + 1) + 0;
        adColonyNativeMaxIndex = SplashActivityTC.adColonyBannerIds.size() - 1;
        adColonyNativeIndex = new Random().nextInt((adColonyNativeMaxIndex - 0) + 1) + 0;
        // adColonyInterstitialIndex indexes adColonyMrecIds, which loadNativeAd reads for type 4.
        adColonyInterstitialMaxIndex = SplashActivityTC.adColonyMrecIds.size() - 1;
        adColonyInterstitialIndex = new Random().nextInt((adColonyInterstitialMaxIndex - 0) + 1) + 0;
    }

    /**
     * Same random pick over the adManager lists: facebookInterstitialListIndex gives the ID used
     * by showRewardedInterstitialAd, and adManagerNativeIndex the one loadNativeAd uses for type
     * 3.
     */
    public static void randomizeFacebookIndexes() {
        facebookInterstitialMaxIndex2 = SplashActivityTC.adManagerInterstitialIds.size() - 1;
        facebookInterstitialListIndex = new Random().nextInt((facebookInterstitialMaxIndex2 - 0) + 1) + 0;
        facebookNativeMaxIndex = SplashActivityTC.adManagerBannerIds.size() - 1;
        facebookNativeIndex = new Random().nextInt((facebookNativeMaxIndex - 0) + 1) + 0;
        adManagerNativeMaxIndex = SplashActivityTC.adManagerNativeIds.size() - 1;
        adManagerNativeIndex = new Random().nextInt((adManagerNativeMaxIndex - 0) + 1) + 0;
    }

    /**
     * AdMob lists: adMobInterstitialIndex feeds showInterstitialAdMob, and nativeAdIndex feeds
     * loadNativeAd for type 2.
     */
    public static void randomizeAdMobIndexes() {
        adMobInterstitialMaxIndex = SplashActivityTC.admobInterstitialIds.size() - 1;
        adMobInterstitialIndex = new Random().nextInt((adMobInterstitialMaxIndex - 0) + 1) + 0;
        adMobNativeMaxIndex = SplashActivityTC.admobBannerIds.size() - 1;
        adMobNativeIndex = new Random().nextInt((adMobNativeMaxIndex - 0) + 1) + 0;
        nativeAdMaxIndex = SplashActivityTC.admobNativeIds.size() - 1;
        nativeAdIndex = new Random().nextInt((nativeAdMaxIndex - 0) + 1) + 0;
    }

    /**
     * facebook lists: facebookInterstitialIndex feeds showFacebookInterstitial, and mrecListIndex
     * feeds loadNativeAd for type 1.
     */
    public static void randomizeAdManagerIndexes() {
        facebookInterstitialMaxIndex = SplashActivityTC.facebookInterstitialIds.size() - 1;
        facebookInterstitialIndex = new Random().nextInt((facebookInterstitialMaxIndex - 0) + 1) + 0;
        adColonyListMaxIndex = SplashActivityTC.facebookBannerIds.size() - 1;
        adColonyListIndex = new Random().nextInt((adColonyListMaxIndex - 0) + 1) + 0;
        mrecListMaxIndex = SplashActivityTC.facebookNativeIds.size() - 1;
        mrecListIndex = new Random().nextInt((mrecListMaxIndex - 0) + 1) + 0;
    }

    /**
     * startAppIndex picks the link from qurekaUrls that the image-dialog clicks open, and
     * qurekaIndex picks the image from qurekaImageIds.
     */
    public static void randomizeQurekaIndexes() {
        startAppMaxIndex = SplashActivityTC.qurekaUrls.size() - 1;
        startAppIndex = new Random().nextInt((startAppMaxIndex - 0) + 1) + 0;
        startAppListMaxIndex = qurekaImageIds.length - 1;
        qurekaIndex = new Random().nextInt((startAppListMaxIndex - 0) + 1) + 0;
    }

    /**
     * Nesting depth of showAdByStoredType while disabled networks pass the turn to their error
     * fallbacks within one synchronous chain.
     */
    public static int showAdByStoredTypeDepth = 0;

    /**
     * Tries the network numbered adsType after another network failed, following the error
     * fallback types past disabled networks. A type outside 1 to 6 runs the dialog action without
     * an ad.
     */
    public static void showAdByStoredType(String adsType, int dialogTypeId, Activity activity) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdByStoredTypeDepth > 6) {
            // Example: facebook and admob both disabled, with error fallbacks 2 and 1, give calls
            // for types 1, 2, 1, 2, 1, 2. The seventh call reaches depth 7, becomes type 0 and
            // only runs the dialog action.
            adsType = "0";
        }

        // A failed network leaves its loading dialog up, so it is closed before the next network
        // opens its own. loadingDialog must be non-null here.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (adsType.matches("1")) {

            if (SplashActivityTC.facebookAdsStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showFacebookInterstitial(dialogTypeId, activity);
            } else {
                // A cycle of disabled networks in the error fallbacks ends after six steps.
                showAdByStoredType(SplashActivityTC.facebookErrorFallbackType, dialogTypeId, activity);
            }


        } else if (adsType.matches("2")) {


            // admob is tried only when both its ads and interstitial statuses are 0.
            if (SplashActivityTC.admobAdsStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showInterstitialAdMob(dialogTypeId, activity);
            } else {

                showAdByStoredType(SplashActivityTC.admobErrorFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("3")) {

            if (SplashActivityTC.adManagerAdsStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitialAd(dialogTypeId, activity);
            } else {
                showAdByStoredType(SplashActivityTC.adManagerErrorFallbackType, dialogTypeId, activity);
            }


        } else if (adsType.matches("4")) {


            // The adColony error fallback is followed when either adColony status is off.
            if (SplashActivityTC.adColonyAdsStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showRewardedVideoAd(dialogTypeId, activity);
            } else {
                showAdByStoredType(SplashActivityTC.adColonyErrorFallbackType, dialogTypeId, activity);
            }


        } else if (adsType.matches("5")) {

            if (SplashActivityTC.startAppAdsStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd(dialogTypeId, activity);
            } else {
                showAdByStoredType(SplashActivityTC.startAppErrorFallbackType, dialogTypeId, activity);
            }


        } else if (adsType.matches("6")) {

            if (SplashActivityTC.qurekaAdsStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaAd(dialogTypeId, activity);
            } else {
                // Type 6 follows qurekaFallbackType here.
                showAdByStoredType(SplashActivityTC.qurekaFallbackType, dialogTypeId, activity);
            }

        } else {
            // An unknown or forced-zero type ends the chain by running the dialog action.
            dismissDialogByCode(dialogTypeId);
        }
        // Reset after the chain returns, so a later failure callback starts counting from zero
        // again.
        showAdByStoredTypeDepth = 0;
    }


    /**
     * Used when two networks are due on the same count. It shows the network named by
     * priorityAdsType if that network is enabled, and otherwise starts that network's ordinary
     * fallback chain.
     */
    public static void showAdByCurrentType(int dialogTypeId, Activity activity) {

        if (SplashActivityTC.priorityAdsType == 1) {

            if (SplashActivityTC.facebookAdsStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showFacebookInterstitial(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.facebookFallbackType, dialogTypeId, activity);

            }


        } else if (SplashActivityTC.priorityAdsType == 2) {


            if (SplashActivityTC.admobAdsStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showInterstitialAdMob(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.admobFallbackType, dialogTypeId, activity);

            }


        } else if (SplashActivityTC.priorityAdsType == 3) {

            if (SplashActivityTC.adManagerAdsStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitialAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.adManagerFallbackType, dialogTypeId, activity);

            }


        } else if (SplashActivityTC.priorityAdsType == 4) {


            if (SplashActivityTC.adColonyAdsStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showRewardedVideoAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.adColonyFallbackType, dialogTypeId, activity);

            }


        } else if (SplashActivityTC.priorityAdsType == 5) {

            if (SplashActivityTC.startAppAdsStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.startAppFallbackType, dialogTypeId, activity);

            }


        } else if (SplashActivityTC.priorityAdsType == 6) {

            if (SplashActivityTC.qurekaAdsStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaAd(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.qurekaFallbackType, dialogTypeId, activity);

            }

        } else {

            // A priorityAdsType outside 1 to 6 hands the choice to showAdFallback, which looks at
            // adsType instead.
            showAdFallback(dialogTypeId, activity);


        }

    }

    /**
     * Depth of the ordinary fallback chain, kept apart from showAdByStoredTypeDepth so that each
     * chain is limited on its own.
     */
    public static int showAdByTypeFallbackDepth = 0;

    /**
     * Same dispatch as showAdByStoredType but follows the ordinary fallback types and does not
     * touch the loading dialog. Disabled networks whose fallbacks point back at each other end the
     * chain after six steps.
     */
    public static void showAdByTypeFallback(String adsType, int dialogTypeId, Activity activity) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdByTypeFallbackDepth > 6) {
            // Example: admob disabled with admobFallbackType 2 repeats type 2 for calls one to
            // six; the seventh call becomes type 0 and only runs the dialog action.
            adsType = "0";
        }


        if (adsType.matches("1")) {

            if (SplashActivityTC.facebookAdsStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showFacebookInterstitial(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.facebookFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("2")) {


            if (SplashActivityTC.admobAdsStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showInterstitialAdMob(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.admobFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("3")) {

            if (SplashActivityTC.adManagerAdsStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitialAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.adManagerFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("4")) {


            if (SplashActivityTC.adColonyAdsStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showRewardedVideoAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.adColonyFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("5")) {

            if (SplashActivityTC.startAppAdsStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd(dialogTypeId, activity);
            } else {


                AdManager.showAdByTypeFallback(SplashActivityTC.startAppFallbackType, dialogTypeId, activity);

            }


        } else if (adsType.matches("6")) {

            if (SplashActivityTC.qurekaAdsStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaAd(dialogTypeId, activity);
            } else {

                AdManager.showAdByTypeFallback(SplashActivityTC.qurekaFallbackType, dialogTypeId, activity);

            }


        } else {
            dismissDialogByCode(dialogTypeId);
        }
        // Each return resets the depth, so the next chain starts at zero.
        showAdByTypeFallbackDepth = 0;
    }

    /**
     * Shows a no-connection dialog over the activity. The refresh button restarts the same
     * activity class once isNetworkAvailable is true, and the other button opens the data roaming
     * settings screen.
     */
    public static void showNoInternetDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.noinetdilog_item_tc);
        // Touches outside the dialog are ignored, but Back still cancels it, and the cancel
        // listener turns that into finishing the activity.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });
        Button refreshButton = dialog.findViewById(R.id.refreshButton);
        Button openDataButton = dialog.findViewById(R.id.openDataButton);
        dialog.show();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(activity)) {
                    // A new instance of the same activity class replaces the current one, which
                    // then finishes, so the screen reloads now that a network is present.
                    Intent intent = new Intent(activity, activity.getClass());
                    activity.startActivity(intent);
                    activity.finish();
                    dialog.dismiss();
                } else {
                    // Without a network the dialog stays open and only a toast appears.
                    Toast.makeText(activity, "Check Network", Toast.LENGTH_SHORT).show();
                }
            }
        });

        openDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent dataSettingsIntent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                // The NEW_TASK flag starts the settings screen in its own task.
                dataSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.startActivity(dataSettingsIntent);

            }
        });

    }

    /**
     * Loads an interstitial through AdColonyAdLoader with the ID at mainListIndex, behind a
     * loading dialog. In the listener, d stores the ad, and when rewardedAd.c() is false it closes
     * the loading dialog and calls d(). a counts the impression and runs the dialog action. e, or
     * an ad for which c() is true, counts a failure and moves to adColonyErrorFallbackType.
     */
    public static void showRewardedVideoAd(final int dialogTypeId, final Activity activity) {
        showLoadingDialog(activity);
        AdColonyAdLoader.loadInterstitial(activity, SplashActivityTC.adColonyInterstitialIds.get(mainListIndex), new c.a.a.m() {
            @Override
            public void b(c.a.a.l ad) {
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialIds.get(mainListIndex), this);

            }

            @Override
            public void a(c.a.a.l ad) {
                if (AdManager.rewardedAd != null) {
                    AdManager.rewardedAd.a();
                    AdManager.rewardedAd = null;
                }
                // The impression is counted only in the a callback, after rewardedAd has been
                // cleared.
                incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                dismissDialogByCode(dialogTypeId);

            }

            @Override
            public void c(c.a.a.l ad) {

            }

            @Override
            public void e(c.a.a.n error) {
                incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                showAdByStoredType(SplashActivityTC.adColonyErrorFallbackType, dialogTypeId, activity);
            }

            @Override
            public void d(c.a.a.l ad) {

                // Stored in the shared field, which the a callback later reads.
                AdManager.rewardedAd = ad;
                if (AdManager.rewardedAd != null && !AdManager.rewardedAd.c()) {
                    AdManager.loadingDialog.dismiss();
                    AdManager.rewardedAd.d();
                } else {
                    incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    showAdByStoredType(SplashActivityTC.adColonyErrorFallbackType, dialogTypeId, activity);
                }
            }
        });

    }

    /**
     * Loads an Ad Manager interstitial with the ID at facebookInterstitialListIndex from
     * adManagerInterstitialIds. A load failure counts a failure and follows
     * adManagerErrorFallbackType. A loaded ad is shown, the loading dialog closes, and
     * ResultInterstitialCallback is attached as its full-screen content callback.
     */
    public static void showRewardedInterstitialAd(final int dialogTypeId, final Activity activity) {
        showLoadingDialog(activity);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adManagerRequest = builder.build();
        AdManagerInterstitialAd.load(activity, SplashActivityTC.adManagerInterstitialIds.get(facebookInterstitialListIndex), adManagerRequest, new ResultAdArgs(dialogTypeId, activity) {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                rewardedInterstitialAd = null;
                incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                showAdByStoredType(SplashActivityTC.adManagerErrorFallbackType, dialogTypeId, activity);
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                rewardedInterstitialAd.show(activity);
                loadingDialog.dismiss();
                // The callback receives this load callback, through which it can read requestCode
                // and activity.
                rewardedInterstitialAd.setFullScreenContentCallback(new ResultInterstitialCallback(this));

            }
        });
    }

    /**
     * The Ad Manager load callback of showRewardedInterstitialAd, named so that the
     * ResultInterstitialCallback it hands itself to can end the same request: the dialog code and
     * the activity of that request.
     */
    public static abstract class ResultAdArgs extends AdManagerInterstitialAdLoadCallback {
        public final int requestCode;
        public final Activity activity;

        public ResultAdArgs(int requestCode, Activity activity) {
            this.requestCode = requestCode;
            this.activity = activity;
        }
    }

    /**
     * Loads an AdMob interstitial from admobInterstitialIds at adMobInterstitialIndex. On load
     * failure it goes to the AdMob error fallback, and a successful show hands control to
     * SplashInterstitialCallback.
     */
    public static void showInterstitialAdMob(final int dialogTypeId, final Activity activity) {
        // The loading dialog stays up until the ad loads, or until the failure path closes it in
        // showAdByStoredType.
        showLoadingDialog(activity);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        //Admob Interstitial
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, SplashActivityTC.admobInterstitialIds.get(adMobInterstitialIndex), request,
                new AdCallbackArgs(dialogTypeId, activity) {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobRewardedAd = null;
                        incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        // Follows the AdMob error fallback, which closes the loading dialog first.
                        showAdByStoredType(SplashActivityTC.admobErrorFallbackType, dialogTypeId, activity);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        adMobRewardedAd = interstitialAd;
                        adMobRewardedAd.show(activity);
                        loadingDialog.dismiss();
                        // SplashInterstitialCallback receives this load callback, and through it
                        // the request's code and activity.
                        adMobRewardedAd.setFullScreenContentCallback(new SplashInterstitialCallback(this));
                    }
                });
    }

    /**
     * The AdMob load callback of showInterstitialAdMob, named so that the
     * SplashInterstitialCallback it hands itself to can end the same request.
     */
    public static abstract class AdCallbackArgs extends InterstitialAdLoadCallback {
        public final int requestCode;
        public final Activity activity;

        public AdCallbackArgs(int requestCode, Activity activity) {
            this.requestCode = requestCode;
            this.activity = activity;
        }
    }


    /**
     * Replaces startAppAd with a new instance for this activity and loads it.
     * StartAppEventListener carries dialogTypeId and activity, so that later callbacks can show
     * the ad and then end the flow or fall back.
     */
    public static void showStartAppAd(int dialogTypeId, Activity activity) {
        startAppAd = new StartAppAd(activity);
        showLoadingDialog(activity);
        startAppAd.loadAd(new StartAppEventListener(dialogTypeId, activity));
    }

    /**
     * Shows a full-screen image ad built from a local drawable, with a link taken from qurekaUrls.
     * The loading dialog opens beneath it and closes on any tap of the close image. Depending on
     * qurekaCloseStatus, the close image either closes in one tap or first opens the link and
     * closes on the second tap; an impression is counted when it closes.
     */
    public static void showQurekaAd(final int dialogTypeId, final Activity activity) {
        showLoadingDialog(activity);
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView closeImage = dialog.findViewById(R.id.CloseImageView);
        ImageView qurekaImage = dialog.findViewById(R.id.QurekaInstImageView);
        // Glide loads the drawable at qurekaIndex into the image view.
        RequestManagerRetriever.get().get(activity).load(qurekaImageIds[qurekaIndex]).into(qurekaImage);
        // Status 0 starts with the next icon, which goes with the two-tap close below; any other
        // value shows the close icon at once.
        if (SplashActivityTC.qurekaCloseStatus.matches("0")) {
            closeImage.setImageResource(R.drawable.qinst_next);
        } else {
            closeImage.setImageResource(R.drawable.qinst_close);
        }


        // Tapping the image opens the link without changing the close state and without counting
        // anything.
        qurekaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Pinned to one browser package; openInBrowser retries without it.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(startAppIndex)));
                AdManager.openInBrowser(activity, intent);
            }
        });


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog beneath this one closes on every tap, including the first of
                // two.
                loadingDialog.dismiss();

                if (SplashActivityTC.qurekaCloseStatus.matches("0")) {
                    // First tap: switch to the close icon, open the link and arm the second tap.
                    if (qurekaClickCount == 0) {
                        closeImage.setImageResource(R.drawable.qinst_close);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(startAppIndex)));
                        AdManager.openInBrowser(activity, intent);
                        qurekaClickCount = 1;
                    } else if (qurekaClickCount == 1) {


                        // Second tap counts one impression, resets the two-step state for the next
                        // dialog and runs the dialog action.
                        incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        qurekaClickCount = 0;
                        dialog.dismiss();
                        dismissDialogByCode(dialogTypeId);
                    }

                } else {


                    // One-tap close counts the impression and runs the dialog action.
                    incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    dialog.dismiss();
                    dismissDialogByCode(dialogTypeId);

                }


            }
        });

        dialog.show();

    }


    /**
     * Nesting depth of loadNativeAd while disabled networks pass the native slot to their fallback
     * types.
     */
    public static int loadNativeAdDepth = 0;

    /**
     * Fills the native ad slot of the dialog for the network numbered adType; nativeAdCard and
     * qurekaFrameLayout must already point into this dialog. A network whose ads are on but whose
     * native status is off leaves the slot as laid out, and a network whose ads are off follows
     * its ordinary fallback type.
     */
    public static void loadNativeAd(String adType, Activity activity, Dialog dialog) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadNativeAdDepth > 6) {
            adType = "0";
        }


        // Types 1 to 5 take these branches only when the network's ads status is 0; otherwise they
        // drop to the fallback branch at the end.
        if (adType.matches("1") && SplashActivityTC.facebookAdsStatus.matches("0")) {

            if (SplashActivityTC.facebookNativeStatus.matches("0")) {
                NativeAdLoader.showNativeAdLarge(activity,
                        dialog.findViewById(R.id.NativeAdLayout),
                        SplashActivityTC.facebookNativeIds.get(mrecListIndex),
                        nativeAdCard);
            }

        } else if (adType.matches("2") && SplashActivityTC.admobAdsStatus.matches("0")) {
            if (SplashActivityTC.admobNativeStatus.matches("0")) {
                AdmobAdsHelperTC.loadAdmobNative(activity, SplashActivityTC.admobNativeIds.get(nativeAdIndex),
                        dialog.findViewById(R.id.NativeAdsFramelayout), nativeAdCard);
            }


        } else if (adType.matches("3") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
            if (SplashActivityTC.adManagerNativeStatus.matches("0")) {
                c.g.b.d.e0.h.a(activity, SplashActivityTC.adManagerNativeIds.get(adManagerNativeIndex),
                        dialog.findViewById(R.id.AdManagerNativeAdsFrameLayout), nativeAdCard);
            }


        } else if (adType.matches("4") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
            if (SplashActivityTC.adColonyNativeStatus.matches("0")) {
                AdColonyAdLoader.showNativeAdSecondary(
                        activity,
                        dialog.findViewById(R.id.AdColonyMrecAdLayout),
                        nativeAdCard,
                        SplashActivityTC.adColonyMrecIds.get(adColonyInterstitialIndex)
                );
            }


        } else if (adType.matches("5") && SplashActivityTC.startAppAdsStatus.matches("0")) {
            if (SplashActivityTC.startAppNativeStatus.matches("0")) {
                // Receives only the startApp layout and nativeAdCard, with no ID from a list.
                c.g.b.d.e0.h.c(dialog.findViewById(R.id.startAppMrec), nativeAdCard);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaAdsStatus.matches("0")) {
                if (!SplashActivityTC.qurekaNativeStatus.matches("0")) {
                    qurekaFrameLayout.setVisibility(View.GONE);
                }
            } else {
                qurekaFrameLayout.setVisibility(View.GONE);
            }
        } else {
            // Chained fallbacks stop after six steps. An unknown type leaves the slot
            // untouched.
            if (adType.matches("1") && !SplashActivityTC.facebookAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.facebookFallbackType, activity, dialog);

            } else if (adType.matches("2") && !SplashActivityTC.admobAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.admobFallbackType, activity, dialog);

            } else if (adType.matches("3") && !SplashActivityTC.adManagerAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.adManagerFallbackType, activity, dialog);

            } else if (adType.matches("4") && !SplashActivityTC.adColonyAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.adColonyFallbackType, activity, dialog);

            } else if (adType.matches("5") && !SplashActivityTC.startAppAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.startAppFallbackType, activity, dialog);

            } else if (adType.matches("6") && !SplashActivityTC.qurekaAdsStatus.matches("0")) {

                loadNativeAd(SplashActivityTC.qurekaFallbackType, activity, dialog);

            }
        }


        // Reset after the chain returns, so the next dialog's native slot starts at depth zero.
        loadNativeAdDepth = 0;
    }

    /**
     * A disabled network named by adsType starts its ordinary fallback chain. Any other case,
     * including an enabled network or an adsType outside 1 to 6, runs the dialog action with no
     * ad.
     */
    public static void showAdFallback(int dialogTypeId, Activity activity) {
        // Each branch needs its own adsType and then either status disabled for that network.
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookAdsStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {

            AdManager.showAdByTypeFallback(SplashActivityTC.facebookFallbackType, dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobAdsStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))) {

            AdManager.showAdByTypeFallback(SplashActivityTC.admobFallbackType, dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerAdsStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {
            AdManager.showAdByTypeFallback(SplashActivityTC.adManagerFallbackType, dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyAdsStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {
            AdManager.showAdByTypeFallback(SplashActivityTC.adColonyFallbackType, dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppAdsStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            AdManager.showAdByTypeFallback(SplashActivityTC.startAppFallbackType, dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaAdsStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            AdManager.showAdByTypeFallback(SplashActivityTC.qurekaFallbackType, dialogTypeId, activity);

        } else {
            dismissDialogByCode(dialogTypeId);
        }
    }

    /**
     * Shows the network named by SplashActivityTC.adsType when both its interstitial and ads
     * statuses are 0.
     */
    public static void showAdByDefaultType(int dialogTypeId, Activity activity) {
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookAdsStatus.matches("0")) {
            showFacebookInterstitial(dialogTypeId, activity);
        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobAdsStatus.matches("0")) {
            showInterstitialAdMob(dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerAdsStatus.matches("0")) {
            showRewardedInterstitialAd(dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyAdsStatus.matches("0")) {
            showRewardedVideoAd(dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppAdsStatus.matches("0")) {
            showStartAppAd(dialogTypeId, activity);

        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaAdsStatus.matches("0")) {
            showQurekaAd(dialogTypeId, activity);
        } else {
            // Anything else goes to showAdFallback, which tries that network's fallback or skips
            // the ad.
            showAdFallback(dialogTypeId, activity);
        }
    }

    /*

    |-------------------|
    | Timer Dialog Code |
    |-------------------|


     */


    public static void setupTimerDialog(Activity activity, Dialog dialog) {
        // Fills the given dialog with the timer layout, loads its native slot and wires the exit
        // button to showAdSequence(0). The dialog is not shown here.
        dialog.setContentView(R.layout.timerdialog_tc);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is c.g.b.d.e0.h.L() minus 50 pixels; a height of -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        dialog.getWindow().setLayout(c.g.b.d.e0.h.L() - 50, -2);
        timerText = dialog.findViewById(R.id.txt_timer);
        Button exitButton = dialog.findViewById(R.id.exit);
        // Both native slots must be looked up before loadNativeAd, which reaches them through the
        // static fields.
        nativeAdCard = dialog.findViewById(R.id.NativeAdsCardView);

        qurekaFrameLayout = dialog.findViewById(R.id.QurekaNativeFrameLayout);

        // nativeAdsTypeStatus 0 ties the native network to the current adsType; any other value
        // uses the separately configured nativeAdsType.
        if (SplashActivityTC.nativeAdsTypeStatus.matches("0")) {
            AdManager.loadNativeAd(SplashActivityTC.adsType, activity, dialog);
        } else {
            AdManager.loadNativeAd(SplashActivityTC.nativeAdsType, activity, dialog);

        }

        // Tapping the type-6 native image opens the same qurekaUrls link as the image dialog.
        ImageView qurekaIamage = dialog.findViewById(R.id.QurekaNativeImageView);

        qurekaIamage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(startAppIndex)));
                AdManager.openInBrowser(activity, intent);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored only on tap, so dismissDialogByCode(0) closes the dialog this button
                // belongs to.
                timerDialog = dialog;
                AdManager.showAdSequence(0, activity);
            }
        });
    }

    /**
     * Shows a non-cancelable reward dialog for coins under coinKey, with a native ad slot and a
     * ten-second countdown before the collect button appears. Collecting runs showAdSequence(1),
     * so the coins are credited and textView refreshed only when the ad flow reaches
     * dismissDialogByCode(1).
     */
    public static void showRewardDialog(final Activity activity, final int coins, final String coinKey, final TextView textView) {
        // A new CoinCounter for each dialog becomes the shared databaseHelper that
        // dismissDialogByCode credits.
        databaseHelper = new CoinCounter(activity);

        rewardDialog = new Dialog(activity);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setContentView(R.layout.windailoag_item_tc);
        rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Same width rule as the timer dialog: c.g.b.d.e0.h.L() minus 50, with the height wrapping
        // its content.
        rewardDialog.getWindow().setLayout(c.g.b.d.e0.h.L() - 50, -2);
        rewardDialog.setCancelable(false);
        rewardDialog.setCanceledOnTouchOutside(false);
        rewardDialog.show();

        final Button collectButton = rewardDialog.findViewById(R.id.CollectCoidBuutoon);
        final TextView coinCount = rewardDialog.findViewById(R.id.CoindisplayTextview);
        final TextView timer = rewardDialog.findViewById(R.id.TimerText);
        final TextView skip = rewardDialog.findViewById(R.id.SkipMessage);

        // Set before loadNativeAd, which fills this card and the type-6 frame.
        nativeAdCard = rewardDialog.findViewById(R.id.NativeAdsCardView);

        qurekaFrameLayout = rewardDialog.findViewById(R.id.QurekaNativeFrameLayout);

        if (SplashActivityTC.nativeAdsTypeStatus.matches("0")) {
            loadNativeAd(SplashActivityTC.adsType, activity, rewardDialog);
        } else {
            loadNativeAd(SplashActivityTC.nativeAdsType, activity, rewardDialog);

        }
        ImageView qurekaIamage = rewardDialog.findViewById(R.id.QurekaNativeImageView);

        qurekaIamage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(startAppIndex)));
                AdManager.openInBrowser(activity, intent);
            }
        });

        coinCount.setText("Congratulation,\nYou Got " + coins + " Coin");

        // Ten seconds in one-second ticks. onTick truncates to whole seconds, so 9400 ms left
        // shows 00:09 and exactly 10000 shows 00:10.
        new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (seconds >= 10) {
                    timer.setText("00:" + seconds);
                } else {
                    timer.setText("00:0" + seconds);
                }

            }

            // After the countdown the timer and skip texts go away and the collect button and coin
            // text become visible.
            public void onFinish() {
                timer.setVisibility(View.GONE);
                skip.setVisibility(View.INVISIBLE);
                collectButton.setVisibility(View.VISIBLE);
                coinCount.setVisibility(View.VISIBLE);
            }
        }.start();


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved into static fields because the ad callbacks that end the flow reach these
                // values only through them.
                pendingCoinKey = coinKey;
                pendingCoinAmount = coins;
                pendingCoinView = textView;
                AdManager.showAdSequence(1, activity);
            }
        });
    }

    /**
     * Starts a link intent pinned to Chrome. Without Chrome it opens in another browser, and
     * without any browser nothing opens.
     */
    public static void openInBrowser(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Removing the package lets any app that handles the link open it; a second failure is
            // dropped.
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
