/*
 * Displays the UF selection's validity on the second complement step. Unlike the text-field
 * observers, it colors the ufStateLayout container, together with the ufInvalid error label.
 */
package app.registration;

import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UfValidityObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    public UfValidityObserver(RegistrationComplementStepTwoActivity activity) {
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
        // True gives the container a gray background and hides the label (8 is View.GONE). False
        // gives it a red background and shows the label (0 is View.VISIBLE).
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            ((RelativeLayout) activity.findViewById(R.id.ufStateLayout)).setBackgroundResource(R.drawable.background_input_gray);
            textView = (TextView) activity.findViewById(R.id.ufInvalid);
            visibility = 8;
        } else if (!Intrinsics.areEqual(it, Boolean.FALSE)) {
            // A null value returns early and leaves the container and label untouched.
            return;
        } else {
            ((RelativeLayout) activity.findViewById(R.id.ufStateLayout)).setBackgroundResource(R.drawable.background_input_red);
            textView = (TextView) activity.findViewById(R.id.ufInvalid);
            visibility = 0;
        }
        // Shared by both branches, after each set the container background and chose the label
        // visibility.
        textView.setVisibility(visibility);
    }
}
