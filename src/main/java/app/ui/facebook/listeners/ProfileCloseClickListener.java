/*
 * Closes the profile activity it was built with when the view is clicked.
 */
package app.ui.facebook.listeners;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;

public final class ProfileCloseClickListener implements View.OnClickListener {
    public final ProfileFacebookActivity profileActivity;

    public ProfileCloseClickListener(ProfileFacebookActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        // Viewed as a plain Activity just to call finish(), which ends the profile screen and
        // returns to the one beneath it in the back stack.
        Activity activity = this.profileActivity;
        activity.finish();
    }
}
