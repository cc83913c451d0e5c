/*
 * Turns the reply to an email update request into a value on the view model's midDriver live data.
 * A successful reply posts the same driver object with its email set to the submitted address. An
 * unsuccessful reply posts null. A transport failure posts the throwable to error instead. Every
 * path calls clearDone.
 */
package app.password.forgot.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;


import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.lifecycle.MutableLiveData;

public final class EmailUpdateCallback implements Callback<Void> {

    public EmailUpdateCallback(UpdateDataViewModel vm, MidDriver driver, String email) {
        this.viewModel = vm;
        this.driver = driver;
        this.email = email;
    }

    public final UpdateDataViewModel viewModel;
    public final MidDriver driver;
    public final String email;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        MidDriver result = null;

        final MutableLiveData<MidDriver> midDriver = viewModel.midDriver;
        // Any status outside 2xx leaves result null, so observers receive null rather than the
        // driver.
        if (response.isSuccessful()) {
            result = driver;
            result.setEmail(email);
        }
        midDriver.setValue(result);
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.clearDone();
        viewModel.error.setValue(t);
    }
}
