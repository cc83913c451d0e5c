/*
 * Retrofit callback for the driver block-status request, writing the outcome into the view model.
 * Any HTTP response becomes a boolean in blockedStatus, and a network failure puts its Throwable
 * into error.
 */
package app.password.forgot.cpf;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;


import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.lifecycle.MutableLiveData;

public final class BlockStatusCallback implements Callback<DriverStatusBlockResponse> {
    public final ForgotPasswordCpfViewModel viewModel;

    public BlockStatusCallback(ForgotPasswordCpfViewModel forgotPasswordCpfViewModel) {
        this.viewModel = forgotPasswordCpfViewModel;
    }

    @Override
    public void onResponse(Call<DriverStatusBlockResponse> call, Response<DriverStatusBlockResponse> response) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        // Stays false unless response.isSuccessful() is true, body b is non-null and it reports blocked.
        boolean blocked = false;
        MutableLiveData<Boolean> blockedStatus = forgotPasswordCpfViewModel.blockedStatus;
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                DriverStatusBlockResponse driverStatusBlockResponse = (DriverStatusBlockResponse) body;
                if (driverStatusBlockResponse.isBlocked()) {
                    blocked = true;
                }
            }
        }
        // Non-success codes and empty bodies are reported as false, the same as a driver that is
        // not blocked, so observers cannot tell these cases apart.
        blockedStatus.setValue(blocked);
    }

    @Override
    public void onFailure(Call<DriverStatusBlockResponse> call, Throwable th) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        forgotPasswordCpfViewModel.clearDone();
        // Only this path sets error; onResponse never reports one, even for an HTTP failure.
        forgotPasswordCpfViewModel.error.setValue(th);
    }
}
