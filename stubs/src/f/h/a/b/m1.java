/* Stand-in: the obfuscated name the decompiled sources use for ExoPlayer's ParserException
   (a = the (message, cause) factory of later versions). */
package f.h.a.b;

import com.google.android.exoplayer2.ParserException;

public class m1 extends ParserException {
    public m1(String message, Throwable cause) { super(message, cause); }

    public static m1 a(String message, Throwable cause) { return new m1(message, cause); }
}
