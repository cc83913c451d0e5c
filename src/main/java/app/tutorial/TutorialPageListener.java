/*
 * Keeps the tutorial screen in step with the ViewPager. When a page is selected, it reports the
 * index to the activity, marks that page's dot as filled and the others as hollow, and shows the
 * next-action button only on the final page. The scrolling callbacks do nothing, so page selection
 * alone drives these updates.
 */
package app.tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class TutorialPageListener implements ViewPager.OnPageChangeListener {

    public final TutorialActivity activity;
    public final TutorialPagerAdapter adapter;
    public final ArrayList<ImageView> dots;

    public TutorialPageListener(TutorialActivity activity, TutorialPagerAdapter adapter, ArrayList<ImageView> dots) {
        this.activity = activity;
        this.adapter = adapter;
        this.dots = dots;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.setCurrentPage(position);

        // Every dot is reset before the selected one is filled, so afterwards only the selected
        // dot among the first getCount() entries is filled. The loop bound is the adapter's page
        // count, so dots needs at least that many entries.
        for (int index = 0; index < adapter.getCount(); index++) {
            ((ImageView)dots.get(index)).setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.circle_not_filled));
        }
        dots.get(position).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_filled));

        final AppCompatButton nextActionButton = activity.findViewById(R.id.callNextActionButton);
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        // This local adapter is the one read from the ViewPager in the layout, and it hides the
        // field of the same name.
        final PagerAdapter adapter = pager.getAdapter();

        // The next action button is only shown on the last page
        boolean visible;
        if (adapter == null) {
            visible = false;
        } else {
            final int count = adapter.getCount();
            // The position is zero-based, so with 4 pages only position 3 gives true.
            visible = position == count - 1;
        }

        // INVISIBLE keeps the button's space in the layout, so the page area does not shift when
        // the button appears.
        nextActionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

}
