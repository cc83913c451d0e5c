package app.ui.registration.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import w.a0;

/**
 * The flag decides whether a 401 keeps the current driver.
 */
public final class DriverFetchCallback implements w.f_2<MidDriver>
{
    public final UpdateRegisterViewModel viewModel;
    public final boolean checkUnauthorized;

    public DriverFetchCallback(UpdateRegisterViewModel viewModel, boolean checkUnauthorized)
    {
        this.viewModel = viewModel;
        this.checkUnauthorized = checkUnauthorized;
    }

    @Override
    public void a(w.d<MidDriver> call, a0<MidDriver> response)
    {
        UpdateRegisterViewModel m = viewModel;
        // A 401 with checkUnauthorized set keeps the current driver instead of the response body
        m.midDriverResult.setValue((response.a.k == 401 && checkUnauthorized) ? viewModel.driver : response.b);
        viewModel.clearDone();
    }

    @Override
    public void b(w.d<MidDriver> call, Throwable throwable)
    {
        UpdateRegisterViewModel m = viewModel;
        m.midDriverResult.setValue(null);
        viewModel.clearDone();
        m.error.setValue(throwable);
    }
}
