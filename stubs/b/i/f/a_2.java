// Stand-in for b.i.f.a_2, the obfuscated name of androidx.core.content.ContextCompat:
// a(Context, String) is checkSelfPermission.
package b.i.f;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class a_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
