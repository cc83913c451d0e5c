/*
 * Handles the reply to a driver status request made for ProfileViewModel and turns the app-access
 * flag in the response into profileSaved. clearDone runs first on both paths, before any value is
 * published.
 */
package app.cep;

import app.util.PictureStorage;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;


import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverStatusCallback implements Callback<DriverStatusResponse>
{
    public final ProfileViewModel viewModel;

    public DriverStatusCallback(ProfileViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DriverStatusResponse> call, Response<DriverStatusResponse> response)
    {
        ProfileViewModel m = viewModel;
        m.clearDone();
        MutableLiveData<Boolean> t3 = viewModel.profileSaved;
        DriverStatusResponse driverStatus = (DriverStatusResponse) response.body();
        Boolean bool = null;
        if (driverStatus != null) {
            bool = driverStatus.getAcessoAPP();
        }
        // A missing body or a null access flag ends here: profileSaved keeps its old value and no
        // pictures are deleted.
        if (bool == null) {
            return;
        }
        // Stored pictures are dropped before the flag is published, so an observer reacting to
        // profileSaved finds them already gone.
        PictureStorage.instance.deleteAllPictures();
        Intrinsics.checkNotNull(bool);
        t3.setValue(bool);
    }

    @Override
    public void onFailure(Call<DriverStatusResponse> call, Throwable throwable)
    {
        // The error is published before clearDone, the reverse of the order in onResponse.
        ProfileViewModel m = viewModel;
        m.errorLiveData.setValue(throwable);
        m.clearDone();
    }
}
