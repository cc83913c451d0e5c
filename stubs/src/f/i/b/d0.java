/* Stand-in: the obfuscated name the decompiled sources use for iText's Meta, here OpenPDF's. OpenPDF keeps
   the (type, content) constructor package-private, so the type goes in by its tag name. */
package f.i.b;

import com.lowagie.text.Element;
import com.lowagie.text.ElementTags;
import com.lowagie.text.Meta;

public class d0 extends Meta {
    public d0(int type, String content) {
        super(type == Element.TITLE ? ElementTags.TITLE : type == Element.SUBJECT ? ElementTags.SUBJECT : ElementTags.AUTHOR, content);
    }
}
