/*
 * Request manager subclass whose builder methods hand out ImageRequestBuilder instances, and which
 * converts any options object it is given into an SvgRequestOptions before passing it to the
 * superclass. i creates the builders, and k and j cast what they obtain to ImageRequestBuilder.
 */
package app.svg;

import android.content.Context;
import android.graphics.Bitmap;

import f.c.a.j;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that creates ImageRequestBuilder requests with SvgRequestOptions.
 */
public class SvgRequestManager extends j {
    public SvgRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public f.c.a.i_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public f.c.a.i_2 j() {
        // Builds through i with Bitmap.class, passes the superclass's static q to a, and casts the
        // result, which throws ClassCastException if it is not an ImageRequestBuilder.
        f.c.a.i_2 as = i(Bitmap.class).a(f.c.a.j.q);
        return (ImageRequestBuilder) as;
    }

    @Override
    public f.c.a.i_2 i(Class resourceClass) {
        // The inherited fields g_3 and h are passed straight to the builder constructor together
        // with this manager and the requested class.
        return new ImageRequestBuilder<>(g_3, this, resourceClass, h);
    }

    @Override
    public void o(f.c.a.s.f_2 options) {
        // Options of any other type are copied into a fresh SvgRequestOptions through copyOptions,
        // so the superclass only ever receives the SVG subtype from here.
        if (!(options instanceof SvgRequestOptions)) {
            options = new SvgRequestOptions().copyOptions(options);
        }
        super.o(options);
    }
}
