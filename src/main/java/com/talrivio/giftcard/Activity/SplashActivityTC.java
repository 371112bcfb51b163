/*
 * Splash screen that, when online, registers a listener on the Firebase Realtime Database node
 * "URL". After `onRemoteConfigApplied` is called, it waits two seconds and routes to the reward,
 * login or main screen based on stored preferences. Tapping the quiz area during the wait opens
 * the quiz instead, and the delayed routing detects this through `isFinishing`. It also holds a
 * large set of static settings other screens read without a reference to this activity. `onPause`
 * and `onResume` adjust a shared user counter after short delays.
 */
package com.talrivio.giftcard.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;


import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.splash.RemoteConfigApplier;

import com.talrivio.giftcard.MyApplicationTC;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Quiz.QuizMainActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

import java.util.ArrayList;
import java.util.Date;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SplashActivityTC extends AppCompatActivity {


    /**
     * These are bound only when the network is available in `onCreate`, and they stay null
     * otherwise.
     */
    public LinearLayout quizLayout, splashLayout;
    public DatabaseReference remoteConfig;
    /**
     * This is the child "URL" of the database root. It is the only node this class listens to.
     */
    public DatabaseReference urlValue;


    /**
     * `loginCheck` and `appStatus` are reloaded from preferences inside the delayed routing, so
     * any earlier value is replaced before it is used for the decision.
     */
    public int loginCheck;
    public String nextAdsType, appStatus;
    /**
     * This is per-instance state, so it starts at 0 in every new instance of the activity. The
     * static day-counter helpers below give access to it.
     */
    public int tickCount;

    /**
     * These are static so they outlive this activity and are shared across screens. Until
     * assigned, strings read null and ints read 0.
     */
    public static String settingStrC0, settingStrD0, settingStrI0;
    public static String settingStrJ0, settingStrO0, settingStrR0, settingStrS0, settingStrT0;
    public static int settingIntG;
    public static int settingIntE, settingIntX;
    public static String settingStrF, settingStrB;
    public static String settingStrLowerA0,settingStrLowerJ0,settingStrLowerJ1,settingStrLowerA1,settingStrLowerB1,settingStrLowerC1,settingStrLowerD0,settingStrLowerE0,settingStrLowerL0,settingStrLowerM0,settingStrLowerO0,settingStrLowerV0,settingStrLowerY0,settingStrLowerZ0;
    /**
     * The six sequence counters start at 1, not 0. `settingIntLowerK1` and `settingIntLowerF0` in
     * the same declaration start at 0.
     */
    public static int startAppSequenceCounter=1,facebookSequenceCounter=1,admobSequenceCounter=1,adManagerSequenceCounter=1,adColonySequenceCounter=1,qurekaSequenceCounter=1,settingIntLowerK1, settingIntLowerF0;

    /**
     * Each list is created once at class load. These are the objects that the many list names
     * further down point to.
     */
    public static ArrayList<String> settingListJ = new ArrayList<>();
    public static ArrayList<String> settingListK = new ArrayList<>();
    public static ArrayList<String> settingListL = new ArrayList<>();
    public static ArrayList<String> settingListO = new ArrayList<>();
    public static ArrayList<String> settingListM = new ArrayList<>();
    public static ArrayList<String> settingListT = new ArrayList<>();
    public static ArrayList<String> settingListN = new ArrayList<>();
    public static ArrayList<String> settingListP = new ArrayList<>();
    public static ArrayList<String> settingListU = new ArrayList<>();
    public static ArrayList<String> settingListV = new ArrayList<>();
    public static ArrayList<String> settingListS = new ArrayList<>();
    public static ArrayList<String> settingListQ = new ArrayList<>();
    public static ArrayList<String> settingListR = new ArrayList<>();

    // Names the readers use for the remote settings above; RemoteConfigApplier assigns them all.
    public static String adsType;
    public static String fbAdsStatus, facebookStatus, facebookAdsStatus, IS_FB_ACTIVE, fbStatus, facebookAdStatus, fbBannerEnabled;
    public static String fbAdsStatusHide, facebookFallback, facebookFallbackType, facebookNextAdType, facebookNextAd, FB_NEXT_AD,
            facebookAltProvider, facebookAlternate, fbFallbackNetwork, facebookFallbackNetwork, facebookAlternateNetwork, fbBannerType;
    public static String fbOnFailedLoadAds, facebookFailedAdType, facebookFailFallback, facebookFailoverProvider, FB_FAIL_NEXT_AD,
            facebookErrorFallback, facebookErrorFallbackType, facebookFailAd, facebookFailFallbackType, facebookFailover, facebookRetry,
            facebookRetryType, fbFailoverNetwork;
    public static String fbInstStatus, facebookInterstitialStatus, FB_MEDIATOR_ID, facebookFullScreenStatus, fbInterstitialStatus;
    public static String fbBannerStatus;
    public static String fbNativeStatus, facebookNativeStatus;
    public static String fbNativeBannerStatus, facebookBannerStatus, facebookNativeBannerStatus, BANNER_FB_KEY, fbNativeFlag;
    public static String fbVideoStatus;
    public static int fbAdsShowClick, facebookSequenceCount, facebookCount, facebookAdCount, APPLY_AD_BY_FB_RESPONSE, fbSequenceLength;
    public static int fbAdsDelayClick, facebookInterval, facebookFrequency, APPLY_AD_BY_FB, facebookAdRatio, fbInterval, facebookAdInterval;
    public static String admobAdsStatus, admobStatus, adMobStatus, IS_AM_ACTIVE, adMobAdsStatus, admobAdStatus, admobBannerEnabled;
    public static String admobAdsStatusHide, admobFallback, admobFallbackType, adMobNextAdType, admobFallbackNetwork, AM_NEXT_AD, adMobAlternate,
            adMobNextAd, admobAltProvider, admobAlternateNetwork, admobBannerType, admobNextAd;
    public static String admobOnFailedLoadAds, adMobFallbackSetting, adMobFailedAdType, adMobSetting, admobAdId, admobFailFallback, AM_FAIL_NEXT_AD, adMobFailAd, adMobFailover, adMobFallbackType, admobErrorFallback, admobErrorFallbackType, admobFailFallbackType,
            admobFailoverNetwork, admobFailoverProvider, admobRetry, admobRetryType;
    public static String admobInstStatus, admobInterstitialStatus, adMobInterstitialStatus, AM_MEDIATOR_ID, admobFullScreenStatus;
    public static String admobBannerStatus, adMobBannerStatus, BANNER_GOOGLE_KEY, admobFlag;
    public static String admobNativeStatus;
    public static String admobVideoStatus;
    public static int admobAdsShowClick, admobSequenceCount, adMobCount, APPLY_AD_BY_AM_RESPONSE, adMobAdCount, admobAdCount, admobCount,
            admobSequenceLength;
    public static int admobAdsDelayClick, admobInterval, adMobInterval, admobFrequency, APPLY_AD_BY_AM, admobAdRatio, adMobAdInterval;
    public static int adManagerAdsDelayClick, adManagerInterval, adManagerFrequency, APPLY_AD_BY_AD_MANAGER, adManagerAdRatio,
            adManagerAdInterval;
    public static int adManagerAdsShowClick, adManagerSequenceCount, adManagerCount, adManagerAdCount, APPLY_AD_BY_AD_MANAGER_RESPONSE,
            adManagerSequenceLength;
    public static String adManagerAdsStatusHide, adManagerFallback, adManagerFallbackType, adManagerNextAdType, adManagerFallbackNetwork,
            adManagerNextAd, AD_MANAGER_NEXT_AD, adManagerAltProvider, adManagerAlternate, adManagerAlternateNetwork, adManagerBannerType;
    public static String adManagerAdsStatus, adManagerStatus, IS_AD_MANAGER_ACTIVE, adManagerAdStatus, adManagerBannerEnabled;
    public static String adManagerOnFailedLoadAds, adManagerFallbackSetting, adManagerFailedAdType, adManagerSetting, adManagerAdId,
            adManagerFailFallback, AD_MANAGER_FAIL_NEXT_AD, adManagerErrorFallback, adManagerErrorFallbackType, adManagerFailAd,
            adManagerFailFallbackType, adManagerFailover, adManagerFailoverNetwork, adManagerFailoverProvider, adManagerRetry, adManagerRetryType;
    public static String adManagerInstStatus, adManagerInterstitialStatus, AD_MANAGER_MEDIATOR_ID, adManagerFullScreenStatus;
    public static String adManagerBannerStatus, BANNER_ADMANAGER_KEY, adManagerFlag;
    public static String adManagerNativeStatus;
    public static String adManagerVideoStatus;
    public static int adColonyAdsShowClick, adColonySequenceCount, adColonyCount, adColonyAdCount, APPLY_AD_BY_AL_RESPONSE,
            adColonySequenceLength;
    public static int adColonyAdsDelayClick, adColonyInterval, adColonyFrequency, APPLY_AD_BY_AL, adColonyAdRatio, adColonyAdInterval;
    public static String adColonyAppId;
    public static String adColonyOnFailedLoadAds, adColonyFailedAdType, adColonyFailFallback, adColonyRetryType, AL_FAIL_NEXT_AD,
            adColonyErrorFallback, adColonyErrorFallbackType, adColonyFailAd, adColonyFailFallbackType, adColonyFailover, adColonyFailoverNetwork,
            adColonyFailoverProvider, adColonyRetry;
    public static String adColonyAdsStatusHide, adColonyFallback, adColonyFallbackType, adColonyNextAdType, adColonyFallbackNetwork, adColonyNextAd,
            AL_NEXT_AD, adColonyAltProvider, adColonyAlternate, adColonyAlternateNetwork, adColonyBannerType;
    public static String adColonyAdsStatus, adColonyStatus, IS_AL_ACTIVE, adColonyAdStatus, adColonyBannerEnabled;
    public static String adColonyInstStatus, adColonyInterstitialStatus, AL_MEDIATOR_ID, adColonyFullScreenStatus;
    public static String adColonyBannerStatus, BANNER_ADCOLONY_KEY, adColonyFlag;
    public static String adColonyMrecStatus, adColonyNativeStatus;
    public static String adColonyVideoStatus;
    public static int startAppAdsShowClick, startAppSequenceCount, startAppCount, startAppAdCount, APPLY_AD_BY_SA_RESPONSE,
            startAppSequenceLength;
    public static int startAppAdsDelayClick, startAppInterval, startAppFrequency, APPLY_AD_BY_SA, startAppAdRatio, startAppAdInterval;
    public static String startAppAdsStatus, startAppStatus, IS_SA_ACTIVE, startAppAdStatus, startAppBannerEnabled;
    public static String startAppAdsStatusHide, startAppFallback, startAppFallbackType, startAppNextAdType, startAppFallbackNetwork, startAppNextAd, SA_NEXT_AD, startAppAltProvider, startAppAlternate, startAppAlternateNetwork, startAppBannerType;
    public static String startAppOnFailedLoadAds, startAppFailedAdType, startAppFailFallback, SA_FAIL_NEXT_AD, startAppErrorFallback,
            startAppErrorFallbackType, startAppFailAd, startAppFailFallbackType, startAppFailover, startAppFailoverNetwork, startAppFailoverProvider,
            startAppRetry, startAppRetryType;
    public static String startAppInstStatus, startAppInterstitialStatus, SA_MEDIATOR_ID, startAppFullScreenStatus;
    public static String startAppBannerStatus, BANNER_STARTAPP_KEY, startAppFlag;
    public static String startAppMrecStatus, startAppNativeStatus;
    public static String startAppCoverStatus;
    public static String startAppVideoStatus;
    public static int qurekaAdsShowClick, qurekaSequenceCount, qurekaCount, qurekaAdCount, APPLY_AD_BY_QR_RESPONSE, qurekaSequenceLength;
    public static int qurekaAdsDelayClick, qurekaInterval, qurekaFrequency, APPLY_AD_BY_QR, qurekaAdRatio, qurekaAdInterval;
    public static String qurekaAdsStatus, qurekaStatus, IS_QR_ACTIVE, qurekaAdStatus, qurekaBannerEnabled, BANNER_QUREKA_KEY;
    public static String qurekaAdsStatusHide, qurekaFallback, qurekaFallbackType, qurekaNextAdType, qurekaFallbackNetwork, qurekaNextAd, QR_NEXT_AD, qurekaAltProvider, qurekaAlternate, qurekaAlternateNetwork, qurekaBannerType;
    public static String qurekaInstStatus, qurekaInterstitialStatus, QR_MEDIATOR_ID, qurekaFullScreenStatus;
    public static String qurekaBannerStatus, LOAD_QUREKA_IMAGE, qurekaFlag;
    public static String qurekaNativeStatus;
    public static String qurekaVideoStatus;
    public static String qurekaInstCloseStatus, qurekaCloseMode, OPEN_QUREKA_IN_BROWSER, qurekaCloseStatus, qurekaCloseType;
    public static String originalAdsType, secondaryAdNetwork, secondaryAdType, bannerAdType, secondaryNativeAdId, nativeAdsType,
            secondaryBannerNetwork, CHILD_BANNER_TYPE, alternateAdType, bannerSequenceAlternate, secondAdType, secondBannerAd,
            secondaryAdProvider, secondaryBannerSource, secondaryBannerType, secondaryNetwork;
    public static String adsTypeInterstitial, adTypeSwitch, bannerSwitch, nativeAdMode, adNetworkOrder, adsPriority, bannerTypeSwitch,
            nativeAdsTypeStatus, ADVANCE_SETTING, bannerAdOrder, bannerAdSwitch, bannerNetworkChoice, bannerNetworkSource, bannerProviderSwitch,
            bannerSequenceSwitch, bannerSourceFlag, bannerTypeFlag, bannerTypeMode, separateBannerType, useSecondaryBanner;
    public static int delayClick, adInterval, adFrequency, adClickInterval, APPLY_AD_BY_QUE;
    public static int adsChangeClick, adsTypeRotationInterval, priorityModeFlag, singleNetworkMode, APPLY_AD_BY_GROUP, adMixFlag, adRatioMode,
            adSequenceMode, forceMainAdFlag, mixedAdsOffFlag, primaryAdMode, singleAdMode;
    public static int delayDay, priorityModeOverride, APPLY_AD_BY_TOTAL, adMixOverride, adSequenceLock, fixedAdsTypeMode, forceMainAdSetting,
            mixedAdsStopFlag, primaryOnlyMode, priorityNetworkMode, secondaryAdMode, singleAdOverride;
    public static int loadAdsDelayClickNotMatch, preferredAdType, priorityAdsType, collisionAdNetwork, preferredAdNetwork, APPLY_AD_BY_SQ, adOrder,
            configuredAdType, priorityAdNetwork, priorityNetwork, currentAdNetwork, defaultAdType;
    /**
     * The version and status numbers default to 0 until assigned.
     */
    public static int appVersion, latestVersion;
    public static int appUpdateVersionServer, appStatusCode;
    public static int defaultAppVersion, installedVersion;
    public static String appUpdateRedirectUrl;
    public static String appUpdateApkUrl;
    /**
     * Every name here refers to the same `ArrayList` object as `settingListJ`. For example, an id
     * added via `admobInterstitialIds` is also seen through `AM_REWARDED_KEY` and `settingListJ`.
     * Assigning a new list to one name would unlink only that name. The same holds for the
     * declarations below with their own `settingList` fields. Those fields must stay declared
     * above these lines, because a static initializer cannot read a field declared after it.
     */
    public static ArrayList<String> admobInterstitialAds = settingListJ, admobInterstitialIds = settingListJ, adMobInterstitialIds = settingListJ,
            AM_REWARDED_KEY = settingListJ, adMobRewardedIds = settingListJ, admobFullScreenIds = settingListJ;
    public static ArrayList<String> admobBannerAds = settingListK, admobBannerIds = settingListK, adMobBannerIds = settingListK,
            AM_NATIVE_KEY = settingListK, admobIds = settingListK;
    public static ArrayList<String> admobNativeAds = settingListL, admobNativeIds = settingListL;
    public static ArrayList<String> adManagerInterstitialAds = settingListM, adManagerInterstitialIds = settingListM,
            AD_MANAGER_REWARDED_FULLSCREEN_KEY = settingListM, adManagerFullScreenIds = settingListM;
    public static ArrayList<String> adManagerBannerAds = settingListN, adManagerBannerIds = settingListN, AD_MANAGER_NATIVE_KEY = settingListN, adManagerIds = settingListN;
    public static ArrayList<String> adManagerNativeAds = settingListO, adManagerNativeIds = settingListO;
    public static ArrayList<String> fbInterstitialAds = settingListP, facebookInterstitialIds = settingListP, FB_INTERSTITIAL_KEY = settingListP, facebookFullScreenIds = settingListP, fbInterstitialIds = settingListP;
    public static ArrayList<String> fbNativeBannerAds = settingListQ, facebookBannerIds = settingListQ, facebookNativeBannerIds = settingListQ,
            FB_FACEBOOK_NATIVE_KEY = settingListQ, fbNativeBannerIds = settingListQ, fbNativeIds = settingListQ;
    public static ArrayList<String> fbNativeAds = settingListR, facebookNativeIds = settingListR;
    public static ArrayList<String> adColonyInterstitialAds = settingListS, adColonyInterstitialIds = settingListS,
            adColonyInterstitialZones = settingListS, adColonyInterstitialZoneIds = settingListS, AL_APPLOVIN_KEY = settingListS,
            adColonyFullScreenIds = settingListS;
    public static ArrayList<String> adColonyBannerAds = settingListT, adColonyBannerIds = settingListT, adColonyBannerZones = settingListT,
            adColonyBannerZoneIds = settingListT, BANNER_ADCOLONY_KEY_LIST = settingListT, adColonyIds = settingListT;
    public static ArrayList<String> adColonyMrecAds = settingListU, adColonyMrecIds = settingListU, adColonyMrecZones = settingListU;
    /**
     * All five names share `settingListV`, including `START_APPLY_URL` and `settingList`.
     */
    public static ArrayList<String> qurekaLinks = settingListV, qurekaUrls = settingListV, START_APPLY_URL = settingListV,
            settingList = settingListV, qurekaBannerUrls = settingListV;



    /**
     * Both dates hold the moment the activity object was constructed.
     */
    public Date savedDate=new Date();
    public Date currentDate = new Date();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_tc);
        // Hides the status bar on top of the layout set just before.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MyApplicationTC.getInstance();
        new AdsInitializer(SplashActivityTC.this);


        // When offline, only the dialog is shown. No listener is registered, so nothing in this
        // `onCreate` leads on to `navigateAfterDelay`.
        if (AdManager.isNetworkAvailable(SplashActivityTC.this)) {
            quizLayout = findViewById(R.id.QuizLinearLayout);
            quizLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SplashActivityTC.this, QuizMainActivityTC.class));
                    // Finishing here makes the pending delayed routing return early instead of
                    // starting a second screen.
                    finish();
                }
            });
            splashLayout = findViewById(R.id.SplashLinearLayout);
            remoteConfig = FirebaseDatabase.getInstance().getReference();
            urlValue = remoteConfig.child("URL");
            RemoteConfigApplier applier = new RemoteConfigApplier(SplashActivityTC.this);
            // Register the urlValue listener
            urlValue.addValueEventListener(applier);

        } else {
            AdManager.showNoInternetDialog(SplashActivityTC.this);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // The no-argument `Handler` posts to the current thread's looper. The runnable still runs
        // 500 ms later even if the activity has been destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The last argument is false on pause and true on resume.
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);}}, 500);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The 1000 ms delay is longer than the 500 ms pause delay, so a pause followed at once by
        // a resume still applies the false call before the true one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);}}, 1000);

    }

    /**
     * Each call posts its own runnable, so repeated config callbacks post repeated routing
     * attempts. The `isFinishing` check lets only the first one start a screen.
     */
    public void navigateAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                    if (isFinishing()) return; // the trivia quiz was opened instead
                    if (AdManager.isNetworkAvailable(SplashActivityTC.this)) {
                        // With missing preferences the defaults are `Logincheck` 0 and `AppStatus`
                        // "0". A fresh install therefore goes to `RewardCardActivityTC`.
                        loginCheck = AdsInitializer.preferences.getInt("Logincheck", 0);
                        appStatus = AdsInitializer.preferences.getString("AppStatus", "0");
                        // `String.matches` tests the whole string as a regex, so only exactly "0"
                        // selects the reward screen; "00" or " 0" do not. Tracing the other
                        // branches: `AppStatus` "1" with `Logincheck` 0 opens login, and "1" with
                        // `Logincheck` 1 opens the main screen.
                        if (appStatus.matches("0")) {
                            Intent pro2 = new Intent(SplashActivityTC.this, RewardCardActivityTC.class);
                            startActivity(pro2);
                            finish();
                        } else if (loginCheck == 0) {
                                Intent pro2 = new Intent(SplashActivityTC.this, LoginActivityTC.class);
                                startActivity(pro2);
                                finish();
                        } else {
                            Intent pro2 = new Intent(SplashActivityTC.this, MainActivityTC.class);
                            startActivity(pro2);
                            finish();
                        }
                }
                else {
                    // If the connection dropped during the two-second wait, the dialog is shown
                    // and the splash stays open without routing.
                    AdManager.showNoInternetDialog(SplashActivityTC.this);
                }

            }
        }, 2000);


    }

    // Called by RemoteConfigApplier once the config is applied.
    public void onRemoteConfigApplied() {
        // Routing starts only from this callback, never directly from `onCreate`.
        navigateAfterDelay();
    }

    // The day counter of the ads-type rotation (preference "DayCal") is kept in tickCount.
    public static void setDayCal(SplashActivityTC activity, int dayCal) {
        activity.tickCount = dayCal;
    }

    public static int getDayCal(SplashActivityTC activity) {
        return activity.tickCount;
    }

    public static void incrementDayCal(SplashActivityTC activity) {
        activity.tickCount++;
    }

    /**
     * Sets the instance field only. The routing in `navigateAfterDelay` reloads `appStatus` from
     * preferences, so this value does not decide the route.
     */
    public static void applyAppStatus(SplashActivityTC activity, String appStatus) {
        activity.appStatus = appStatus;
    }
}
