/*
 * Handles the reply to the driver-status request made during login. On a usable reply it stores
 * the status on the view model, in the driver store and as generated documents. It then chains the
 * status-block request through a DriverStatusBlockCallback. An unsuccessful or empty reply
 * publishes a login result and calls clearDone; a transport failure calls clearDone and publishes
 * the throwable.
 */
package app.driver.login;

import androidx.lifecycle.MutableLiveData;

import br.com.garlebex.roadcardapp.data.model.DocumentsView;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverStatusCallback implements Callback<DriverStatus> {
    public final LoginViewModel loginViewModel;
    public final String cpf;
    public final LoginResponse loginResponse;

    @Override
    public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
        // A 2xx reply with a null body counts as unusable here, because every step in the else
        // branch needs the status object.
        if (!response.isSuccessful() || response.body() == null) {
            MutableLiveData<HashMap<Boolean, LoginResponse>> loginResult = this.loginViewModel.loginResultLiveData;
            HashMap<Boolean, LoginResponse> resultMap = new HashMap<>();

            // The map holds a single entry keyed true with a null response, and it is what
            // loginResultLiveData receives instead of an error value.
            resultMap.put(true, null);
            loginResult.setValue(resultMap);
            this.loginViewModel.clearDone();
        } else {
            DriverStatus it = response.body();
            this.loginViewModel.driverStatus = it;
            this.loginViewModel.driverModel.saveStatus(it);
            this.loginViewModel.documentsModel.saveDocuments(DocumentsView.Companion.generateDocuments(it));
            // The cpf and the original loginResponse are carried into the next request; clearDone
            // is not called on this path.
            this.loginViewModel.driverRepository.getDriverStatusBlock(this.cpf)
                    .enqueue(new DriverStatusBlockCallback(this.loginViewModel, this.loginResponse));
        }
    }

    @Override
    public void onFailure(Call<DriverStatus> call, Throwable t) {
        this.loginViewModel.clearDone();
        this.loginViewModel.errorLiveData.setValue(t);
    }

    public DriverStatusCallback(LoginViewModel loginViewModel, String cpf, LoginResponse loginResponse) {
        this.loginViewModel = loginViewModel;
        this.cpf = cpf;
        this.loginResponse = loginResponse;
    }
}
