package app.sms.listeners;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.sms.SmsPhoneCheckActivity;

/**
 * Shows the loading overlay while true and hides it when false. A null value throws when unboxed.
 */
public final class SmsPhoneCheckResultAction implements n.s.u_2 {
    public final SmsPhoneCheckActivity activity;

    @Override // n.s.u_2
    public final void a(Object obj) {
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
