/*
 * Handles a tap on one card in the card list. When appStatus is "1", it compares the coin total
 * with that card's price from coinValues. Too few coins opens a dialog with a native ad slot, a
 * join link and a close button; enough coins opens a buy dialog. Confirming the buy records a
 * negative "Purchase Card" entry, refreshes the shown total and opens a non-cancelable reward
 * dialog kept in AdManager's static fields.
 */
package app.reward;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ads.ActionClickListener;
import app.ads.AdManager;
import app.ads.ChromeOpenListener;
import app.ads.TelegramJoinListener;
import app.taskdb.CoinCounter;
import helpers.StringHelper;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.R;
import com.talrivio.giftcard.Task.Reward.AllCardActivityTC;

public class CardPurchaseClickListener implements View.OnClickListener
{
    /**
     * Adapter whose activity supplies the coin helper, the prices, the text views and the ad
     * methods used below.
     */
    public final AllCardActivityTC.CardAdapter host;
    /**
     * Position of the tapped card; it indexes coinValues, so it must lie within that array's
     * bounds.
     */
    public final int index;

    public CardPurchaseClickListener(AllCardActivityTC.CardAdapter adapter,int position)
    {
        this.host = adapter;
        this.index = position;
    }

    @Override
    public void onClick(View view)
    {
        // String.matches is a whole-string regex test, so only exactly "1" enables purchases; any
        // other status makes the tap do nothing.
        if(host.activity.appStatus.matches("1"))
        {
            // The returned value, held in leaderboard, is the balance checked against the card's
            // price.
            int leaderboard = AdManager.showTotalCoins(this.host.activity.coinHelper,
                    this.host.activity.totalCoinText);
            // The comparison is strict: with a price of 500, a balance of 499 gets this dialog,
            // while exactly 500 goes to the buy dialog.
            if(leaderboard < this.host.activity.coinValues[this.index])
            {
                Dialog dialog = new Dialog(host.activity);
                dialog.setContentView(R.layout.dialog_nocoin_collect_tc);
                // Not cancelable, so the back key cannot close it; the dialog is left through its
                // own views.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Width is 50 less than c.g.b.d.e0.h.L(). The -2 height is
                // WRAP_CONTENT.
                dialog.getWindow()
                        .setLayout(c.g.b.d.e0.h.L() - 50,-2);

                CardView buysavingcoinscardview =(CardView) dialog.findViewById(R.id.morecoin);
                CardView closeDialogCardView =(CardView) dialog.findViewById(R.id.exit);
                // These activity fields are pointed at this dialog's views before showNativeAd is
                // called, so they refer to this dialog during that call.
                host.activity.titleTextView = dialog.findViewById(R.id.JoinTelegram);
                host.activity.nativeAdCardView =(CardView)dialog.findViewById(R.id.NativeAdsCardView);
                host. activity.nativeAdFrame = (FrameLayout)dialog.findViewById(R.id.QurekaNativeFrameLayout);
                // Exactly "0" selects adsType; any other mode selects secondaryNativeAdId.
                if (SplashActivityTC.nativeAdMode.matches("0")) {

                    host.activity .showNativeAd(SplashActivityTC.adsType, dialog);
                } else {
                    host.activity. showNativeAd(SplashActivityTC.secondaryNativeAdId, dialog);
                }

                ImageView QurekaNativeImageView= (ImageView)dialog.findViewById(R.id.QurekaNativeImageView);
                // Tapping the ad image opens the qurekaLinks entry at AdManager.startAppIndex
                // through an ACTION_VIEW intent bound to the browser package named in the code.
                QurekaNativeImageView.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent chromeIntent = StringHelper.createIntent(Intent.ACTION_VIEW, "com.android.chrome");
                        chromeIntent.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));

                        AdManager.openInBrowser(host.activity, chromeIntent);

                    }
                });

                // The title view works as a join link. The messenger package is checked first
                // because starting an intent bound to an uninstalled package throws
                // ActivityNotFoundException; without it, the user gets a toast instead.
                host.activity.titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdManager.isPackageInstalled(host.activity,
                                "org.telegram.messenger")) {
                            Intent telegram = StringHelper.createIntent(Intent.ACTION_VIEW,
                                    "org.telegram.messenger");
                            telegram.setData(Uri.parse("https://invite.example/joinchat/example"));
                            host.activity.startActivity(telegram);
                        } else {
                            Toast.makeText(host.activity, "Please install telegram...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                closeDialogCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close, like exit in the buy dialog, routes through showRotatingAd with 1.
                        AllCardActivityTC.showRotatingAd(host.activity , 1);

                    }

                });


                dialog.show();
            }
            else

            {


                // A balance at or above the price reaches this buy dialog, which has the same
                // size, cancel behavior and native ad choice as the low-coin one.
                Dialog showBuyCardDialog  = new Dialog(host.activity );

                showBuyCardDialog .setContentView(R.layout.buycard_dialog_tc);
                showBuyCardDialog .setCancelable(false);
                showBuyCardDialog .getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                showBuyCardDialog .getWindow()
                        .setLayout(c.g.b.d.e0.h.L() - 50,-2);

                CardView buyCard = (CardView) showBuyCardDialog .findViewById(R.id.BuyCardview);
                CardView exit = (CardView) showBuyCardDialog .findViewById(R.id.ExitCardview);
                ImageView buycardimg =   showBuyCardDialog .findViewById(R.id.cardimg);
                // As in the low-coin dialog, these fields are repointed to this dialog before
                // showNativeAd runs.
                host.activity. nativeAdCardView =(CardView)showBuyCardDialog .findViewById(R.id.NativeAdsCardView);
                host.activity.nativeAdFrame = (FrameLayout)showBuyCardDialog  .findViewById(R.id.QurekaNativeFrameLayout);
                if (SplashActivityTC.nativeAdMode.matches("0")) {

                    host.activity .showNativeAd(SplashActivityTC.adsType, showBuyCardDialog );
                } else {
                    host.activity. showNativeAd(SplashActivityTC.secondaryNativeAdId, showBuyCardDialog );
                }
                ImageView QurekaImage = (ImageView) showBuyCardDialog .findViewById(R.id.QurekaNativeImageView);
                QurekaImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent PublisherLink = StringHelper.createIntent(Intent.ACTION_VIEW,
                                "com.android.chrome");
                        PublisherLink.setData(Uri.parse(SplashActivityTC.qurekaLinks.get(AdManager.startAppIndex)));
                        AdManager.openInBrowser(host.activity, PublisherLink);
                    }
                });
                buyCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first, so the buy dialog is gone before the reward dialog
                        // opens.
                        showBuyCardDialog .dismiss();
                        // The price is stored as a negative amount: a card costing 500 is recorded
                        // as -500 under "Purchase Card".
                        host.activity.coinHelper.insertTask("Purchase Card",
                                -host.activity.coinValues[index]);
                        // Runs after the insert, so the refresh happens once the deduction is
                        // written.
                        AdManager.showTotalCoins(host.activity .coinHelper, host.activity .totalCoinText);
                        final  AllCardActivityTC mActivity1 = host.activity ;
                        CoinCounter coinCounter1 = new CoinCounter(mActivity1);


                        // The reward dialog lives in a static AdManager field, so each purchase
                        // replaces whatever dialog was stored there before.
                        AdManager.rewardDialog = new Dialog(mActivity1);
                        AdManager.rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        AdManager.rewardDialog.setContentView(R.layout.withdrawailoag_item_tc);
                        AdManager.rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        AdManager.rewardDialog.getWindow()
                                .setLayout(c.g.b.d.e0.h.L() - 50,-2);

                        // Both back presses and outside taps are blocked for this dialog.
                        AdManager.rewardDialog.setCancelable(false);
                        AdManager.rewardDialog.setCanceledOnTouchOutside(false);
                        // Shown before its views are looked up; setContentView has already
                        // inflated them, so the lookups still succeed.
                        AdManager.rewardDialog.show();
                        Button cancel = (Button) AdManager.rewardDialog.findViewById(R.id.cancleBuutoon);
                        TextView JoinTelegram = AdManager.rewardDialog.findViewById(R.id.JoinTelegram);
                        // Unlike the dialogs above, the native ad slots here are AdManager's
                        // static fields, and loading goes through AdManager.loadNativeAd with the
                        // activity passed in.
                        AdManager.nativeAdCard =(CardView)AdManager.rewardDialog.findViewById(R.id.NativeAdsCardView);
                        AdManager.qurekaFrameLayout = (FrameLayout)AdManager.rewardDialog.findViewById(R.id.QurekaNativeFrameLayout);
                        if (SplashActivityTC.nativeAdMode.matches("0")) {

                            AdManager.loadNativeAd(SplashActivityTC.adsType, mActivity1, AdManager.rewardDialog);
                        } else {
                            AdManager.loadNativeAd(SplashActivityTC.secondaryNativeAdId, mActivity1, AdManager.rewardDialog);
                        }
                        ImageView QurekaNativeImageView= (ImageView)AdManager.rewardDialog.findViewById(R.id.QurekaNativeImageView);
                        // The ad image, join link and cancel taps are handed to shared listener
                        // classes, each given the activity.
                        QurekaNativeImageView.setOnClickListener(new ChromeOpenListener(mActivity1));
                        JoinTelegram.setOnClickListener(new TelegramJoinListener(mActivity1));
                        cancel.setOnClickListener(new ActionClickListener(mActivity1));

                    }
                });

                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllCardActivityTC.showRotatingAd(host.activity ,1);

                    }


                });


                showBuyCardDialog.show();


            }
        }
    }
}
