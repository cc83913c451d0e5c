package app.password.verification;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.resendLiveData.setValue(response.isSuccessful());
        this.viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.errorLiveData.setValue(t);
        this.viewModel.clearDone();
    }
}
