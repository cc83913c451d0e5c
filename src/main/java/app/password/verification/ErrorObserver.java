/*
 * Shows the verification screen's generic error for each error value. A PrimaryIOException is
 * reported as a network problem. Any other throwable, and null as well, is reported as a server
 * error because instanceof is false for null.
 */
package app.password.verification;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;

public final class ErrorObserver implements Observer {
    public final CodeVerificationActivity activity;

    public ErrorObserver(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        Throwable th = (Throwable) obj;
        codeVerificationActivity.showGenericError(th instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }
}
