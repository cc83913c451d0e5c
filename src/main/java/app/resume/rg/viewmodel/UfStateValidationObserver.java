/*
 * Observes the issuing-state validity flag and passes it, with the state selector layout and its
 * invalid label, to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class UfStateValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public UfStateValidationObserver(final DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object ufStateIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        // A RelativeLayout is passed where the other observers pass an EditText, so
        // setFieldState's second parameter accepts more general views.
        activity.setFieldState((Boolean) ufStateIsValid,
            (RelativeLayout) activity.findViewById(R.id.ufStateCnhLayout),
            (TextView) activity.findViewById(R.id.ufEmitterInvalid)
        );
    }
}
