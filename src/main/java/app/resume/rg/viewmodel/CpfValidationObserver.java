/*
 * Observes the CPF validity flag. It hides the "different" CPF label, then passes the flag with
 * the CPF input and the invalid label to setFieldState.
 */
package app.resume.rg.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

final public class CpfValidationObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public CpfValidationObserver(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final DriverLicenseResumeActivity activity = this.activity;
        Boolean cpfIsValid = (Boolean) o;
        ((TextView) activity.findViewById(R.id.cpfNumberDifferent)).setVisibility(View.GONE);
        // Both CPF labels sit under the same input. Hiding the "different" one first leaves only
        // the invalid label for setFieldState to show or hide.
        activity.setFieldState((Boolean) cpfIsValid,
            (EditText) activity.findViewById(R.id.cpfNumberEditText),
            (TextView) activity.findViewById(R.id.cpfNumberInvalid)
        );
    }
}
