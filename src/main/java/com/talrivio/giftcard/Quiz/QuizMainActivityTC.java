/*
 * Runs the quiz entry screen. A tap on the play card goes to handleQuizStart, which reads the
 * shared AdManager.adCounter and the SplashActivityTC settings and then either opens
 * PlayQuizActivityTC at once or picks one of six ad providers, coded "1" to "6". Each provider's
 * loader shows AdManager's loading dialog. Its callbacks start the quiz once the ad closes, or on
 * failure pass that provider's FailAd code to showAdWithFallback. Switched-off providers are
 * skipped by following NextAd codes, and banners take a similar path. A provider counts as on only
 * when its status strings are "0", and the Depth fields stop each fallback recursion after six
 * steps.
 */
package com.talrivio.giftcard.Quiz;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.quiz.QuizInterstitialListener;
import app.quiz.QuizRewardListener;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;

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
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class QuizMainActivityTC extends AppCompatActivity {

    public CardView playQuizCard;
    /**
     * Facebook interstitial for the current attempt. loadInterstitialAd replaces it on every call,
     * and its callbacks destroy it and set it to null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set by the AdMob load callback in loadAdMobRewardedAd. Its type is an interstitial, loaded
     * from adMobRewardedIds.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;
    /**
     * Set by the load callback in loadAdManagerInterstitial once an ad arrives, and set to null
     * when loading fails.
     */
    public AdManagerInterstitialAd adManagerInterstitial;
    /**
     * Set by the d callback in loadRewardedAd. The a callback releases it and sets it to null.
     */
    public l nativeAd;

    // banner
    public CardView bannerAdsCardView;

    /**
     * Image of the Qureka banner. Tapping it opens the Qureka URL in Chrome.
     */
    public ImageView qurekaBannerImage;
    /**
     * Frame around the Qureka banner. loadBannerAd hides it unless the Qureka provider and its
     * banner status are both on.
     */
    public FrameLayout qurekaBannerFrame;

    /**
     * Created with the activity and reused for every StartApp load. StartAppAdListener reaches it
     * through the activity to show the ad it received.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Two-step state of the Qureka close button when qurekaCloseType is "0". A value of 0 means
     * the next tap opens the URL; 1 means the next tap closes the dialog and starts the quiz. It
     * is an instance field, so its value carries over between dialogs on this screen.
     */
    public int instructionClickCount = 0;

    /**
     * Decides what a play tap does. After the adInterval gate, a nonzero singleAdMode or
     * singleAdOverride sends the tap to showAdForType. Otherwise, if adInterval is 1 and every
     * provider interval is at least 1, each provider takes the counter values its interval
     * divides. In every other case providers take turns in runs of their Count. dialogCount is
     * passed on unchanged.
     */
    public static void handleQuizStart(QuizMainActivityTC quizActivity, int dialogCount) {
        AdManager.rotateAdsType(quizActivity);

        // Only every adInterval-th counter value shows an ad. For example, adInterval 3 lets
        // counters 3, 6 and 9 through and sends 1, 2, 4 and 5 straight to the quiz. adInterval
        // 0 sends every tap straight to the quiz.
        if (SplashActivityTC.adInterval == 0 || AdManager.adCounter % SplashActivityTC.adInterval != 0) {
            quizActivity.startPlayQuizActivity();
            return;
        }

        // Either flag bypasses both schemes and uses only the provider named by adsType.
        if (SplashActivityTC.singleAdMode != 0 || SplashActivityTC.singleAdOverride != 0) {
            quizActivity.showAdForType(dialogCount);
            return;
        }

        // --- Base Ad Equal ---
        if (SplashActivityTC.adInterval == 1 &&
                SplashActivityTC.facebookInterval >= 1 &&
                SplashActivityTC.adMobInterval >= 1 &&
                SplashActivityTC.adManagerInterval >= 1 &&
                SplashActivityTC.adColonyInterval >= 1 &&
                SplashActivityTC.startAppInterval >= 1 &&
                SplashActivityTC.qurekaInterval >= 1) {

            // Providers are tested in a fixed order: Facebook, AdMob, Ad Manager, AdColony,
            // StartApp, Qureka. Example with facebookInterval 2, adMobInterval 3 and the rest 7:
            // counter 4 loads Facebook, counter 3 loads AdMob, counter 5 starts the quiz, and
            // counter 6 is divisible by both 2 and 3, so showAdByOrder chooses.
            if (AdManager.adCounter % SplashActivityTC.facebookInterval == 0) {
                if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                    // The outer test already holds, so this asks whether any other provider's
                    // interval also divides adCounter. A shared value defers to showAdByOrder.
                    if ((AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.facebookInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                        // showAdByOrder goes by preferredAdType, so a shared counter value may
                        // load a provider other than Facebook.
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        quizActivity.loadInterstitialAd(dialogCount);
                    }
                } else {
                    // Facebook is switched off, so the tap goes to the provider named by
                    // facebookNextAd, via showAdChainFallback.
                    quizActivity.showAdChainFallback(SplashActivityTC.facebookNextAd, dialogCount);
                }
            } else if (AdManager.adCounter % SplashActivityTC.adMobInterval == 0) {
                if (SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
                    if ((AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adMobInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        // This method loads from adMobRewardedIds, but the object it gets back is
                        // an interstitial.
                        quizActivity.loadAdMobRewardedAd(dialogCount);
                    }
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adMobNextAd, dialogCount);
                }
            } else if (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) {
                if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                    if ((AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adManagerInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        quizActivity.loadAdManagerInterstitial(dialogCount);
                    }
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adManagerNextAd, dialogCount);
                }
            } else if (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) {
                if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                    if ((AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.adColonyInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        // loadRewardedAd is the AdColony loader.
                        quizActivity.loadRewardedAd(dialogCount);
                    }
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adColonyNextAd, dialogCount);
                }
            } else if (AdManager.adCounter % SplashActivityTC.startAppInterval == 0) {
                if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                    if ((AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.startAppInterval == 0 && AdManager.adCounter % SplashActivityTC.qurekaInterval == 0)) {
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        quizActivity.loadStartAppAd(dialogCount);
                    }
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.startAppNextAd, dialogCount);
                }
            } else if (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0) {
                if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                    if ((AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.facebookInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adMobInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adManagerInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.adColonyInterval == 0) ||
                            (AdManager.adCounter % SplashActivityTC.qurekaInterval == 0 && AdManager.adCounter % SplashActivityTC.startAppInterval == 0)) {
                        quizActivity.showAdByOrder(dialogCount);
                    } else {
                        // Qureka has no network load; its ad is the in-app instruction dialog.
                        quizActivity.showQurekaInstructionDialog(dialogCount);
                    }
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.qurekaNextAd, dialogCount);
                }
            } else {
                // No interval divides adCounter, so this tap shows no ad.
                quizActivity.startPlayQuizActivity();
            }

        } else {
            // --- Base Ad Random ---
            if (SplashActivityTC.adMobCount == 0 || SplashActivityTC.facebookCount == 0 || SplashActivityTC.adManagerCount == 0 || SplashActivityTC.adColonyCount == 0 || SplashActivityTC.startAppCount == 0 || SplashActivityTC.qurekaCount == 0) {
                // A provider with Count 0 could never pass its counter test below, so any zero
                // Count sends the tap to showAdForType instead.
                quizActivity.showAdForType(dialogCount);
                return;
            }

            // The first counter found between 1 and its Count picks the provider. That provider
            // handles the tap and advances its counter. Once the counter passes its Count, all
            // counters are cleared and the next provider's is set to 1. Example with facebookCount
            // 2, adMobCount 1 and facebookSequenceCounter 1: taps go Facebook, Facebook, AdMob,
            // then Ad Manager.
            if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookCount && SplashActivityTC.facebookSequenceCounter > 0) {
                if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
                    quizActivity.loadInterstitialAd(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.facebookNextAd, dialogCount);
                }
                // Advanced even when a fallback ran, so a switched-off provider still uses up its
                // turns.
                SplashActivityTC.facebookSequenceCounter++;
                if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookCount) {
                    SplashActivityTC.facebookSequenceCounter = 0;
                    // Hands the next run to AdMob.
                    SplashActivityTC.admobSequenceCounter = 1;
                    SplashActivityTC.adManagerSequenceCounter = 0;
                    SplashActivityTC.adColonySequenceCounter = 0;
                    SplashActivityTC.startAppSequenceCounter = 0;
                    SplashActivityTC.qurekaSequenceCounter = 0;
                }
            } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.adMobCount && SplashActivityTC.admobSequenceCounter > 0) {
                if (SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
                    quizActivity.loadAdMobRewardedAd(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adMobNextAd, dialogCount);
                }
                SplashActivityTC.admobSequenceCounter++;
                if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.adMobCount) {
                    SplashActivityTC.facebookSequenceCounter = 0;
                    SplashActivityTC.admobSequenceCounter = 0;
                    // AdMob's run is done; Ad Manager comes next.
                    SplashActivityTC.adManagerSequenceCounter = 1;
                    SplashActivityTC.adColonySequenceCounter = 0;
                    SplashActivityTC.startAppSequenceCounter = 0;
                    SplashActivityTC.qurekaSequenceCounter = 0;
                }
            } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerCount && SplashActivityTC.adManagerSequenceCounter > 0) {
                if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
                    quizActivity.loadAdManagerInterstitial(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adManagerNextAd, dialogCount);
                }
                SplashActivityTC.adManagerSequenceCounter++;
                if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerCount) {
                    SplashActivityTC.facebookSequenceCounter = 0;
                    SplashActivityTC.admobSequenceCounter = 0;
                    SplashActivityTC.adManagerSequenceCounter = 0;
                    // AdColony comes next.
                    SplashActivityTC.adColonySequenceCounter = 1;
                    SplashActivityTC.startAppSequenceCounter = 0;
                    SplashActivityTC.qurekaSequenceCounter = 0;
                }
            } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonyCount && SplashActivityTC.adColonySequenceCounter > 0) {
                if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
                    quizActivity.loadRewardedAd(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.adColonyNextAd, dialogCount);
                }
                SplashActivityTC.adColonySequenceCounter++;
                if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonyCount) {
                    SplashActivityTC.facebookSequenceCounter = 0;
                    SplashActivityTC.admobSequenceCounter = 0;
                    SplashActivityTC.adManagerSequenceCounter = 0;
                    SplashActivityTC.adColonySequenceCounter = 0;
                    // StartApp comes next.
                    SplashActivityTC.startAppSequenceCounter = 1;
                    SplashActivityTC.qurekaSequenceCounter = 0;
                }
            } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppCount && SplashActivityTC.startAppSequenceCounter > 0) {
                if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
                    quizActivity.loadStartAppAd(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.startAppNextAd, dialogCount);
                }
                SplashActivityTC.startAppSequenceCounter++;
                if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppCount) {
                    SplashActivityTC.facebookSequenceCounter = 0;
                    SplashActivityTC.admobSequenceCounter = 0;
                    SplashActivityTC.adManagerSequenceCounter = 0;
                    SplashActivityTC.adColonySequenceCounter = 0;
                    SplashActivityTC.startAppSequenceCounter = 0;
                    // Qureka comes next.
                    SplashActivityTC.qurekaSequenceCounter = 1;
                }
            } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaCount && SplashActivityTC.qurekaSequenceCounter > 0) {
                if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
                    quizActivity.showQurekaInstructionDialog(dialogCount);
                } else {
                    quizActivity.showAdChainFallback(SplashActivityTC.qurekaNextAd, dialogCount);
                }
                SplashActivityTC.qurekaSequenceCounter++;
                if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaCount) {
                    // Qureka is last in the cycle, so finishing its run starts again at Facebook.
                    SplashActivityTC.facebookSequenceCounter = 1;
                    SplashActivityTC.admobSequenceCounter = 0;
                    SplashActivityTC.adManagerSequenceCounter = 0;
                    SplashActivityTC.adColonySequenceCounter = 0;
                    SplashActivityTC.startAppSequenceCounter = 0;
                    SplashActivityTC.qurekaSequenceCounter = 0;
                }
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Qureka Ads">
    public void showQurekaInstructionDialog(final int dialogCount) {
        final ImageView closeImageView;
        ImageView qurekaInstImageView;

        // The shared loading dialog stays under the Qureka dialog until the close button's handler
        // dismisses it. The Qureka dialog cannot be cancelled, so the close image is its only
        // exit, and that path records the impression and starts the quiz.
        AdManager.showLoadingDialog(QuizMainActivityTC.this);

        final Dialog customDialog = new Dialog(QuizMainActivityTC.this);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.qureka_ads_layout_tc);
        // A transparent window background leaves only the layout's own images visible.
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        closeImageView = customDialog.findViewById(R.id.CloseImageView);
        qurekaInstImageView = customDialog.findViewById(R.id.QurekaInstImageView);

        Glide.with(QuizMainActivityTC.this).load(AdManager.qurekaImageIds[AdManager.qurekaIndex]).into(qurekaInstImageView);

        // With qurekaCloseType "0", the button starts as a next arrow and becomes a close icon
        // after the first tap. Any other value shows the close icon from the start, and one tap
        // finishes.
        if (SplashActivityTC.qurekaCloseType.matches("0")) {
            closeImageView.setImageResource(R.drawable.qinst_next);
        } else {
            closeImageView.setImageResource(R.drawable.qinst_close);
        }

        // Tapping the image opens the Qureka URL in Chrome. It neither closes the dialog nor
        // counts an impression.
        qurekaInstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.chrome");
                // The URL is picked by AdManager.startAppIndex, the same index used by the banner
                // click in onCreate and by the close button.
                intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                AdManager.openInBrowser(QuizMainActivityTC.this, intent);
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.loadingDialog.dismiss();
                if (SplashActivityTC.qurekaCloseType.matches("0")) {
                    // First tap: opens the URL and swaps the icon, and the dialog stays open.
                    // Second tap: counts the impression, resets the state to 0 for the next
                    // dialog, and starts the quiz.
                    if (instructionClickCount == 0) {
                        closeImageView.setImageResource(R.drawable.qinst_close);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(QuizMainActivityTC.this, intent);
                        instructionClickCount = 1;
                    } else if (instructionClickCount == 1) {
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                        instructionClickCount = 0;
                        customDialog.dismiss();
                        startPlayQuizActivity();
                    }
                } else {
                    // Single-tap mode skips the URL step.
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.qurekaImpressionKey);
                    customDialog.dismiss();
                    startPlayQuizActivity();
                }
            }
        });

        customDialog.show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Start App">
    public void loadStartAppAd(final int dialogCount) {
        // The listener carries this activity and dialogCount. When an ad arrives it shows
        // startAppAd; when loading fails it follows startAppFailAd.
        AdManager.showLoadingDialog(QuizMainActivityTC.this);
        startAppAd.loadAd(new StartAppAdListener(QuizMainActivityTC.this, dialogCount));
    }
    // </editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_main);
        // The layout is set and the window made fullscreen before the network check, so the screen
        // still appears without a network.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // <editor-fold defaultstate="collapsed" desc="Init Ads">
        new AdsInitializer(QuizMainActivityTC.this);
        // </editor-fold>

        if (AdManager.isNetworkAvailable(QuizMainActivityTC.this)) {
            // Runs once each time the screen is created, before the banner below loads and before
            // any tap can read AdManager's index fields.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            // <editor-fold defaultstate="collapsed" desc="Initialization">
            bannerAdsCardView = findViewById(R.id.BannerAdsCardView);

            // loadBannerAd's Qureka branch uses this frame, so it must be found before the banner
            // code below runs.
            qurekaBannerFrame = findViewById(R.id.QurekaBannerFrameLayout);
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Banner Ads">
            if (SplashActivityTC.bannerAdSwitch.matches("0")) {
                // bannerAdSwitch "0" uses the main adsType; any other value uses secondaryAdType.
                // In both cases a switched-off provider passes on through loadBannerFallback.
                loadBannerAd(SplashActivityTC.adsType);
            } else {
                loadBannerAd(SplashActivityTC.secondaryAdType);
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Qureka Banner">
            qurekaBannerImage = findViewById(R.id.QurekaBannerImageview);
            // Opens the same Qureka URL as the dialog, chosen by startAppIndex.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(QuizMainActivityTC.this, intent);
                }
            });
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Card Handle">
            playQuizCard = findViewById(R.id.playQuizCardView);
            playQuizCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap on this card passes 0 as dialogCount.
                    handleQuizStart(QuizMainActivityTC.this, 0);
                }
            });
            // </editor-fold>
        } else {
            // Without a network no view gets a click handler, so the play card does nothing.
            AdManager.showNoInternetDialog(QuizMainActivityTC.this);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Interstitial Ads">
    public final void loadInterstitialAd(final int dialogCount) {
        // The ad unit is facebookInterstitialIds at facebookInterstitialIndex. A new ad object
        // replaces the field on each call.
        interstitialAd = NativeAdLoader.getInstance().createInterstitial(QuizMainActivityTC.this, SplashActivityTC.facebookInterstitialIds.get(AdManager.facebookInterstitialIndex));
        interstitialAd.loadAd();

        AdManager.showLoadingDialog(QuizMainActivityTC.this);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Released before the quiz starts, so the next tap builds a new ad. The impression
                // is counted only once the user dismisses the ad.
                interstitialAd.destroy();
                interstitialAd = null;
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialImpressionKey);
                startPlayQuizActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // Counts a Facebook failure and moves to facebookFailAd. showAdWithFallback also
                // closes the loading dialog.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                showAdWithFallback(SplashActivityTC.facebookFailAd, dialogCount);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A load callback for an ad that is missing or not loaded is treated as a failure,
                // the same path as onError.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialFailedKey);
                    showAdWithFallback(SplashActivityTC.facebookFailAd, dialogCount);
                    return;
                }
                // The loading dialog is dismissed only after show is called, so it covers the
                // whole wait.
                interstitialAd.show();
                AdManager.loadingDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through NativeAdLoader; every outcome above ends in the quiz or
        // in the fail chain.
        NativeAdLoader.loadInterstitialWithListener(interstitialAd, interstitialAdListener);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdMob Rewarded Ads">
    public final void loadAdMobRewardedAd(final int dialogCount) {
        AdManager.showLoadingDialog(QuizMainActivityTC.this);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The unit id is adMobRewardedIds at adMobInterstitialIndex. The anonymous callback
        // extends QuizInterstitialOwner, so it carries this activity and dialogCount.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(QuizMainActivityTC.this, SplashActivityTC.adMobRewardedIds.get(AdManager.adMobInterstitialIndex), adRequest,
                new QuizInterstitialOwner(QuizMainActivityTC.this, dialogCount) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardedAd = null;
                        // Counts an AdMob failure and follows adMobFailAd. The loading dialog is
                        // closed inside showAdWithFallback.
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adMobInterstitialFailedKey);
                        showAdWithFallback(SplashActivityTC.adMobFailAd, dialogCount);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        rewardedAd = ad;
                        rewardedAd.show(QuizMainActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        // The full-screen callback receives this owner object rather than the
                        // activity; through it, the listener can reach both the screen and
                        // dialogCount.
                        rewardedAd.setFullScreenContentCallback(new QuizInterstitialListener(this));
                    }
                });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdManager Interstitial Ads">
    public final void loadAdManagerInterstitial(final int dialogCount) {
        AdManager.showLoadingDialog(QuizMainActivityTC.this);

        AdManagerAdRequest.Builder adManagerRequestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adManagerAdRequest = adManagerRequestBuilder.build();
        // The id comes from adManagerInterstitialIds at facebookInterstitialListIndex; failure
        // follows adManagerFailAd.
        AdManagerInterstitialAd.load(QuizMainActivityTC.this, SplashActivityTC.adManagerInterstitialIds.get(AdManager.facebookInterstitialListIndex), adManagerAdRequest,
                new QuizRewardOwner(QuizMainActivityTC.this, dialogCount) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adManagerInterstitial = null;
                        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
                        showAdWithFallback(SplashActivityTC.adManagerFailAd, dialogCount);
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {
                        // Kept in the field, shown, and then the loading dialog is closed, in the
                        // same order as the AdMob path.
                        adManagerInterstitial = ad;
                        adManagerInterstitial.show(QuizMainActivityTC.this);
                        AdManager.loadingDialog.dismiss();
                        // QuizRewardListener receives this QuizRewardOwner, which carries the
                        // activity and dialogCount.
                        adManagerInterstitial.setFullScreenContentCallback(new QuizRewardListener(this));
                    }
                });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdColony Rewarded Ads">
    public final void loadRewardedAd(final int dialogCount) {
        AdManager.showLoadingDialog(QuizMainActivityTC.this);

        m rewardedAdLoadCallback = new m() {
            @Override
            public void d(l loadedAd) {
                // Stores the l it receives. If it is null or its c() returns true, the attempt
                // counts as an AdColony failure and moves to adColonyFailAd.
                nativeAd = loadedAd;
                if (nativeAd == null || nativeAd.c()) {
                    AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                    showAdWithFallback(SplashActivityTC.adColonyFailAd, dialogCount);
                    return;
                }
                // When the l is present and c() is false, the loading dialog closes before
                // nativeAd.d() is called.
                AdManager.loadingDialog.dismiss();
                nativeAd.d();
            }

            @Override
            public void b(l loadedAd) {
                // Passes the id from the first load, adColonyInterstitialIds at mainListIndex,
                // together with this same callback.
                c.a.a.b_2.k(SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), this);
            }

            @Override
            public void a(l loadedAd) {
                // Releases nativeAd with a() if it is still set, counts an AdColony impression and
                // starts the quiz.
                if (nativeAd != null) {
                    nativeAd.a();
                    nativeAd = null;
                }
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialImpressionKey);
                startPlayQuizActivity();
            }

            @Override
            public void c(l loadedAd) {
            }

            @Override
            public void e(n zone) {
                // Counts an AdColony failure and follows adColonyFailAd.
                AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adColonyInterstitialFailedKey);
                showAdWithFallback(SplashActivityTC.adColonyFailAd, dialogCount);
            }
        };
        // Starts the load with the same id that b passes on later.
        AdColonyAdLoader.loadInterstitial(QuizMainActivityTC.this, SplashActivityTC.adColonyInterstitialIds.get(AdManager.mainListIndex), rewardedAdLoadCallback);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Load Ads">
    public void showAdForType(final int dialogCount) {
        // adsType picks one provider, which loads only if both its status strings are "0". A
        // provider that is off, or an adsType outside "1" to "6", goes to showNextAdFallback.
        if (SplashActivityTC.adsType.matches("1") && SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")) {
            // load interstitial ad
            loadInterstitialAd(dialogCount);

        } else if (SplashActivityTC.adsType.matches("2") && SplashActivityTC.adMobInterstitialStatus.matches("0") && SplashActivityTC.adMobStatus.matches("0")) {
            // load AdMob ad
            loadAdMobRewardedAd(dialogCount);

        } else if (SplashActivityTC.adsType.matches("3") && SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")) {
            // load interstitial ad
            loadAdManagerInterstitial(dialogCount);

        } else if (SplashActivityTC.adsType.matches("4") && SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")) {
            // load rewarded ad
            loadRewardedAd(dialogCount);

        } else if (SplashActivityTC.adsType.matches("5") && SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")) {
            // load startApp ad
            loadStartAppAd(dialogCount);

        } else if (SplashActivityTC.adsType.matches("6") && SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")) {
            // show qureka ad
            showQurekaInstructionDialog(dialogCount);

        } else {
            showNextAdFallback(dialogCount);

        }
    }

    public void showAdByOrder(final int dialogCount) {
        // Used when several intervals share the counter value. preferredAdType here is an int, not
        // a string. Providers that are off follow their NextAd. A value outside 1 to 6 goes to
        // showNextAdFallback, which starts the quiz with no ad when the adsType provider is on.
        if (SplashActivityTC.preferredAdType == 1) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadInterstitialAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.facebookNextAd, dialogCount);
            }

        } else if (SplashActivityTC.preferredAdType == 2) {
            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                // load AdMob ad
                loadAdMobRewardedAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adMobNextAd, dialogCount);
            }

        } else if (SplashActivityTC.preferredAdType == 3) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadAdManagerInterstitial(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adManagerNextAd, dialogCount);
            }

        } else if (SplashActivityTC.preferredAdType == 4) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                // load rewarded ad
                loadRewardedAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adColonyNextAd, dialogCount);
            }

        } else if (SplashActivityTC.preferredAdType == 5) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                // load startApp ad
                loadStartAppAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.startAppNextAd, dialogCount);
            }

        } else if (SplashActivityTC.preferredAdType == 6) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                // show qureka ad
                showQurekaInstructionDialog(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.qurekaNextAd, dialogCount);
            }

        } else {
            showNextAdFallback(dialogCount);
        }
    }

    public void showNextAdFallback(final int dialogCount) {
        // Only an adsType whose provider is off moves on, through its NextAd. Every other case
        // starts the quiz, including an adsType provider that is on.
        if (SplashActivityTC.adsType.matches("1") && (!SplashActivityTC.facebookStatus.matches("0") || !SplashActivityTC.facebookInterstitialStatus.matches("0"))) {
            // Facebook Main IS
            showAdChainFallback(SplashActivityTC.facebookNextAd, dialogCount);
        } else if (SplashActivityTC.adsType.matches("2") && (!SplashActivityTC.adMobStatus.matches("0") || !SplashActivityTC.adMobInterstitialStatus.matches("0"))) {
            // AdMob RV
            showAdChainFallback(SplashActivityTC.adMobNextAd, dialogCount);
        } else if (SplashActivityTC.adsType.matches("3") && (!SplashActivityTC.adManagerStatus.matches("0") || !SplashActivityTC.adManagerInterstitialStatus.matches("0"))) {
            // AdManager IS
            showAdChainFallback(SplashActivityTC.adManagerNextAd, dialogCount);
        } else if (SplashActivityTC.adsType.matches("4") && (!SplashActivityTC.adColonyStatus.matches("0") || !SplashActivityTC.adColonyInterstitialStatus.matches("0"))) {
            // AdColony IS
            showAdChainFallback(SplashActivityTC.adColonyNextAd, dialogCount);
        } else if (SplashActivityTC.adsType.matches("5") && (!SplashActivityTC.startAppStatus.matches("0") || !SplashActivityTC.startAppInterstitialStatus.matches("0"))) {
            // startApp
            showAdChainFallback(SplashActivityTC.startAppNextAd, dialogCount);
        } else if (SplashActivityTC.adsType.matches("6") && (!SplashActivityTC.qurekaStatus.matches("0") || !SplashActivityTC.qurekaInterstitialStatus.matches("0"))) {
            // Qureka
            showAdChainFallback(SplashActivityTC.qurekaNextAd, dialogCount);
        } else {
            startPlayQuizActivity();
        }
    }

    /**
     * Nesting depth of the current showAdChainFallback chain. It rises on entry and is reset to 0
     * when each call returns.
     */
    public int showAdChainFallbackDepth = 0;

    public void showAdChainFallback(String adType, final int dialogCount) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdChainFallbackDepth > 6) {
            // Example: Facebook off with facebookNextAd "2", and AdMob off with adMobNextAd "1",
            // alternate 1, 2, 1 and so on. The seventh call sees depth 7 and turns the type into
            // "0", which starts the quiz.
            adType = "0";
        }
        // Walks NextAd links until it reaches a provider that is on, or a value outside "1"–"6",
        // which starts the quiz. Each hop recurses; a loop of switched-off providers ends so
        // after six steps.
        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadInterstitialAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.facebookNextAd, dialogCount);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                // load AdMob ad
                loadAdMobRewardedAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adMobNextAd, dialogCount);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadAdManagerInterstitial(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adManagerNextAd, dialogCount);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                // load rewarded ad
                loadRewardedAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.adColonyNextAd, dialogCount);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                // load startApp ad
                loadStartAppAd(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.startAppNextAd, dialogCount);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                // show qureka ad
                showQurekaInstructionDialog(dialogCount);
            } else {
                showAdChainFallback(SplashActivityTC.qurekaNextAd, dialogCount);
            }
        } else {
            startPlayQuizActivity();
        }
        // Reset once the chain returns, so the next tap starts again at depth 0.
        showAdChainFallbackDepth = 0;
    }

    /**
     * Nesting depth of the current showAdWithFallback chain, counted and reset the same way as
     * showAdChainFallbackDepth.
     */
    public int showAdWithFallbackDepth = 0;

    public void showAdWithFallback(String adType, final int dialogCount) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdWithFallbackDepth > 6) {
            adType = "0";
        }
        // A failed load leaves the loading dialog up, so it is closed here before the next
        // provider's loader opens it again.
        if (AdManager.loadingDialog.isShowing()) AdManager.loadingDialog.dismiss();
        // Follows each provider's FailAd code instead of NextAd. The exception is Qureka, whose
        // off case uses qurekaNextAd.
        if (adType.matches("1")) {
            if (SplashActivityTC.facebookStatus.matches("0") && SplashActivityTC.facebookInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadInterstitialAd(dialogCount);
            } else {
                // Facebook is off too, so the chain moves to its own FailAd, and the depth counter
                // above caps the loop.
                showAdWithFallback(SplashActivityTC.facebookFailAd, dialogCount);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.adMobStatus.matches("0") && SplashActivityTC.adMobInterstitialStatus.matches("0")) {
                // load AdMob ad
                loadAdMobRewardedAd(dialogCount);
            } else {
                showAdWithFallback(SplashActivityTC.adMobFailAd, dialogCount);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerStatus.matches("0") && SplashActivityTC.adManagerInterstitialStatus.matches("0")) {
                // load interstitial ad
                loadAdManagerInterstitial(dialogCount);
            } else {
                showAdWithFallback(SplashActivityTC.adManagerFailAd, dialogCount);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyStatus.matches("0") && SplashActivityTC.adColonyInterstitialStatus.matches("0")) {
                // load rewarded ad
                loadRewardedAd(dialogCount);
            } else {
                showAdWithFallback(SplashActivityTC.adColonyFailAd, dialogCount);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppStatus.matches("0") && SplashActivityTC.startAppInterstitialStatus.matches("0")) {
                // load startApp ad
                loadStartAppAd(dialogCount);
            } else {
                showAdWithFallback(SplashActivityTC.startAppFailAd, dialogCount);
            }
        } else if (adType.matches("6")) {
            if (SplashActivityTC.qurekaStatus.matches("0") && SplashActivityTC.qurekaInterstitialStatus.matches("0")) {
                // show qureka ad
                showQurekaInstructionDialog(dialogCount);
            } else {
                showAdWithFallback(SplashActivityTC.qurekaNextAd, dialogCount);
            }
        } else {
            startPlayQuizActivity();
        }
        // Reset so the next failure callback starts again at depth 0.
        showAdWithFallbackDepth = 0;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Banner Ads">
    public void loadBannerAd(String adType) {
        // A provider loads a banner only when both its main status and its banner status are "0".
        // If the main status is on but the banner status is off, no banner loads and there is no
        // fallback. A provider whose main status is off, or a type outside "1" to "6", goes to
        // loadBannerFallback.
        if (adType.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {
            // Load Facebook native banner
            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                NativeAdLayout facebookNativeAdLayout = findViewById(R.id.NativeBannerAdLayout);
                // Every banner loader also receives bannerAdsCardView along with the provider's
                // own layout.
                NativeAdLoader.showNativeBanner(QuizMainActivityTC.this, facebookNativeAdLayout,
                        SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex), bannerAdsCardView);
            }
        } else if (adType.matches("2") && SplashActivityTC.adMobStatus.matches("0")) {

            if (SplashActivityTC.adMobBannerStatus.matches("0")) {
                // Load AdMob banner
                LinearLayout bannerAdLayout = findViewById(R.id.bannerId);
                AdView adMobBannerAd = new AdView(QuizMainActivityTC.this);
                // The AdMob view is created in code with its unit id set, then added to the layout
                // before loading.
                adMobBannerAd.setAdUnitId(SplashActivityTC.adMobBannerIds.get(AdManager.adMobNativeIndex));
                bannerAdLayout.addView(adMobBannerAd);
                AdmobAdsHelperTC.loadBannerAd(QuizMainActivityTC.this, adMobBannerAd, bannerAdsCardView);
            }
        } else if (adType.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {
            // Load ad manager banner
            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                FrameLayout frameLayout = findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adManagerBannerAd = new AdManagerAdView(QuizMainActivityTC.this);
                adManagerBannerAd.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                adManagerBannerAd.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Clearing the frame first leaves only one Ad Manager banner in it.
                frameLayout.removeAllViews();
                frameLayout.addView(adManagerBannerAd);
                c.g.b.d.e0.h.U(QuizMainActivityTC.this, adManagerBannerAd, bannerAdsCardView);
            }
        } else if (adType.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {
            // Load AdColony banner
            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                RelativeLayout adColonyBannerAdRelativeLayout = findViewById(R.id.AdColonyBannerAdLayout);
                AdColonyAdLoader.showNativeAd(QuizMainActivityTC.this, adColonyBannerAdRelativeLayout, bannerAdsCardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
            }
        } else if (adType.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {
            // Show StartApp Banner
            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                Banner startAppBannerAd = findViewById(R.id.startAppBanner);
                c.g.b.d.e0.h.b(startAppBannerAd, bannerAdsCardView);
            }
        } else if (adType.matches("6")) {
            // Show Qureka banner
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                // Type "6" never falls back. The Qureka frame stays visible only when qurekaStatus
                // and qurekaBannerStatus are both "0"; otherwise it is hidden.
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        } else {
            // Reached when the named provider is off or the type is outside "1" to "6".
            loadBannerFallback(adType);
        }
    }

    /**
     * Nesting depth of the loadBannerAd–loadBannerFallback recursion, counted and reset like the
     * other depth fields.
     */
    public int loadBannerFallbackDepth = 0;

    public void loadBannerFallback(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadBannerFallbackDepth > 6) {
            adType = "0";
        }
        // Only a type whose provider is off moves on, calling loadBannerAd again with that
        // provider's NextAd. A type outside "1" to "6" ends here with no banner. A loop of
        // switched-off providers becomes "0" after six steps.
        if (adType.matches("1") && !SplashActivityTC.facebookStatus.matches("0")) {
            // Facebook
            loadBannerAd(SplashActivityTC.facebookNextAd);
        } else if (adType.matches("2") && !SplashActivityTC.adMobStatus.matches("0")) {
            // Ad Mob
            loadBannerAd(SplashActivityTC.adMobNextAd);
        } else if (adType.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            // Ad manager banner
            loadBannerAd(SplashActivityTC.adManagerNextAd);
        } else if (adType.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            // AdColony banner
            loadBannerAd(SplashActivityTC.adColonyNextAd);
        } else if (adType.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            // startApp
            loadBannerAd(SplashActivityTC.startAppNextAd);
        } else if (adType.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) {
            // Qureka
            loadBannerAd(SplashActivityTC.qurekaNextAd);
        }
        // Reset once the recursion returns, so a later banner load starts at depth 0.
        loadBannerFallbackDepth = 0;
    }
    // </editor-fold>

    @Override
    public void onPause() {
        super.onPause();
        // <editor-fold defaultstate="collapsed" desc="Update User">
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the pause and passes false, while onResume passes true after
                // 1000 ms. For a pause followed by a resume, the false update therefore always
                // runs first.
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
        // </editor-fold>
    }

    @Override
    public void onResume() {
        super.onResume();
        // <editor-fold defaultstate="collapsed" desc="Update User">
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms after resuming and passes true for the live-user key.
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);
            }
        }, 1000);
        // </editor-fold>
    }

    /**
     * Opens PlayQuizActivityTC without finishing this screen, so Back returns here. The ad paths
     * in this class end here after the ad closes.
     */
    public void startPlayQuizActivity() {
        Intent intent = new Intent(QuizMainActivityTC.this, PlayQuizActivityTC.class);
        startActivity(intent);
    }

    /**
     * AdMob load callback of loadAdMobRewardedAd. It carries the screen and the dialogCount, so
     * QuizInterstitialListener can start the quiz or follow the fail chain when the ad closes or
     * fails to show.
     */
    public abstract static class QuizInterstitialOwner extends InterstitialAdLoadCallback {
        public final QuizMainActivityTC activity;
        /**
         * Holds the dialogCount passed by loadAdMobRewardedAd.
         */
        public final int adIndex;

        public QuizInterstitialOwner(QuizMainActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of loadAdManagerInterstitial; same role for QuizRewardListener.
     */
    public abstract static class QuizRewardOwner extends AdManagerInterstitialAdLoadCallback {
        public final QuizMainActivityTC activity;
        /**
         * Holds the dialogCount passed by loadAdManagerInterstitial.
         */
        public final int adIndex;

        public QuizRewardOwner(QuizMainActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

}
