/*
 * Retrofit callback that routes a call's outcome into DriverOffViewModel. A failure's Throwable
 * goes to error. Any HTTP response, successful or not, posts its status code to countData.
 */
package app.register.poll;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class DriverOffCallback implements Callback<Void> {
    public final DriverOffViewModel viewModel;

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        this.viewModel.error.setValue(t);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        this.viewModel.countData.setValue(response.code());
    }

    public DriverOffCallback(DriverOffViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
