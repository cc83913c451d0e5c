/*
 * Handles CEP input on the second complement step. onReady clears the address fields and makes
 * them visible. onResult clears them, marks the view model and enqueues a repository lookup of the
 * CEP, whose reply goes to CepLookupCallback with that view model.
 */
package app.registration;

import app.cep.CepLookupCallback;
import app.cep.DriverRegisterViewModel;
import app.util.ResultListener;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CepResultListener implements ResultListener {
    public final RegistrationComplementStepTwoActivity activity;

    public CepResultListener(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        RegistrationComplementStepTwoActivity.Companion.clearFields(this.activity);
        this.activity.setAddressFieldsVisible(true);
    }

    @Override
    public void onResult(String cep) {
        Intrinsics.checkNotNullParameter(cep, "cep");
        // Clearing first keeps the previous address off the screen while the new lookup is in
        // flight.
        RegistrationComplementStepTwoActivity.Companion.clearFields(this.activity);
        DriverRegisterViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(cep, "cep");
        viewModel.markDone();
        viewModel.driverRepository.getCepInfo(cep).enqueue(new CepLookupCallback(viewModel));
    }
}
