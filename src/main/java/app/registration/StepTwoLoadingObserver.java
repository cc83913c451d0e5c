package app.registration;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import java.util.Objects;

/**
 * Drives the step-two loading indicator. A null value throws.
 */
public final class StepTwoLoadingObserver implements n.s.u_2 {
    public final RegistrationComplementStepTwoActivity activity;

    @Override
    public void a(Object obj) {
        BaseActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        Objects.requireNonNull(it);
        // True shows loading with default arguments; false calls popFragment.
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
