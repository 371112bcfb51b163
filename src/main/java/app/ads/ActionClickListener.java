/*
 * Click handler that, on every click, asks AdManager to run its ad sequence with code 2 for the
 * stored activity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener{
    public final Activity activity;

    public ActionClickListener(Activity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        AdManager.showAdSequence(2,activity);
    }
}
