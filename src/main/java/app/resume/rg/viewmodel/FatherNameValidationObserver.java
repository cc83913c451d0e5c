/*
 * Observes the father's name validity flag and passes it, with the father's name input and its
 * invalid label, to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class FatherNameValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public FatherNameValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object fatherNameIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        // The observed value must be a Boolean, or the cast throws ClassCastException.
        activity.setFieldState((Boolean) fatherNameIsValid,
            (EditText) activity.findViewById(R.id.fatherNameEditText),
            (TextView) activity.findViewById(R.id.fatherNameInvalid)
        );
    }
}
