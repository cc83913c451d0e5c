package app.util.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.PictureStorage;
import p.a.a.a.b2.callback.ActionCallback;

/**
 * Shows a downloaded banner image, stores it under the banner's id in the banners folder and then
 * tells the caller the banner is cached.
 */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final String url;
    public final ImageView imageView;
    public final String bannerId;
    public final Context context;
    public final ActionCallback iProcessDone;

    public ImageLoadListener(String url, ImageView imageView, String bannerId, Context context, ActionCallback iProcessDone) {
        this.url = url;
        this.imageView = imageView;
        this.bannerId = bannerId;
        this.context = context;
        this.iProcessDone = iProcessDone;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.imageView.setImageBitmap(resource);
        PictureStorage.instance.saveBitmapToFile(resource, PictureStorage.bannersDir, this.bannerId, this.context);
        this.iProcessDone.onAction();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }
}
