/*
 * Handles the reply to the login request. A successful reply with a body turns loading on and
 * chains a driver fetch for the CPF with formatting stripped, handing the login response, token
 * and last-download cache to a DriverLoginCallback. Any other reply calls clearDone and then
 * either publishes a ServerErrorException for HTTP 500 or turns loading off. A transport failure
 * calls clearDone and, for a PrimaryIOException on a non-silent login, fires the navigation event;
 * otherwise it publishes the error.
 */
package app.driver.login;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import p.a.a.a.b2.error.PrimaryIOException;
import app.error.ServerErrorException;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.util.text.DocumentTextKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<LoginResponse> {
    public final LoginViewModel loginViewModel;
    public final boolean silentLogin;
    public final String cpf;
    public final String token;
    public final LastDownloadCache lastDownload;

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            this.loginViewModel.loadingLiveData.setValue(Boolean.TRUE);
            LoginResponse loginResponse = response.body();
            this.loginViewModel.driverRepository.fetchDriver(DocumentTextKt.stripPhoneFormatting(this.cpf))
                    .enqueue(new DriverLoginCallback(this.loginViewModel, loginResponse, this.token, this.lastDownload));
        } else {
            this.loginViewModel.clearDone();
            // Only 500 is reported as an error; other codes such as 401 or 404 just set loading to
            // false and publish no error value.
            if (response.code() == 500) {
                this.loginViewModel.errorLiveData.setValue(new ServerErrorException());
            } else {
                this.loginViewModel.loadingLiveData.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        this.loginViewModel.clearDone();
        // A silent login never takes the navigation path: even a PrimaryIOException goes to
        // errorLiveData.
        if (!this.silentLogin && t instanceof PrimaryIOException) {
            this.loginViewModel.navigationEvent.setValue(null);
        } else {
            this.loginViewModel.errorLiveData.setValue(t);
        }
    }

    public LoginCallback(LoginViewModel loginViewModel, boolean silentLogin, String cpf, String token,
            LastDownloadCache lastDownload) {
        this.loginViewModel = loginViewModel;
        this.silentLogin = silentLogin;
        this.cpf = cpf;
        this.token = token;
        this.lastDownload = lastDownload;
    }
}
