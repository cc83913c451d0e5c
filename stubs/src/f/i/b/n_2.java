/* Stand-in: the obfuscated name the decompiled sources use for iText's ExceptionConverter, here OpenPDF's. */
package f.i.b;

import com.lowagie.text.ExceptionConverter;

public class n_2 extends ExceptionConverter {
    public n_2(Exception ex) { super(ex); }
}
