/* Stand-in: the obfuscated name the decompiled sources use for Glide's RequestManager, subclassed by the app's
   generated-API request manager (k = asDrawable, j = asBitmap, i = as, o = setRequestOptions, g_3 = glide,
   h = context, q = DECODE_TYPE_BITMAP). Glide's own calls to the real names are passed on to these. */
package f.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import f.c.a.s.f_2;

public class j extends RequestManager {
    public static final RequestOptions q = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final Glide g_3;
    public final Context h;

    public j(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.g_3 = glide;
        this.h = context;
    }

    public i_2 k() { return (i_2) super.asDrawable(); }

    public i_2 j() { return (i_2) super.asBitmap(); }

    public i_2 i(Class resourceClass) { return new i_2<>(glide, this, resourceClass, context); }

    public void o(f_2 options) { super.setRequestOptions(options); }

    @Override
    public RequestBuilder<Drawable> asDrawable() { return k(); }

    @Override
    public RequestBuilder<Bitmap> asBitmap() { return j(); }

    @Override
    public <R> RequestBuilder<R> as(Class<R> resourceClass) { return i(resourceClass); }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        o(options instanceof f_2 ? (f_2) options : (f_2) new f_2().apply(options));
    }
}
