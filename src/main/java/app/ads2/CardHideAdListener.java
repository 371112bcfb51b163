/*
 * AdMob listener that only hides the given CardView when loading fails; unlike CardAdListener, it
 * never makes the card visible on load.
 */
package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public final class CardHideAdListener extends AdListener{
    public final CardView container;

    public CardHideAdListener(CardView cardView){
        this.container=cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError){
        container.setVisibility(View.GONE);
    }
}
