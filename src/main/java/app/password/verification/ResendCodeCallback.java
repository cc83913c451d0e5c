package app.password.verification;

import r.r.c.Intrinsics;

import w.Call;
import w.Callback;
import w.Response;

/**
 * Publishes a resend result to the view model. Both outcomes end with clearDone, after the result
 * or error is published, so no path skips it.
 */
public final class ResendCodeCallback implements Callback<Void> {
    public final CodeVerificationViewModel viewModel;

    public ResendCodeCallback(CodeVerificationViewModel codeVerificationViewModel) {
        this.viewModel = codeVerificationViewModel;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.e(call, "call");
        Intrinsics.e(response, "response");
        this.viewModel.resendLiveData.i(response.a());
        this.viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.e(call, "call");
        Intrinsics.e(t, "t");
        this.viewModel.errorLiveData.i(t);
        this.viewModel.clearDone();
    }
}
