/* Stand-in: the obfuscated name the decompiled sources use for iText's PdfName, here OpenPDF's. */
package f.i.b.v0;

import com.lowagie.text.pdf.PdfName;

public class p1 extends PdfName {
    public p1(String name, boolean lengthCheck) { super(name, lengthCheck); }
}
