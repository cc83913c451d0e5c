/*
 * Wires the how-to screen after the activity is created. It looks up the two tutorial views in
 * fragment_how_to and gives each one a listener that holds this fragment and launches
 * TutorialActivity with its own TutorialType.
 */
package app.more;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ui.base.BaseFragment;

import br.com.garlebex.roadcardapp.R;

/**
 * How-to screen: sets the title and opens the Pamcard or Lantelin tutorial when the matching view
 * is tapped.
 */
public final class HowToFragment extends BaseFragment {
    public static final int unused = 0;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String string = getString(R.string.how_to_use_title);
        setToolbarTitle(string);
        ((CardView) (getView() == null ? null : getView().findViewById(R.id.howToPamcard))).setOnClickListener(new PamcardTutorialListener(this));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.howToLantelin))).setOnClickListener(new LantelinTutorialListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_how_to;
    }

}
