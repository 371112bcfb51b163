/*
 * Runs the home screen of a coin-reward app: bindSetting wires the task tiles, share buttons and
 * offer links, and fills one banner slot through showBannerAd and fallbackBanner. Most tiles store
 * their target screen in nextIntent and then call showAdThenLaunch. showAdThenLaunch reads static
 * settings in SplashActivityTC and the click counter in AdManager, and either picks one of six
 * interstitial sources or opens nextIntent with no ad; the sources are numbered 1 to 6 as in
 * retryAdByType. Each show method puts up AdManager's loading dialog and loads its ad. Its
 * callbacks shown here start nextIntent when the ad closes, or pass a failure to retryAdByType; a
 * source switched off in the settings is replaced through fallbackAdType. nextIntent must
 * therefore be set before any ad path starts, and in sequence mode the SplashActivityTC sequence
 * counters are shared state that each ad tap advances.
 */
package com.talrivio.giftcard.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.core.UpdateAppClickListener;
import app.splash.MainAdCallback;
import app.splash.MainInterstitialCallback;
import app.taskdb.CoinCounter;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.Task.DailyActivityTC;
import com.talrivio.giftcard.Task.InviteActivityTC;
import com.talrivio.giftcard.Task.LotterySpinActivityTC;
import com.talrivio.giftcard.Task.LuckyScratch.LuckyScratchActivityTC;
import com.talrivio.giftcard.Task.LuckySpinActivityTC;
import com.talrivio.giftcard.Task.Maths.MathsGameActivityTC;
import com.talrivio.giftcard.Task.MessageActivityTC;
import com.talrivio.giftcard.Task.Puzzlegame.PuzzleSelectActivityTC;
import com.talrivio.giftcard.Task.Quiz.QuizActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;
import com.talrivio.giftcard.Task.ScratchActivityTC;
import com.talrivio.giftcard.Task.SlotActivityTC;
import com.talrivio.giftcard.Task.SpinActivityTC;
import com.talrivio.giftcard.Task.Transaction.TransactionActivityTC;
import com.talrivio.giftcard.Task.VideoActivityTC;
import com.talrivio.giftcard.Task.WatchScratchActivityTC;
import com.talrivio.giftcard.Task.WatchWheelActivityTC;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class MainActivityTC extends AppCompatActivity {

    /**
     * The card holding the banner; every branch of showBannerAd that loads a banner passes it to
     * that banner's loader along with the ad view.
     */
    public CardView bannerAdsCardView;

    /**
     * Tapping it opens the offer address from SplashActivityTC.qurekaUrls, the same address the
     * eight icon layouts and the offer dialog open.
     */
    public ImageView qurekaBannerImageView;
    /**
     * Hidden by showBannerAd's type 6 branch when the offer source or its banner is switched off,
     * so it must be found before showBannerAd runs.
     */
    public FrameLayout qurekaBannerFrameLayout;

    public ImageView messageImageView, userImageView;
    public TextView usernameTextView, totalCoinTextView;
    /**
     * Found in bindSetting; the eight qurekaIcon layouts all open the same offer address, redeem
     * goes through the ad gate, and rate opens the store page with no ad.
     */
    public LinearLayout
            redeemLayout, rateLayout,
            qurekaIcon1Layout,
            qurekaIcon2Layout, qurekaIcon3Layout,
            qurekaIcon4Layout, qurekaIcon5Layout,
            qurekaIcon6Layout, qurekaIcon7Layout, qurekaIcon8Layout;

    /**
     * Task and share tiles: the task ones set nextIntent and go through showAdThenLaunch, while
     * the share ones hand a store link to another app without any ad.
     */
    public LinearLayout watchVideoLayout, scratchLayout, watchScratchLayout, spinLayout,
            dailyLayout, luckyWheelLayout, watchWheelLayout, luckyScratchLayout, quizLayout,
            transactionLayout, inviteLayout, mathsLayout, puzzleLayout,
            telegramLayout, instaLayout, twitterLayout, boxSpinLayout,
            fbLayout, slotLayout;



    /**
     * Decides on each tile tap whether an interstitial plays before nextIntent opens, and from
     * which source. It is static and takes the activity because all its settings live in static
     * fields of SplashActivityTC and AdManager. There are three modes: per-source intervals,
     * per-source runs of taps (sequence mode), and a single configured type handled by
     * showAdByType. Each path either starts an ad, whose callbacks later open nextIntent, or opens
     * nextIntent at once. The one exception is sequence mode with no counter in range, described
     * below.
     */
    public static void showAdThenLaunch(MainActivityTC ctx) {

        // Runs before adCounter is read, so the gate below sees whatever value rotateAdsType
        // leaves.
        AdManager.rotateAdsType(ctx);

        // adInterval 0 turns interstitials off entirely and also keeps the modulo from dividing by
        // zero. With adInterval 3, only counter values 3, 6, 9 and so on reach the ad code; other
        // taps drop to the last else and open nextIntent directly.
        if (SplashActivityTC.adInterval != 0 && AdManager.adCounter % SplashActivityTC.adInterval == 0) {

            // Both flags must be 0 for the mixed modes; any other value sends the tap to
            // showAdByType, which uses only SplashActivityTC.adsType.
            if (SplashActivityTC.mixedAdsOffFlag == 0 && SplashActivityTC.mixedAdsStopFlag == 0) {

                // Interval mode needs adInterval 1, so every tap is examined, and every source
                // interval at least 1, which also keeps each modulo below from dividing by zero.
                // When this test fails, sequence mode is tried, and when that fails too,
                // showAdByType decides.
                if (SplashActivityTC.adInterval == 1
                        && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1
                        && SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1
                        && SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1) {

                    // Each network shows on multiples of its own interval; collisions go to the preferred type
                    if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {

                        // A source counts as on only when both its status and its interstitial
                        // status are exactly "0", because String.matches tests the whole string as
                        // a regex. A source that is off is replaced through fallbackAdType with
                        // its fallback type, and the collision test is skipped.
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                            // The first half of each clause repeats the branch condition, so the
                            // test is true exactly when some other interval also divides the
                            // counter. Example with facebookInterval 2, admobInterval 3 and the
                            // rest 7: counter 6 enters this branch and 6 % 3 is 0, so
                            // showAdByIndex uses preferredAdType. Counter 4 matches nothing else
                            // and shows the Facebook interstitial. Counter 3 skips this branch and
                            // enters the AdMob one.
                            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                ctx.showInterstitial();
                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.facebookFallbackType);
                        }} else if (AdManager.adCounter % SplashActivityTC.admobInterval == 0) {
                        // Reached only when facebookInterval does not divide the counter, because
                        // the branches are tested in order. When several intervals divide a
                        // counter, the earliest source in the order 1 to 6 owns it, and the
                        // collision test then hands it to preferredAdType.
                        if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.admobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                // Source 2 is the AdMob interstitial loaded by showRewardedAd.
                                ctx.showRewardedAd();
                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.admobFallbackType);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                // Source 3 is the Ad Manager interstitial loaded by
                                // showRewardedInterstitial.
                                ctx.showRewardedInterstitial();
                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.adManagerFallbackType);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                // Source 4 is loaded through AdColonyAdLoader with the AdColony
                                // zone ids, in showAppLovinAd.
                                ctx.showAppLovinAd();
                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.adColonyFallbackType);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                // Source 5 is the StartApp interstitial in showStartAppAd.
                                ctx.showStartAppAd();
                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.startAppFallbackType);
                        }
                    } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                            if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.admobInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0
                                    || AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                                ctx.showAdByIndex();
                            } else {
                                // Source 6 is the in-app offer dialog rather than a network ad.
                                ctx.showQurekaDialog();

                            }} else {
                            ctx.fallbackAdType(SplashActivityTC.qurekaFallbackType);

                        }} else {

                        // The counter is a multiple of adInterval but of no source interval, so
                        // the tap opens nextIntent with no ad. With adInterval 1 and all six
                        // intervals 4, counters 1, 2 and 3 land here and counter 4 goes to the
                        // Facebook branch.
                        ctx.startActivity(ctx.nextIntent);

                    }} else if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0
                        && SplashActivityTC.adManagerSequenceCount != 0 && SplashActivityTC.adColonySequenceCount != 0
                        && SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0) {

                    // Each network runs for its own count of clicks, then hands over to the next one
                    if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0) {

                        // The counter advances whether the ad was shown or replaced by a fallback,
                        // and it advances right after the load starts, not when the ad ends.
                        if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                            ctx.showInterstitial();
                        } else {
                            ctx.fallbackAdType(SplashActivityTC.facebookFallbackType);
                        }
                        // With facebookSequenceCount 2 and the counter at 1, this tap shows an ad
                        // and the counter becomes 2. The next tap shows one and the counter
                        // becomes 3, which exceeds 2, so the block below clears it and gives AdMob
                        // the counter 1.
                        SplashActivityTC.facebookSequenceCounter++;
                        if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount) {
                            // All six counters are written, not just the two that change, so after
                            // a hand-over exactly one counter is nonzero.
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 1;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0) {
                        if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
                            ctx.showRewardedAd();
                        } else {
                            ctx.fallbackAdType(SplashActivityTC.admobFallbackType);
                        }
                        SplashActivityTC.admobSequenceCounter++;
                        if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 1;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                        if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                            ctx.showRewardedInterstitial();
                        } else {
                            ctx.fallbackAdType(SplashActivityTC.adManagerFallbackType);
                        }
                        SplashActivityTC.adManagerSequenceCounter++;
                        if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 1;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0) {
                        if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                            ctx.showAppLovinAd();
                        } else {
                            ctx.fallbackAdType(SplashActivityTC.adColonyFallbackType);
                        }
                        SplashActivityTC.adColonySequenceCounter++;
                        if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 1;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0) {

                        if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                            ctx.showStartAppAd();
                        } else {
                            ctx.fallbackAdType(SplashActivityTC.startAppFallbackType);
                        }
                        SplashActivityTC.startAppSequenceCounter++;
                        if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount) {
                            SplashActivityTC.facebookSequenceCounter = 0;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 1;
                        }
                    } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0) {

                        if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                            ctx.showQurekaDialog();

                        } else {
                            ctx.fallbackAdType(SplashActivityTC.qurekaFallbackType);
                        }
                        SplashActivityTC.qurekaSequenceCounter++;
                        if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount) {
                            // The offer dialog's run closes the ring by handing the counter back
                            // to Facebook.
                            SplashActivityTC.facebookSequenceCounter = 1;
                            SplashActivityTC.admobSequenceCounter = 0;
                            SplashActivityTC.adManagerSequenceCounter = 0;
                            SplashActivityTC.adColonySequenceCounter = 0;
                            SplashActivityTC.startAppSequenceCounter = 0;
                            SplashActivityTC.qurekaSequenceCounter = 0;
                        }
                    }
                } else {
                    // The sequence counts are not all set, so the tap falls back to the single
                    // configured type.
                    ctx.showAdByType();
                }
            } else {
                // Either flag being nonzero switches the mixed modes off.
                ctx.showAdByType();
            }
        } else {
            // This tap is not an ad tap for the current adInterval, so the chosen screen opens at
            // once.
            ctx.startActivity(ctx.nextIntent);
        }

    }

    /**
     * Loads an Ad Manager interstitial whose id comes from adManagerInterstitialIds at
     * AdManager.facebookInterstitialListIndex, and shows it as soon as it arrives. The loading
     * dialog covers the wait. On success the dialog is dismissed right after show is called; on
     * failure, retryAdByType dismisses it before trying the next type. Nothing in this method
     * opens nextIntent on success; the full-screen callback attached last is the only hook for
     * what follows the ad.
     */
    public final void showRewardedInterstitial() {

        AdManager.showLoadingDialog(this);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = builder.build();
        AdManagerInterstitialAd.load(this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adRequest, new ResultAdCallbackHolder() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // The field is cleared so that it never holds an ad from an earlier attempt after
                // this one has failed.
                rewardedInterstitialAd = null;
                // The failure is counted under adsTrackerKey before adManagerRetryType chooses
                // what to try next.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                retryAdByType(SplashActivityTC.adManagerRetryType);
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {

                // The ad is kept in the field before show is called, and the full-screen callback,
                // built from this load callback, is attached after show.
                rewardedInterstitialAd = ad;
                rewardedInterstitialAd.show(MainActivityTC.this);
                AdManager.loadingDialog.dismiss();
                rewardedInterstitialAd.setFullScreenContentCallback(new MainAdCallback(this));

            }
        });
    }

    /**
     * The Ad Manager load callback of showRewardedInterstitial, named so that the MainAdCallback it
     * hands itself to reaches this activity.
     */
    public abstract class ResultAdCallbackHolder extends AdManagerInterstitialAdLoadCallback {
        /**
         * Taken at construction from the enclosing instance. It gives any object handed this
         * callback a typed path to the activity, its public nextIntent and its public retry
         * methods.
         */
        public final MainActivityTC mainActivity = MainActivityTC.this;
    }

    /**
     * Loads an AdMob interstitial whose unit id comes from admobInterstitialIds at
     * AdManager.adMobInterstitialIndex, and shows it on arrival. It mirrors
     * showRewardedInterstitial: the dialog is up during the load and dismissed after show.
     * Failures are counted under the AdMob failed key and routed to admobRetryType.
     * MainInterstitialCallback, attached last, is the only hook for what follows the ad.
     */
    public final void showRewardedAd() {

        AdManager.showLoadingDialog(this);

        // The index must lie inside the id list, because List.get throws IndexOutOfBoundsException
        // otherwise.
        String ADMOB_AD_UNIT_ID = SplashActivityTC.admobInterstitialIds.get(AdManager.adMobInterstitialIndex);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, ADMOB_AD_UNIT_ID, adRequest,
                new HomeAdCallbackHolder() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardedAd = null;

                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        retryAdByType(SplashActivityTC.admobRetryType);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {

                        rewardedAd = loadedAd;
                        rewardedAd.show(MainActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        rewardedAd.setFullScreenContentCallback(new MainInterstitialCallback(this));

                    }
                });

    }

    /**
     * The AdMob load callback of showRewardedAd, named so that the MainInterstitialCallback it
     * hands itself to reaches this activity.
     */
    public abstract class HomeAdCallbackHolder extends InterstitialAdLoadCallback {
        /**
         * Same role as in ResultAdCallbackHolder: the enclosing activity, fixed when the load
         * callback is created.
         */
        public final MainActivityTC mainActivity = MainActivityTC.this;
    }

    /**
     * The screen to open once the ad flow ends. Task tiles assign it just before calling
     * showAdThenLaunch, and every no-ad path and every dismissal callback in this file starts it.
     * It must therefore be set before any show method runs; it stays null until the first tile
     * tap.
     */
    public Intent nextIntent;
    /**
     * Created during field initialisation with this activity, and read by AdManager.showTotalCoins
     * in bindSetting and onPostResume.
     */
    public CoinCounter coinHelper = new CoinCounter(this);
    /**
     * Read from the "Mailid" preference, with "mail.com" used when the key is missing, and shown
     * in the user name text view.
     */
    public String mailId;

    /**
     * Requested in bindSetting with request code 100.
     */
    public final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The current Facebook interstitial; it is destroyed and cleared on dismissal and on error, so
     * each showInterstitial call starts with a new one.
     */
    public InterstitialAd interstitialAd;
    /**
     * The latest AdMob interstitial from showRewardedAd, or null after a failed load.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;
    /**
     * The latest Ad Manager interstitial from showRewardedInterstitial, or null after a failed
     * load.
     */
    public AdManagerInterstitialAd rewardedInterstitialAd;
    /**
     * Set by method d of showAppLovinAd's listener when a result arrives, and cleared by method a
     * of the same listener after it calls a() on the object.
     */
    public l fullscreenAd;

    /**
     * A single StartApp interstitial object, reused by every showStartAppAd call.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Two-step close state for the offer dialog when qurekaCloseMode is "0": 0 means the next
     * close tap opens the offer page, and 1 means it closes the dialog. It lives on the activity
     * rather than the dialog, and returns to 0 only on the closing tap.
     */
    public int chromeOpenState = 0;

    /**
     * The layout is set before bindSetting because every findViewById there depends on it.
     * AdsInitializer is built first because bindSetting reads AdsInitializer.preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_tc);

        // Hides the status bar while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AdsInitializer(MainActivityTC.this);

        bindSetting();

    }

    /**
     * Binds the whole screen, but only when a network is available at creation. Offline, nothing
     * is found or wired and only the no-internet dialog shows, so every view field stays null,
     * which is why onPostResume checks for null. Order matters: the index randomizers run before
     * any id list or address is read, and the banner containers are found before showBannerAd
     * runs.
     */
    private void bindSetting() {
        if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
            // A version mismatch in either direction shows the update dialog; appStatusCode is
            // compared only when the two versions agree.
            if (SplashActivityTC.installedVersion != SplashActivityTC.latestVersion) {

                final Dialog showUpdateAlertDialog = new Dialog(MainActivityTC.this);

                showUpdateAlertDialog.setContentView(R.layout.app_update_dialog_tc);
                showUpdateAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // With both cancel routes off, back and outside taps do nothing, so the update
                // button is the only way out of this dialog.
                showUpdateAlertDialog.setCancelable(false);
                showUpdateAlertDialog.setCanceledOnTouchOutside(false);
                showUpdateAlertDialog.getWindow().setLayout(c.g.b.d.e0.h.L() - 50, WindowManager.LayoutParams.WRAP_CONTENT);

                Button UpdateButton = showUpdateAlertDialog.findViewById(R.id.UpdateAppButton);

                UpdateButton.setOnClickListener(new UpdateAppClickListener(this));

                showUpdateAlertDialog.show();
                }else {
                // An appStatusCode that differs from AdManager.adMobNativeTypeCount sends the user
                // to UpdateAppActivityTC. finish only schedules the close, so the binding below
                // still runs for this instance.
                if (SplashActivityTC.appStatusCode != AdManager.adMobNativeTypeCount) {
                    Intent intent = new Intent(MainActivityTC.this, UpdateAppActivityTC.class);
                    startActivity(intent);
                    finish();
                }
            }

            // Picks the list positions used for every ad id, banner id and offer address read
            // later, so these calls must come before showBannerAd and before any tile tap.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();


           // showBannerAd needs both containers: the card is passed to every banner loader, and
           // the frame is hidden by the offer branch.
           bannerAdsCardView = findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrameLayout = findViewById(R.id.QurekaBannerFrameLayout);

            // bannerTypeFlag "0" takes the banner type from the main adsType; any other value uses
            // secondAdType. A type whose source is off goes through fallbackBanner.
            if (SplashActivityTC.bannerTypeFlag.matches("0")) {

                showBannerAd(SplashActivityTC.adsType);

            } else {

                showBannerAd(SplashActivityTC.secondAdType);
            }

            qurekaBannerImageView = findViewById(R.id.QurekaBannerImageview);
            // Opens the offer address with Chrome as the target package, through
            // AdManager.openInBrowser, with no ad flow and no network check.
            qurekaBannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon1Layout = findViewById(R.id.QurekaIcon1LinearLayout);
            qurekaIcon2Layout = findViewById(R.id.QurekaIcon2LinearLayout);
            qurekaIcon3Layout = findViewById(R.id.QurekaIcon3LinearLayout);
            qurekaIcon4Layout = findViewById(R.id.QurekaIcon4LinearLayout);
            qurekaIcon5Layout = findViewById(R.id.QurekaIcon5LinearLayout);
            qurekaIcon6Layout = findViewById(R.id.QurekaIcon6LinearLayout);
            qurekaIcon7Layout = findViewById(R.id.QurekaIcon7LinearLayout);
            qurekaIcon8Layout = findViewById(R.id.QurekaIcon8LinearLayout);

            boolean permissionGranted = false;
            // From API level M on, the storage pair is requested at runtime when either permission
            // is missing. Below M the flag is set to true and no request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(storagePermissions, 100);
            } else {
                permissionGranted = true;
            }

            // The flag is false exactly when the request above ran, so in that case a second
            // request for the same pair follows at once, with request code 23.
            if (!permissionGranted) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        23);
            }

            userImageView = findViewById(R.id.userImageView);

            usernameTextView = findViewById(R.id.usernameTextViewTC);
            // A TextView whose layout sets marquee ellipsizing scrolls its text only while it is
            // selected.
            usernameTextView.setSelected(true);

            messageImageView = findViewById(R.id.massgeImageViewTC);

            dailyLayout = findViewById(R.id.dailyLinearLayoutTC);
            redeemLayout = findViewById(R.id.redeemLinearLayoutTC);
            rateLayout = findViewById(R.id.rateLinearLayoutTC);
            spinLayout = findViewById(R.id.spinLinearLayoutTC);
            scratchLayout = findViewById(R.id.scratchLinearLayoutTC);
            quizLayout = findViewById(R.id.quizLinearLayoutTC);
            slotLayout = findViewById(R.id.slotLinearLayoutTC);
            boxSpinLayout = findViewById(R.id.boxspinLinearLayoutTC);
            mathsLayout = findViewById(R.id.mathsLinearLayoutTC);
            puzzleLayout = findViewById(R.id.puzzleLinearLayoutTC);
            transactionLayout = findViewById(R.id.transactionLinearLayoutTC);
            luckyWheelLayout = findViewById(R.id.luckywheelLinearLayoutTC);
            luckyScratchLayout = findViewById(R.id.luckyscratchLinearLayoutTC);
            watchVideoLayout = findViewById(R.id.watchvideoLinearLayoutTC);
            watchScratchLayout = findViewById(R.id.watchscratchLinearLayoutTC);
            watchWheelLayout = findViewById(R.id.watchwheelLinearLayoutTC);

            fbLayout = findViewById(R.id.fbLinearLayoutTC);
            twitterLayout = findViewById(R.id.twiterLinearLayoutTC);
            telegramLayout = findViewById(R.id.telegramLinearLayoutTC);
            instaLayout = findViewById(R.id.instaLinearLayoutTC);
            inviteLayout = findViewById(R.id.inviteLinearLayoutTC);

            totalCoinTextView = findViewById(R.id.totalcoinTextView);
            // Shows the stored coin total now; onPostResume shows it again on each return to this
            // screen.
            AdManager.showTotalCoins(coinHelper, totalCoinTextView);
            mailId = AdsInitializer.preferences.getString("Mailid", "mail.com");

            usernameTextView.setText(mailId);

            // The pattern shared by the task tiles: recheck the network at tap time, because it
            // may have dropped since binding, store the target screen, then let showAdThenLaunch
            // decide on an ad. An offline tap only shows the dialog and leaves nextIntent
            // unchanged.
            dailyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, DailyActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            spinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, SpinActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            luckyWheelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, LuckySpinActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            scratchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, ScratchActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            luckyScratchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, LuckyScratchActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            quizLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, QuizActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            mathsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, MathsGameActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            slotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, SlotActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            watchWheelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, WatchWheelActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            watchScratchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, WatchScratchActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            watchVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, VideoActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            puzzleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        nextIntent = new Intent(MainActivityTC.this, PuzzleSelectActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            transactionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        nextIntent = new Intent(MainActivityTC.this, TransactionActivityTC.class);
                        // Opening transactions counts as an ad-gate tap like any game tile, so it
                        // can trigger an interstitial and advance the sequence counters.
                        showAdThenLaunch(MainActivityTC.this);

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            boxSpinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        nextIntent = new Intent(MainActivityTC.this, LotterySpinActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            // Shares the Play Store page of this package as plain text, aimed at the Facebook app
            // by package name. The install check comes first because startActivity throws
            // ActivityNotFoundException when no installed activity in the named package can take
            // the intent. Without the app, only a toast shows.
            fbLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        boolean installFbApp = AdManager.isPackageInstalled(MainActivityTC.this, "com.facebook.katana");

                        if (installFbApp == true) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                            intent.setPackage("com.facebook.katana");
                            MainActivityTC.this.startActivity(intent);
                        } else {

                            Toast.makeText(MainActivityTC.this, "Please install facebook...", Toast.LENGTH_SHORT)
                                    .show();

                        }

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            twitterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        boolean installTwitterApp = AdManager.isPackageInstalled(MainActivityTC.this, "com.twitter.android");

                        // Same share as the Facebook tile, aimed at the Twitter app by package
                        // name.
                        if (installTwitterApp == true) {
                            Intent twitterIntent = new Intent("android.intent.action.SEND");
                            twitterIntent.setType("text/plain");
                            twitterIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                            twitterIntent.setPackage("com.twitter.android");
                            startActivity(twitterIntent);
                        } else {

                            Toast.makeText(MainActivityTC.this, "Please install twitter...", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            instaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        boolean installInstaApp = AdManager.isPackageInstalled(MainActivityTC.this, "com.instagram.android");

                        // Shares the drawable R.drawable.banner through an android.resource URI
                        // built from the package name and the resource id, with the store link as
                        // text. Whatever the variable name says, the package set on the intent is
                        // Instagram's.
                        if (installInstaApp == true) {
                            Uri bmpUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.banner);
                            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                            whatsappIntent.setType("image/*");
                            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                            whatsappIntent.setPackage("com.instagram.android");
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(whatsappIntent);
                        } else {

                            Toast.makeText(MainActivityTC.this, "Please install instagram...", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            telegramLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        boolean installTelegramApp = AdManager.isPackageInstalled(MainActivityTC.this, "org.telegram.messenger");

                        // Opens a fixed invite link inside the Telegram app; when the app is not
                        // installed, only a toast shows.
                        if (installTelegramApp == true) {
                            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                            telegramIntent.setPackage("org.telegram.messenger");
                            telegramIntent.setData(Uri.parse("https://t.me/joinchat/EXAMPLE_INVITE"));
                            startActivity(telegramIntent);
                        } else {

                            Toast.makeText(MainActivityTC.this, "Please install telegram...", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            inviteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        // The invite screen is reached through the same ad gate as the game tiles.
                        nextIntent = new Intent(MainActivityTC.this, InviteActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            rateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        // The market scheme opens a store app directly. When no app handles it,
                        // ActivityNotFoundException is caught and the same page opens over https.
                        // Rating skips the ad gate.
                        try {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            redeemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {
                        // Redeeming also passes through showAdThenLaunch, so this tap counts
                        // toward the interval and sequence logic.
                        nextIntent = new Intent(MainActivityTC.this, RewardCardActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);
                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            messageImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdManager.isNetworkAvailable(MainActivityTC.this)) {

                        // The message icon behaves like a task tile: it goes through the ad gate
                        // before MessageActivityTC opens.
                        nextIntent = new Intent(MainActivityTC.this, MessageActivityTC.class);
                        showAdThenLaunch(MainActivityTC.this);

                    } else {
                        AdManager.showNoInternetDialog(MainActivityTC.this);
                    }
                }
            });

            // All eight offer icons run the same body: Chrome as the target package, the address
            // at AdManager.startAppIndex, and AdManager.openInBrowser to do the launch. None of
            // them touches nextIntent or the ad counters.
            qurekaIcon1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon5Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon6Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));

                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon7Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

            qurekaIcon8Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(MainActivityTC.this, intent);
                }
            });

        } else {
            // Offline at creation, nothing above runs, so the screen stays unbound until onCreate
            // runs again.
            AdManager.showNoInternetDialog(MainActivityTC.this);
        }
    }

    /**
     * About half a second after the screen is left, the live-user counter is adjusted with false;
     * onResume adjusts it with true after a full second. Example: a pause at 0 ms and a resume at
     * 100 ms give the false call at 500 ms and the true call at 1100 ms, so the true call comes
     * last. Nothing removes these posts, so they run even if the activity has finished by then.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A Handler built with no argument uses the calling thread's looper, here the main
        // thread's.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // The coin total is refreshed on every return, so coins earned on other screens show up
        // here (offline the view was never bound).
        if (totalCoinTextView != null) {
            AdManager.showTotalCoins(coinHelper, totalCoinTextView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
    }

    /**
     * The nesting depth of retryAdByType within one synchronous chain. Each call raises it on
     * entry and sets it to 0 on exit. The show methods only start a load and return, so a failure
     * reported later by an ad callback begins again at depth 1.
     */
    public int retryAdByTypeDepth = 0;

    /**
     * Tries the next source after a load or display failure, following the retry type of each
     * switched-off source it meets. Types map as 1 Facebook, 2 AdMob, 3 Ad Manager, 4 AdColony, 5
     * StartApp, 6 offer dialog; any other value opens nextIntent. Example: with AdMob off and
     * admobRetryType "5", retryAdByType("2") calls itself with "5", which shows StartApp if that
     * source is on. If 1 and 2 are both off and point at each other, depths 1 to 6 alternate, and
     * depth 7 becomes "0" and opens nextIntent.
     */
    public void retryAdByType(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++retryAdByTypeDepth > 6) {
            adType = "0";
        }

        // A failed load leaves up the loading dialog from the show method; it is closed here
        // before the next show method calls showLoadingDialog again.
        if (AdManager.loadingDialog.isShowing()) {
            AdManager.loadingDialog.dismiss();
        }


        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showInterstitial();
            } else {
                retryAdByType(SplashActivityTC.facebookRetryType);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showRewardedAd();
            } else {
                retryAdByType(SplashActivityTC.admobRetryType);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitial();
            } else {
                retryAdByType(SplashActivityTC.adManagerRetryType);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showAppLovinAd();
            } else {
                retryAdByType(SplashActivityTC.adColonyRetryType);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd();
            } else {
                retryAdByType(SplashActivityTC.startAppRetryType);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog();
            } else {
                retryAdByType(SplashActivityTC.qurekaFallbackType);
            }
        } else {
            startActivity(nextIntent);
        }
        // Reset on the way out of every call, inner ones included. The entry check has already run
        // by then, so the limit still holds within the chain.
        retryAdByTypeDepth = 0;
    }

    /**
     * The same depth guard as retryAdByTypeDepth, applied to fallbackAdType chains.
     */
    public int fallbackAdTypeDepth = 0;

    /**
     * Replaces a source that is switched off before any load starts, following fallback types
     * instead of retry types. Unlike retryAdByType, it leaves the loading dialog alone: its
     * callers run before any show method, so no dialog is up yet. Example: fallbackAdType("4")
     * with AdColony on calls showAppLovinAd; with AdColony off, adColonyFallbackType is tried
     * next.
     */
    public void fallbackAdType(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++fallbackAdTypeDepth > 6) {
            adType = "0";
        }

        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showInterstitial();
            } else {
                fallbackAdType(SplashActivityTC.facebookFallbackType);
            }
        } else if (adType.matches("2")) {

            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showRewardedAd();
            } else {
                fallbackAdType(SplashActivityTC.admobFallbackType);
            }
        } else if (adType.matches("3")) {

            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitial();
            } else {
                fallbackAdType(SplashActivityTC.adManagerFallbackType);
            }
        } else if (adType.matches("4")) {

            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showAppLovinAd();
            } else {
                fallbackAdType(SplashActivityTC.adColonyFallbackType);
            }
        } else if (adType.matches("5")) {

            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd();
            } else {
                fallbackAdType(SplashActivityTC.startAppFallbackType);
            }
        } else if (adType.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog();
            } else {
                fallbackAdType(SplashActivityTC.qurekaFallbackType);
            }
        } else {
            // Any value outside 1 to 6, including the forced "0", ends the chain by opening the
            // chosen screen with no ad.
            startActivity(nextIntent);
        }
        fallbackAdTypeDepth = 0;
    }

    /**
     * Single-type mode: shows the source named by adsType when that source is on. A source that is
     * off, or a type outside 1 to 6, goes to startNextActivity, which tells these two cases apart.
     */
    public void showAdByType() {
        // Each clause also requires the source to be on, so adsType "2" with AdMob off falls
        // through every clause to the last else.
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
            showInterstitial();
        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")) {
            showRewardedAd();
        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
            showRewardedInterstitial();
        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
            showAppLovinAd();
        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
            showStartAppAd();
        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
            showQurekaDialog();
        } else {
            startNextActivity();
        }
    }

    /**
     * When adsType names a switched-off source, that source's fallback chain is followed.
     * Otherwise the screen opens with no ad, which covers an adsType outside 1 to 6 and, when
     * reached from showAdByIndex, an adsType whose source is on. Example: adsType "3" with
     * adManagerStatus "1" calls fallbackAdType(adManagerFallbackType).
     */
    public void startNextActivity() {
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.facebookFallbackType);
        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.admobStatus.matches("0") || !SplashActivityTC.admobInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.admobFallbackType);
        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.adManagerFallbackType);
        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.adColonyFallbackType);
        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.startAppFallbackType);
        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            fallbackAdType(SplashActivityTC.qurekaFallbackType);
        } else {
            startActivity(nextIntent);
        }
    }

    /**
     * Picks the source for an interval collision from SplashActivityTC.preferredAdType, an int
     * from 1 to 6 in the same numbering as the string types. A switched-off preferred source
     * follows its fallback chain, and any other number defers to startNextActivity.
     */
    public void showAdByIndex() {

        if (SplashActivityTC.preferredAdType == 1) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                showInterstitial();
            } else {
                fallbackAdType(SplashActivityTC.facebookFallbackType);
            }
        } else if (SplashActivityTC.preferredAdType == 2) {
            if (SplashActivityTC.admobStatus.matches("0") && SplashActivityTC.admobInterstitialStatus.matches("0")) {
                showRewardedAd();
            } else {
                fallbackAdType(SplashActivityTC.admobFallbackType);
            }
        } else if (SplashActivityTC.preferredAdType == 3) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                showRewardedInterstitial();
            } else {
                fallbackAdType(SplashActivityTC.adManagerFallbackType);
            }
        } else if (SplashActivityTC.preferredAdType == 4) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                showAppLovinAd();
            } else {
                fallbackAdType(SplashActivityTC.adColonyFallbackType);
            }
        } else if (SplashActivityTC.preferredAdType == 5) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                showStartAppAd();
            } else {
                fallbackAdType(SplashActivityTC.startAppFallbackType);
            }
        } else if (SplashActivityTC.preferredAdType == 6) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                showQurekaDialog();
            } else {
                fallbackAdType(SplashActivityTC.qurekaFallbackType);
            }
        } else {
            startNextActivity();
        }
    }

    /**
     * Builds a Facebook interstitial for the id at AdManager.facebookInterstitialIndex, starts its
     * load, puts up the loading dialog and attaches the listener through NativeAdLoader. On
     * success it shows the ad and closes the dialog. On dismissal it counts an impression and
     * opens nextIntent. An error or an empty load counts a failure and goes to facebookRetryType.
     */
    public final void showInterstitial() {

        this.interstitialAd = NativeAdLoader.getInstance().createInterstitial(this,
                SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();
        AdManager.showLoadingDialog(MainActivityTC.this);
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.destroy();
                interstitialAd = null;
                // Impressions are counted only here, at dismissal, not when the ad is displayed.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                startActivity(nextIntent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                // The error is counted before retrying, and retryAdByType closes the loading
                // dialog this method opened.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                retryAdByType(SplashActivityTC.facebookRetryType);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    retryAdByType(SplashActivityTC.facebookRetryType);
                    return;
                } else {
                    interstitialAd.show();
                    AdManager.loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

    }

    /**
     * Loads a StartApp interstitial into the shared startAppAd and shows it as soon as it is
     * received. The loading dialog stays up through the whole display and is closed only in
     * adHidden, right before nextIntent opens. A failed load, or an ad that is not displayed, is
     * counted as a failure and routed to startAppRetryType, which closes the dialog.
     */
    public void showStartAppAd() {

        AdManager.showLoadingDialog(MainActivityTC.this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {

                // Showing happens inside onReceiveAd, so the ad is displayed as soon as it is
                // received, with no separate ready check.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

                        // The impression is counted when the ad is hidden, just before the user
                        // moves on.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialImpressionKey);
                        AdManager.loadingDialog.dismiss();
                        startActivity(nextIntent);
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialClickKey);
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                        // An ad that was received but not displayed counts as a failure, the same
                        // as a failed load.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                        retryAdByType(SplashActivityTC.startAppRetryType);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad arg0) {

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.startAppInterstitialFailedKey);
                retryAdByType(SplashActivityTC.startAppRetryType);
            }

        });


    }

    /**
     * Loads through AdColonyAdLoader for the zone at AdManager.mainListIndex in
     * adColonyInterstitialZoneIds, and the listener r receives the results. From the bodies below:
     * d stores the received object and either calls its d() after closing the dialog or reports a
     * failure. a clears it, counts an impression and opens nextIntent. b makes a further call with
     * the same zone and listener, e counts a failure and retries, and c does nothing.
     */
    public final void showAppLovinAd() {

        AdManager.showLoadingDialog(MainActivityTC.this);
        String AD_ZONE_ID = SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex);

        c.a.a.m r = new c.a.a.m() {
            @Override
            public void a(l ad) {

                // If an object is held, a() is called on it and it is dropped before the
                // impression is counted and nextIntent opens.
                if (fullscreenAd != null) {
                    fullscreenAd.a();
                    fullscreenAd = null;
                }

                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                startActivity(nextIntent);
            }

            @Override
            public void b(l ad) {

                // Reads the zone from the same list and index as AD_ZONE_ID and passes this same
                // listener.
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialZoneIds.get(AdManager.mainListIndex), this);
            }

            @Override
            public void d(l ad) {

                // Stored before the null test, so after this call the field can hold null.
                fullscreenAd = ad;

                if (ad != null) {

                    // Only when c() on the received object returns false is the dialog closed and
                    // d() called on it. True is handled like a failed load: it is counted and
                    // retried through adColonyRetryType.
                    if(!ad.c()){
                        AdManager.loadingDialog.dismiss();
                        fullscreenAd.d();
                    } else {

                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                        retryAdByType(SplashActivityTC.adColonyRetryType);
                    }

                } else {

                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    retryAdByType(SplashActivityTC.adColonyRetryType);
                }
            }

            @Override
            public void c(l ad) {

            }

            @Override
            public void e(n zone) {

                // Counted under the same AdColony failed key as a bad load, then retried.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                retryAdByType(SplashActivityTC.adColonyRetryType);
            }

        };
        AdColonyAdLoader.loadInterstitial(this,AD_ZONE_ID , r);
    }

    /**
     * Shows the in-app offer as a dialog over the loading dialog. Tapping the image opens the
     * offer page and keeps the dialog open. The close icon ends the dialog in one tap when
     * qurekaCloseMode is not "0", or in two taps when it is, the first tap opening the page. Only
     * the closing tap counts an impression and opens nextIntent.
     */
    public void showQurekaDialog() {
        AdManager.showLoadingDialog(MainActivityTC.this);

        final Dialog showFinishDialog = new Dialog(MainActivityTC.this);

        // Not cancelable, so back does nothing and the close icon is the only way out.
        showFinishDialog.setCancelable(false);

        showFinishDialog.setContentView(R.layout.qureka_ads_layout_tc);
        showFinishDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeImageView = showFinishDialog.findViewById(R.id.CloseImageView);
        ImageView qurekaInstImageView = showFinishDialog.findViewById(R.id.QurekaInstImageView);

        // The image is picked with AdManager.qurekaIndex, while the address opened below uses
        // AdManager.startAppIndex.
        Glide.with(this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaInstImageView);

        // The icon resource follows the close mode: qinst_next in two-step mode and qinst_close
        // otherwise. In two-step mode, the first tap swaps in qinst_close.
        if (SplashActivityTC.qurekaCloseMode.matches("0")) {
            closeImageView.setImageResource(R.drawable.qinst_next);
        } else {
            closeImageView.setImageResource(R.drawable.qinst_close);
        }

        qurekaInstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(MainActivityTC.this, intent);
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog under the offer is closed on the first close tap, in either
                // mode.
                AdManager.loadingDialog.dismiss();


                if (SplashActivityTC.qurekaCloseMode.matches("0")) {
                    // First tap opens the offer page, second tap closes the dialog
                    if (chromeOpenState == 0) {
                        closeImageView.setImageResource(R.drawable.qinst_close);
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(MainActivityTC.this, intent);
                        chromeOpenState = 1;
                    } else if (chromeOpenState == 1) {
                        // The impression is counted only here and in the one-step branch, once the
                        // user has reached the closing tap.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        chromeOpenState = 0;
                        showFinishDialog.dismiss();
                        startActivity(nextIntent);

                    }
                } else {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    showFinishDialog.dismiss();
                    startActivity(nextIntent);
                }
            }
        });

        showFinishDialog.show();
    }

    /**
     * Fills the banner slot with the source named by adType. Types 1 to 5 need their source on; a
     * source that is on but has its banner status off shows nothing and does not fall back. A
     * switched-off source, or any type outside 1 to 6, goes to fallbackBanner. Type 6 never falls
     * back: it hides the offer banner frame when the source or its banner is off, and otherwise
     * leaves the frame as the layout set it.
     */
    public void showBannerAd(String adType) {

        if (adType.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {

            if (SplashActivityTC.facebookBannerStatus.matches("0")) {

                NativeAdLayout bannerContainer = findViewById(R.id.NativeBannerAdLayout);
                String AD_ZONE_IDS = SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex);
                NativeAdLoader.showNativeBanner(this, bannerContainer, AD_ZONE_IDS, bannerAdsCardView);
            }
        } else if (adType.matches("2") && SplashActivityTC.admobStatus.matches("0")) {

            if (SplashActivityTC.admobBannerStatus.matches("0")) {
                LinearLayout adContainer = findViewById(R.id.bannerId);
                // The AdMob view is created in code, and its unit id is set before it is added and
                // loaded, because an AdView's unit id must be set before loading.
                final AdView mAdView = new AdView(this);

                mAdView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));

                adContainer.addView(mAdView);

                AdmobAdsHelperTC.loadBannerAd(MainActivityTC.this, mAdView, bannerAdsCardView);
            }
        } else if (adType.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {

            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout adContainer = findViewById(R.id.AdManagerBannerAdsFrameLayout);

                final AdManagerAdView adManagerBannerView = new AdManagerAdView(this);
                adManagerBannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerBannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                // Cleared first, so a repeated call still leaves only one Ad Manager view in the
                // frame.
                adContainer.removeAllViews();
                adContainer.addView(adManagerBannerView);
                c.g.b.d.e0.h.U(MainActivityTC.this, adManagerBannerView, bannerAdsCardView);
            }
        } else if (adType.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {

            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {

            RelativeLayout bannerContainer = findViewById(R.id.AdColonyBannerAdLayout);
            String AD_ZONE_IDS = SplashActivityTC.adColonyBannerZoneIds.get(AdManager.adColonyNativeIndex);
            AdColonyAdLoader.showNativeAd(this, bannerContainer, bannerAdsCardView, AD_ZONE_IDS);
            }
        } else if (adType.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {

            if (SplashActivityTC.startAppBannerStatus.matches("0")) {

                // The StartApp banner view comes from the layout rather than being created here.
                Banner startAppBanner = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBanner, bannerAdsCardView);
            }
        } else if (adType.matches("6")) {

            if (SplashActivityTC.qurekaStatus.matches("0")) {

               // The offer source is on but its banner is off, so the frame is hidden; with both
               // on, the frame keeps its layout visibility.
               if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrameLayout.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrameLayout.setVisibility(View.GONE);
            }
        } else {
            fallbackBanner(adType);
        }

    }

    /**
     * The nesting depth of the showBannerAd to fallbackBanner recursion, reset on each exit like
     * the other depth guards.
     */
    public int fallbackBannerDepth = 0;

    /**
     * Called by showBannerAd for a switched-off source or an unknown type, and moves on to the
     * source's fallback type only when that source is indeed off. Example: if types 1 and 2 are
     * both off and their fallbacks name each other, calls alternate until the seventh turns the
     * type into "0"; no branch matches and the slot stays empty. A type outside 1 to 6 also leaves
     * the slot empty.
     */
    public void fallbackBanner(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++fallbackBannerDepth > 6) {
            adType = "0";
        }

        if (adType.matches("1") && !SplashActivityTC.facebookStatus.matches("0")) {
            showBannerAd(SplashActivityTC.facebookFallbackType);
        } else if (adType.matches("2") && !SplashActivityTC.admobStatus.matches("0")) {
            showBannerAd(SplashActivityTC.admobFallbackType);
        } else if (adType.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adManagerFallbackType);
        } else if (adType.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            showBannerAd(SplashActivityTC.adColonyFallbackType);
        } else if (adType.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            showBannerAd(SplashActivityTC.startAppFallbackType);
        } else if (adType.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) {
            showBannerAd(SplashActivityTC.qurekaFallbackType);
        }
        fallbackBannerDepth = 0;
    }
}
