package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

/**
 * Handles the responsible person's CPF lookup for FirstAccessViewModel: whether the driver was
 * found goes to driverFoundLiveData, a server failure to errorLiveData.
 */
public final class DriverFoundCallback implements w.f_2<MidDriver> {

    public final FirstAccessViewModel viewModel;

    public DriverFoundCallback(FirstAccessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(w.d<MidDriver> call, w.a0<MidDriver> response) {
        r.r.c.j.e(call, "call");
        r.r.c.j.e(response, "response");
        viewModel.clearDone();
        if (response.a() && (response.b != null)) {
            viewModel.driverFoundLiveData.i(true);
        } else if (response.a.k >= 500) {
            viewModel.errorLiveData.i(new Throwable("Internal Server Error"));
        } else {
            viewModel.driverFoundLiveData.i(false);
        }
    }

    @Override
    public void b(w.d<MidDriver> call, Throwable t) {
        r.r.c.j.e(call, "call");
        r.r.c.j.e(t, "t");
        viewModel.errorLiveData.i(t);
        viewModel.clearDone();
    }
}
