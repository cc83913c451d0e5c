/*
 * Observes the category validity flag and passes it, with the category input and its invalid
 * label, to the activity's setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class CategoryValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public CategoryValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object categoryIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        // The observed value must be a Boolean, or the cast throws ClassCastException; the two
        // views are looked up again on every change.
        activity.setFieldState((Boolean) categoryIsValid,
            (EditText) activity.findViewById(R.id.categoryEditText),
            (TextView) activity.findViewById(R.id.categoryInvalid)
        );
    }
}
