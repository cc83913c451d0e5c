package app.svg;

import f.c.a.o.o_2;
import f.c.a.o.q_2;
import f.c.a.o.u.w_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * SVG Decoder class
 */
public class SvgDecoder implements q_2 {


    @Override
    public boolean b(Object source, o_2 options) {
        InputStream is = (InputStream) source;
        return true;
    }

    @Override
    public w_2 a(Object source, int width, int height, o_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        try {
            f.d.a.c svg = f.d.a.c.b(stream);
            return new f.c.a.o.w.b<>(svg);
        } catch (f.d.a.e e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
