/*
 * Ends a MidDriver update for ProfileViewModel. Both outcomes pass the current midDriverData value
 * to setDriver and post false to done. A reply also publishes its HTTP status code, while a
 * failure publishes the throwable.
 */
package app.cep;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class MidDriverUpdateCallback implements Callback<Void>
{

    public final ProfileViewModel viewModel;

    public MidDriverUpdateCallback(ProfileViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response)
    {
        ProfileViewModel m = viewModel;
        m.setDriver((MidDriver) f.b.b.a.a.h(m.midDriverData, "midDriverData.value!!"));
        // Any code is published, not only 2xx, so observers of statusCode decide what counts as
        // success.
        viewModel.statusCode.setValue(response.code());
        viewModel.done.postValue(false);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable)
    {
        viewModel.done.postValue(false);
        ProfileViewModel m = viewModel;
        m.setDriver((MidDriver) f.b.b.a.a.h(m.midDriverData, "midDriverData.value!!"));
        viewModel.errorLiveData.postValue(throwable);
        throwable.printStackTrace();
    }
}
