/* Stand-in: the obfuscated name the decompiled sources use for Glide's Glide, for its static with(Context) (d). */
package f.c.a;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class c {
    private c() {}

    public static RequestManager d(Context context) { return Glide.with(context); }
}
