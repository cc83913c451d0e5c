/*
 * Publishes the version-check reply body to versionLiveData only when the HTTP code is exactly
 * 200; other codes and transport failures leave the LiveData unchanged.
 */
package app.main;

import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VersionCallback implements Callback<SendVersionResponse> {
    public final MainViewModel viewModel;

    public VersionCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SendVersionResponse> call, Response<SendVersionResponse> response) {
        // Other 2xx codes such as 204 are not published, while a 200 with a null body is published
        // as null.
        if (response.code() == 200) {
            this.viewModel.versionLiveData.setValue(response.body());
        }
    }

    @Override
    public void onFailure(Call<SendVersionResponse> call, Throwable t) {
    }
}
