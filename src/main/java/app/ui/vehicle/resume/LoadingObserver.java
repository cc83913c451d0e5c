/*
 * Drives the activity's loading display from a Boolean LiveData value. A true value calls
 * showLoading with an empty text and false, and a false value calls popFragment.
 */
package app.ui.vehicle.resume;

import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;

import java.util.Objects;

import app.ui.base.BaseActivity;
import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final VehicleDocumentResumeActivity activity;

    public LoadingObserver(VehicleDocumentResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        VehicleDocumentResumeActivity activity = this.activity;
        Boolean isLoading = (Boolean) obj;
        int i = VehicleDocumentResumeActivity.DEFAULT_POSITION;
        // A null value throws NullPointerException here instead of being treated as false.
        Objects.requireNonNull(isLoading);
        if (isLoading.booleanValue()) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }
}
