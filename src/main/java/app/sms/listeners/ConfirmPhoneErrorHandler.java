/*
 * Observes errors for the phone confirmation screen and turns each throwable into a generic error
 * message on that activity.
 */
package app.sms.listeners;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import androidx.lifecycle.Observer;

public final class ConfirmPhoneErrorHandler implements Observer {
    public final ConfirmPhoneActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConfirmPhoneActivity activity = this.activity;
        Throwable error = (Throwable) obj;
        // A PrimaryIOException is reported as a network problem; any other throwable, including
        // null, falls to the server error type.
        activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }

    public ConfirmPhoneErrorHandler(ConfirmPhoneActivity confirmPhoneActivity) {
        this.activity = confirmPhoneActivity;
    }
}
