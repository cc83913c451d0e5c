/* Stand-in: the obfuscated name the decompiled sources use for kotlin.text.Regex; a is matches, b is replace. */
package r.w;

public final class c implements java.io.Serializable {
    private final kotlin.text.Regex regex;

    public c(String pattern) { this.regex = new kotlin.text.Regex(pattern); }

    public boolean a(CharSequence input) { return regex.matches(input); }

    public String b(CharSequence input, String replacement) { return regex.replace(input, replacement); }
}
