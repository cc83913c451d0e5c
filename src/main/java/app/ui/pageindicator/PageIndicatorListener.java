/*
 * Keeps a row of page dots in step with a ViewPager. On each page selection it first forwards the
 * position to the optional PageSelectedListener. It then sets every dot up to the adapter's page
 * count to the empty drawable, and finally sets the dot at the selected position to the filled
 * one. Scroll callbacks are ignored.
 */
package app.ui.pageindicator;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import br.com.garlebex.roadcardapp.R;

import java.util.ArrayList;

import app.ui.base.BaseActivity;
import androidx.core.content.ContextCompat;

/**
 * Marks the dot of the selected page as filled and all others as empty.
 */
public final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final PageSelectedListener listener;
    public final androidx.viewpager.widget.PagerAdapter adapter;
    public final ArrayList<ImageView> dots;
    public final BaseActivity context;

    public PageIndicatorListener(PageSelectedListener listener,androidx.viewpager.widget.PagerAdapter adapter, ArrayList<ImageView> dots, BaseActivity context) {
        this.listener = listener;
        this.adapter = adapter;
        this.dots = dots;
        this.context = context;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //non used
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //non used
    }

    @Override
    public void onPageSelected(int position) {
        if(listener != null){
            listener.onPageSelected(position);
        }
        // The reset loop reads dots by index up to the adapter's count, so dots must hold at least
        // one view per page. With a count of 3 and position 1, dots 0 to 2 are emptied and then
        // dot 1 is filled again.
        int size = adapter.getCount();
        ImageView dot;
        if(size > 0)
            for(int i = 0, l = size; i < l; i++){
                dot = dots.get(i);
                dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_not_filled));
            }
        dot = dots.get(position);
        dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_filled));
    }
}
