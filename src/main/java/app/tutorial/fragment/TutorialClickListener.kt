package app.tutorial.fragment

import android.view.View
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity

/**
 * Listener that moves the [TutorialDefaultActivity] of a [CnhTutorialFragment] to its next step
 */
class TutorialClickListener(val fragment: CnhTutorialFragment): View.OnClickListener {
    /**
     * Assumes the fragment's activity is a TutorialDefaultActivity; otherwise the cast throws.
     */
    override fun onClick(v: View?) {
        (fragment.activity as TutorialDefaultActivity).showRgStep()
    }
}
