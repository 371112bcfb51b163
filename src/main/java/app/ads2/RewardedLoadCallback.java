package app.ads2;

import android.app.Activity;
import android.os.RemoteException;

import c.g.b.c.a.m;
import app.overlay.oo2;

import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;

import java.util.Date;

public class RewardedLoadCallback extends c.g.b.c.a.v.a_2.a_3{
    public final AdmobAdsHelperTC helper;

    public RewardedLoadCallback(AdmobAdsHelperTC aHelper)
    {
        helper=aHelper;
    }

    @Override
    public void b(Object ad){
        c.g.b.c.a.v.a_2 rewardedAd = (c.g.b.c.a.v.a_2) ad;
        helper.ad = rewardedAd;
        // Load time in epoch milliseconds, kept on the helper.
        helper.lastLoadTime = new Date().getTime();
        RestartAdCallback callback = new RestartAdCallback(this);
        // Any loaded ad that is not an oo2 throws ClassCastException here.
        oo2 castedObject = (oo2) rewardedAd;
        // Set before the remote call below, so the restart callback is attached first.
        castedObject.b.a = callback;
        Activity activity = helper.activity;
        try
        {
            castedObject.a.r1(new c.g.b.c.f.b_2<>(activity), castedObject.b);
        }
        catch (RemoteException e)
        {
            // A RemoteException is only logged; nothing is rethrown.
            c.g.b.c.e.q.e_2.a3("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void a(m loadAdError){

    }
}
