/* Stand-in: the obfuscated name the decompiled sources use for androidx.core.content.ContextCompat: c is getDrawable, b is getColor. */
package n.j.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class a {
    private a() {}

    public static Drawable c(Context context, int id) { return ContextCompat.getDrawable(context, id); }

    public static int b(Context context, int id) { return ContextCompat.getColor(context, id); }
}
