package app.cep;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import w.a0;

public final class MidDriverUpdateCallback implements w.f_2<Void>
{

    public final ProfileViewModel viewModel;

    public MidDriverUpdateCallback(ProfileViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void a(w.d<Void> call, a0<Void> response)
    {
        ProfileViewModel m = viewModel;
        m.setDriver((MidDriver) f.b.b.a.a.h(m.midDriverData, "midDriverData.value!!"));
        viewModel.statusCode.setValue(response.a.k);
        viewModel.done.postValue(false);
    }

    @Override
    public void b(w.d<Void> call, Throwable throwable)
    {
        viewModel.done.postValue(false);
        ProfileViewModel m = viewModel;
        m.setDriver((MidDriver) f.b.b.a.a.h(m.midDriverData, "midDriverData.value!!"));
        viewModel.errorLiveData.postValue(throwable);
        throwable.printStackTrace();
    }
}
