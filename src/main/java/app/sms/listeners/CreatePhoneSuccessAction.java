/*
 * When the observed value is true, opens the phone confirmation screen with the name and phone
 * last captured by the creation screen; false does nothing.
 */
package app.sms.listeners;

import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;
import androidx.lifecycle.Observer;

public final class CreatePhoneSuccessAction implements Observer {
    public final CreatePhoneActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreatePhoneActivity activity = this.activity;
        Boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            // The Boolean.FALSE and false arguments to newIntent are fixed here, not read from any
            // state.
            activity.startActivity(ConfirmPhoneActivity.Companion.newIntent(activity, Boolean.FALSE, false, activity.nameText,
                    activity.phoneText));
        }
    }

    public CreatePhoneSuccessAction(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
