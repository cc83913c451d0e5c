package app.password.forgot.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;


import kotlin.jvm.internal.Intrinsics;

import w.a0;
import w.d;
import w.f_2;
import androidx.lifecycle.MutableLiveData;

/**
 * Callback for the email update request. It hands the driver with the new email to midDriver on
 * success, or null otherwise.
 */
public final class EmailUpdateCallback implements f_2<Void> {

    public EmailUpdateCallback(UpdateDataViewModel vm, MidDriver driver, String email) {
        this.viewModel = vm;
        this.driver = driver;
        this.email = email;
    }

    public final UpdateDataViewModel viewModel;
    public final MidDriver driver;
    public final String email;

    @Override
    public void a(d<Void> call, a0<Void> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        MidDriver result = null;

        final MutableLiveData<MidDriver> midDriver = viewModel.midDriver;
        if (response.a()) {
            result = driver;
            // The passed driver object itself is changed, not a copy.
            result.setEmail(email);
        }
        midDriver.setValue(result);
        viewModel.clearDone();
    }

    @Override
    public void b(d<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.clearDone();
        viewModel.error.setValue(t);
    }
}
