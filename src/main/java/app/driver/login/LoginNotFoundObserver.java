/*
 * Shows a long "login not found" toast each time the observed value changes. The Boolean itself is
 * ignored, so true, false and null all trigger it.
 */
package app.driver.login;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class LoginNotFoundObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean t) {
        Toast.makeText(this.activity, this.activity.getString(R.string.login_not_found), Toast.LENGTH_LONG).show();
    }

    public LoginNotFoundObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
