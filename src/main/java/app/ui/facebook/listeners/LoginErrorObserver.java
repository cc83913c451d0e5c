/*
 * Turns a login error into user feedback after popping the activity's top fragment. A null value
 * shows a long toast saying the user or password is invalid. A non-null throwable goes to the
 * activity's generic error display with a problem type chosen from the throwable's class.
 */
package app.ui.facebook.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import p.a.a.a.b2.error.PrimaryIOException;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class LoginErrorObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public LoginErrorObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Throwable error = (Throwable) obj;
        activity.popFragment();
        // Null means a failed login that carries no exception, so it is shown as bad credentials
        // rather than as a network or server problem.
        if (error == null) {
            Toast.makeText(activity, activity.getString(R.string.user_or_password_invalid), Toast.LENGTH_LONG).show();
        } else {
            // I/O failures map to a network problem and every other throwable to a server error.
            activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
        }
    }
}
