/* Stand-in: the obfuscated name the decompiled sources use for iText's PdfWriter, here OpenPDF's
   (E = getInstance). */
package f.i.b.v0;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;
import java.io.OutputStream;

public final class y2 {
    private y2() {}

    public static PdfWriter E(Document document, OutputStream os) throws DocumentException {
        return PdfWriter.getInstance(document, os);
    }
}
