package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import f.c.a.o.o_2;
import f.c.a.o.u.w_2;

/**
 * The class to transcode/convert the SVG
 */
public class SvgDrawableTranscoder implements f.c.a.o.w.i.e<f.d.a.c, PictureDrawable> {


    @Override
    public w_2<PictureDrawable> a(w_2<f.d.a.c> input, o_2 options) {
        PictureDrawable drawable;
        f.d.a.c svg = input.get();
        try {
            float width;
            float height;
            f.d.a.c.o_2 svgWidth = svg.a_4.r;
            if (svgWidth != null) {
                width = svgWidth.b(96);
                f.d.a.c.e0 root = svg.a_4;
                f.d.a.c.a viewBox = root.o;

                if (viewBox != null) {
                    // Keep the ratio of the view box
                    height = width * viewBox.j / viewBox.i;
                } else {
                    f.d.a.c.o_2 svgHeight = root.s;
                    height = (svgHeight != null) ? svgHeight.b(96) : width;
                }
            } else {
                // Without a width a default size is used
                width = 512;
                height = 512;
            }
            // Render the SVG into a picture of that size
            Picture picture = svg.c((int) Math.ceil(width), (int) Math.ceil(height));
            drawable = new PictureDrawable(picture);
        } catch (Exception ex) {
            return null;
        }
        return new f.c.a.o.w.b<>(drawable);
    }
}
