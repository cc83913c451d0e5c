/*
 * Turns each throwable observed on the SMS phone check screen into a generic error message there.
 * A PrimaryIOException maps to a network problem and anything else, null included, to a server
 * error.
 */
package app.sms.listeners;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.sms.SmsPhoneCheckActivity;
import androidx.lifecycle.Observer;

public final class SmsPhoneCheckErrorHandler implements Observer {
    public final SmsPhoneCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SmsPhoneCheckActivity activity = this.activity;
        Throwable error = (Throwable) obj;
        activity.showGenericError(error instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
    }

    public SmsPhoneCheckErrorHandler(SmsPhoneCheckActivity smsPhoneCheckActivity) {
        this.activity = smsPhoneCheckActivity;
    }
}
