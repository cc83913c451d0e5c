/*
 * Handles the outcome of saving the driver. A non-null MidDriver is stored in preferences together
 * with its vehicle plate, and the activity returns RESULT_OK and closes. A null value keeps the
 * screen open and shows the data_update_fail message in a MessageDialog.
 */
package app.ui.registration.update;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import app.ui.dialog.MessageDialog;
import app.util.PreferencesKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultObserver implements Observer {
    public final UpdateRegisterActivity activity;

    public UpdateResultObserver(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        MidDriver midDriver = (MidDriver) obj;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        if (midDriver != null) {
            // Both preference writes run before setResult and finish, while the activity is still
            // alive.
            PreferencesKt.saveMidDriver(updateRegisterActivity, midDriver);
            PreferencesKt.saveLatsPlateUsed(updateRegisterActivity, midDriver.getPlateVehicle());
            // -1 is Activity.RESULT_OK.
            updateRegisterActivity.setResult(-1);
            updateRegisterActivity.finish();
            return;
        }
        String string = updateRegisterActivity.getString(R.string.data_update_fail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.data_update_fail)");
        // The screen stays open after a failure, so the form can be edited and submitted again.
        new MessageDialog().showError(updateRegisterActivity, string);
    }
}
