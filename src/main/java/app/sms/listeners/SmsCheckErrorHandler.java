/*
 * Maps errors observed on the SMS check screen to a generic error message, reporting a
 * PrimaryIOException as a network problem and any other throwable, including null, as a server
 * error.
 */
package app.sms.listeners;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import androidx.lifecycle.Observer;

public final class SmsCheckErrorHandler implements Observer {
    public final SmsCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SmsCheckActivity activity = this.activity;
        Throwable error = (Throwable) obj;
        activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }

    public SmsCheckErrorHandler(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }
}
