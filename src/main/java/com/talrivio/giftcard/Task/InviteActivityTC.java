/*
 * Shows an invite screen that shares a promotional image and message, and loads one banner ad
 * picked from several networks. onCreate does its setup only when a network is available: it
 * shuffles AdManager's indexes, binds the views, loads a first banner chosen by values read from
 * SplashActivityTC, and sets the image and invite click handlers. loadBanner and showNextBanner
 * call each other, so a network that is switched off hands over to its configured fallback type,
 * and showNextBannerDepth limits how long that chain can run. onResume and onPause post delayed
 * counter updates through AdManager.
 */
package com.talrivio.giftcard.Task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.taskdb.CoinCounter;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class InviteActivityTC extends AppCompatActivity {

    /**
     * Built while the activity object is constructed, before onCreate runs, and later passed to
     * AdManager.showTotalCoins to fill coinTextView.
     */
    public CoinCounter coinManager = new CoinCounter(this);

    //Variables for Ads and Coins Display Layout
    public TextView coinTextView;
    /**
     * Handed to the loader of each banner type from 1 to 5 in loadBanner, so it has to be bound in
     * onCreate before the first loadBanner call.
     */
    public CardView bannerCardView;

    /**
     * Hidden by the type 6 branch of loadBanner unless both the Qureka status and flag are "0". It
     * is used there without a null check.
     */
    public FrameLayout qurekaBannerFrame;
    /**
     * This image and qurekaImage open the same URL, taken from SplashActivityTC.qurekaUrls at
     * AdManager.startAppIndex.
     */
    public ImageView qurekaBannerImage;

    public ImageView qurekaImage;

    public Button inviteButton;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before every findViewById call below, or those calls return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_tc);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Adsinitialiser object create
        new AdsInitializer(this);

        // Without a network, none of the views below are bound and no listeners are set, so the
        // invite button does nothing and only the dialog is shown.
        if (AdManager.isNetworkAvailable(this)) {

            /*
           Randomize Index
            */
            AdManager.randomizeQurekaIndexes();
            // These run before loadBanner, which reads AdManager's index fields to pick ad unit
            // ids from the lists in SplashActivityTC.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();


            ///Start Loading The Ads

            //add cardlayou for ads(banner)
            bannerCardView= (CardView)findViewById(R.id.BannerAdsCardView);

            // Bound before the first loadBanner call because the type 6 branch hides this frame
            // directly.
            qurekaBannerFrame=(FrameLayout)findViewById(R.id.QurekaBannerFrameLayout);



            //Load FirstBanner
            if(SplashActivityTC.bannerSwitch.matches("0")){
                // Only a settingStrD of exactly "0" picks adsType. Any other value picks
                // settingStrC.
                loadBanner(SplashActivityTC.adsType);
            }else {
                // Example: with bannerSwitch "1" and secondaryAdNetwork "4", the first attempt
                // goes to the type 4 branch of loadBanner.
                loadBanner(SplashActivityTC.secondaryAdNetwork);
            }


            qurekaBannerImage=(ImageView)findViewById(R.id.QurekaBannerImageview);
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Intent is pinned to the Chrome package and handed to
                    // AdManager.openInBrowser rather than started here.
                    String url = SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setPackage("com.android.chrome");
                    i.setData(Uri.parse(url));
                    AdManager.openInBrowser(InviteActivityTC.this, i);
                }
            });


            qurekaImage=(ImageView)findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qurekaImage);
            qurekaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url =SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setPackage("com.android.chrome");
                    i.setData(Uri.parse(url));
                    AdManager.openInBrowser(InviteActivityTC.this, i);
                }
            });

            //Show Totap Users Coins
            coinTextView=(TextView)findViewById(R.id.totalcoinTextView);
            // The balance is written into the text view once here and is not refreshed in
            // onResume.
            AdManager.showTotalCoins(coinManager,coinTextView);


            inviteButton = (Button) findViewById(R.id.InviteButtom);

            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On API 23 to 32, a missing permission makes checkStoragePermission
                    // request it itself with code 100. The else branch then asks again with code
                    // 23.
                    if (checkStoragePermission(InviteActivityTC.this)) {
                        // The image is decoded from a bundled drawable on every tap, then
                        // compressed at quality 100 into memory before it is written to a file.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // The timestamp gives each share its own file in the app-specific pictures
                        // directory, so earlier shares are not overwritten, and nothing here
                        // deletes them.
                        File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new StringBuilder("share_image_").append(System.currentTimeMillis()).append(".png").toString());

                        // A failed write is only logged, and the chooser still opens with the URI
                        // of the file, which may then be empty or missing.
                        try {
                            f.createNewFile();
                            FileOutputStream fo = new FileOutputStream(f);
                            fo.write(bytes.toByteArray());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The message is joined from literal pieces and ends with a store listing
                        // link built from getPackageName(), so the link follows the installed
                        // package id.
                        intent.putExtra(Intent.EXTRA_TEXT,new StringBuilder("*Gift Card* for get Free Cards and Earn coin.\n" +
                                "\n" +
                                "1. Collect Daily Bonus ").append("\ud83d\udcb5 \ud83d\udcb5").append(" .\n" +
                                "2. Play Quiz and win Coin.\n" +
                                "3. Daily get surprised gift.\n" +
                                "4. Watch Video ").append("\ud83c\udf9e").append(" Earn Coin.\n" +
                                "5. Refer Friend ").append("\ud83d\udc91").append(" get Coin .\n" +
                                "\n" +
                                " ").append("\ud83d\udc49\ud83c\udffb").append(" Please Install This App and on ").append("\ud83d\udcf1").append("\n\n Give 5 ").append("\ud83c\udf1f").append(" Rating With Review ").append("\u2712").append("\n\n\n")
                                .append("\ud83d\udc47\ud83c\udffb \ud83d\udc47\ud83c\udffb \ud83d\udc47\ud83c\udffb \ud83d\udc47\ud83c\udffb \n\nhttps://play.google.com/store/apps/details?id=")
                                .append(getPackageName())
                                .append("\n ")
                                .append("\ud83d\ude4f \ud83d\ude4f").append(" \ud83d\ude4f").toString());
                        // The authority is the package name plus ".fileprovider". It must match a
                        // FileProvider declared in the manifest whose paths cover this directory,
                        // or getUriForFile throws IllegalArgumentException.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(InviteActivityTC.this, getPackageName() + ".fileprovider", f));
                        // Lets the app picked in the chooser read the content URI without needing
                        // storage permissions of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Share Image"));
                    } else {
                        requestStoragePermission();
                    }
                }
            });


        }else {
            //no internet show message to User
            AdManager.showNoInternetDialog(InviteActivityTC.this);
        }

    }

    //   To check storage permission
    public final String storagePermissions[] = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE

    };

    /**
     * Uses request code 23, which differs from the 100 that checkStoragePermission uses.
     */
    private void requestStoragePermission() {
        //request the storage permissions needed for sharing
        ActivityCompat.requestPermissions(InviteActivityTC.this,storagePermissions, 23);
    }


    /**
     * Below API 23, permissions are granted at install time, so this returns true without
     * checking; from API 33 on, these permissions are never granted, and the app's own files
     * directory needs none, so it returns true too. On API 23 to 32, it returns false if either
     * storage permission is missing.
     */
    public static boolean checkStoragePermission(InviteActivityTC activity) {
        // Starts as true, so API levels outside 23 to 32 fall through without any check.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                hasPermission = false;
                // Calls the framework requestPermissions directly; that method exists from API 23,
                // which is the lower bound of the enclosing check.
                activity.requestPermissions(activity.storagePermissions, 100);
            }
        }
        return hasPermission;
    }



    @Override
    public void onPause() {
        super.onPause();

        // A Handler built with no arguments posts to the looper of the calling thread, here the
        // main thread, so the update runs 500 ms after the pause.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sends false here and true from onResume, with the same two keys. With delays of
                // 500 and 1000 ms, a pause less than 500 ms after a resume runs its update before
                // the resume's update.
                AdManager.adjustCounter(AdManager.userTrackerKey,AdManager.liveUserKey,false);
            }
        }, 500);
    }
    @Override
    public void onResume() {
        super.onResume();


        Handler handler1 = new Handler();

        // Define the code block to be executed
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey,AdManager.liveUserKey,true);
            }
        }, 1000);
    }




    /**
     * Counts nested showNextBanner calls along one fallback chain. Each call increments it before
     * recursing, and each call sets it back to 0 only after its nested calls have returned.
     */
    public int showNextBannerDepth = 0;

    /**
     * loadBanner calls this only when the network for bannerType is switched off, so the matching
     * status check below passes and the branch loads that network's fallback type. Example:
     * admobStatus "1" with admobFallback "3" sends loadBanner("2") here and then on to
     * loadBanner("3").
     */
    public void showNextBanner(String nextBannerType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNextBannerDepth > 6) {
            // Example: if types 1 and 2 are both off and fall back to each other, the seventh
            // nested call arrives with depth 7 and stops here.
            nextBannerType = "0";
        }

        // String.matches treats "1" as a regex that matches only the exact string "1", so values
        // such as "01" or " 1" match no branch.
        if(nextBannerType.matches("1")){
            //Try to show another Type Banner
            if(!SplashActivityTC.facebookStatus.matches("0")){
                loadBanner(SplashActivityTC.facebookFallback);
            }
        }else if(nextBannerType.matches("2")){
            //Try to show another Type Banner
            if(!SplashActivityTC.admobStatus.matches("0")){
                loadBanner(SplashActivityTC.admobFallback);

            }


        }else if(nextBannerType.matches("3")){
            //Try to show another Type Banner
            if(!SplashActivityTC.adManagerStatus.matches("0")){
                loadBanner(SplashActivityTC.adManagerFallback);

            }

        }else if(nextBannerType.matches("4")){
            //Try to show another Type Banner
            if(!SplashActivityTC.adColonyStatus.matches("0")){
                loadBanner(SplashActivityTC.adColonyFallback);

            }


        }else if(nextBannerType.matches("5")){
            //Try to show another Type Banner
            if(!SplashActivityTC.startAppStatus.matches("0")){
                loadBanner(SplashActivityTC.startAppFallback);
            }
        }

        else if(nextBannerType.matches("6")){
            //Try to show another Type Banner
            if(!SplashActivityTC.qurekaStatus.matches("0")){
                loadBanner(SplashActivityTC.qurekaFallbackType);

            }
        }
        showNextBannerDepth = 0;
    }


    /**
     * A status of "0" means that network is switched on. Its second flag must also be "0" for an
     * ad to show, and if it is not, nothing is shown and no fallback is tried. Types 1 to 5 each
     * try one network, type 6 only controls the Qureka frame, and any other value does nothing.
     */
    public void loadBanner(String bannerType) {


        if(bannerType.matches("1")){

            if(SplashActivityTC.facebookStatus.matches("0")){
                if(SplashActivityTC.facebookBannerStatus.matches("0")){

                    NativeAdLayout nativeAdLayout=(NativeAdLayout)findViewById(R.id.NativeBannerAdLayout);
                    NativeAdLoader.showNativeBanner(this,nativeAdLayout,SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex),bannerCardView);


                }

            }else {
                showNextBanner(bannerType);
            }






        }else if(bannerType.matches("2")){

            if(SplashActivityTC.admobStatus.matches("0")){
                if(SplashActivityTC.adMobBannerStatus.matches("0")){

                    //Call AdView For Full Width Ad
                    LinearLayout bannerLayout=(LinearLayout) findViewById(R.id.bannerId);

                    AdView adView = new AdView(InviteActivityTC.this);
                    // The Mobile Ads SDK needs the unit id set before the ad loads, and it can be
                    // set only once per AdView, so a new view is built and appended on each call.
                    adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                    bannerLayout.addView(adView);
                    AdmobAdsHelperTC.loadBannerAd(InviteActivityTC.this,adView,bannerCardView);

                }

            }else {
                showNextBanner(bannerType);
            }




        }else if(bannerType.matches("3")){

            if(SplashActivityTC.adManagerStatus.matches("0")){
                if(SplashActivityTC.adManagerFlag.matches("0")){


                    //Show Now Ad Manager Banner
                    FrameLayout frameLayout=(FrameLayout)findViewById(R.id.AdManagerBannerAdsFrameLayout);

                    AdManagerAdView bannerView=new AdManagerAdView(InviteActivityTC.this);

                    // List.get throws IndexOutOfBoundsException if adManagerBannerIds is shorter
                    // than the index.
                    bannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));

                    bannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

                    //Remove Previous Ad before show new One
                    frameLayout.removeAllViews();
                    // Clearing the frame first keeps at most one Ad Manager view in it across
                    // repeated loads.
                    frameLayout.addView(bannerView);

                    c.g.b.d.e0.h.U(InviteActivityTC.this,bannerView,bannerCardView);

                }

            }else {
                showNextBanner(bannerType);
            }







        }else if(bannerType.matches("4")){

            if(SplashActivityTC.adColonyStatus.matches("0")){
                if(SplashActivityTC.adColonyFlag.matches("0")){


                    //Show Now AdcolonyBanner Ad Manager
                    RelativeLayout bannerLayout=(RelativeLayout)findViewById(R.id.AdColonyBannerAdLayout);
                    // The AdColony layout, bannerCardView and unit id are passed to
                    // AdColonyAdLoader, which does the loading.
                    AdColonyAdLoader.showNativeAd(this,bannerLayout,bannerCardView,SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));




                }

            }else {
                showNextBanner(bannerType);
            }




        }else if(bannerType.matches("5")){

            if(SplashActivityTC.startAppStatus.matches("0")){
                if(SplashActivityTC.startAppFlag.matches("0")){


                    //show startApp banner
                    Banner bannerLayout=(Banner) findViewById(R.id.startAppBanner);

                    c.g.b.d.e0.h.b(bannerLayout,bannerCardView);


                }

            }else {
                showNextBanner(bannerType);
            }




        }

        else if(bannerType.matches("6")){

            if(SplashActivityTC.qurekaStatus.matches("0")){
                // With Qureka switched on, a flag other than "0" hides the frame. When both are
                // "0", the frame is left as laid out and shows the clickable banner image bound in
                // onCreate.
                if(!(SplashActivityTC.qurekaFlag.matches("0"))){
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            }else{
                // Unlike types 1 to 5, a Qureka status other than "0" hides the frame instead of
                // trying a fallback.
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        }

    }


}
