/*
 * Turns the reply to a phone update request into a value on the view model's midDriver live data.
 * A successful reply updates the driver's existing cellphone object in place with the ddd and
 * number values and posts that driver. An unsuccessful reply posts null. A transport failure posts
 * the throwable to error. Both callbacks call clearDone.
 */
package app.password.forgot.update;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.t_2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.lifecycle.MutableLiveData;

public final class PhoneUpdateCallback implements Callback<Void> {

    public PhoneUpdateCallback(
            UpdateDataViewModel vm,
            MidDriver driver,
            t_2<String> ddd,
            t_2<String> number
    ) {
        this.viewModel = vm;
        this.driver = driver;
        this.ddd = ddd;
        this.number = number;
    }

    public final UpdateDataViewModel viewModel;
    public final MidDriver driver;
    public final t_2<String> ddd;
    public final t_2<String> number;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // midDriver is read before the parameter checks, but nothing is posted until after they
        // pass.
        final MutableLiveData<MidDriver> midDriver = viewModel.midDriver;
        MidDriver result = null;

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            result = driver;
            // The phone is changed in place rather than replaced, so any other holder of this
            // driver's Phone sees the new values. The holder values are read only when the reply
            // arrives.
            Phone phone = result.getCellphone();
            phone.setDdd(ddd.g);
            phone.setNumber(number.g);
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
