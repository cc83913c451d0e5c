/*
 * Turns a decoded SVG into a PictureDrawable by rendering it into a Picture at the document's own
 * size. The height follows the view box ratio when there is one, and a 512 by 512 square is used
 * when the document has no width.
 */
package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

/**
 * The class to transcode/convert the SVG
 */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<SVG, PictureDrawable> {


    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> input, Options options) {
        PictureDrawable drawable;
        SVG svg = input.get();
        try {
            float width;
            float height;
            float svgWidth = svg.getDocumentWidth();
            // A width of -1 marks a document without a width, which sends control to the 512 by
            // 512 branch.
            if (svgWidth != -1) {
                width = svgWidth;
                android.graphics.RectF viewBox = svg.getDocumentViewBox();

                // For example, a width of 100 with a 200 by 50 view box gives a height of 100 * 50
                // / 200 = 25, which is then rounded up for rendering.
                if (viewBox != null) {
                    // Keep the ratio of the view box
                    height = width * viewBox.height() / viewBox.width();
                } else {
                    float svgHeight = svg.getDocumentHeight();
                    // With neither a view box nor a height (-1), the width is reused, so the
                    // picture comes out square.
                    height = (svgHeight != -1) ? svgHeight : width;
                }
            } else {
                // Without a width a default size is used
                width = 512;
                height = 512;
            }
            // Render the SVG into a picture of that size
            Picture picture = svg.renderToPicture((int) Math.ceil(width), (int) Math.ceil(height));
            drawable = new PictureDrawable(picture);
        } catch (Exception ex) {
            // Any failure while sizing or rendering yields null instead of a resource.
            return null;
        }
        return new com.bumptech.glide.load.resource.SimpleResource<>(drawable);
    }
}
