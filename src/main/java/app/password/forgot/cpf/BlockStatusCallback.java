package app.password.forgot.cpf;

import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;


import w.a0;
import w.d;
import w.f_2;
import androidx.lifecycle.MutableLiveData;

public final class BlockStatusCallback implements f_2<DriverStatusBlockResponse> {
    public final ForgotPasswordCpfViewModel viewModel;

    public BlockStatusCallback(ForgotPasswordCpfViewModel forgotPasswordCpfViewModel) {
        this.viewModel = forgotPasswordCpfViewModel;
    }

    @Override
    public void a(d<DriverStatusBlockResponse> call, a0<DriverStatusBlockResponse> response) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        // Stays false unless response.a() is true, body b is non-null and it reports blocked.
        boolean blocked = false;
        MutableLiveData<Boolean> blockedStatus = forgotPasswordCpfViewModel.blockedStatus;
        if (response.a()) {
            Object body = response.b;
            if (body != null) {
                DriverStatusBlockResponse driverStatusBlockResponse = (DriverStatusBlockResponse) body;
                if (driverStatusBlockResponse.isBlocked()) {
                    blocked = true;
                }
            }
        }
        // Always posted on this path, so CpfBlockObserver either blocks or fetches the driver.
        blockedStatus.setValue(blocked);
    }

    @Override
    public void b(d<DriverStatusBlockResponse> call, Throwable th) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        // On failure blockedStatus is not posted; only error gets the Throwable.
        forgotPasswordCpfViewModel.clearDone();
        forgotPasswordCpfViewModel.error.setValue(th);
    }
}
