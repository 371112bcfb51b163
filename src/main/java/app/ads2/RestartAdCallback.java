/*
 * Full-screen callback for an app open ad shown by RewardedLoadCallback. When the ad is dismissed,
 * it starts SplashActivityTC from the helper's activity, then finishes that activity and every
 * activity below it with the same affinity. Failure and show callbacks do nothing.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class RestartAdCallback extends FullScreenContentCallback{
    public final RewardedLoadCallback parent;

    public RestartAdCallback(RewardedLoadCallback parentCallback)
    {
        parent=parentCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent(){
        // The splash screen is started before anything finishes, so it launches from a context
        // that is still alive.
        parent.helper.activity.startActivity(new Intent(parent.helper.activity, SplashActivityTC.class));
        Activity activityRef=parent.helper.activity;
        activityRef.finish();
        activityRef.finishAffinity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError){

    }

    @Override
    public void onAdShowedFullScreenContent(){

    }
}
