/*
 * Shows or dismisses a loading indicator on step two. A true value calls showLoading with an empty
 * message and false. A false value calls popFragment on the same activity, reached through its
 * BaseActivity type.
 */
package app.registration;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class StepTwoLoadingObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    @Override
    public void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        // A null value throws NullPointerException here rather than during unboxing in the
        // condition below.
        Objects.requireNonNull(it);
        if (it) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }

    public StepTwoLoadingObserver(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }
}
