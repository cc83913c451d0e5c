package app.password.forgot.cpf;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.MidDriver;


import w.a0;
import w.d;
import w.f_2;
import androidx.lifecycle.MutableLiveData;

public final class DriverFetchCallback implements f_2<MidDriver> {
    public final ForgotPasswordCpfViewModel viewModel;

    public DriverFetchCallback(ForgotPasswordCpfViewModel forgotPasswordCpfViewModel) {
        this.viewModel = forgotPasswordCpfViewModel;
    }

    @Override
    public void a(d<MidDriver> call, a0<MidDriver> response) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        MutableLiveData<MidDriver> driverData = forgotPasswordCpfViewModel.driverData;
        // Stays null unless response.a() is true and body b is non-null; DriverCheckObserver
        // treats null as not found.
        MidDriver driver = null;
        if (response.a()) {
            Object body = response.b;
            if (body != null) {
                driver = (MidDriver) body;
            }
        }
        driverData.setValue(driver);
        // Runs after the driver is posted.
        forgotPasswordCpfViewModel.clearDone();
    }

    @Override
    public void b(d<MidDriver> call, Throwable th) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        Log.d("StepOne", "Failing during consult driver data", th);
        forgotPasswordCpfViewModel.clearDone();
        // driverData is not posted on failure; only error gets the Throwable.
        forgotPasswordCpfViewModel.error.setValue(th);
    }
}
