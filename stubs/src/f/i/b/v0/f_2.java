/* Stand-in: the obfuscated name the decompiled sources use for iText's CFFFont, here OpenPDF's; p_2 stands
   in for its UInt8Item (a one-byte item of a CFF output list), which OpenPDF keeps protected. */
package f.i.b.v0;

import com.lowagie.text.pdf.CFFFont;
import com.lowagie.text.pdf.RandomAccessFileOrArray;

public class f_2 extends CFFFont {
    public f_2(RandomAccessFileOrArray inputStream) { super(inputStream); }

    public static final class p_2 extends Item {
        private final UInt8Item item;

        public p_2(char value) { this.item = new UInt8Item(value); }

        @Override public void increment(int[] offset) { item.increment(offset); }
        @Override public void emit(byte[] buffer) { item.emit(buffer); }
    }
}
