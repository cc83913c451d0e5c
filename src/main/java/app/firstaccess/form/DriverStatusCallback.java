/*
 * A Retrofit callback that picks the next first-access step from the driver's status. An unblocked
 * driver, or a 404 reply, publishes the stored mLogin to loginLiveData; a blocked driver posts
 * TRUE to dataLoadedLiveData; any other reply posts TRUE to enterpriseFoundLiveData. A request
 * failure posts the throwable to errorLiveData. clearDone runs on every path, and twice on the
 * paths that publish mLogin.
 */
package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class DriverStatusCallback implements Callback<DriverStatusBlockResponse> {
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
        // The same TRUE value is posted on both the blocked path and the last fallback path.
        Boolean signal = Boolean.TRUE;
        this.viewModel.clearDone();
        DriverStatusBlockResponse driverStatusBlockResponse;
        // The body is read only when isSuccessful() is true; a 2xx reply with an empty body fails
        // this test, is not 404, and lands in the last branch.
        if (response.isSuccessful() && (driverStatusBlockResponse = response.body()) != null) {
            Boolean isBlocked = driverStatusBlockResponse.isBlocked();
            // A null isBlocked throws after clearDone has already run, and no LiveData receives a
            // value.
            Intrinsics.checkNotNull(isBlocked);
            if (!isBlocked.booleanValue()) {
                FirstAccessViewModel firstAccessViewModel = this.viewModel;
                firstAccessViewModel.clearDone();
                Login login = firstAccessViewModel.mLogin;
                // mLogin must be assigned on the view model before this reply arrives; otherwise
                // UninitializedPropertyAccessException is thrown and no login is published.
                if (login == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLogin");
                    throw null;
                }
                firstAccessViewModel.loginLiveData.setValue(login);
                return;
            }
            this.viewModel.dataLoadedLiveData.setValue(signal);
        } else if (response.code() == 404) {
            // no status registered for the driver: go on with the login
            FirstAccessViewModel firstAccessViewModel = this.viewModel;
            firstAccessViewModel.clearDone();
            // Same publication as the unblocked path, so a 404 reply and an unblocked driver lead
            // observers to the same next step.
            Login login = firstAccessViewModel.mLogin;
            if (login == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLogin");
                throw null;
            }
            firstAccessViewModel.loginLiveData.setValue(login);
        } else {
            // Covers every non-2xx code other than 404, e.g. 401 or 500, and also a 2xx reply with
            // no body.
            this.viewModel.enterpriseFoundLiveData.setValue(signal);
        }
    }

    public DriverStatusCallback(FirstAccessViewModel firstAccessViewModel) {
        this.viewModel = firstAccessViewModel;
    }
}
