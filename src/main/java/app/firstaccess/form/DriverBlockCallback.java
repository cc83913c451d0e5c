/*
 * A Retrofit callback that copies the driver's blocked flag onto a LoginResponse captured at
 * construction and then publishes that LoginResponse. A request failure posts the throwable to
 * errorLiveData and calls clearDone. On any response, clearDone runs first, and the LoginResponse
 * is published whether or not the status reply succeeded.
 */
package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class DriverBlockCallback implements Callback<DriverStatusBlockResponse> {
    /**
     * The same LoginResponse object is changed in place and then posted, so observers receive the
     * instance held here.
     */
    public final LoginResponse $loginResponse;
    public final FirstAccessViewModel viewModel;

    @Override
    public void onFailure(Call<DriverStatusBlockResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.errorLiveData.setValue(t);
        this.viewModel.clearDone();
    }

    @Override
    public void onResponse(Call<DriverStatusBlockResponse> call, Response<DriverStatusBlockResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.clearDone();
        // Only a successful reply with a body sets blocked; on a non-2xx status or an empty body,
        // the LoginResponse is posted with its existing blocked value.
        if (response.isSuccessful()) {
            DriverStatusBlockResponse driverStatusBlockResponse = response.body();
            if (driverStatusBlockResponse != null) {
                Boolean blocked = driverStatusBlockResponse == null ? null : driverStatusBlockResponse.isBlocked();
                // A body whose isBlocked() is null throws here, before loginResponseLiveData is
                // set.
                Intrinsics.checkNotNull(blocked);
                this.$loginResponse.setBlocked(blocked);
            }
        }
        this.viewModel.loginResponseLiveData.setValue(this.$loginResponse);
    }

    public DriverBlockCallback(FirstAccessViewModel firstAccessViewModel, LoginResponse loginResponse) {
        this.viewModel = firstAccessViewModel;
        this.$loginResponse = loginResponse;
    }
}
