package app.cep;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;

import w.a0;

/**
 * Changes the given midDriver in place. midDriverResult always receives that same object, on
 * success and on failure.
 */
public final class DriverStatusCheckCallback implements w.f_2<DriverStatusResponse>
{
    public final DriverRegisterViewModel viewModel;
    public final MidDriver midDriver;

    public DriverStatusCheckCallback(DriverRegisterViewModel viewModel, MidDriver midDriver)
    {
        this.viewModel = viewModel;
        this.midDriver = midDriver;
    }

    @Override
    public void a(w.d<DriverStatusResponse> call, a0<DriverStatusResponse> response)
    {
        DriverRegisterViewModel m = viewModel;
        m.clearDone();
        // The card and account flags are copied only when response.a() holds and response.b is
        // present. Otherwise they stay as they were.
        if (response.a()) {
            if (response.b != null) {
                final DriverStatusResponse statusResponse = response.b;
                midDriver.setCadastroPamcard(statusResponse.getCadastroPamcard());
                midDriver.setHasCard(statusResponse.getCard());
                midDriver.setHasDepositAccount(statusResponse.getDepositAccount());
            }
        }
        viewModel.midDriverResult.setValue(midDriver);
    }

    @Override
    public void b(w.d<DriverStatusResponse> call, Throwable throwable)
    {
        DriverRegisterViewModel m = viewModel;
        m.clearDone();
        viewModel.midDriverResult.setValue(midDriver);
    }
}
