/*
 * Retrofit callback for the driver lookup. A received response goes into driverLiveData, and a
 * transport failure goes into errorLiveData, for the screen's observers to act on.
 */
package app.termsofuse;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DriverCallback implements Callback<MidDriver> {

    public final TermsOfUseViewModel viewModel;

    public DriverCallback(TermsOfUseViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
        // Retrofit's body() is null for non-2xx responses, so an HTTP error arrives here as a null
        // driver rather than as an error.
        viewModel.driverLiveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<MidDriver> call, Throwable t) {
        viewModel.errorLiveData.setValue(t);
    }
}
