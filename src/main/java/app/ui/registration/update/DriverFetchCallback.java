/*
 * Publishes the result of fetching a driver for the update screen on midDriverResult, then calls
 * clearDone; a network failure also sends the throwable to error. For example, a 404 reply
 * publishes response.body(), which Retrofit leaves null for non-2xx codes, and a 401 without
 * checkUnauthorized does the same.
 */
package app.ui.registration.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverFetchCallback implements Callback<MidDriver>
{
    public final UpdateRegisterViewModel viewModel;
    public final boolean checkUnauthorized;

    public DriverFetchCallback(UpdateRegisterViewModel viewModel, boolean checkUnauthorized)
    {
        this.viewModel = viewModel;
        this.checkUnauthorized = checkUnauthorized;
    }

    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response)
    {
        UpdateRegisterViewModel m = viewModel;
        // A 401 with checkUnauthorized set keeps the current driver instead of the response body
        m.midDriverResult.setValue((response.code() == 401 && checkUnauthorized) ? viewModel.driver : response.body());
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<MidDriver> call, Throwable throwable)
    {
        UpdateRegisterViewModel m = viewModel;
        // Null goes out before the error, so an observer of midDriverResult sees the empty result
        // first.
        m.midDriverResult.setValue(null);
        viewModel.clearDone();
        m.error.setValue(throwable);
    }
}
