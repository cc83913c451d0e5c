/*
 * Reacts to a blocked-driver flag on the registration confirmation screen. A true value sends the
 * driver to the main activity in the Blocked home mode. A false value starts an asynchronous
 * driver-status request, and DriverStatusCallback handles its reply on the profile view model.
 */
package app.registration;

import app.cep.DriverStatusCallback;
import app.cep.ProfileViewModel;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedCheckObserver implements Observer {
    public final ConfirmRegistrationActivity activity;

    public BlockedCheckObserver(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmRegistrationActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission throws here, so the source must post true or false.
        Intrinsics.checkNotNull(it);
        if (it) {
            activity.openMainActivity(activity, HomeType.Blocked);
        } else {
            ProfileViewModel profileViewModel = activity.getProfileViewModel();
            // The stored driver and its CPF must both be set before this branch runs; if either is
            // null, the checks below throw a NullPointerException.
            Object driverData = profileViewModel.midDriverData.getValue();
            Intrinsics.checkNotNull(driverData);
            String cpf = ((MidDriver) driverData).getCpf();
            Intrinsics.checkNotNull(cpf);
            profileViewModel.driverRepository.getDriverStatusDetails(cpf).enqueue(new DriverStatusCallback(profileViewModel));
        }
    }
}
