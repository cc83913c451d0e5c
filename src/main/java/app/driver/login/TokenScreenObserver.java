/*
 * Opens the token screen whenever the observed value changes. The Boolean is ignored, and the
 * login screen stays underneath, since no flags are set and the activity is not finished.
 */
package app.driver.login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class TokenScreenObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean t) {
        this.activity.startActivity(new Intent(this.activity, TokenActivity.class));
    }

    public TokenScreenObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
