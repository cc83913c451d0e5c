/*
 * Completes a transfer once the tariff for an informed value is known. It stores that value and
 * derives the residual credit and the value to transfer on the view model's redemption, then calls
 * submitTransfer. Unsuccessful responses and call failures post null into transferError.
 */
package app.redemption.transfer;

import br.com.garlebex.roadcardapp.data.model.Redemption;
import br.com.garlebex.roadcardapp.data.model.TariffResponse;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class TariffCallback implements Callback<TariffResponse> {
    public final RedemptionViewModel viewModel;
    public final double value;

    public TariffCallback(RedemptionViewModel redemptionViewModel, double value) {
        this.viewModel = redemptionViewModel;
        this.value = value;
    }

    @Override
    public void onResponse(Call<TariffResponse> call, Response<TariffResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A successful response with a null body only reaches clearDone, so no event is posted.
        if (response.isSuccessful()) {
            TariffResponse tariffResponse = response.body();
            if (tariffResponse != null) {
                double tax = tariffResponse.getTax();
                RedemptionViewModel redemptionViewModel = this.viewModel;
                double informedValue = this.value;
                redemptionViewModel.redemption.setValueInformed(informedValue);
                Redemption redemption = redemptionViewModel.redemption;
                // The residual is provisioned tax minus the tariff tax, and the value to transfer
                // adds the informed value. With provisioned 50.0, tax 20.0 and value 100.0, the
                // residual is 30.0 and the value to transfer 130.0. A tax above the provisioned
                // value makes the residual negative and lowers the transfer.
                redemption.setCreditResidual(redemption.getProvisionedTaxValue() - tax);
                Redemption updated = redemptionViewModel.redemption;
                updated.setValueToTransfer(updated.getCreditResidual() + informedValue);
                redemptionViewModel.submitTransfer();
            }
        } else {
            this.viewModel.transferError.setValue(null);
        }
        // Runs on every onResponse path; after a successful transfer it follows the clearDone
        // already called inside submitTransfer.
        this.viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<TariffResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.clearDone();
        this.viewModel.transferError.setValue(null);
    }
}
