package app.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Glide module that teaches Glide to decode SVG streams and draw them as pictures.
 */
public final class SvgModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(com.caverock.androidsvg.SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, com.caverock.androidsvg.SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
