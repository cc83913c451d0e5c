/* Stand-in: the obfuscated name the decompiled sources use for iText's Document, here OpenPDF's
   (a = add, b = open, g = addCreationDate). */
package f.i.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;

public class k extends Document {
    public k(Rectangle pageSize) { super(pageSize); }

    public boolean a(Element element) throws DocumentException { return add(element); }

    public void b() { open(); }

    public boolean g() { return addCreationDate(); }
}
