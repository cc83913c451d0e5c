/*
 * Shows the house-number field's validity on the step-two registration screen. A true value
 * restores the gray background of the number input and hides its error label. A false value sets
 * the red background and shows the label. The views are looked up again on every change.
 */
package app.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;
import androidx.lifecycle.Observer;

public final class NumberValidityObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepTwoActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        // A null value matches neither branch, leaving the field's current look in place instead
        // of throwing on unboxing.
        if (Boolean.TRUE.equals(it)) {
            ((EditText) activity.findViewById(R.id.numberDoorEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.numberInvalid)).setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(it)) {
            ((EditText) activity.findViewById(R.id.numberDoorEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.numberInvalid)).setVisibility(View.VISIBLE);
        }
    }

    public NumberValidityObserver(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }
}
