/* Stand-in: the obfuscated name the decompiled sources use for Glide's RequestOptions, subclassed by the app's
   generated-API request options. The obfuscated methods forward to Glide's: n = lock, b = autoClone,
   c_4 = clone, o/p/q = optionalCenterCrop/optionalCenterInside/optionalFitCenter, d = decode, i = downsample,
   z = skipMemoryCache, j = error, C = onlyRetrieveFromCache, u = priority, s = override, t = placeholder,
   x = signature, w = set, e = diskCacheStrategy, a = apply. */
package f.c.a.s;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class f_2 extends RequestOptions implements a<f_2> {
    public a n() { return (a) lock(); }

    public a o() { return (a) optionalCenterCrop(); }

    public a p() { return (a) optionalCenterInside(); }

    public a q() { return (a) optionalFitCenter(); }

    public a b() { return (a) autoClone(); }

    public a c_4() { return (a) super.clone(); }

    public a d(Class type) { return (a) decode(type); }

    public a i(DownsampleStrategy strategy) { return (a) downsample(strategy); }

    public a z(boolean skip) { return (a) skipMemoryCache(skip); }

    public a j(int resourceId) { return (a) error(resourceId); }

    public a C(boolean flag) { return (a) onlyRetrieveFromCache(flag); }

    public a u(Priority priority) { return (a) priority(priority); }

    public a s(int width, int height) { return (a) override(width, height); }

    public a t(Drawable drawable) { return (a) placeholder(drawable); }

    public a x(Key signature) { return (a) signature(signature); }

    public a w(Option option, Object value) { return (a) set(option, value); }

    public a e(DiskCacheStrategy strategy) { return (a) diskCacheStrategy(strategy); }

    public a a(a other) { return (a) apply((BaseRequestOptions<?>) other); }
}
