/* Stand-in: the obfuscated name the decompiled sources use for iText's LineSeparator, here OpenPDF's. */
package f.i.b.v0.l3;

import com.lowagie.text.pdf.draw.LineSeparator;

public class a extends LineSeparator {
    public a() { super(); }
}
