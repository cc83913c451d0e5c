/* Stand-in: the obfuscated name the decompiled sources use for iText's BaseColor; OpenPDF takes java.awt.Color
   (c = BLACK). */
package f.i.b;

import java.awt.Color;

public class e {
    public static final Color c = Color.BLACK;
}
