/*
 * Click handler that opens a web address in the Chrome package, taking the address from
 * SplashActivityTC.qurekaUrls at AdManager.startAppIndex, and passes the intent to
 * AdManager.openInBrowser.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrivio.giftcard.Activity.SplashActivityTC;

public final class ChromeOpenListener implements View.OnClickListener{

    public final Activity activity;

    public ChromeOpenListener(Activity activity_){
        this.activity=activity_;
    }

    @Override
    public void onClick(View view) {
        Intent action_view=new Intent(Intent.ACTION_VIEW);
        action_view.setPackage("com.android.chrome");
        // startAppIndex must lie within the list's bounds, or get throws IndexOutOfBoundsException
        // before any intent is sent.
        action_view.setData(Uri.parse(SplashActivityTC.qurekaUrls.get(AdManager.startAppIndex)));
        AdManager.openInBrowser(activity, action_view);
    }
}
