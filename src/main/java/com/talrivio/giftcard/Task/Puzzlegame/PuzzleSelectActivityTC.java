/*
 * Shows a grid of puzzle images from the app's img assets. When a cell is tapped, it builds an
 * intent for PuzzleActivityTC and decides whether an interstitial must come first. The decision
 * reads static fields imported from AdManager and SplashActivityTC: per-network status strings,
 * where "0" lets a network show, network codes "1" to "6", next and failed fallback codes,
 * intervals, counts and sequence counters. When its ad closes, each interstitial path calls
 * openPuzzleActivity; a load failure instead walks the failed-type chain through
 * showAdDismissLoading. Fallback walks recurse and are capped at six steps by depth fields. At
 * creation, a banner is picked by the same codes, with showBannerAd and showNextBanner walking the
 * next-type chain.
 */
package com.talrivio.giftcard.Task.Puzzlegame;

import static app.ads.AdManager.*;
import static com.talrivio.giftcard.Activity.SplashActivityTC.*;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdsInitializer;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.puzzle.PuzzleSelectAdCallback;
import app.puzzle.PuzzleSelectRewardCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.io.IOException;

public class PuzzleSelectActivityTC extends AppCompatActivity {
    /**
     * Holds the AdMob interstitial from onAdLoaded so it can be shown and given its full-screen
     * callback; a failed load sets it back to null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    /**
     * Ad Manager counterpart of admobInterstitialAd, filled in onAdLoaded and cleared on a failed
     * load.
     */
    public AdManagerInterstitialAd adManagerInterstitialAd;
    /**
     * Created anew by every showFacebookInterstitial call and destroyed and set to null on
     * dismissal or error, which is why onAdLoaded and onError test it for null first.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * AdColony ad handed over in onRequestFilled; onClosed destroys it and resets it to null.
     */
    public AdColonyInterstitial rewardedHandle;

    /**
     * Card around the banner slot, handed to each banner loader together with its ad container.
     */
    public CardView bannerCard;
    /**
     * Container of the static qureka banner; showBannerAd hides it when the qureka banner may not
     * show.
     */
    public FrameLayout qurekaBannerLayout;
    public ImageView qurekaBannerImage;

    /**
     * Two-step state of the qureka close button in mode "0": 0 means the next tap opens the link,
     * 1 means the next tap closes the dialog. Being a field, a 1 left by one dialog carries into
     * the next dialog.
     */
    public int chromeOpenState = 0;
    /**
     * Target of every ad path. It stays null until the first grid click builds it, so
     * openPuzzleActivity relies on a click having happened.
     */
    public Intent puzzleIntent;
    /**
     * One StartApp ad object reused by every showStartAppAd load; StartAppAdEventListener shows it
     * once a load succeeds.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Used when two networks' intervals both divide the click counter. It shows the network
     * numbered by defaultAdType if both its statuses are "0"; otherwise that network's next-type
     * chain picks another. A value outside 1..6 falls to showNextAdType. Example: defaultAdType 2
     * with adMobInterstitialStatus "1" calls showAdOrFallback(adMobNextAdType, adIdx).
     */
    public void showAdByDefaultType(int adIdx) {
        switch (defaultAdType) {
            case 1: {
                if (facebookAdsStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                    showFacebookInterstitial(adIdx);
                } else {
                    showAdOrFallback(facebookNextAdType, adIdx);
                }
                break;
            }
            case 2: {
                if (adMobAdsStatus.matches("0") && adMobInterstitialStatus.matches("0")) {
                    showAdMobInterstitial(adIdx);
                } else {
                    showAdOrFallback(adMobNextAdType, adIdx);
                }
                break;
            }
            case 3: {
                if (adManagerAdsStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                    showAdManagerInterstitial(adIdx);
                } else {
                    showAdOrFallback(adManagerNextAdType, adIdx);
                }
                break;
            }
            case 4: {
                if (adColonyAdsStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                    showRewardedInterstitial(adIdx);
                } else {
                    showAdOrFallback(adColonyNextAdType, adIdx);
                }
                break;
            }
            case 5: {
                if (startAppAdsStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                    showStartAppAd(adIdx);
                } else {
                    showAdOrFallback(startAppNextAdType, adIdx);
                }
                break;
            }
            case 6: {
                if (qurekaAdsStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                    showQurekaAd(adIdx);
                } else {
                    showAdOrFallback(qurekaNextAdType, adIdx);
                }
                break;
            }
            default:
                showNextAdType(adIdx);
        }
    }

