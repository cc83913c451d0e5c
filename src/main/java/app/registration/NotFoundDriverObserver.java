/*
 * When its flag is true, shows an error dialog with the not_found_driver message over the
 * confirmation activity. A false value does nothing.
 */
package app.registration;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotFoundDriverObserver implements Observer {
    public final ConfirmRegistrationActivity activity;

    public NotFoundDriverObserver(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmRegistrationActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNull(it);
        if (it) {
            // A new MessageDialog is built for every true emission.
            MessageDialog dialogUtil = new MessageDialog();
            String message = activity.getString(R.string.not_found_driver);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.not_found_driver)");
            dialogUtil.showError(activity, message);
        }
    }
}
