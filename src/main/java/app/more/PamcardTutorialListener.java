/*
 * Click handler on the how-to screen that launches TutorialActivity for
 * TutorialType.HOW_TO_PAMCARD, with the intent built by TutorialActivity.createIntent from the
 * fragment's activity.
 */
package app.more;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import br.com.garlebex.roadcardapp.data.model.TutorialType;
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity;

public final class PamcardTutorialListener implements View.OnClickListener {
    public final HowToFragment fragment;

    public PamcardTutorialListener(HowToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = HowToFragment.unused;
        TutorialType tutorialType = TutorialType.HOW_TO_PAMCARD;
        // requireActivity throws IllegalStateException when the fragment is detached, so a tap
        // after detach fails here rather than starting the tutorial.
        FragmentActivity requireActivity = fragment.requireActivity();
        fragment.startActivity(TutorialActivity.createIntent(requireActivity, tutorialType));
    }
}
