package app.cep;

import app.util.PictureStorage;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;


import w.a0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class DriverStatusCallback implements w.f_2<DriverStatusResponse>
{
    public final ProfileViewModel viewModel;

    public DriverStatusCallback(ProfileViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void a(w.d<DriverStatusResponse> call, a0<DriverStatusResponse> response)
    {
        ProfileViewModel m = viewModel;
        m.clearDone();
        MutableLiveData<Boolean> t3 = viewModel.profileSaved;
        DriverStatusResponse driverStatus = (DriverStatusResponse) response.b;
        // Stays null when the response has no body.
        Boolean bool = null;
        if (driverStatus != null) {
            bool = driverStatus.getAcessoAPP();
        }
        if (bool == null) {
            return;
        }
        PictureStorage.instance.deleteAllPictures();
        Intrinsics.checkNotNull(bool);
        t3.setValue(bool);
    }

    @Override
    public void b(w.d<DriverStatusResponse> call, Throwable throwable)
    {
        ProfileViewModel m = viewModel;
        m.errorLiveData.setValue(throwable);
        m.clearDone();
    }
}
