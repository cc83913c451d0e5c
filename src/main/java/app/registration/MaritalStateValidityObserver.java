/*
 * Shows the civil-status selector's validity on the step-one registration screen. A true value
 * gives the selector's layout a blue background, not the gray used by the text fields, and hides
 * its error label. A false value sets the red background and shows the label.
 */
package app.registration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;
import androidx.lifecycle.Observer;

public final class MaritalStateValidityObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepOneActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        // A null value falls through both checks and changes nothing. The view is cast to
        // RelativeLayout, so the layout must declare maritalStateEditText as one.
        if (Boolean.TRUE.equals(it)) {
            ((RelativeLayout) activity.findViewById(R.id.maritalStateEditText)).setBackgroundResource(R.drawable.background_input_blue);
            ((TextView) activity.findViewById(R.id.maritalStateInvalid)).setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(it)) {
            ((RelativeLayout) activity.findViewById(R.id.maritalStateEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.maritalStateInvalid)).setVisibility(View.VISIBLE);
        }
    }

    public MaritalStateValidityObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }
}
