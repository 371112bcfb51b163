package app.ads2;

import android.app.Activity;
import android.content.Intent;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;

import com.talrivio.giftcard.Activity.SplashActivityTC;

public class RestartAdCallback extends l{
    public final RewardedLoadCallback parent;

    public RestartAdCallback(RewardedLoadCallback parentCallback)
    {
        parent=parentCallback;
    }

    @Override
    public void a(){
        // Starts SplashActivityTC, then finishes this activity and every activity below it in the
        // task.
        parent.helper.activity.startActivity(new Intent(parent.helper.activity, SplashActivityTC.class));
        Activity activityRef=parent.helper.activity;
        activityRef.finish();
        activityRef.finishAffinity();
    }

    /**
     * b() and c() have empty bodies.
     */
    @Override
    public void b(a_2 adError){

    }

    @Override
    public void c(){

    }
}
