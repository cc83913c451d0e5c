/*
 * Observes the register number validity flag and passes it, with the register number input and its
 * invalid label, to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class RegisterNumberValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public RegisterNumberValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final DriverLicenseResumeActivity activity = this.activity;
        Boolean registerIsValid = (Boolean) o;
        // The observed value must be a Boolean, or the cast throws ClassCastException; the two
        // views are fetched fresh on every change.
        activity.setFieldState((Boolean) registerIsValid,
            (EditText) activity.findViewById(R.id.registerNumberEditText),
            (TextView) activity.findViewById(R.id.registerNumberInvalid)
        );
    }
}
