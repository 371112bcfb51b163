/*
 * StartApp listener for an Mrec that makes both the CardView and the Mrec visible when an ad
 * arrives and hides both when none is received; clicks and impressions are ignored.
 */
package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;

public final class StartAppMrecListener implements BannerListener{
    public final CardView container;
    public final Mrec mrec;

    public StartAppMrecListener(CardView cardView, Mrec aMrec)
    {
        container=cardView;
        mrec=aMrec;
    }

    @Override
    public void onClick(View view){

    }

    @Override
    public void onFailedToReceiveAd(View view){
        container.setVisibility(View.GONE);
        mrec.setVisibility(View.GONE);
    }

    @Override
    public void onImpression(View view){

    }

    @Override
    public void onReceiveAd(View view){
        // The card and the Mrec are switched together, so neither is visible without the other.
        container.setVisibility(View.VISIBLE);
        mrec.setVisibility(View.VISIBLE);
    }
}
