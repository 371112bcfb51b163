// Stand-in for c.d.a.c_2, the obfuscated name of com.bumptech.glide.Glide: hands on to the real
// Glide 3.7.0. f(Activity) is Glide.with, c(Context) is the request-manager retriever.
package c.d.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class c_2 {

    public static i f(Activity activity) {
        return new i(Glide.with(activity));
    }

    public static c.d.a.n.l c(Context context) {
        return new c.d.a.n.l(RequestManagerRetriever.get());
    }
}
