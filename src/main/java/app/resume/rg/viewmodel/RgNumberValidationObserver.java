/*
 * Observes the RG number validity flag and passes it, with the RG number input and its invalid
 * label, to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class RgNumberValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public RgNumberValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object rgNumberIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        // The observed value must be a Boolean, or the cast throws; a null Boolean is passed on
        // unchanged.
        activity.setFieldState((Boolean) rgNumberIsValid,
            (EditText) activity.findViewById(R.id.rgNumberEditText),
            (TextView) activity.findViewById(R.id.rgNumberInvalid)
        );
    }
}
