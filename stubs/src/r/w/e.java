/* Stand-in: the obfuscated name the decompiled sources use for kotlin.text.StringsKt; the ints are the $default masks of the calls (ignoreCase false, limit 0). */
package r.w;

import java.util.List;
import kotlin.text.StringsKt;

public final class e {
    private e() {}
    public static String C(String text, String oldValue, String newValue, boolean ignoreCase, int mask) { return StringsKt.replace(text, oldValue, newValue, ignoreCase); }
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) { return StringsKt.contains(text, other, ignoreCase); }
    public static boolean e(String first, String second, boolean ignoreCase, int mask) { return StringsKt.equals(first, second, ignoreCase); }
    public static boolean d(String first, String second, boolean ignoreCase) { return StringsKt.equals(first, second, ignoreCase); }
    public static List<String> I(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) { return StringsKt.split(text, delimiters, ignoreCase, limit); }
    public static CharSequence S(CharSequence text) { return StringsKt.trim(text); }
}
