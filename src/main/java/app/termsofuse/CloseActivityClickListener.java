/*
 * Finishes the held terms-of-use activity on any click of the view it is attached to, so the user
 * goes back to the screen beneath it.
 */
package app.termsofuse;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

public final class CloseActivityClickListener implements View.OnClickListener {

    public final TermsOfUseActivity activity;

    public CloseActivityClickListener(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}
