/* Stand-in: the obfuscated name the decompiled sources use for iText's PageSize, here OpenPDF's (a = A4). */
package f.i.b;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class e0 extends PageSize {
    public static final Rectangle a = PageSize.A4;
}
