package app.password.reset;


import w.a0;
import w.d;
import w.f_2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * Callback for the password update request. Its result drives the success or error dialog.
 */
public final class PasswordUpdateCallback implements f_2<Void> {

    public PasswordUpdateCallback(PasswordViewModel vm) {
        this.viewModel = vm;
    }

    public final PasswordViewModel viewModel;

    @Override
    public void a(d<Void> call, a0<Void> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        final MutableLiveData<Boolean> passwordUpdated = viewModel.passwordUpdated;
        passwordUpdated.setValue(response.a.k == 200);
        viewModel.clearDone();
    }

    @Override
    public void b(d<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A request failure is reported as a failed update, and the throwable is passed on too.
        viewModel.passwordUpdated.setValue(false);
        viewModel.clearDone();
        viewModel.error.setValue(t);
    }
}
