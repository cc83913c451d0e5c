/*
 * Reacts to a saved-driver value. A non-null driver is stored in preferences along with its
 * vehicle plate, the processing status is reset, and a success dialog is shown; clicking it opens
 * the private home. A null value sets the processing status and opens the public home instead.
 */
package app.resume.rg.viewmodel;

import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import app.util.PreferencesKt;

final public class DriverDataObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public DriverDataObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object midDriver) {
        final DriverLicenseResumeActivity activity = this.activity;
        MidDriver midDriver2 = (MidDriver) midDriver;
        if (midDriver2 != null) {
            // The driver is stored before its plate is saved as the last plate used, and both
            // happen before the success dialog appears.
            PreferencesKt.saveMidDriver(activity, midDriver2);
            PreferencesKt.saveLatsPlateUsed(activity, midDriver2.getPlateVehicle());
            activity.resetProcessingStatus(activity);
            MessageDialog dialog = new MessageDialog();
            String string = activity.getString(R.string.msg_success_cnh_send);
            LayoutInflater from = LayoutInflater.from(activity);
            dialog.inflateSuccessMessage(activity, string, from);
            // The mask 6 (bits 1 and 2) leaves the second and third parameters at their defaults,
            // so the null and false passed there are ignored and only the click listener takes
            // effect.
            MessageDialog.configure$default(dialog, new PrivateTypeClickListener(activity), null, false, 6, null);
        } else {
            activity.setProcessingStatus(activity);
            activity.openMainActivity(activity, HomeType.Public);
        }
    }
}
