/*
 * Moves from the first to the second registration complement step once driver data arrives. It
 * fills a missing CPF and name from the stored login, then starts the step-two activity with the
 * driver in the transientDriverData extra.
 */
package app.registration;

import android.app.Activity;
import android.content.Intent;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepOneActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DriverDataForwardObserver implements Observer {
    public final RegistrationComplementStepOneActivity activity;

    public DriverDataForwardObserver(RegistrationComplementStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        MidDriver it = (MidDriver) obj;
        RegistrationComplementStepOneActivity.Companion companion = RegistrationComplementStepOneActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emission is ignored, so no navigation happens until data arrives.
        if (it != null) {
            // Fill missing driver data from the stored login
            Login session = PreferencesKt.getLogin(activity);
            // The CPF is copied whenever the driver lacks one, even if the login's CPF is itself
            // null. The name is copied only when the login actually has one.
            if (it.getCpf() == null) {
                // The emitted object is changed in place, so any other holder of this instance
                // sees the filled values.
                it.setCpf(session.getCpf());
            }
            if (it.getName() == null && session.getName() != null) {
                it.setName(session.getName());
            }
            Objects.requireNonNull(RegistrationComplementStepTwoActivity.Companion);
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, RegistrationComplementStepTwoActivity.class);
            intent.putExtra("transientDriverData", it);
            activity.startActivity(intent);
        }
    }
}
