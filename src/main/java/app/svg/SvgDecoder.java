/*
 * Glide resource decoder that parses an input stream into an AndroidSVG SVG object and wraps it in
 * a simple resource. Because handles returns true for every source, decode is attempted for every
 * source.
 */
package app.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * SVG Decoder class
 */
public class SvgDecoder implements ResourceDecoder {


    @Override
    public boolean handles(Object source, Options options) {
        // The source must be an InputStream, or this cast throws ClassCastException before true is
        // returned.
        InputStream is = (InputStream) source;
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        try {
            com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(stream);
            return new com.bumptech.glide.load.resource.SimpleResource<>(svg);
        } catch (com.caverock.androidsvg.SVGParseException e) {
            // Parse errors are rethrown as IOException, the only checked type decode declares,
            // with the parse exception kept as the cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
