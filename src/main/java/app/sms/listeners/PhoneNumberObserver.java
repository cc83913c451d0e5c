/*
 * Shows each observed phone number on the SMS check screen, prefixing "+" when it lacks one, e.g.
 * "123" is shown as "+123" and "+123" stays unchanged.
 */
package app.sms.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberObserver implements Observer<Object> {
    public final SmsCheckActivity activity;

    public PhoneNumberObserver(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    public final void onChanged(Object object) {
        SmsCheckActivity this$0 = this.activity;
        String it = (String) object;
        Boolean valueOf = it == null ? null : Boolean.valueOf(!it.startsWith("+"));
        // A null number fails this check and is never shown.
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue()) {
            it = "+" + it;
        }
        ((TextView) this$0.findViewById(R.id.cellphoneNumberTextView)).setText(it);
    }
}
