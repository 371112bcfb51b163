package helpers;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * One-liners shared by the screens: a StringBuilder started with a text, an Intent for an
 * action bound to one package, and a background colour taken from the resources.
 */
public class StringHelper {

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static Intent createIntent(String action, String packageName) {
        // setPackage limits resolution to that package. If the package is not installed, nothing
        // matches.
        return new Intent(action).setPackage(packageName);
    }

    public static void setColor(Context context, int colorRes, TextView view) {
        // The theme is passed so themed colours resolve. This getColor overload needs API 23.
        view.setBackgroundColor(context.getResources().getColor(colorRes, context.getTheme()));
    }
}
