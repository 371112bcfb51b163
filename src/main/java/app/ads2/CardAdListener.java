package app.ads2;

import android.view.View;

import androidx.cardview.widget.CardView;

import c.g.b.c.a.c_2;
import c.g.b.c.a.m;

/**
 * The card becomes visible on f() and is hidden on d().
 */
public final class CardAdListener extends c_2{
    public final CardView container;

    public CardAdListener(CardView cardView){
        this.container=cardView;
    }

    @Override
    public void d(m adError){
        container.setVisibility(View.GONE);
    }

    @Override
    public void f(){
        container.setVisibility(View.VISIBLE);
    }
}
