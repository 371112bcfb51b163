/*
 * Sends the user to the app's update address when the update button is tapped, opening it with a
 * view intent from the activity the listener was built with.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdsInitializer;

public final class UpdateAppClickListener implements View.OnClickListener{
    public final Activity activity;

    public UpdateAppClickListener(Activity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        // Opens the update address that RemoteConfigApplier stored from the remote settings.
        Intent update = new Intent(Intent.ACTION_VIEW);
        // The address is read on each tap, not at construction, so a value stored after the screen
        // opened is still used.
        update.setData(Uri.parse(AdsInitializer.preferences.getString("AppUpdateRedirectURL", "")));
        activity.startActivity(update);
    }
}
