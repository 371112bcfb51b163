/*
 * Opens one URL from SplashActivityTC.qurekaUrls when the view is tapped. It builds a VIEW intent
 * through StringHelper.createIntent with the Chrome package name, sets the URL at position
 * AdManager.startAppIndex as its data, and hands it to AdManager.openInBrowser along with the
 * video activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import helpers.StringHelper;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.VideoActivityTC;

public class ImageClickListener implements OnClickListener {
    public final VideoActivityTC activity;

    public ImageClickListener(VideoActivityTC videoActivityTC) {
        this.activity = videoActivityTC;
    }

    @Override
    public void onClick(View view) {
        Intent createIntent = StringHelper.createIntent("android.intent.action.VIEW", "com.android.chrome");
        // AdManager.startAppIndex has to be a valid position in qurekaUrls when the tap happens.
        createIntent.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
        AdManager.openInBrowser(this.activity, createIntent);
    }
}
