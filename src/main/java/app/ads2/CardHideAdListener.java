package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;

import c.g.b.c.a.c_2;
import c.g.b.c.a.m;

/**
 * Only ever hides the card on d(); it never makes it visible.
 */
public final class CardHideAdListener extends c_2{
    public final CardView container;

    public CardHideAdListener(CardView cardView){
        this.container=cardView;
    }

    @Override
    public void d(m adError){
        container.setVisibility(View.GONE);
    }
}
