package app.ui.registration.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import w.a0;

/**
 * Only 200 and 422 change midDriverData: 200 publishes the saved driver and 422 publishes null.
 */
public final class DriverSaveCallback implements w.f_2<Void>
{
    public final UpdateRegisterViewModel viewModel;
    public final MidDriver driver;

    public DriverSaveCallback(UpdateRegisterViewModel viewModel, MidDriver driver)
    {
        this.viewModel = viewModel;
        this.driver = driver;
    }

    @Override
    public void a(w.d<Void> call, a0<Void> response)
    {
        int statusCode = response.a.k;
        if (statusCode == 200) {
            viewModel.midDriverData.setValue(this.driver);
        }
        else if (statusCode == 422) {
            viewModel.midDriverData.setValue(null);
        }
        viewModel.clearDone();
    }

    @Override
    public void b(w.d<Void> call, Throwable throwable)
    {
        viewModel.midDriverData.setValue(null);
        viewModel.clearDone();
        viewModel.error.setValue(throwable);
    }

}
