// Stand-in for c.d.a.h, the obfuscated name of Glide's RequestBuilder: wraps the real Glide 3.7.0
// one. s(ImageView) is into(ImageView).
package c.d.a;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;

public class h {

    private final DrawableRequestBuilder<?> requestBuilder;

    public h(DrawableRequestBuilder<?> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public void s(ImageView imageView) {
        requestBuilder.into(imageView);
    }
}
