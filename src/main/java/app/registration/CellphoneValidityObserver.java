/*
 * Shows the cellphone field's validity on the step-one registration screen. A true value restores
 * the gray input background and hides the cellphone error label. A false value switches to the red
 * background and shows that label. The views are looked up through the activity on every change.
 */
package app.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;
import androidx.lifecycle.Observer;

public final class CellphoneValidityObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepOneActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        // Using Boolean.TRUE.equals and Boolean.FALSE.equals makes a null value a no-op that
        // leaves the field's current look unchanged, where unboxing null would throw.
        if (Boolean.TRUE.equals(it)) {
            ((EditText) activity.findViewById(R.id.cellphoneEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.cellphoneInvalid)).setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(it)) {
            ((EditText) activity.findViewById(R.id.cellphoneEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.cellphoneInvalid)).setVisibility(View.VISIBLE);
        }
    }

    public CellphoneValidityObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }
}
