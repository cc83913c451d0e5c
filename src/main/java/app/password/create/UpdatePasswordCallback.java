package app.password.create;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.clearDone();
        this.viewModel.successLiveData.setValue(response.isSuccessful());
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.clearDone();
        this.viewModel.errorLiveData.setValue(t);
    }
}
