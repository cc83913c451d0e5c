/*
 * Opens the profile screen when the linked view is clicked, with an isFromLoginScreen extra set to
 * true so the opened activity can tell it was started from login.
 */
package app.driver.login;

import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class FacebookProfileClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ProfileFacebookActivity.class);
        intent.putExtra("isFromLoginScreen", true);
        activity.startActivity(intent);
    }

    public FacebookProfileClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
