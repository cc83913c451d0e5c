/*
 * Shows or dismisses a loading indicator on step one. A true value calls showLoading with an empty
 * message and false. A false value calls popFragment on the same activity, reached through its
 * BaseActivity type.
 */
package app.registration;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class StepOneLoadingObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    @Override
    public void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        // A null value throws NullPointerException here rather than during unboxing in the
        // condition.
        Objects.requireNonNull(it);
        if (it) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }
    }

    public StepOneLoadingObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }
}
