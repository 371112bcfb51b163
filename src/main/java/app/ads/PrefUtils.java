/*
 * Static helpers that read and write boolean values in the app's default shared preferences,
 * opening those preferences again on each call.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils
{
    /**
     * Get boolean preference value
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // A null defaultValue is unboxed here and throws NullPointerException.
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * Set boolean preference value
     */
    public static void putBoolean(Context context, String key, Boolean value)
    {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();

        edit.putBoolean(key, value);

        // commit writes synchronously, so the value is stored before putBoolean returns; its
        // boolean success result is ignored.
        edit.commit();
    }
}
