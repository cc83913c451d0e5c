/*
 * On a resend tap, the SMS check screen switches to pin entry and requests a new code for the
 * displayed phone number. When the text lacks a leading "+", the activity's callingCode is put in
 * front of it.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

public final class SmsCheckResendClickListener implements View.OnClickListener {
    public final SmsCheckActivity activity;

    public SmsCheckResendClickListener(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }

    @Override
    public final void onClick(View view) {
        SmsCheckActivity this$0 = this.activity;
        this$0.showPinEntry();
        String phone = ((TextView) this$0.findViewById(R.id.cellphoneNumberTextView)).getText().toString();
        if (!phone.startsWith("+")) {
            phone = this$0.callingCode + phone;
        }
        // The request goes to the pin view model, whose SMS-sent result is then shown by
        // SmsSentObserver.
        this$0.getPinViewModel().requestSmsCode(phone);
    }
}
