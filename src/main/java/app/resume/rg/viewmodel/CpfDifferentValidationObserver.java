/*
 * Observes the flag for whether the CPF matches. It hides the invalid-CPF label, then passes the
 * flag with the CPF input and the "different" label to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class CpfDifferentValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public CpfDifferentValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object cpfIsValid) {
        final DriverLicenseResumeActivity activity = this.activity;
        ((TextView) activity.findViewById(R.id.cpfNumberInvalid)).setVisibility(View.GONE);
        // The other CPF label is hidden first, so only the "different" label is left for
        // setFieldState to drive on the shared CPF input.
        activity.setFieldState((Boolean) cpfIsValid,
            (EditText) activity.findViewById(R.id.cpfNumberEditText),
            (TextView) activity.findViewById(R.id.cpfNumberDifferent)
        );
    }
}
