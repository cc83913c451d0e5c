package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import n.s.u_2;

/**
 * Maps the mother-name validity flag onto its field and error text. A non-Boolean value throws
 * ClassCastException before the activity is touched.
 */
final public class MotherNameValidationObserver implements u_2 {

    public final DriverLicenseResumeActivity activity;

    public MotherNameValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object motherNameIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        activity.setFieldState((Boolean) motherNameIsValid,
            (EditText) activity.findViewById(R.id.motherNameEditText),
            (TextView) activity.findViewById(R.id.motherNameInvalid)
        );
    }
}
