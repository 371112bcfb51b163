// Stand-in for c.d.a.i, the obfuscated name of Glide's RequestManager: wraps the real Glide 3.7.0
// one. j(Integer) is load(resource id).
package c.d.a;

import com.bumptech.glide.RequestManager;

public class i {

    private final RequestManager requestManager;

    public i(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public h j(Integer resourceId) {
        return new h(requestManager.load(resourceId));
    }
}
