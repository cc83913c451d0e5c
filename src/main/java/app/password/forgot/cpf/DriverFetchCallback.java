/*
 * Retrofit callback for the driver lookup. It publishes the result to driverData, or the Throwable
 * to error, and calls clearDone on both paths.
 */
package app.password.forgot.cpf;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.MidDriver;


import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.lifecycle.MutableLiveData;

public final class DriverFetchCallback implements Callback<MidDriver> {
    public final ForgotPasswordCpfViewModel viewModel;

    public DriverFetchCallback(ForgotPasswordCpfViewModel forgotPasswordCpfViewModel) {
        this.viewModel = forgotPasswordCpfViewModel;
    }

    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        MutableLiveData<MidDriver> driverData = forgotPasswordCpfViewModel.driverData;
        // Stays null unless response.isSuccessful() is true and body b is non-null; DriverCheckObserver
        // treats null as not found.
        MidDriver driver = null;
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                driver = (MidDriver) body;
            }
        }
        // driverData is set before clearDone, and setValue notifies active observers
        // synchronously, so the observer handles the result before the view model marks the work
        // done.
        driverData.setValue(driver);
        forgotPasswordCpfViewModel.clearDone();
    }

    @Override
    public void onFailure(Call<MidDriver> call, Throwable th) {
        ForgotPasswordCpfViewModel forgotPasswordCpfViewModel = this.viewModel;
        // The failure is logged at debug level under the StepOne tag; driverData is left
        // unchanged, so no not-found error appears.
        Log.d("StepOne", "Failing during consult driver data", th);
        forgotPasswordCpfViewModel.clearDone();
        forgotPasswordCpfViewModel.error.setValue(th);
    }
}
