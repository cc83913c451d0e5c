/*
 * Reacts to an observed Boolean on the SMS-check screen. True calls showLoading with an empty
 * message and false, and false calls popFragment.
 */
package app.sms.listeners;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

import java.util.Objects;

public final class ResendStateObserver implements Observer<Object> {
    public final SmsCheckActivity activity;

    public ResendStateObserver(SmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        // A null value throws here instead of being ignored.
        Objects.requireNonNull(value);
        if (value) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
