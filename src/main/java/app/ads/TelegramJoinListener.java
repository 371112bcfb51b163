/*
 * Click handler that opens a fixed Telegram invite link in the Telegram app when AdManager reports
 * that package installed, and otherwise shows a short toast asking the user to install it.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class TelegramJoinListener implements View.OnClickListener{
    public final Activity activity;

    public TelegramJoinListener(Activity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        boolean appInstalled = AdManager.isPackageInstalled(activity, "org.telegram.messenger");
        if (appInstalled) {
            Intent telegram= new Intent(Intent.ACTION_VIEW);
            // The intent is pinned to the Telegram package, and the installed check above it keeps
            // startActivity from throwing ActivityNotFoundException when no app can take that
            // package.
            telegram.setPackage("org.telegram.messenger");
            telegram.setData(Uri.parse("https://t.me/joinchat/ExampleGroupInvite"));
            activity.startActivity(telegram);
        } else {
            Toast.makeText(activity, "Please install telegram...", Toast.LENGTH_SHORT).show();
        }
    }
}
