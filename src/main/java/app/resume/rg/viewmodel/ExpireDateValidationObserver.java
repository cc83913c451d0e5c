/*
 * Observes a validity flag and applies it to the expiry date input and its invalid label through
 * setFieldState.
 */
package app.resume.rg.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class ExpireDateValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public ExpireDateValidationObserver(final DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final DriverLicenseResumeActivity activity = this.activity;
        Boolean emitterDateIsValid = (Boolean) o;
        // A non-Boolean value fails the cast, while a null Boolean reaches setFieldState
        // unchanged.
        activity.setFieldState((Boolean) emitterDateIsValid,
            (EditText) activity.findViewById(R.id.expireDateEditText),
            (TextView) activity.findViewById(R.id.expireDateInvalid)
        );
    }
}
