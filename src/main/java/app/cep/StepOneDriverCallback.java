/*
 * Stores the driver returned by the step-one lookup in two places, midDriverSaved for observers
 * and StepOneViewModel.midDriver for direct reads, then calls clearDone.
 */
package app.cep;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

/**
 * A null response.body() clears midDriver as well.
 */
public final class StepOneDriverCallback implements Callback<MidDriver>
{
    public final StepOneViewModel viewModel;

    public StepOneDriverCallback(StepOneViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<MidDriver> call, Response<MidDriver> response)
    {
        this.viewModel.midDriverSaved.setValue(response.body());
        StepOneViewModel m = viewModel;
        m.midDriver = response.body();
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<MidDriver> call, Throwable throwable)
    {
        // A failure only logs and calls clearDone, so midDriver and midDriverSaved keep their
        // previous values.
        Log.d("StepOne", "Failing during consult driver data", throwable);
        viewModel.clearDone();
    }
}
