/*
 * Handles the driver-status reply for the main screen. A successful reply's body, which may be
 * null, is set on driverStatusLiveData, and clearDone is called on every outcome, including
 * unsuccessful replies and transport failures.
 */
package app.main;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverStatusCallback implements Callback<DriverStatusResponse> {
    public final MainViewModel viewModel;

    @Override
    public void onResponse(Call<DriverStatusResponse> call, Response<DriverStatusResponse> response) {
        // Unsuccessful replies leave the previous LiveData value in place.
        if (response.isSuccessful()) {
            this.viewModel.driverStatusLiveData.setValue(response.body());
        }
        this.viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<DriverStatusResponse> call, Throwable t) {
        this.viewModel.clearDone();
    }

    public DriverStatusCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
