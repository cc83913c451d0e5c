/*
 * Receives the result of a Facebook login for ProfileFacebookActivity. An error shows a login
 * error with no message, and a cancellation finishes the activity with RESULT_CANCELED. A success
 * that recently denied any permission logs the user out locally and reports an error, while a full
 * grant fetches email, name and picture through a Graph "me" request handled by
 * ProfileGraphCallback.
 */
package app.ui.facebook.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.ProfileFacebookActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Set;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final ProfileFacebookActivity activity;

    public FacebookLoginCallback(ProfileFacebookActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onError(FacebookException pError) {
        // The FacebookException's details are dropped, and showLoginError gets null as its
        // message.
        activity.showLoginError(null);
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onSuccess(LoginResult o) {
        LoginResult pResult = o;

        Set<String> deniedPermissions = pResult.getRecentlyDeniedPermissions();
        // Any recently denied permission makes the whole login count as failed, even if other
        // permissions were granted.
        if (!deniedPermissions.isEmpty()) {
            LoginManager loginManager = LoginManager.getInstance();
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
            // express_login_allowed is stored as false in loginManager's preferences, after
            // the current access token and profile are cleared.
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.facebook.loginManager", 0).edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
            String message = null;
            // Only a denied email permission gets a specific message; other denials reach
            // showLoginError with null.
            if (deniedPermissions.contains("email")) {
                message = activity.getString(R.string.user_denied_email_permission);
            }
            activity.showLoginError(message);
        } else {
            // Request the "me" node with the profile fields for the granted token
            AccessToken accessToken = pResult.getAccessToken();
            GraphRequest.GraphJSONObjectCallback callback = new ProfileGraphCallback(activity);
            GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email,name,picture");
            // Set before executeAsync() is called, so the request holds these fields when it runs.
            request.setParameters(parameters);
            // executeAsync returns at once; the profile result arrives later in
            // ProfileGraphCallback, which holds the activity.
            request.executeAsync();
        }
    }
}
