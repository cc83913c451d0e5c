package app.password.verification;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.codeSentLiveData.setValue(response.isSuccessful());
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
