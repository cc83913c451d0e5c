/*
 * Turns each error posted by the confirm-code view model into the activity's generic error
 * display. A PrimaryIOException is reported as ProblemType.Network. Every other Throwable, and
 * also null, since instanceof is false for null, is reported as ServerError.
 */
package app.sms.listeners;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

public final class ErrorObserver implements Observer<Object> {
    public final ConfirmCodeActivity activity;

    public ErrorObserver(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        ConfirmCodeActivity this$0 = this.activity;
        Throwable it = (Throwable) object;
        ProblemType problemType = ProblemType.ServerError;
        if (it instanceof PrimaryIOException) {
            problemType = ProblemType.Network;
        }
        this$0.showGenericError(problemType, null);
    }
}
