/* Stand-in: the obfuscated name the decompiled sources use for Glide's RequestBuilder (t = placeholder,
   j = error, K = listener, a = apply, M/N/O = load, S = diskCacheStrategy, J = into(ImageView)). */
package f.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public class i_2<T> extends RequestBuilder<T> {
    public i_2(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public i_2<T> t(Drawable drawable) { return (i_2<T>) placeholder(drawable); }

    public i_2<T> j(int resourceId) { return (i_2<T>) error(resourceId); }

    public i_2<T> K(RequestListener<T> requestListener) { return (i_2<T>) listener(requestListener); }

    public i_2<T> a(BaseRequestOptions<?> options) { return (i_2<T>) apply(options); }

    public i_2<T> M(String string) { return (i_2<T>) load(string); }

    public i_2<T> N(byte[] model) { return (i_2<T>) load(model); }

    public i_2<T> O(Object model) { return (i_2<T>) load(model); }

    public i_2<T> S(DiskCacheStrategy strategy) { return (i_2<T>) diskCacheStrategy(strategy); }

    public ViewTarget<ImageView, T> J(ImageView view) { return into(view); }
}
