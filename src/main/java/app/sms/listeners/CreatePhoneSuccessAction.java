package app.sms.listeners;

import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

/**
 * Opens phone confirmation for the name and phone most recently read by the validate click. It
 * does nothing when the result is false, and throws on null.
 */
public final class CreatePhoneSuccessAction implements n.s.u_2 {
    public final CreatePhoneActivity activity;

    @Override // n.s.u_2
    public final void a(Object obj) {
        CreatePhoneActivity activity = this.activity;
        Boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            activity.startActivity(ConfirmPhoneActivity.Companion.newIntent(activity, Boolean.FALSE, false, activity.nameText,
                    activity.phoneText));
        }
    }

    public CreatePhoneSuccessAction(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
