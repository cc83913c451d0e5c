package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import f.c.a.o.u.r_2;

/**
 * The listener class of SVG requests
 */
public class SvgRequestListener implements f.c.a.s.e {

    @Override
    public boolean a(Object resource, Object model, f.c.a.s.j.h target, f.c.a.o.a dataSource, boolean isFirstResource) {
        PictureDrawable drawable = (PictureDrawable) resource;
        // Software layer on success, no layer on failure
        ((ImageView) ((f.c.a.s.j.e) target).g).setLayerType(1, null);
        return false;
    }

    @Override
    public boolean b(r_2 e, Object model, f.c.a.s.j.h target, boolean isFirstResource) {
        ((ImageView) ((f.c.a.s.j.e) target).g).setLayerType(0, null);
        return false;
    }


}
