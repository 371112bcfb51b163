// Stand-in for c.h.a.a.b.e_2, an obfuscated utility class that the StartApp fragment
// com.startapp.sdk.h.a.b_2 calls; what the original does is unknown. C(List<String>) joins the
// strings with commas.
package c.h.a.a.b;

import android.text.TextUtils;

import java.util.List;

public class e_2 {

    public static String C(List<String> strings) {
        return TextUtils.join(",", strings);
    }
}
