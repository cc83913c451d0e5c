/*
 * Runs the same steps on every emission and ignores the value. If the profile view model holds a
 * driver, it saves the last-download cache, the driver and its plate to preferences. It then sets
 * the processing status and opens the main activity in the Public mode.
 */
package app.registration;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationErrorObserver implements Observer {
    public final ConfirmRegistrationActivity activity;

    public RegistrationErrorObserver(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmRegistrationActivity activity = this.activity;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MidDriver midDriver = activity.getProfileViewModel().driver;
        if (midDriver != null) {
            activity.getProfileViewModel().saveLastDownload(activity.getLastDownloadCache());
            PreferencesKt.saveMidDriver(activity, midDriver);
            PreferencesKt.saveLatsPlateUsed(activity, midDriver.getPlateVehicle());
        }
        // These two steps run even when no driver is held, so the navigation never depends on the
        // save.
        activity.setProcessingStatus(activity);
        activity.openMainActivity(activity, HomeType.Public);
    }
}
