/* Stand-in: the obfuscated name the decompiled sources use for input-mask's MaskedTextChangedListener (format, field). */
package f.l.a;

import android.widget.EditText;

public class a extends com.redmadrobot.inputmask.MaskedTextChangedListener {
    public a(String format, EditText field) { super(format, field); }
}
