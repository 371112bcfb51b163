/*
 * AdMob listener that ties a CardView's visibility to the load result: the card becomes visible
 * when an ad loads and gone when loading fails.
 */
package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public final class CardAdListener extends AdListener{
    public final CardView container;

    public CardAdListener(CardView cardView){
        this.container=cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError){
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(){
        container.setVisibility(View.VISIBLE);
    }
}
