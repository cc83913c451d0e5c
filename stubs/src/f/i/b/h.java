/* Stand-in: the obfuscated name the decompiled sources use for iText's Chunk, here OpenPDF's. */
package f.i.b;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.draw.DrawInterface;

public class h extends Chunk {
    public h(String content, Font font) { super(content, font); }

    public h(DrawInterface separator, boolean vertical) { super(separator, vertical); }
}
