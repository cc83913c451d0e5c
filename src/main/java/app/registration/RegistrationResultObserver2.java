/*
 * Routes a registration result flag. True resets the processing status and shows the success
 * screen. False sets the processing status and opens the main activity in the Public mode.
 */
package app.registration;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationResultObserver2 implements Observer {
    public final ConfirmRegistrationActivity activity;

    public RegistrationResultObserver2(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmRegistrationActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission throws here, so the source must post a definite true or false.
        Intrinsics.checkNotNull(it);
        if (it) {
            activity.resetProcessingStatus(activity);
            activity.showRegistrationSuccess();
            // Returning keeps the success case from falling through to the public-home navigation.
            return;
        }
        activity.setProcessingStatus(activity);
        activity.openMainActivity(activity, HomeType.Public);
    }
}
