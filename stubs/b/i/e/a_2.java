// Stand-in for b.i.e.a_2, the obfuscated name of androidx.core.app.ActivityCompat:
// n(Activity, String[], int) is requestPermissions.
package b.i.e;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public class a_2 {

    public static void n(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
