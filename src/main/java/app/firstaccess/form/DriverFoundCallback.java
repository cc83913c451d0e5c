package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        viewModel.clearDone();
        if (response.a() && (response.b != null)) {
            viewModel.driverFoundLiveData.setValue(true);
        } else if (response.a.k >= 500) {
            viewModel.errorLiveData.setValue(new Throwable("Internal Server Error"));
        } else {
            viewModel.driverFoundLiveData.setValue(false);
        }
    }

    @Override
    public void b(w.d<MidDriver> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.errorLiveData.setValue(t);
        viewModel.clearDone();
    }
}
