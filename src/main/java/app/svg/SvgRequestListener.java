/*
 * Glide request listener that sets the layer type of the target ImageView from the request
 * outcome. A ready resource sets View.LAYER_TYPE_SOFTWARE (1), and a failed load sets
 * View.LAYER_TYPE_NONE (0).
 */
package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

/**
 * The listener class of SVG requests
 */
public class SvgRequestListener implements com.bumptech.glide.request.RequestListener {

    /**
     * Both callbacks require the target to be an ImageViewTarget whose view is an ImageView, or
     * the casts throw ClassCastException.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The resource must be a PictureDrawable, or this cast throws.
        PictureDrawable drawable = (PictureDrawable) resource;
        // Software layer on success, no layer on failure
        ((ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView()).setLayerType(1, null);
        // Returning false lets Glide go on and put the resource into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        ((ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView()).setLayerType(0, null);
        // Returning false leaves the usual failure handling to Glide.
        return false;
    }


}
