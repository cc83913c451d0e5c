/* Stand-in: the obfuscated name the decompiled sources use for androidx.viewpager.widget.PagerAdapter:
 * a is destroyItem, b is getCount, c is instantiateItem, d is isViewFromObject. */
package n.f0.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a extends PagerAdapter {
    public abstract void a(ViewGroup container, int position, Object object);

    public abstract int b();

    public abstract Object c(ViewGroup container, int position);

    public abstract boolean d(View view, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) { a(container, position, object); }

    @Override
    public final int getCount() { return b(); }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) { return c(container, position); }

    @Override
    public final boolean isViewFromObject(View view, Object object) { return d(view, object); }
}
