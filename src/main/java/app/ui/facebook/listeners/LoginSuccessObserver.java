/*
 * After popping the top fragment, saves a received login to preferences and opens the terms of use
 * screen; a null login does nothing beyond the pop.
 */
package app.ui.facebook.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;
import app.util.PreferencesKt;

public final class LoginSuccessObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public LoginSuccessObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Login login = (Login) obj;
        activity.popFragment();
        if (login != null) {
            // The login is persisted before the terms screen starts. This activity is not
            // finished, so it remains beneath that screen in the back stack.
            PreferencesKt.saveLogin(activity, login);
            activity.startActivity(new Intent(activity, TermsOfUseActivity.class));
        }
    }
}
