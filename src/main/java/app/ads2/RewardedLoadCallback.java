/*
 * Load callback for an app open ad. It records the ad and its load time on the AdmobAdsHelperTC
 * helper, then shows the ad at once on the helper's activity with a RestartAdCallback attached, so
 * a dismissal restarts the splash screen. Load failures are ignored.
 */
package app.ads2;

import android.app.Activity;
import android.os.RemoteException;

import app.overlay.LoadedAppOpenAd;

import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;

import java.util.Date;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.LoadAdError;

public class RewardedLoadCallback extends AppOpenAd.AppOpenAdLoadCallback{
    public final AdmobAdsHelperTC helper;

    public RewardedLoadCallback(AdmobAdsHelperTC aHelper)
    {
        helper=aHelper;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad){
        helper.ad = ad;
        // Load time in epoch milliseconds, stored on the helper next to the ad.
        helper.lastLoadTime = new Date().getTime();
        RestartAdCallback callback = new RestartAdCallback(this);
        // Any loaded ad that is not a LoadedAppOpenAd throws ClassCastException here.
        LoadedAppOpenAd castedObject = (LoadedAppOpenAd) ad;
        // The restart callback must be set on the holder before show is called, because show
        // receives that same holder.
        castedObject.callbackHolder.callback = callback;
        Activity activity = helper.activity;
        try
        {
            castedObject.presenter.show(new c.g.b.c.f.b_2<>(activity), castedObject.callbackHolder);
        }
        catch (RemoteException e)
        {
            // A RemoteException is passed with a fixed message to e_2.a3 and not rethrown, so the
            // ad is not shown and the caller is not told.
            c.g.b.c.e.q.e_2.a3("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError){

    }
}
