package app.password.verification;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same effect as ValidateCodeCallback: the result goes to codeSentLiveData, failures go to
 * errorLiveData, and clearDone always runs last.
 */
public final class SubmitCodeCallback implements Callback<Void> {
    public final CodeVerificationViewModel viewModel;

    public SubmitCodeCallback(CodeVerificationViewModel codeVerificationViewModel) {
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
