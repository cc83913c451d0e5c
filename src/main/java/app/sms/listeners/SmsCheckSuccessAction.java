/*
 * On any observed value, including false or null, restarts navigation at the login screen.
 */
package app.sms.listeners;

import android.app.Activity;
import android.content.Intent;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import androidx.lifecycle.Observer;

public final class SmsCheckSuccessAction implements Observer {
    public final SmsCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity of the task, so going back from
        // login does not return to the SMS check flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public SmsCheckSuccessAction(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }
}
