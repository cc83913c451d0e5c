package app.password.verification;

import r.r.c.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes to codeSentLiveData, the same field SubmitCodeCallback writes, so observers cannot tell
 * which request produced a value. Both outcomes end with clearDone.
 */
public final class ValidateCodeCallback implements Callback<Void> {
    public final CodeVerificationViewModel viewModel;

    public ValidateCodeCallback(CodeVerificationViewModel codeVerificationViewModel) {
        this.viewModel = codeVerificationViewModel;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.e(call, "call");
        Intrinsics.e(response, "response");
        this.viewModel.codeSentLiveData.i(response.isSuccessful());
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
