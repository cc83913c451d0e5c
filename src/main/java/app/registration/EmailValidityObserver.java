/*
 * Shows whether the email on the first complement step is valid, switching the input background
 * and the emailInvalid error label as a pair.
 */
package app.registration;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class EmailValidityObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    public EmailValidityObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView textView;
        int visibility;
        RegistrationComplementStepOneActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // True gives a gray background with the label hidden (8 is View.GONE). False gives a red
        // background with the label shown (0 is View.VISIBLE).
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            ((EditText) activity.findViewById(R.id.emailEditText)).setBackgroundResource(R.drawable.background_input_gray);
            textView = (TextView) activity.findViewById(R.id.emailInvalid);
            visibility = 8;
        } else if (!Intrinsics.areEqual(it, Boolean.FALSE)) {
            // Null is neither true nor false, so the method returns and the field keeps its
            // current look.
            return;
        } else {
            ((EditText) activity.findViewById(R.id.emailEditText)).setBackgroundResource(R.drawable.background_input_red);
            textView = (TextView) activity.findViewById(R.id.emailInvalid);
            visibility = 0;
        }
        // Applied once here for both branches, after each branch picked the label and its
        // visibility.
        textView.setVisibility(visibility);
    }
}
