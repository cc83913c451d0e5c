/*
 * Publishes the result of the driver status block request to the view model's driverStatusBlock
 * LiveData. Only an HTTP 200 with a non-null body publishes the body. Every other outcome
 * publishes null: a 200 with no body, another status such as 404, or a network failure. Observers
 * must therefore read null as "no data".
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverStatusBlockCallback implements Callback<DriverStatusBlockResponse> {

    public final HomeViewModel viewModel;

    public DriverStatusBlockCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DriverStatusBlockResponse> call, Response<DriverStatusBlockResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.raw().code() == 200) {
            DriverStatusBlockResponse body = response.body();
            if (body != null) {
                viewModel.driverStatusBlock.setValue(body);
                return;
            }
        }
        // Reached when the status is not 200, and also when a 200 arrives with no body.
        viewModel.driverStatusBlock.setValue(null);
    }

    @Override
    public void onFailure(Call<DriverStatusBlockResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.driverStatusBlock.setValue(null);
    }
}
