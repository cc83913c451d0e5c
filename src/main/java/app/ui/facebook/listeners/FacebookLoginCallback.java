package app.ui.facebook.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;

import f.f.z;

import java.util.Set;

/**
 * Result handler for the Facebook login started by ProfileFacebookActivity.
 */
public final class FacebookLoginCallback implements f.f.h {

    public final ProfileFacebookActivity activity;

    public FacebookLoginCallback(ProfileFacebookActivity pActivity) {
        activity = pActivity;
    }

    /**
     * Errors keep the activity open and show the error with no message.
     */
    @Override
    public void a(f.f.j pError) {
        activity.showLoginError(null);
    }

    @Override
    public void onCancel() {
        // Cancel returns RESULT_CANCELED to the caller and closes the activity.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onSuccess(Object o) {
        f.f.k0.w_2 pResult = (f.f.k0.w_2) o;

        Set<String> deniedPermissions = pResult.c;
        // Any denied permission fails the login, not only email.
        if (!deniedPermissions.isEmpty()) {
            f.f.k0.u_2 loginManager = f.f.k0.u_2.a();
            f.f.a.g(null);
            z.b(null);
            // express_login_allowed is stored as false in loginManager's preferences, after
            // f.f.a.g and z.b are called with null.
            SharedPreferences.Editor editor = loginManager.a_4.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
            // This stays null unless email is among the denied permissions.
            String message = null;
            if (deniedPermissions.contains("email")) {
                message = activity.getString(R.string.user_denied_email_permission);
            }
            activity.showLoginError(message);
        } else {
            // Request the "me" node with the profile fields for the granted token
            f.f.a accessToken = pResult.a;
            f.f.r_2 callback = new f.f.r_2(new ProfileGraphCallback(activity));
            f.f.s_2 request = new f.f.s_2(accessToken, "me", null, null, callback);
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email,name,picture");
            // Assigned before e() is called, so the request holds these fields when e() runs.
            request.f_4 = parameters;
            request.e();
        }
    }
}
