/*
 * Handles the reply to the driver block-status request tied to a login. On a reply it copies the
 * blocked flag into the pending login response and publishes that response as the login result. On
 * a failure it forwards the throwable to the view model's error stream.
 */
package app.driver.login;

import androidx.lifecycle.MutableLiveData;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverStatusBlockCallback implements Callback<DriverStatusBlockResponse> {
    public final LoginViewModel loginViewModel;
    public final LoginResponse loginResponse;

    @Override
    public void onResponse(Call<DriverStatusBlockResponse> call, Response<DriverStatusBlockResponse> response) {
        // Called on every reply, successful or not, before anything is published.
        this.loginViewModel.clearDone();

        if (response.isSuccessful()) {
            DriverStatusBlockResponse body = response.body();
            if (body != null) {
                Boolean blocked = body.isBlocked();
                this.loginResponse.setBlocked(blocked);
            }
        }
        // The result goes out under the TRUE key even when the call was unsuccessful or had no
        // body. In that case the response keeps the blocked value it already had.
        // LoginResultObserver reads TRUE as meaning registration data is present.
        MutableLiveData<HashMap<Boolean, LoginResponse>> loginResultLiveData = this.loginViewModel.loginResultLiveData;
        HashMap<Boolean, LoginResponse> result = new HashMap<>();
        result.put(Boolean.TRUE, this.loginResponse);
        loginResultLiveData.setValue(result);
    }

    @Override
    public void onFailure(Call<DriverStatusBlockResponse> call, Throwable t) {
        // The error is published before clearDone here, the reverse of the order used in
        // onResponse.
        this.loginViewModel.errorLiveData.setValue(t);
        this.loginViewModel.clearDone();
    }

    public DriverStatusBlockCallback(LoginViewModel loginViewModel, LoginResponse loginResponse) {
        this.loginViewModel = loginViewModel;
        this.loginResponse = loginResponse;
    }
}
