/*
 * Click handler on the how-to screen that starts TutorialActivity with
 * TutorialType.HOW_TO_LANTELIN. It uses an intent built by TutorialActivity.createIntent from the
 * fragment's activity and mirrors PamcardTutorialListener except for that type.
 */
package app.more;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.garlebex.roadcardapp.data.model.TutorialType;
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity;

public final class LantelinTutorialListener implements View.OnClickListener {
    public final HowToFragment fragment;

    public LantelinTutorialListener(HowToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = HowToFragment.unused;
        TutorialType tutorialType = TutorialType.HOW_TO_LANTELIN;
        // requireActivity() throws IllegalStateException if the fragment is detached; the tutorial
        // intent is built with HOW_TO_LANTELIN as its type.
        FragmentActivity requireActivity = fragment.requireActivity();
        fragment.startActivity(TutorialActivity.createIntent(requireActivity, tutorialType));
    }
}
