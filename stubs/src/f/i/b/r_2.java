/* Stand-in: the obfuscated name the decompiled sources use for iText's Header, here OpenPDF's. */
package f.i.b;

import com.lowagie.text.Header;

public class r_2 extends Header {
    public r_2(String name, String content) { super(name, content); }
}
