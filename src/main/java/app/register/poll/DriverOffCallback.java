package app.register.poll;

import w.a0;
import w.d;
import w.f_2;

public final class DriverOffCallback implements f_2<Void> {
    public final DriverOffViewModel viewModel;

    /**
     * Failure path: the throwable goes to the view model's error holder.
     */
    @Override
    public void b(d<Void> call, Throwable t) {
        this.viewModel.error.setValue(t);
    }

    /**
     * Success path: a value read from the response goes to countData.
     */
    @Override
    public void a(d<Void> call, a0<Void> response) {
        this.viewModel.countData.setValue(response.a.k);
    }

    public DriverOffCallback(DriverOffViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
