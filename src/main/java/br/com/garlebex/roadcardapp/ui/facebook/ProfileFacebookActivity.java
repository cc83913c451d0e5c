package br.com.garlebex.roadcardapp.ui.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;

import com.facebook.FacebookActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.MessageDialog;
import app.ui.facebook.listeners.FacebookLoginCallback;
import app.ui.facebook.listeners.ProfileCloseClickListener;

/**
 * Activity que buscara o perfil do facebook.
 */
public final class ProfileFacebookActivity extends AppCompatActivity {
    public static final int NOT_STARTED = 0;

    public CallbackManager callbackManager;

    /**
     * Results go to the login callback registered on this manager. Request codes with no callback
     * are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager manager = this.callbackManager;
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();

        LoginManager loginManager = LoginManager.getInstance();
        Collection<String> permissions = r.n.e.p(new String[]{"public_profile", "email"});
        Objects.requireNonNull(loginManager);

        // The login result is delivered through onActivityResult to this callback.
        FacebookLoginCallback loginCallback = new FacebookLoginCallback(this);
        loginManager.registerCallback(callbackManager, loginCallback);

        // Solicita login com fallback. Only read permissions are asked for; the SDK throws when
        // its login screen cannot be started.
        loginManager.logInWithReadPermissions(this, permissions);
    }

    public final void showLoginError(String loginError) {
        // Uses the generic failure text when loginError is null. Closing the dialog goes through
        // ProfileCloseClickListener.
        String errorMessage = loginError != null ? loginError :  getString(R.string.fail_facebook_login);

        MessageDialog dialog = new MessageDialog();
        LayoutInflater inflater = getLayoutInflater();
        dialog.inflateMessage(this, errorMessage, inflater);
        MessageDialog.configure$default(
                dialog, (new ProfileCloseClickListener(this)),
                null,
                false,
                6,
                null
        );
    }

}
