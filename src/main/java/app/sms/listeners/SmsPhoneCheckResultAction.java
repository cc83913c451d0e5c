/*
 * Drives the loading state of the SMS phone check screen from an observed Boolean: true shows a
 * loading indicator with an empty message, and false pops the top fragment.
 */
package app.sms.listeners;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.sms.SmsPhoneCheckActivity;
import androidx.lifecycle.Observer;

public final class SmsPhoneCheckResultAction implements Observer {
    public final SmsPhoneCheckActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        Boolean loading = (Boolean) obj;
        if (loading) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }

    public SmsPhoneCheckResultAction(SmsPhoneCheckActivity smsPhoneCheckActivity) {
        this.activity = smsPhoneCheckActivity;
    }
}
