// Stand-in for c.d.a.n.l, the obfuscated name of Glide's RequestManagerRetriever: wraps the real
// Glide 3.7.0 one. a(Activity) is get(Activity).
package c.d.a.n;

import android.app.Activity;

import c.d.a.i;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class l {

    private final RequestManagerRetriever retriever;

    public l(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    public i a(Activity activity) {
        return new i(retriever.get(activity));
    }
}
