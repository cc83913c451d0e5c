package app.ui.login;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

/**
 * Shows or hides the typed password on the login screen: flips the view model's visible flag,
 * which PasswordVisibilityObserver applies to the field.
 */
public final class RevealPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RevealPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getLoginViewModel().toggleVisible();
    }
}
