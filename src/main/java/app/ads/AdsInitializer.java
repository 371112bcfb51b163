/*
 * Opens the private "preference_data" file when constructed and publishes it and one editor
 * through static fields, so each new construction replaces both for all readers.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsInitializer
{
    public Context context;

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public AdsInitializer(Context context_){
        this.context=context_;
        preferences = this.context.getSharedPreferences("preference_data",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
