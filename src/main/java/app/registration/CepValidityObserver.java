/*
 * Mirrors the CEP validity flag onto the CEP input, switching the field background and the
 * cepInvalid error label together so they always agree.
 */
package app.registration;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CepValidityObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    public CepValidityObserver(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView textView;
        int visibility;
        RegistrationComplementStepTwoActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // True paints the field gray and hides the label (8 is View.GONE). False paints it red and
        // shows the label (0 is View.VISIBLE).
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            ((EditText) activity.findViewById(R.id.cepEditText)).setBackgroundResource(R.drawable.background_input_gray);
            textView = (TextView) activity.findViewById(R.id.cepInvalid);
            visibility = 8;
        } else if (!Intrinsics.areEqual(it, Boolean.FALSE)) {
            // A null value returns here and leaves the field and label exactly as they were.
            return;
        } else {
            ((EditText) activity.findViewById(R.id.cepEditText)).setBackgroundResource(R.drawable.background_input_red);
            textView = (TextView) activity.findViewById(R.id.cepInvalid);
            visibility = 0;
        }
        // Only the label visibility is applied after the branch; the background was already set
        // inside it.
        textView.setVisibility(visibility);
    }
}
