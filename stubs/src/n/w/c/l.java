/* Stand-in: the obfuscated name the decompiled sources use for androidx.recyclerview.widget.DividerItemDecoration. */
package n.w.c;

public class l extends androidx.recyclerview.widget.DividerItemDecoration {
    public l(android.content.Context context, int orientation) { super(context, orientation); }
}
