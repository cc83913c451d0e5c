/*
 * Shows login errors. It first closes the top fragment, then treats a null error as rejected
 * credentials and any other error as a network or server problem.
 */
package app.driver.login;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class LoginErrorObserver implements Observer<Throwable> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Throwable error) {
        this.activity.popFragment();

        // A null Throwable stands for bad credentials and gets a short toast instead of the
        // generic error screen.
        if (error == null) {
            String message = this.activity.getString(R.string.user_or_password_invalid);
            Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // PrimaryIOException maps to a network problem; every other throwable is shown as a
            // server error.
            this.activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
        }
    }

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
