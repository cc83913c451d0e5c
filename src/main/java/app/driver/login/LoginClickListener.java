/*
 * Forwards a click on the login option to the activity's login view model; no field or view state
 * is read here.
 */
package app.driver.login;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getLoginViewModel().onLoginOptionClicked();
    }

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
