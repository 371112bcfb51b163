/*
 * StartApp banner listener that shows both the CardView and the banner when an ad arrives and
 * hides both when none is received; clicks and impressions are ignored.
 */
package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

public final class StartAppBannerListener implements BannerListener{
    public final CardView container;
    public final Banner banner;

    public StartAppBannerListener(CardView cardView,Banner bannerView){
        this.container=cardView;
        this.banner=bannerView;
    }

    @Override
    public void onClick(View view){

    }

    @Override
    public void onFailedToReceiveAd(View view){
        // The card and the banner are switched together, so they are always visible or hidden as a
        // pair.
        container.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onImpression(View view){

    }

    @Override
    public void onReceiveAd(View view){
        container.setVisibility(View.VISIBLE);
        banner.setVisibility(View.VISIBLE);
    }
}