    /**
     * Shows the network named by the adsType string when both its statuses are "0". Otherwise
     * showNextAdType either follows that network's next-type chain or, for a code outside 1..6,
     * opens the puzzle without an ad. Used when a sequence count is zero or when adSequenceMode or
     * adSequenceLock is non-zero.
     */
    public void showAdByType(int adIdx) {

        if (adsType.matches("1") && facebookInterstitialStatus.matches("0") && facebookAdsStatus.matches("0")) {
            showFacebookInterstitial(adIdx);
        } else if (adsType.matches("2") && adMobInterstitialStatus.matches("0") && adMobAdsStatus.matches("0")) {
            showAdMobInterstitial(adIdx);
        } else if (adsType.matches("3") && adManagerInterstitialStatus.matches("0") && adManagerAdsStatus.matches("0")) {
            showAdManagerInterstitial(adIdx);
        } else if (adsType.matches("4") && adColonyInterstitialStatus.matches("0") && adColonyAdsStatus.matches("0")) {
            showRewardedInterstitial(adIdx);
        } else if (adsType.matches("5") && startAppInterstitialStatus.matches("0") && startAppAdsStatus.matches("0")) {
            showStartAppAd(adIdx);
        } else if (adsType.matches("6") && qurekaInterstitialStatus.matches("0") && qurekaAdsStatus.matches("0")) {
            showQurekaAd(adIdx);
        } else {
            showNextAdType(adIdx);
        }
    }

    /**
     * Depth of the current showAdOrFallback walk. Each call adds one before it recurses and clears
     * it after, so only a chain of nested fallbacks can push it past 6.
     */
    public int showAdOrFallbackDepth = 0;

