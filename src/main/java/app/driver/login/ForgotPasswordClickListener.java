/*
 * Starts the forgot-password flow at its CPF request screen on click. No extras are passed, so the
 * CPF typed on the login form is not carried over.
 */
package app.driver.login;

import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ForgotPasswordCpfActivity.class));
    }

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
