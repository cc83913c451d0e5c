/*
 * Observes the name validity flag and passes it, with the name input and its invalid label, to
 * setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class NameValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public NameValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final DriverLicenseResumeActivity activity = this.activity;
        Boolean nameIsValid = (Boolean) o;
        // The observed value must be a Boolean, or the cast throws; a null Boolean is passed
        // through.
        activity.setFieldState((Boolean) nameIsValid,
            (EditText) activity.findViewById(R.id.nameEditText),
            (TextView) activity.findViewById(R.id.nameInvalid)
        );
    }
}
