/*
 * Options subclass whose overrides keep the SvgRequestOptions type through chained option calls.
 * Nearly every override calls the superclass method of the same name and casts the result back to
 * SvgRequestOptions. n instead calls lock and returns this instance. copyOptions and clone are
 * typed entry points that return SvgRequestOptions directly, and SvgRequestManager relies on
 * copyOptions to convert options of other types.
 */
package app.svg;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options used by SvgRequestManager.
 */
public final class SvgRequestOptions extends f.c.a.s.f_2 implements Cloneable {
    @Override
    public f.c.a.s.a n() {
        // n does not call the superclass version; it returns this same instance after lock, so a
        // chain keeps working on one object.
        lock();
        return this;
    }

    @Override
    public f.c.a.s.a o() {
        // This cast, like every cast in the overrides below, throws ClassCastException if the
        // superclass returns an object that is not an SvgRequestOptions.
        return (SvgRequestOptions) super.o();
    }

    @Override
    public f.c.a.s.a p() {
        return (SvgRequestOptions) super.p();
    }

    @Override
    public f.c.a.s.a q() {
        return (SvgRequestOptions) super.q();
    }

    @Override
    public f.c.a.s.a b() {
        return (SvgRequestOptions) super.b();
    }

    @Override
    public f.c.a.s.a c_4() {
        return (SvgRequestOptions) super.c_4();
    }

    @Override
    public f.c.a.s.a d(Class type) {
        return (SvgRequestOptions) super.d(type);
    }

    @Override
    public f.c.a.s.a i(DownsampleStrategy transformation) {
        return (SvgRequestOptions) super.i(transformation);
    }

    @Override
    public f.c.a.s.a z(boolean isCacheable) {
        return (SvgRequestOptions) super.z(isCacheable);
    }

    @Override
    public f.c.a.s.a j(int staticOrResId) {
        return (SvgRequestOptions) super.j(staticOrResId);
    }

    @Override
    public f.c.a.s.a C(boolean isTransformationAllowed) {
        return (SvgRequestOptions) super.C(isTransformationAllowed);
    }

    @Override
    public f.c.a.s.a u(com.bumptech.glide.Priority priority) {
        return (SvgRequestOptions) super.u(priority);
    }

    @Override
    public f.c.a.s.a s(int width, int height) {
        return (SvgRequestOptions) super.s(width, height);
    }

    @Override
    public f.c.a.s.a t(Drawable drawable) {
        return (SvgRequestOptions) super.t(drawable);
    }

    @Override
    public f.c.a.s.a x(Key strategy) {
        return (SvgRequestOptions) super.x(strategy);
    }

    @Override
    public f.c.a.s.a w(Option option, Object argument) {
        return (SvgRequestOptions) super.w(option, argument);
    }

    @Override
    public f.c.a.s.a e(DiskCacheStrategy strategy) {
        return (SvgRequestOptions) super.e(strategy);
    }

    /**
     * Applies the given options to these ones and returns them as SvgRequestOptions.
     */
    public SvgRequestOptions copyOptions(f.c.a.s.a<?> other) {
        // Calls super.a directly, which bypasses the override of a further down; both paths end in
        // the same cast to SvgRequestOptions.
        return (SvgRequestOptions) super.a(other);
    }

    @Override
    public SvgRequestOptions clone() {
        // Returns the superclass c_4 result rather than using Object.clone, and the cast requires
        // that result to be an SvgRequestOptions.
        return (SvgRequestOptions) super.c_4();
    }

    @Override
    public f.c.a.s.a a(f.c.a.s.a aThis) {
        return (SvgRequestOptions) super.a(aThis);
    }
}
