package app.cep;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import w.a0;

/**
 * A null response.b clears midDriver as well.
 */
public final class StepOneDriverCallback implements w.f_2<MidDriver>
{
    public final StepOneViewModel viewModel;

    public StepOneDriverCallback(StepOneViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void a(w.d<MidDriver> call, a0<MidDriver> response)
    {
        this.viewModel.midDriverSaved.setValue(response.b);
        StepOneViewModel m = viewModel;
        m.midDriver = response.b;
        viewModel.clearDone();
    }

    @Override
    public void b(w.d<MidDriver> call, Throwable throwable)
    {
        Log.d("StepOne", "Failing during consult driver data", throwable);
        viewModel.clearDone();
    }
}
