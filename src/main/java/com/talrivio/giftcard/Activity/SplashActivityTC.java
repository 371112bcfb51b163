package com.talrivio.giftcard.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.LinearLayout;

import b.b.k.h;

import c.g.d.m.e_2;
import c.g.d.m.x.s0;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.splash.RemoteConfigApplier;

import com.talrivio.giftcard.MyApplicationTC;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

import java.util.ArrayList;
import java.util.Date;

public class SplashActivityTC extends h {


    public LinearLayout quizLayout, splashLayout;
    public e_2 remoteConfig;
    public e_2 urlValue;


    public int loginCheck;
    public String pendingText, appStatus;
    public int tickCount;

    public static String settingStrC0, settingStrD0, settingStrE0, settingStrF0, settingStrG0, settingStrH0, settingStrI0;
    public static String settingStrJ0, settingStrM0, settingStrN0, settingStrO0, settingStrP0, settingStrQ0, settingStrR0, settingStrS0, settingStrT0, settingStrY0, settingStrZ0, settingStrW0, settingStrX0;
    public static int settingIntA0, settingIntB0, settingIntK0, settingIntL0, settingIntU0, settingIntV0, settingIntG;
    public static int settingIntW, settingIntE, settingIntZ, settingIntA, settingIntX;
    public static String settingStrD, settingStrF, settingStrZ, settingStrB, settingStrC, settingStrY;
    public static String settingStrLowerA0,settingStrLowerI0,settingStrLowerJ0,settingStrLowerJ1,settingStrLowerA1,settingStrLowerB0,settingStrLowerB1,settingStrLowerC0,settingStrLowerC1,settingStrLowerD0,settingStrLowerE0,settingStrLowerH0,settingStrLowerK0,settingStrLowerL0,settingStrLowerM0,settingStrLowerN0,settingStrLowerO0,settingStrLowerT0,settingStrLowerU0,settingStrLowerV0,settingStrLowerW0,settingStrLowerX0,settingStrLowerY0,settingStrLowerZ0;
    public static int flagH1=1,flagD1=1,flagE1=1,flagF1=1,flagG1=1,flagI1=1,settingIntLowerK1, settingIntLowerP0, settingIntLowerQ0, settingIntLowerR0, settingIntLowerS0, settingIntLowerG0, settingIntLowerF0;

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



    public Date createdAt=new Date();
    public Date resumedAt = new Date();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_tc);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MyApplicationTC.getInstance();
        new AdsInitializer(SplashActivityTC.this);


        // Offline, only the dialog is shown, and quizLayout, splashLayout and remoteConfig stay
        // null.
        if (AdManager.isNetworkAvailable(SplashActivityTC.this)) {
            quizLayout = findViewById(R.id.QuizLinearLayout);
            splashLayout = findViewById(R.id.SplashLinearLayout);
            remoteConfig = c.g.d.m.h.a().b();
            urlValue = remoteConfig.c("URL");
            RemoteConfigApplier applier = new RemoteConfigApplier(SplashActivityTC.this);
            // Register the urlValue listener
            urlValue.a(new s0(urlValue.a, applier, urlValue.b()));

        } else {
            AdManager.showNoInternetDialog(SplashActivityTC.this);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Posted callbacks are never cancelled, so each pause yields one false call and each
        // resume one true call. Resuming at t and pausing at t+200 ms runs false at t+700 ms,
        // before true at t+1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);}}, 500);


    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, true);}}, 1000);

    }

    /**
     * Routes after 2000 ms. An unset "AppStatus" defaults to "0", which sends the user to
     * RewardCardActivityTC whatever the login state. Otherwise a zero "Logincheck" leads to login
     * and anything else to MainActivityTC.
     */
    public void navigateAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                    // Network is checked again when the delay ends, since it may have dropped
                    // during the 2 s.
                    if (AdManager.isNetworkAvailable(SplashActivityTC.this)) {
                        loginCheck = AdsInitializer.preferences.getInt("Logincheck", 0);
                        appStatus = AdsInitializer.preferences.getString("AppStatus", "0");
                        // matches treats "0" as a regex covering the whole string, so only exactly
                        // "0" passes.
                        if (appStatus.matches("0")) {
                            Intent pro2 = new Intent(SplashActivityTC.this, RewardCardActivityTC.class);
                            startActivity(pro2);
                            // Each branch finishes the splash so Back does not return to it.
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
                    AdManager.showNoInternetDialog(SplashActivityTC.this);
                }

            }
        }, 2000);


    }
}
