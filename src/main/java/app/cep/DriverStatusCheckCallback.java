/*
 * Completes a MidDriver with status data for the registration flow. On a successful reply, its
 * Pamcard registration, card and deposit-account flags are copied from the response. On success
 * and failure alike, the same MidDriver object is then published on midDriverResult. The driver is
 * changed in place, so any holder of that reference sees the new flags.
 */
package app.cep;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverStatusCheckCallback implements Callback<DriverStatusResponse>
{
    public final DriverRegisterViewModel viewModel;
    public final MidDriver midDriver;

    public DriverStatusCheckCallback(DriverRegisterViewModel viewModel, MidDriver midDriver)
    {
        this.viewModel = viewModel;
        this.midDriver = midDriver;
    }

    @Override
    public void onResponse(Call<DriverStatusResponse> call, Response<DriverStatusResponse> response)
    {
        DriverRegisterViewModel m = viewModel;
        m.clearDone();
        // The card and account flags are copied only when response.isSuccessful() holds and response.body() is
        // present. Otherwise they stay as they were.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final DriverStatusResponse statusResponse = response.body();
                midDriver.setCadastroPamcard(statusResponse.getCadastroPamcard());
                midDriver.setHasCard(statusResponse.getCard());
                midDriver.setHasDepositAccount(statusResponse.getDepositAccount());
            }
        }
        viewModel.midDriverResult.setValue(midDriver);
    }

    @Override
    public void onFailure(Call<DriverStatusResponse> call, Throwable throwable)
    {
        // On a network failure the driver goes out unchanged, and the caller continues with
        // whatever flags it already had.
        DriverRegisterViewModel m = viewModel;
        m.clearDone();
        viewModel.midDriverResult.setValue(midDriver);
    }
}
