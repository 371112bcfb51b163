/*
 * Builds a transaction-history screen that also shows one banner ad chosen from settings held as
 * static fields on SplashActivityTC. When a network is available, onCreate shuffles the AdManager
 * indexes, shows the banner, sets up two images that open a URL in Chrome, shows the coin total,
 * copies every row of the CoinCounter table into the static transList, and attaches TransAdapet to
 * the RecyclerView. TransAdapet and TransViewHolder read transList by position, so the list must
 * be filled before the adapter is set. showBannerAd and tryShowAdType call each other to move past
 * disabled ad networks. onResume and onPause call AdManager.adjustCounter after a delay.
 */
package com.talrivio.giftcard.Task.Transaction;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.taskdb.CoinCounter;
import app.ads.data.model.TransactionItem;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdView;

public class TransactionActivityTC extends AppCompatActivity {

    /**
     * Used only to show the coin total; the row query below opens its own CoinCounter.
     */
    public CoinCounter dbHelper = new CoinCounter(this);
    public TextView totalCoinText;
    /**
     * Static, so every instance of this activity shares one list; each onCreate clears and refills
     * it, and the adapter reads it directly rather than holding a copy.
     */
    public static List<TransactionItem> transList = new ArrayList<>();
    public RecyclerView Recy;
    public CardView cardView;
    public FrameLayout frameLayout;
    public ImageView qImage, qImage2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new AdsInitializer(this);
        // Without a network, none of the views below are set up, and the list is neither filled
        // nor attached.
        if (AdManager.isNetworkAvailable(this)) {
            // The randomized indexes pick entries from the id lists in showBannerAd and from
            // qurekaUrls in the click handlers, so they must be set before either runs.
            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            cardView = (CardView) findViewById(R.id.BannerAdsCardView);
            frameLayout = (FrameLayout) findViewById(R.id.QurekaBannerFrameLayout);
            // A bannerAdOrder of "0" picks adsType; any other value picks secondBannerAd.
            if (SplashActivityTC.bannerAdOrder.matches("0")) {
                //show first one
                showBannerAd(SplashActivityTC.adsType);
            } else {
                showBannerAd(SplashActivityTC.secondBannerAd);
            }


            qImage = (ImageView) findViewById(R.id.QurekaBannerImageview);
            qImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    // Both images open the same qurekaUrls entry, chosen by
                    // AdManager.startAppIndex.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(TransactionActivityTC.this, intent);
                }
            });

            qImage2 = (ImageView) findViewById(R.id.QurekaImageview);
            Glide.with(this).load(R.drawable.q5).into(qImage2);
            qImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(TransactionActivityTC.this, intent);
                }
            });

            totalCoinText = (TextView) findViewById(R.id.totalcoinTextView);
            AdManager.showTotalCoins(dbHelper, totalCoinText);
            // list is the same object as transList, so clearing and adding here changes what the
            // adapter shows.
            List<TransactionItem> list = transList;
            CoinCounter counter = new CoinCounter(this);
            // Selects every column of the table named by counter.tableName, with no order and no
            // filter.
            Cursor c = counter.getReadableDatabase().rawQuery(new StringBuilder("select * from ").append(counter.tableName).toString(), null);
            // If the table is empty, getCount is 0 and the loop below never runs, leaving
            // transList empty.
            c.moveToFirst();
            list.clear();
            for (int i = 0; i < c.getCount(); i++) {
                TransactionItem item = new TransactionItem();
                // Columns are read by position, so the table's column order must be id, cart,
                // amount, date, time.
                String id = c.getString(0);
                String cart = c.getString(1);
                String amount = c.getString(2);
                String date = c.getString(3);
                String time = c.getString(4);
                // Moving the cursor here is harmless because all five values for this row have
                // already been read into locals.
                c.moveToNext();
                item.id = id;
                item.cart = cart;
                item.amount = amount;
                item.date = date;
                item.time = time;
                list.add(item);
            }
            Recy = (RecyclerView) findViewById(R.id.trans_recycle);
            TransAdapet adapet = new TransAdapet();
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            Recy.setLayoutManager(layoutManager);
            Recy.setAdapter(adapet);

        } else {
            AdManager.showNoInternetDialog(this);
        }
    }

    /**
     * Holds the five text views and the image of one coindata_item_tc row; the image is looked up
     * but never set in onBindViewHolder.
     */
    public class TransViewHolder extends RecyclerView.ViewHolder {

        public final TextView idtextview, carttextview, amounttextview, datetextview, timetextview;
        public ImageView image;

        public TransViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img);
            idtextview = itemView.findViewById(R.id.idTextview);
            carttextview = itemView.findViewById(R.id.cartTextview);
            amounttextview = itemView.findViewById(R.id.amountTextview);
            datetextview = itemView.findViewById(R.id.dateTextview);
            timetextview = itemView.findViewById(R.id.timeTextview);

        }
    }

    /**
     * Raw RecyclerView.Adapter, so onBindViewHolder must cast the holder; this only works because
     * onCreateViewHolder always returns a TransViewHolder.
     */
    public class TransAdapet extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.coindata_item_tc, parent, false);
            return new TransViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TransactionActivityTC.TransViewHolder transViewHolder = (TransactionActivityTC.TransViewHolder) holder;
            // The id is shown with a trailing period, so an id of "3" is shown as "3.".
            transViewHolder.idtextview.setText(new StringBuilder().append(transList.get(position).id).append(".").toString());
            transViewHolder.carttextview.setText(transList.get(position).cart);
            transViewHolder.amounttextview.setText(transList.get(position).amount);
            transViewHolder.datetextview.setText(transList.get(position).date);
            transViewHolder.timetextview.setText(transList.get(position).time);
        }

        @Override
        public int getItemCount() {
            // The row count follows the static list, which is complete by the time the adapter is
            // attached in onCreate.
            return transList.size();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The no-argument Handler posts to this thread's looper; the false call runs 500 ms after
        // the pause, and the true call in onResume runs 1000 ms after the resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.adjustCounter(AdManager.userTrackerKey, AdManager.liveUserKey, false);
            }
        }, 500);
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
     * Values "1" to "6" pick, in order, Facebook, AdMob, Ad Manager, AdColony, StartApp and
     * Qureka. A network status of "0" lets the branch go on to its banner status, and a banner
     * status of "0" loads the ad into cardView. Any other network status hands off to
     * tryShowAdType. If the network is on but its banner is off, nothing is shown and there is no
     * fallback.
     */
    public void showBannerAd(String adType) {
        if (adType.matches("1")) {
            if (SplashActivityTC.facebookAdStatus.matches("0")) {
                if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                    // The Facebook banner id is chosen with AdManager.adColonyListIndex.
                    NativeAdLayout framelayout = (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout);
                    NativeAdLoader.showNativeBanner(this, framelayout, SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex), cardView);
                }
            } else {
                tryShowAdType(adType);
            }
        } else if (adType.matches("2")) {
            if (SplashActivityTC.admobAdStatus.matches("0")) {
                if (SplashActivityTC.admobBannerStatus.matches("0")) {
                    LinearLayout layout = (LinearLayout) findViewById(R.id.bannerId);
                    AdView adView = new AdView(this);
                    // The banner view is made in code and added to the layout before loading, so
                    // the ad loads inside the bannerId layout.
                    adView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                    layout.addView(adView);
                    AdmobAdsHelperTC.loadBannerAd(this, adView, cardView);
                }
            } else {
                tryShowAdType(adType);
            }
        } else if (adType.matches("3")) {
            if (SplashActivityTC.adManagerAdStatus.matches("0")) {
                if (SplashActivityTC.adManagerBannerStatus.matches("0")) {
                    FrameLayout layout = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);
                    AdManagerAdView adView = new AdManagerAdView(this);
                    adView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                    adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                    // Clearing the frame first means a second call replaces the banner view
                    // instead of adding another one.
                    layout.removeAllViews();
                    layout.addView(adView);
                    c.g.b.d.e0.h.U(this, adView, cardView);
                }
            } else {
                tryShowAdType(adType);
            }
        } else if (adType.matches("4")) {
            if (SplashActivityTC.adColonyAdStatus.matches("0")) {
                if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                    RelativeLayout framelayout = (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout);
                    AdColonyAdLoader.showNativeAd(this, framelayout, cardView, SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex));
                }
            } else {
                tryShowAdType(adType);
            }
        } else if (adType.matches("5")) {
            if (SplashActivityTC.startAppAdStatus.matches("0")) {
                if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                    Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
                    c.g.b.d.e0.h.b(startAppBanner, cardView);
                }
            } else {
                tryShowAdType(adType);
            }
        } else if (adType.matches("6")) {
            // The Qureka case never falls back; it hides the frame unless both its statuses are
            // "0", which leaves the static Qureka image visible.
            if (SplashActivityTC.qurekaAdStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    frameLayout.setVisibility(View.GONE);
                }
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            // Any value outside "1" to "6", such as "0", reaches tryShowAdType, which matches no
            // branch there and just resets the depth.
            tryShowAdType(adType);
        }
    }



    // When the requested ad type is disabled, shows the ad type configured to follow it
    public int tryShowAdTypeDepth = 0;

    /**
     * Each call increments the depth before it recurses, so nesting deepens along a chain.
     * Example: Facebook and AdMob are both off, facebookNextAd is "2" and admobNextAd is "1". Then
     * "1", "2", "1" and so on alternate until the seventh call, where the depth is 7, the type is
     * forced to "0" and the chain ends.
     */
    public void tryShowAdType(String adType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++tryShowAdTypeDepth > 6) {
            adType = "0";
        }
        if (adType.matches("1")) {
            // This repeats the condition under which showBannerAd called in; it follows the
            // network's configured next ad type only when that network is off.
            if (!SplashActivityTC.facebookAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.facebookNextAd);
            }
        } else if (adType.matches("2")) {
            if (!SplashActivityTC.admobAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.admobNextAd);
            }
        } else if (adType.matches("3")) {
            if (!SplashActivityTC.adManagerAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.adManagerNextAd);
            }
        } else if (adType.matches("4")) {
            if (!SplashActivityTC.adColonyAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.adColonyNextAd);
            }
        } else if (adType.matches("5")) {
            if (!SplashActivityTC.startAppAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.startAppNextAd);
            }
        } else if (adType.matches("6")) {
            if (!SplashActivityTC.qurekaAdStatus.matches("0")) {
                showBannerAd(SplashActivityTC.qurekaNextAd);
            }
        }
        // Each frame resets the depth as it unwinds, so the next separate showBannerAd chain
        // starts counting from zero.
        tryShowAdTypeDepth = 0;
    }

}
