/*
 * Observes the birthday validity flag and passes it, with the birthday input and its invalid
 * label, to the activity's setFieldState, which updates both views.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class BirthdayValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public BirthdayValidationObserver(final DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object brithdayIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        // The emitted value must be a Boolean, or the cast throws; a null Boolean is passed on
        // unchanged.
        activity.setFieldState((Boolean) brithdayIsValid,
            (EditText) activity.findViewById(R.id.birthdayEditText),
            (TextView) activity.findViewById(R.id.birthdayInvalid)
        );
    }
}
