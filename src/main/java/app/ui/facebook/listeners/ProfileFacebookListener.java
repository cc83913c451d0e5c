/*
 * Holds a reference to the profile activity and implements the imported interface, but declares no
 * methods of its own beyond the constructor.
 */
package app.ui.facebook.listeners;

import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;

public final class ProfileFacebookListener implements f.f.s_2.e {
    public final ProfileFacebookActivity profileActivity;

    public ProfileFacebookListener(ProfileFacebookActivity profileActivity) {
        this.profileActivity = profileActivity;
    }
}
