package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the responsible person's CPF lookup for FirstAccessViewModel: whether the driver was
 * found goes to driverFoundLiveData, a server failure to errorLiveData.
 */
public final class DriverFoundCallback implements Callback<MidDriver> {

    public final FirstAccessViewModel viewModel;

    public DriverFoundCallback(FirstAccessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        viewModel.clearDone();
        if (response.isSuccessful() && (response.body() != null)) {
            viewModel.driverFoundLiveData.setValue(true);
        } else if (response.code() >= 500) {
            viewModel.errorLiveData.setValue(new Throwable("Internal Server Error"));
        } else {
            viewModel.driverFoundLiveData.setValue(false);
        }
    }

    @Override
    public void onFailure(Call<MidDriver> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.errorLiveData.setValue(t);
        viewModel.clearDone();
    }
}
