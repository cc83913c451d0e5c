/* Stand-in: the obfuscated name the decompiled sources use for iText's Paragraph, here OpenPDF's
   (v = add(String)). */
package f.i.b;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

public class f0 extends Paragraph {
    public f0(String text) { super(text); }

    public f0(String text, Font font) { super(text, font); }

    public boolean v(String text) { return add(text); }
}
