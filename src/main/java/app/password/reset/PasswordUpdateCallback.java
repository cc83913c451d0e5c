/*
 * Turns the reply to a password change request into a Boolean on the view model's passwordUpdated
 * live data, which PasswordUpdateResultObserver turns into a dialog. Both paths call clearDone.
 */
package app.password.reset;


import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PasswordUpdateCallback implements Callback<Void> {

    public PasswordUpdateCallback(PasswordViewModel vm) {
        this.viewModel = vm;
    }

    public final PasswordViewModel viewModel;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        final MutableLiveData<Boolean> passwordUpdated = viewModel.passwordUpdated;
        // Only status 200 counts as success. A 201 or 204 reply, though successful in HTTP terms,
        // posts false.
        passwordUpdated.setValue(response.code() == 200);
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Posting false here shows the failure dialog even though no response exists. The
        // throwable is then also posted to error.
        viewModel.passwordUpdated.setValue(false);
        viewModel.clearDone();
        viewModel.error.setValue(t);
    }
}
