/*
 * Shows a long toast on the SMS check screen when the view model reports that an SMS was sent. A
 * false value shows nothing, and a null value fails the not-null check.
 */
package app.sms.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SmsSentObserver implements Observer<Object> {
    public final SmsCheckActivity activity;

    public SmsSentObserver(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    public final void onChanged(Object object) {
        SmsCheckActivity this$0 = this.activity;
        Boolean isSent = (Boolean) object;
        Intrinsics.checkNotNull(isSent);
        if (isSent.booleanValue()) {
            Toast.makeText(this$0, R.string.sms_sent_successfully, Toast.LENGTH_LONG).show();
        }
    }
}
