/*
 * Forwards each click to the SMS check screen's showPhoneConfirmation and adds no logic of its
 * own, so behavior changes belong in the activity.
 */
package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

public final class SmsCheckClickListener implements View.OnClickListener {
    public final SmsCheckActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.showPhoneConfirmation();
    }

    public SmsCheckClickListener(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }
}
