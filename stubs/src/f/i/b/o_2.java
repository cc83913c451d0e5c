/* Stand-in: the obfuscated name the decompiled sources use for iText's Font, here OpenPDF's
   (a = Font.FontFamily). */
package f.i.b;

import com.lowagie.text.Font;
import java.awt.Color;

public class o_2 extends Font {
    public enum a {
        TIMES_ROMAN(Font.TIMES_ROMAN);

        final int family;

        a(int family) { this.family = family; }
    }

    public o_2() { super(); }

    public o_2(a family, float size, int style, Color color) { super(family.family, size, style, color); }
}
