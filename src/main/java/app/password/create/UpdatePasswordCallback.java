package app.password.create;

import r.r.c.Intrinsics;

import w.Call;
import w.Callback;
import w.Response;

public final class UpdatePasswordCallback implements Callback<Void> {
    public final CreatePasswordViewModel viewModel;

    public UpdatePasswordCallback(CreatePasswordViewModel createPasswordViewModel) {
        this.viewModel = createPasswordViewModel;
    }

    /**
     * Here clearDone runs before the result or error is published. This is the reverse of the
     * order in the verification callbacks.
     */
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.e(call, "call");
        Intrinsics.e(response, "response");
        this.viewModel.clearDone();
        this.viewModel.successLiveData.i(response.a());
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.e(call, "call");
        Intrinsics.e(t, "t");
        this.viewModel.clearDone();
        this.viewModel.errorLiveData.i(t);
    }
}
