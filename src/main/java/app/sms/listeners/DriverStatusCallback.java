/*
 * Retrofit callback for the driver status request of SmsCheckViewModel, and both outcomes call
 * clearDone on it. A successful response with a body posts HomeType Login to navigationEvent when
 * the driver is registered and has app access, and HomeType Public otherwise. An unsuccessful
 * response, a missing body or a failed call posts a Throwable to errorEvent instead.
 */
package app.sms.listeners;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverStatusCallback implements Callback<DriverStatusResponse> {
    public final SmsCheckViewModel viewModel;

    public DriverStatusCallback(SmsCheckViewModel smsCheckViewModel) {
        this.viewModel = smsCheckViewModel;
    }

    @Override
    public void onResponse(Call<DriverStatusResponse> call, Response<DriverStatusResponse> response) {
        Object body;
        this.viewModel.clearDone();
        if (!response.isSuccessful() || (body = response.body()) == null) {
            this.viewModel.errorEvent.setValue(new Throwable("Ocorreu um erro no servidor"));
            return;
        }
        DriverStatusResponse value = (DriverStatusResponse) body;
        boolean canLogin = false;
        Boolean booleanValue = value == null ? null : value.getCadastroPamcard();
        // A null registration flag throws here; because of &&, getAcessoAPP is read only when the
        // flag is true.
        Intrinsics.checkNotNull(booleanValue);
        if (booleanValue.booleanValue() && value.getAcessoAPP()) {
            canLogin = true;
        }
        if (canLogin) {
            this.viewModel.navigationEvent.setValue(HomeType.Login.name());
            return;
        }
        // Any other combination, such as registered without app access, falls through to the
        // Public home.
        String name = HomeType.Public.name();
        this.viewModel.navigationEvent.setValue(name);
    }

    @Override
    public void onFailure(Call<DriverStatusResponse> call, Throwable t) {
        this.viewModel.errorEvent.setValue(t);
        this.viewModel.clearDone();
    }
}
