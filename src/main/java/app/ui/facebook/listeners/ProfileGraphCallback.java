package app.ui.facebook.listeners;

import android.content.Intent;

import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Receives the Facebook profile ("me" with email, name and picture) and continues the sign-in on
 * LoginFromFacebookActivity with the name and e-mail filled in.
 */
public final class ProfileGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final ProfileFacebookActivity activity;

    public ProfileGraphCallback(ProfileFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject profile, GraphResponse response) {
        if (profile == null) {
            activity.showLoginError(null);
            return;
        }
        Intent intent = new Intent(activity, LoginFromFacebookActivity.class);
        intent.putExtra("nameParam", profile.optString("name"));
        intent.putExtra("emailParam", profile.optString("email"));
        intent.putExtra("isFromLoginScreen", activity.getIntent().getBooleanExtra("isFromLoginScreen", false));
        activity.startActivity(intent);
        activity.finish();
    }
}
