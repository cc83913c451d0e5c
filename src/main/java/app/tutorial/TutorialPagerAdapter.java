/*
 * PagerAdapter that turns a list of TutorialItem values into tutorial pages. It picks a vertical
 * layout for the RESCUE type, and start-aligned or centred body text by type. instantiateItem
 * inflates each page view, fills it, adds it to the container and returns that same view as the
 * page key. That is why isViewFromObject compares the view with the key, and destroyItem casts the
 * key back to a View to remove it.
 */
package app.tutorial;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.TutorialType;
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity;

import java.util.List;
import java.util.Objects;

public final class TutorialPagerAdapter extends PagerAdapter {

    public final TutorialActivity activity;
    public final List<TutorialItem> tutorials;
    public final TutorialType type;

    public TutorialPagerAdapter(TutorialActivity activity, List<TutorialItem> tutorials, TutorialType type) {
        this.activity = activity;
        this.tutorials = tutorials;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives a pager with no pages.
        return this.tutorials.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object myObject) {
        return Objects.equals(view, myObject);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object myObject) {
        container.removeView((View)myObject);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (type == TutorialType.RESCUE) {
            // attachToRoot is false, so the container only supplies layout params; the view is
            // added explicitly further down once its content is set.
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_tutorial_template_new_vertical, container, false);
        } else {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_tutorial_template_new, container, false);
        }
        final ImageView imageTutorial = view.findViewById(R.id.imageTutorial);
        // position comes from the ViewPager and is expected to lie within 0..size-1 of the list.
        final TutorialItem tutorial = tutorials.get(position);
        imageTutorial.setImageResource(tutorial.icon);
        final TextView titleView = view.findViewById(R.id.tutorialTitleTextView);
        titleView.setText(tutorial.title);
        final TextView textTutorial = view.findViewById(R.id.textTutorial);
        textTutorial.setText(tutorial.text);
        // HOW_TO_PAMCARD and HOW_TO_LANTELIN text is start-aligned. All other types are centred.
        textTutorial.setGravity(this.type == TutorialType.HOW_TO_PAMCARD || this.type == TutorialType.HOW_TO_LANTELIN ? Gravity.START : Gravity.CENTER);
        // The adapter must attach the page itself, and the returned view doubles as the key used
        // by isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }
}
