/*
 * Turns the outcome of the link request into the view model's link result: true only for a 201
 * response, false for any other status or when the call fails outright.
 */
package app.registration.linkcpf;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class CreateLinkCallback implements Callback<Void> {
    public final LinkCpfViewModel viewModel;

    public CreateLinkCallback(LinkCpfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onResponse(Call<Void> call, Response<Void> response) {
        // Only HTTP 201 (created) counts as a successful link
        if(response.code() == 201) {
            viewModel.linkResult.setValue(Boolean.TRUE);
        }
        else {
            viewModel.linkResult.setValue(Boolean.FALSE);
        }
    }

    /**
     * Network errors and exceptions report the same false as a rejected request.
     */
    @Override public void onFailure(Call<Void> call, Throwable t) {
        viewModel.linkResult.setValue(Boolean.FALSE);
    }
}
