package app.sms.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

/**
 * Sends clicks to onResendClick on the activity, so this can be set on a view directly.
 */
public final class ResendClickListener implements View.OnClickListener {
    public final SmsCheckActivity activity;

    public ResendClickListener(SmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showSendSmsAgain();
    }
}
