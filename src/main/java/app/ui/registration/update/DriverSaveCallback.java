/*
 * Turns the reply to a driver save on the update screen into midDriverData, then calls clearDone.
 * A network failure publishes null and then also sets error.
 */
package app.ui.registration.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

/**
 * 200 publishes the saved driver to midDriverData; any other status, 422 among them, publishes null.
 */
public final class DriverSaveCallback implements Callback<Void>
{
    public final UpdateRegisterViewModel viewModel;
    public final MidDriver driver;

    public DriverSaveCallback(UpdateRegisterViewModel viewModel, MidDriver driver)
    {
        this.viewModel = viewModel;
        this.driver = driver;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response)
    {
        int statusCode = response.code();
        // Only exactly 200 counts, so a 201 or 204 reply, though successful, publishes null just
        // like a refusal.
        if (statusCode == 200) {
            viewModel.midDriverData.setValue(this.driver);
        }
        else {
            viewModel.midDriverData.setValue(null);
        }
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable)
    {
        viewModel.midDriverData.setValue(null);
        viewModel.clearDone();
        viewModel.error.setValue(throwable);
    }

}