    /**
     * Follows each network's next-type chain until it reaches an enabled network. A code outside
     * "1".."6" ends the chain and opens the puzzle with no ad. The chain must reach an enabled
     * network or such a code; a cycle of disabled networks, e.g. 1 -> 2 -> 1 with both off,
     * ends after six steps. String.matches compares the whole string, so "01" does not match "0".
     */
    public void showAdOrFallback(String adType, int adIdx) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdOrFallbackDepth > 6) {
            adType = "0";
        }
        if (adType.matches("1")) {
            if (facebookAdsStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                showFacebookInterstitial(adIdx);
            } else {
                showAdOrFallback(facebookNextAdType, adIdx);
            }
        } else if (adType.matches("2")) {
            if (adMobAdsStatus.matches("0") && adMobInterstitialStatus.matches("0")) {
                showAdMobInterstitial(adIdx);
            } else {
                showAdOrFallback(adMobNextAdType, adIdx);
            }
        } else if (adType.matches("3")) {
            if (adManagerAdsStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                showAdManagerInterstitial(adIdx);
            } else {
                showAdOrFallback(adManagerNextAdType, adIdx);
            }
        } else if (adType.matches("4")) {
            if (adColonyAdsStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                showRewardedInterstitial(adIdx);
            } else {
                showAdOrFallback(adColonyNextAdType, adIdx);
            }
        } else if (adType.matches("5")) {
            if (startAppAdsStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                showStartAppAd(adIdx);
            } else {
                showAdOrFallback(startAppNextAdType, adIdx);
            }
        } else if (adType.matches("6")) {
            if (qurekaAdsStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                showQurekaAd(adIdx);
            } else {
                showAdOrFallback(qurekaNextAdType, adIdx);
            }
        } else {
            openPuzzleActivity();
        }
        // Cleared after the nested call returns, so the cap sees the full depth while the chain is
        // walked. The started ad loads asynchronously, so a later load failure begins a separate
        // walk in showAdDismissLoading.
        showAdOrFallbackDepth = 0;
    }

    /**
     * Builds the grid and banner only when the network is available; otherwise it only shows the
     * no-internet dialog, and no cell can start the puzzle.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_puzzle_select);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created before any ad code runs; the instance is not kept in a field.
        new AdsInitializer(this);

        if (isNetworkAvailable(this)) {
            // Called before the banner and click handlers, which read index fields such as
            // mainListIndex, qurekaIndex and adMobInterstitialIndex to pick ids and links.
            randomizeAdManagerIndexes();
            randomizeAdMobIndexes();
            randomizeFacebookIndexes();
            randomizeMainIndexes();
            randomizeQurekaIndexes();

            bannerCard = (CardView) findViewById(R.id.BannerAdsCardView);
            qurekaBannerLayout = (FrameLayout) findViewById(R.id.QurekaBannerFrameLayout);

            // A bannerTypeMode of "0" reuses the interstitial code adsType for the banner; any
            // other value uses the separate bannerAdType code.
            if (bannerTypeMode.matches("0")) {
                showBannerAd(adsType);
            } else {
                showBannerAd(bannerAdType);
            }

            qurekaBannerImage = (ImageView) findViewById(R.id.QurekaBannerImageview);
            // Opens qurekaLinks at startAppIndex, with the intent limited to the
            // com.android.chrome package; openInBrowser receives the intent and does the launch.
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(qurekaLinks.get(startAppIndex)));
                    openInBrowser(PuzzleSelectActivityTC.this, intent);
                }
            });

            GridView grid;
            String[] assetNames;
            AssetManager assetManager = getAssets();
            try {
                // Names of the files under assets/img. If listing throws, control jumps to the
                // catch, and the grid gets neither an adapter nor a click handler.
                assetNames = assetManager.list("img");
                grid = (GridView) findViewById(R.id.grid);
                // The adapter draws the cells; a click position maps back to a file name through
                // assetNames.
                grid.setAdapter(new PuzzleGridAdapter(this));

                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View v, int position, long id) {
                        // Built on every click before any ad logic, since every ad path ends by
                        // starting this intent.
                        puzzleIntent = new Intent(getApplicationContext(), PuzzleActivityTC.class);
                        // The modulo wraps positions past the number of names, e.g. position 7
                        // with 5 names sends the name at index 2.
                        puzzleIntent.putExtra("assetName", assetNames[position % assetNames.length]);

                        // Runs on each click before the interval check, so the network codes read
                        // below are the ones rotateAdsType leaves.
                        rotateAdsType(PuzzleSelectActivityTC.this);

                        // Only every adInterval-th value of adCounter shows an ad; other clicks
                        // open the puzzle at once. With adInterval 3, counters 0, 3 and 6 show an
                        // ad. With adInterval 0 no click shows one.
                        if (adInterval != 0 && adCounter % adInterval == 0) {
                            // When both are 0, the counted sequence or the per-network interval
                            // schedule runs; any other value shows the adsType network directly
                            // through showAdByType.
                            if (adSequenceMode == 0 && adSequenceLock == 0) {
                                // Interval mode runs only when adInterval is 1 and every
                                // per-network interval is at least 1; that condition also keeps
                                // the modulo tests below from dividing by zero. In any other case
                                // the counted sequence runs. Example: adInterval 1 with
                                // qurekaAdInterval 0 uses the sequence.
                                if (!(adInterval == 1 && facebookAdInterval >= 1 && adMobAdInterval >= 1 && adManagerAdInterval >= 1 && adColonyAdInterval >= 1 && startAppAdInterval >= 1 && qurekaAdInterval >= 1)) {
                                    // Each network shows its configured count in turn, then hands over to the next one
                                    if (!(adMobAdCount == 0 || facebookAdCount == 0 || adManagerAdCount == 0 || adColonyAdCount == 0 || startAppAdCount == 0 || qurekaAdCount == 0)) {
                                        // After any handoff, exactly one sequence counter lies in
                                        // 1..its count, because a handoff sets the next network's
                                        // counter to 1 and the other five to 0; this else-if chain
                                        // finds that network. Example: with facebookAdCount 2 and
                                        // its counter at 1, a click shows Facebook and moves the
                                        // counter to 2. The next ad click shows Facebook again and
                                        // moves it to 3, which passes 2 and hands over to AdMob.
                                        if (facebookSequenceCounter <= facebookAdCount && facebookSequenceCounter > 0) {
                                            if (facebookInterstitialStatus.matches("0") && facebookAdsStatus.matches("0")) {
                                                showFacebookInterstitial(0);
                                            } else {
                                                showAdOrFallback(facebookNextAdType, 0);
                                            }
                                            // The slot is counted even when the network was off
                                            // and its fallback chain showed another ad, so an off
                                            // network still uses up its turns.
                                            facebookSequenceCounter++;
                                            if (facebookSequenceCounter > facebookAdCount) {
                                                facebookSequenceCounter = 0;
                                                // Handoff to the AdMob counter; the next ad click
                                                // takes the AdMob branch.
                                                admobSequenceCounter = 1;
                                                adManagerSequenceCounter = 0;
                                                adColonySequenceCounter = 0;
                                                startAppSequenceCounter = 0;
                                                qurekaSequenceCounter = 0;
                                            }
                                        } else {
                                            if (admobSequenceCounter <= adMobAdCount && admobSequenceCounter > 0) {
                                                if (adMobInterstitialStatus.matches("0") && adMobAdsStatus.matches("0")) {
                                                    showAdMobInterstitial(0);
                                                } else {
                                                    showAdOrFallback(adMobNextAdType, 0);
                                                }
                                                admobSequenceCounter++;
                                                if (admobSequenceCounter > adMobAdCount) {
                                                    facebookSequenceCounter = 0;
                                                    admobSequenceCounter = 0;
                                                    adManagerSequenceCounter = 1;
                                                    adColonySequenceCounter = 0;
                                                    startAppSequenceCounter = 0;
                                                    qurekaSequenceCounter = 0;
                                                }
                                            } else {
                                                if (adManagerSequenceCounter <= adManagerAdCount && adManagerSequenceCounter > 0) {
                                                    if (adManagerInterstitialStatus.matches("0") && adManagerAdsStatus.matches("0")) {
                                                        showAdManagerInterstitial(0);
                                                    } else {
                                                        showAdOrFallback(adManagerNextAdType, 0);
                                                    }
                                                    adManagerSequenceCounter++;
                                                    if (adManagerSequenceCounter > adManagerAdCount) {
                                                        facebookSequenceCounter = 0;
                                                        admobSequenceCounter = 0;
                                                        adManagerSequenceCounter = 0;
                                                        adColonySequenceCounter = 1;
                                                        startAppSequenceCounter = 0;
                                                        qurekaSequenceCounter = 0;
                                                    }
                                                } else {
                                                    if (adColonySequenceCounter <= adColonyAdCount && adColonySequenceCounter > 0) {
                                                        if (adColonyInterstitialStatus.matches("0") && adColonyAdsStatus.matches("0")) {
                                                            showRewardedInterstitial(0);
                                                        } else {
                                                            showAdOrFallback(adColonyNextAdType, 0);
                                                        }
                                                        adColonySequenceCounter++;
                                                        if (adColonySequenceCounter > adColonyAdCount) {
                                                            facebookSequenceCounter = 0;
                                                            admobSequenceCounter = 0;
                                                            adManagerSequenceCounter = 0;
                                                            adColonySequenceCounter = 0;
                                                            startAppSequenceCounter = 1;
                                                            qurekaSequenceCounter = 0;
                                                        }
                                                    } else {
                                                        if (startAppSequenceCounter <= startAppAdCount && startAppSequenceCounter > 0) {
                                                            if (startAppInterstitialStatus.matches("0") && startAppAdsStatus.matches("0")) {
                                                                showStartAppAd(0);
                                                            } else {
                                                                showAdOrFallback(startAppNextAdType, 0);
                                                            }
                                                            startAppSequenceCounter++;
                                                            if (startAppSequenceCounter > startAppAdCount) {
                                                                facebookSequenceCounter = 0;
                                                                admobSequenceCounter = 0;
                                                                adManagerSequenceCounter = 0;
                                                                adColonySequenceCounter = 0;
                                                                startAppSequenceCounter = 0;
                                                                qurekaSequenceCounter = 1;
                                                            }
                                                        } else {
                                                            if (qurekaSequenceCounter <= qurekaAdCount && qurekaSequenceCounter > 0) {
                                                                if (qurekaInterstitialStatus.matches("0") && qurekaAdsStatus.matches("0")) {
                                                                    showQurekaAd(0);
                                                                } else {
                                                                    showAdOrFallback(qurekaNextAdType, 0);
                                                                }
                                                                qurekaSequenceCounter++;
                                                                if (qurekaSequenceCounter > qurekaAdCount) {
                                                                    // After the qureka counter runs out, the rotation
                                                                    // wraps back to the Facebook counter.
                                                                    facebookSequenceCounter = 1;
                                                                    admobSequenceCounter = 0;
                                                                    adManagerSequenceCounter = 0;
                                                                    adColonySequenceCounter = 0;
                                                                    startAppSequenceCounter = 0;
                                                                    qurekaSequenceCounter = 0;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when any of the six counts is 0; this click then
                                        // shows the adsType network instead of the sequence.
                                        showAdByType(0);
                                    }
                                } else {
                                    // Each network shows on clicks divisible by its interval; clashes use the default network
                                    if (adCounter % facebookAdInterval == 0) {
                                        // Networks are tried in this fixed order, and the first
                                        // whose interval divides adCounter wins. An off network
                                        // goes straight to its next-type chain without the clash
                                        // test. Example: with facebookAdInterval 2 and
                                        // adMobAdInterval 3, adCounter 4 shows Facebook, while
                                        // adCounter 6 divides both and goes to
                                        // showAdByDefaultType.
                                        if (facebookInterstitialStatus.matches("0") && facebookAdsStatus.matches("0")) {
                                            // The outer test already holds, so this is true when
                                            // any other network's interval also divides adCounter.
                                            // adCounter 0 divides every interval, so it always
                                            // takes the default path.
                                            if (adCounter % facebookAdInterval == 0 && adCounter % adMobAdInterval == 0 || adCounter % facebookAdInterval == 0 && adCounter % adManagerAdInterval == 0 || adCounter % facebookAdInterval == 0 && adCounter % adColonyAdInterval == 0 || adCounter % facebookAdInterval == 0 && adCounter % startAppAdInterval == 0 || adCounter % facebookAdInterval == 0 && adCounter % qurekaAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showFacebookInterstitial(0);
                                            }
                                        } else {
                                            showAdOrFallback(facebookNextAdType, 0);
                                        }
                                    } else if (adCounter % adMobAdInterval == 0) {
                                        if (adMobInterstitialStatus.matches("0") && adMobAdsStatus.matches("0")) {
                                            if (adCounter % adMobAdInterval == 0 && adCounter % facebookAdInterval == 0 || adCounter % adMobAdInterval == 0 && adCounter % adManagerAdInterval == 0 || adCounter % adMobAdInterval == 0 && adCounter % adColonyAdInterval == 0 || adCounter % adMobAdInterval == 0 && adCounter % startAppAdInterval == 0 || adCounter % adMobAdInterval == 0 && adCounter % qurekaAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showAdMobInterstitial(0);
                                            }
                                        } else {
                                            showAdOrFallback(adMobNextAdType, 0);
                                        }
                                    } else if (adCounter % adManagerAdInterval == 0) {
                                        if (adManagerInterstitialStatus.matches("0") && adManagerAdsStatus.matches("0")) {
                                            if (adCounter % adManagerAdInterval == 0 && adCounter % facebookAdInterval == 0 || adCounter % adManagerAdInterval == 0 && adCounter % adMobAdInterval == 0 || adCounter % adManagerAdInterval == 0 && adCounter % adColonyAdInterval == 0 || adCounter % adManagerAdInterval == 0 && adCounter % startAppAdInterval == 0 || adCounter % adManagerAdInterval == 0 && adCounter % qurekaAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showAdManagerInterstitial(0);
                                            }
                                        } else {
                                            showAdOrFallback(adManagerNextAdType, 0);
                                        }
                                    } else if (adCounter % adColonyAdInterval == 0) {
                                        if (adColonyInterstitialStatus.matches("0") && adColonyAdsStatus.matches("0")) {
                                            if (adCounter % adColonyAdInterval == 0 && adCounter % facebookAdInterval == 0 || adCounter % adColonyAdInterval == 0 && adCounter % adMobAdInterval == 0 || adCounter % adColonyAdInterval == 0 && adCounter % adManagerAdInterval == 0 || adCounter % adColonyAdInterval == 0 && adCounter % startAppAdInterval == 0 || adCounter % adColonyAdInterval == 0 && adCounter % qurekaAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showRewardedInterstitial(0);
                                            }
                                        } else {
                                            showAdOrFallback(adColonyNextAdType, 0);
                                        }
                                    } else if (adCounter % startAppAdInterval == 0) {
                                        if (startAppInterstitialStatus.matches("0") && startAppAdsStatus.matches("0")) {
                                            if (adCounter % startAppAdInterval == 0 && adCounter % facebookAdInterval == 0 || adCounter % startAppAdInterval == 0 && adCounter % adMobAdInterval == 0 || adCounter % startAppAdInterval == 0 && adCounter % adManagerAdInterval == 0 || adCounter % startAppAdInterval == 0 && adCounter % adColonyAdInterval == 0 || adCounter % startAppAdInterval == 0 && adCounter % qurekaAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showStartAppAd(0);
                                            }
                                        } else {
                                            showAdOrFallback(startAppNextAdType, 0);
                                        }
                                    } else if (adCounter % qurekaAdInterval == 0) {
                                        if (qurekaInterstitialStatus.matches("0") && qurekaAdsStatus.matches("0")) {
                                            if (adCounter % qurekaAdInterval == 0 && adCounter % facebookAdInterval == 0 || adCounter % qurekaAdInterval == 0 && adCounter % adMobAdInterval == 0 || adCounter % qurekaAdInterval == 0 && adCounter % adManagerAdInterval == 0 || adCounter % qurekaAdInterval == 0 && adCounter % adColonyAdInterval == 0 || adCounter % qurekaAdInterval == 0 && adCounter % startAppAdInterval == 0) {
                                                showAdByDefaultType(0);
                                            } else {
                                                showQurekaAd(0);
                                            }
                                        } else {
                                            showAdOrFallback(qurekaNextAdType, 0);
                                        }
                                    } else {
                                        // No interval divides adCounter, so the puzzle opens with
                                        // no ad; e.g. adCounter 7 with all six intervals set to 2
                                        // or 3.
                                        openPuzzleActivity();
                                    }
                                }
                            } else {
                                showAdByType(0);
                            }
                        } else {
                            openPuzzleActivity();
                        }
                    }
                });
            } catch (IOException e) {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            showNoInternetDialog(this);
        }
    }

    /**
     * Depth of the current failed-type walk. It is kept apart from showAdOrFallbackDepth because
     * this walk starts from load callbacks, after the first walk has already returned.
     */
    public int showAdDismissLoadingDepth = 0;

    /**
     * Entry point for load failures. It closes the loading dialog the failed show method put up,
     * then walks the failed-type codes instead of the next-type codes. The walk ends in the puzzle
     * on a code outside 1..6 or after six steps; the qureka step follows qurekaNextAdType. Each ad
     * it starts raises its own loading dialog again.
     */
    public void showAdDismissLoading(String nextType, int adIdx) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showAdDismissLoadingDepth > 6) {
            nextType = "0";
        }
        // Tested first because a nested step of the walk can find the dialog already dismissed.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (nextType.matches("1")) {
            if (facebookAdsStatus.matches("0") && facebookInterstitialStatus.matches("0")) {
                showFacebookInterstitial(adIdx);
            } else {
                showAdDismissLoading(facebookFailedAdType, adIdx);
            }
        } else if (nextType.matches("2")) {
            if (adMobAdsStatus.matches("0") && adMobInterstitialStatus.matches("0")) {
                showAdMobInterstitial(adIdx);
            } else {
                showAdDismissLoading(adMobFailedAdType, adIdx);
            }
        } else if (nextType.matches("3")) {
            if (adManagerAdsStatus.matches("0") && adManagerInterstitialStatus.matches("0")) {
                showAdManagerInterstitial(adIdx);
            } else {
                showAdDismissLoading(adManagerFailedAdType, adIdx);
            }
        } else if (nextType.matches("4")) {
            if (adColonyAdsStatus.matches("0") && adColonyInterstitialStatus.matches("0")) {
                showRewardedInterstitial(adIdx);
            } else {
                showAdDismissLoading(adColonyFailedAdType, adIdx);
            }
        } else if (nextType.matches("5")) {
            if (startAppAdsStatus.matches("0") && startAppInterstitialStatus.matches("0")) {
                showStartAppAd(adIdx);
            } else {
                showAdDismissLoading(startAppFailedAdType, adIdx);
            }
        } else if (nextType.matches("6")) {
            if (qurekaAdsStatus.matches("0") && qurekaInterstitialStatus.matches("0")) {
                showQurekaAd(adIdx);
            } else {
                showAdDismissLoading(qurekaNextAdType, adIdx);
            }
        } else {
            openPuzzleActivity();
        }
        showAdDismissLoadingDepth = 0;
    }

    /**
     * Called when the preferred network could not be shown directly. If the adsType network is
     * off, its next-type chain runs; if that network is on, or adsType is outside 1..6, the puzzle
     * opens without an ad. Example: from showAdByDefaultType with defaultAdType 0 and adsType "2"
     * on, this opens the puzzle.
     */
    public void showNextAdType(int adIdx) {
        if (adsType.matches("1") && (!facebookAdsStatus.matches("0") || !facebookInterstitialStatus.matches("0"))) {
            showAdOrFallback(facebookNextAdType, adIdx);
        } else if (adsType.matches("2") && (!adMobAdsStatus.matches("0") || !adMobInterstitialStatus.matches("0"))) {
            showAdOrFallback(adMobNextAdType, adIdx);
        } else if (adsType.matches("3") && (!adManagerAdsStatus.matches("0") || !adManagerInterstitialStatus.matches("0"))) {
            showAdOrFallback(adManagerNextAdType, adIdx);
        } else if (adsType.matches("4") && (!adColonyAdsStatus.matches("0") || !adColonyInterstitialStatus.matches("0"))) {
            showAdOrFallback(adColonyNextAdType, adIdx);
        } else if (adsType.matches("5") && (!startAppAdsStatus.matches("0") || !startAppInterstitialStatus.matches("0"))) {
            showAdOrFallback(startAppNextAdType, adIdx);
        } else if (adsType.matches("6") && (!qurekaAdsStatus.matches("0") || !qurekaInterstitialStatus.matches("0"))) {
            showAdOrFallback(qurekaNextAdType, adIdx);
        } else {
            openPuzzleActivity();
        }
    }

    /**
     * Depth guard for the mutual recursion between showNextBanner and showBannerAd.
     */
    public int showNextBannerDepth = 0;

    /**
     * Reached from showBannerAd when nextType names an off network or lies outside 1..6. For an
     * off network, it asks showBannerAd for that network's next type; for an on network or an
     * unknown code, it shows no banner. Example: nextType "2" with adMobAdsStatus "1" calls
     * showBannerAd(adMobNextAdType).
     */
    public void showNextBanner(String nextType) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++showNextBannerDepth > 6) {
            nextType = "0";
        }
        if (nextType.matches("1") && !facebookAdsStatus.matches("0")) {
            showBannerAd(facebookNextAdType);
        } else if (nextType.matches("2") && !adMobAdsStatus.matches("0")) {
            showBannerAd(adMobNextAdType);
        } else if (nextType.matches("3") && !adManagerAdsStatus.matches("0")) {
            showBannerAd(adManagerNextAdType);
        } else if (nextType.matches("4") && !adColonyAdsStatus.matches("0")) {
            showBannerAd(adColonyNextAdType);
        } else if (nextType.matches("5") && !startAppAdsStatus.matches("0")) {
            showBannerAd(startAppNextAdType);
        } else if (nextType.matches("6") && !qurekaAdsStatus.matches("0")) {
            showBannerAd(qurekaNextAdType);
        }
        showNextBannerDepth = 0;
    }

    /**
     * AdColony interstitial for the slot. It shows the loading dialog, requests the zone id at
     * mainListIndex, and shows the ad from onRequestFilled. Closing the ad counts an impression
     * and opens the puzzle; no fill, or an expired or null handle, counts a failure and starts the
     * failed-type walk.
     */
    public final void showRewardedInterstitial(final int adIdx) {

        showLoadingDialog(this);

        AdColonyAdLoader.loadInterstitial(this, adColonyInterstitialIds.get(mainListIndex), new AdColonyInterstitialListener() {
            @Override
            public void onOpened(AdColonyInterstitial ad) {
            }

            @Override
            public void onClosed(AdColonyInterstitial rewardedAdHandle) {

                // Released before the puzzle opens, so the next load starts without a stale
                // handle.
                if (rewardedHandle != null) {
                    rewardedHandle.destroy();
                    rewardedHandle = null;
                }
                incrementCounter(adsTrackerKey, adColonyInterstitialImpressionKey);
                openPuzzleActivity();
            }

            @Override
            public void onRequestFilled(AdColonyInterstitial rewardedAdHandle) {
                // Kept in the field so onClosed can destroy it.
                rewardedHandle = rewardedAdHandle;
                if (rewardedHandle != null && !rewardedHandle.isExpired()) {
                    // Dismissed only when an ad will show; on the failure path
                    // showAdDismissLoading closes it.
                    loadingDialog.dismiss();
                    rewardedHandle.show();
                } else {
                    incrementCounter(adsTrackerKey, adColonyInterstitialFailedKey);
                    showAdDismissLoading(adColonyFailedAdType, adIdx);
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                incrementCounter(adsTrackerKey, adColonyInterstitialFailedKey);
                showAdDismissLoading(adColonyFailedAdType, adIdx);
            }

            @Override
            public void onExpiring(AdColonyInterstitial rewardedAdHandle) {
                // Request a fresh ad for the same zone before this one expires
                AdColony.requestInterstitial(adColonyInterstitialIds.get(mainListIndex), this);
            }
        });
    }

    /**
     * Shows an in-app image dialog in place of a network interstitial. The dialog cannot be
     * cancelled, so its close button is the only exit, and that exit counts the impression and
     * opens the puzzle. The loading dialog stays up behind it until a close tap.
     */
    public void showQurekaAd(final int adIdx) {
        final ImageView closeImage, instImage;

        showLoadingDialog(this);

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.qureka_ads_layout_tc);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        closeImage = (ImageView) dialog.findViewById(R.id.CloseImageView);
        instImage = (ImageView) dialog.findViewById(R.id.QurekaInstImageView);
        // The image comes from qurekaImageIds at qurekaIndex.
        Glide.with(this).load(qurekaImageIds[qurekaIndex]).into(instImage);

        // Mode "0" starts with the next icon and uses the two-tap close flow below; any other
        // value closes on the first tap.
        if (qurekaCloseMode.matches("0")) {
            closeImage.setImageResource(R.drawable.qinst_next);
        } else {
            closeImage.setImageResource(R.drawable.qinst_close);
        }

        // Tapping the image opens the link from qurekaLinks at startAppIndex without closing the
        // dialog or counting anything.
        instImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(qurekaLinks.get(startAppIndex)));
                openInBrowser(PuzzleSelectActivityTC.this, intent);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs on every close tap, including the first tap in mode "0" that leaves the ad
                // dialog open.
                loadingDialog.dismiss();

                // In "next" mode the first tap opens the link, the second closes the dialog
                if (qurekaCloseMode.matches("0")) {
                    if (chromeOpenState == 0) {
                        closeImage.setImageResource(R.drawable.qinst_close);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.android.chrome");
                        intent.setData(Uri.parse(qurekaLinks.get(startAppIndex)));
                        openInBrowser(PuzzleSelectActivityTC.this, intent);
                        // The next close tap takes the branch that counts the impression, resets
                        // this state and closes.
                        chromeOpenState = 1;
                    } else if (chromeOpenState == 1) {
                        incrementCounter(adsTrackerKey, qurekaImpressionKey);
                        chromeOpenState = 0;
                        dialog.dismiss();
                        openPuzzleActivity();
                    }
                } else {
                    incrementCounter(adsTrackerKey, qurekaImpressionKey);
                    dialog.dismiss();
                    openPuzzleActivity();
                }
            }
        });

        dialog.show();
    }

    /**
     * Loads through the shared startAppAd. On receipt, StartAppAdEventListener shows the ad, and
     * the display listener it creates then opens the puzzle or starts the failed-type walk with
     * adIdx.
     */
    public void showStartAppAd(int adIdx) {
        showLoadingDialog(this);
        startAppAd.loadAd(new StartAppAdEventListener(this, adIdx));
    }

    /**
     * After one second on this thread's looper, adjusts the liveUserKey counter under
     * userTrackerKey with true; onPause makes the matching call with false.
     */
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustCounter(userTrackerKey, liveUserKey, true);
            }
        }, 1000);
    }

    /**
     * Its half-second delay is shorter than onResume's one second, so a pause followed by a resume
     * always applies the false call before the resume's true call.
     */
    public void onPause() {
        super.onPause();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustCounter(userTrackerKey, liveUserKey, false);
            }
        }, 500);
    }

    /**
     * AdMob interstitial using the unit id at adMobInterstitialIndex. The load callback keeps the
     * ad, shows it, closes the loading dialog and then attaches PuzzleSelectAdCallback. A failed
     * load clears the field, counts the failure and starts the failed-type walk.
     */
    public final void showAdMobInterstitial(final int adIdx) {

        showLoadingDialog(this);

        AdRequest request =
                new AdRequest.Builder()
                        .build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                adMobInterstitialIds.get(adMobInterstitialIndex),
                request,
                new AdMobInterstitialListener(PuzzleSelectActivityTC.this, adIdx) {

                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        admobInterstitialAd = interstitialAd;
                        admobInterstitialAd.show(PuzzleSelectActivityTC.this);
                        loadingDialog.dismiss();

                        // Inside the anonymous subclass, this is the AdMobInterstitialListener, so
                        // the callback gets the screen and adIdx through its fields.
                        admobInterstitialAd.setFullScreenContentCallback(new PuzzleSelectAdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        admobInterstitialAd = null;
                        incrementCounter(adsTrackerKey, adMobInterstitialFailedKey);
                        showAdDismissLoading(adMobFailedAdType, adIdx);
                    }
                }
        );

    }

    /**
     * Each ad path ends here once its ad closes or its walk runs out. It starts the intent built
     * by the last grid click and does not finish this screen.
     */
    public void openPuzzleActivity() {
        startActivity(this.puzzleIntent);
    }

    /**
     * Ad Manager counterpart of showAdMobInterstitial. The unit id comes from
     * adManagerInterstitialIds at facebookInterstitialListIndex, and the shown ad gets a
     * PuzzleSelectRewardCallback built from the listener.
     */
    public final void showAdManagerInterstitial(final int adIdx) {

        showLoadingDialog(this);

        AdManagerAdRequest adRequest =
                new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(
                this,
                adManagerInterstitialIds.get(facebookInterstitialListIndex),
                adRequest,
                new AdManagerInterstitialListener(PuzzleSelectActivityTC.this, adIdx) {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                        adManagerInterstitialAd = null;
                        incrementCounter(adsTrackerKey, adManagerInterstitialFailedKey);
                        showAdDismissLoading(adManagerFailedAdType, adIdx);
                    }

                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        adManagerInterstitialAd = interstitialAd;
                        adManagerInterstitialAd.show(PuzzleSelectActivityTC.this);
                        loadingDialog.dismiss();

                        adManagerInterstitialAd.setFullScreenContentCallback(new PuzzleSelectRewardCallback(this));
                    }
                }
        );
    }

    /**
     * Facebook interstitial. It creates a new ad for the id at facebookInterstitialIndex, starts
     * its load, shows the loading dialog and attaches the listener through NativeAdLoader. A load
     * reported with no ad, or any error, counts a failure and walks the failed-type chain;
     * dismissal destroys the ad, counts an impression and opens the puzzle.
     */
    public final void showFacebookInterstitial(final int adIdx) {
        facebookInterstitialAd = NativeAdLoader.getInstance().createInterstitial(this, facebookInterstitialIds.get(facebookInterstitialIndex));
        facebookInterstitialAd.loadAd();
        showLoadingDialog(this);
        NativeAdLoader.loadInterstitialWithListener(facebookInterstitialAd, new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    loadingDialog.dismiss();
                } else {
                    incrementCounter(adsTrackerKey, facebookInterstitialFailedKey);
                    showAdDismissLoading(facebookFailedAdType, adIdx);
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitialAd.destroy();
                facebookInterstitialAd = null;
                incrementCounter(adsTrackerKey, facebookInterstitialImpressionKey);
                openPuzzleActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (facebookInterstitialAd != null) {
                    facebookInterstitialAd.destroy();
                    facebookInterstitialAd = null;
                }
                incrementCounter(adsTrackerKey, facebookInterstitialFailedKey);
                showAdDismissLoading(facebookFailedAdType, adIdx);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks are only counted; the flow goes on when the ad is dismissed.
                incrementCounter(adsTrackerKey, facebookInterstitialClickKey);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Fills the banner slot for the network coded by nextType. If a network's ads status is "0"
     * but its banner status is not, no banner shows and there is no fallback. An off network in
     * 1..5, or a code outside 1..6, goes to showNextBanner. Code "6" never falls back: it hides
     * qurekaBannerLayout unless both qureka statuses are "0".
     */
    public void showBannerAd(String nextType) {

        if (nextType.matches("1") && facebookAdsStatus.matches("0")) {

            if (facebookBannerStatus.matches("0")) {
                NativeAdLoader.showNativeBanner(this, (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout),
                        facebookNativeBannerIds.get(adColonyListIndex), bannerCard);
            }

        } else if (nextType.matches("2") && adMobAdsStatus.matches("0")) {

            if (adMobBannerStatus.matches("0")) {
                LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.bannerId);
                AdView adView = new AdView(this);
                adView.setAdUnitId(adMobBannerIds.get(adMobNativeIndex));
                bannerLayout.addView(adView);
                AdmobAdsHelperTC.loadBannerAd(this, adView, bannerCard);
            }
        } else if (nextType.matches("3") && adManagerAdsStatus.matches("0")) {

            if (adManagerBannerStatus.matches("0")) {
                FrameLayout bannerLayout = (FrameLayout) findViewById(R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView adManagerView = new AdManagerAdView(this);
                adManagerView.setAdUnitId(adManagerBannerIds.get(facebookNativeIndex));
                adManagerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Cleared first so the frame holds only the new Ad Manager view.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adManagerView);
                c.g.b.d.e0.h.U(this, adManagerView, bannerCard);
            }
        } else if (nextType.matches("4") && adColonyAdsStatus.matches("0")) {

            if (adColonyBannerStatus.matches("0")) {
                AdColonyAdLoader.showNativeAd(this, (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout), bannerCard,
                        adColonyBannerIds.get(adColonyNativeIndex));
            }
        } else if (nextType.matches("5") && startAppAdsStatus.matches("0")) {

            if (startAppBannerStatus.matches("0")) {
                c.g.b.d.e0.h.b((Banner) findViewById(R.id.startAppBanner), bannerCard);
            }

        } else if (nextType.matches("6")) {

            if (qurekaAdsStatus.matches("0")) {
                // With qureka on, the layout keeps its visibility when the banner status is "0"
                // and is hidden for any other value.
                if (!qurekaBannerStatus.matches("0")) {
                    qurekaBannerLayout.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerLayout.setVisibility(View.GONE);
            }
        } else {
            showNextBanner(nextType);
        }

    }

    /**
     * AdMob load callback of showAdMobInterstitial. It carries the screen and the ad position, so
     * PuzzleSelectAdCallback can open the puzzle or follow the failed-type chain.
     */
    public abstract static class AdMobInterstitialListener extends InterstitialAdLoadCallback {
        public final PuzzleSelectActivityTC activity;
        public final int adIndex;

        public AdMobInterstitialListener(PuzzleSelectActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }

    /**
     * Ad Manager load callback of showAdManagerInterstitial; same role for
     * PuzzleSelectRewardCallback.
     */
    public abstract static class AdManagerInterstitialListener extends AdManagerInterstitialAdLoadCallback {
        public final PuzzleSelectActivityTC activity;
        public final int adIndex;

        public AdManagerInterstitialListener(PuzzleSelectActivityTC activity, int adIndex) {
            this.activity = activity;
            this.adIndex = adIndex;
        }
    }
}
