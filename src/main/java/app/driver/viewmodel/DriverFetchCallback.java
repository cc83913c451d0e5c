/*
 * Retrofit callback for a MidDriver request that reports the outcome through DriverViewModel's
 * LiveData fields. A successful HTTP status publishes the driver given at construction. An
 * unsuccessful status raises failureFlag, and a transport error publishes the Throwable to
 * errorData. clearDone is called after each of these outcomes.
 */
package app.driver.viewmodel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public final class DriverFetchCallback implements Callback<MidDriver> {

        public final DriverViewModel viewModel;
        public final MidDriver driver;

        public DriverFetchCallback(DriverViewModel viewModel, MidDriver driver) {
            this.viewModel = viewModel;
            this.driver = driver;
        }

        @Override
        public void onResponse(Call<MidDriver> call, Response<MidDriver> response) {
            // isSuccessful holds for 2xx status codes; the response body is never read, so the
            // value published is the constructor's driver.
            if (response.isSuccessful()) {
                viewModel.driverData.setValue(this.driver);
            } else {
                viewModel.failureFlag.setValue(Boolean.valueOf(true));
            }
            viewModel.clearDone();
        }

        @Override
        public void onFailure(Call<MidDriver> call, Throwable t) {
            viewModel.errorData.setValue(t);
            viewModel.clearDone();
        }

    }
