package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the login response. Success marks both CPF and password valid and chains a block-status
 * check for cpf.
 */
public final class LoginCallback implements Callback<LoginResponse> {
    /**
     * Invoked for a received HTTP response.
     *
     * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            viewModel.cpfValidLiveData.setValue(true);
            viewModel.passwordValidLiveData.setValue(true);
            FirstAccessViewModel model = viewModel;
            Object body = response.body();
            // The body must be present on success, because it is handed to DriverBlockCallback
            // along with the model.
            Intrinsics.checkNotNull(body);
            Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
            model.repository.getDriverStatusBlock(cpf).enqueue(new DriverBlockCallback(model, (LoginResponse) body));
        } else {
            viewModel.resetState();
            // Only 400 posts an error, and it posts null, which ErrorObserver shows as invalid
            // credentials. Other failure codes only reset state.
            if (response.code() == 400) {
                this.viewModel.errorLiveData.setValue(null);
            }
        }

    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        viewModel.errorLiveData.setValue((Object) t);
        viewModel.resetState();
    }

    public LoginCallback(FirstAccessViewModel viewModel, String cpf) {
        super();
        this.viewModel = viewModel;
        this.cpf = cpf;
    }

    public final FirstAccessViewModel viewModel;
    public final String cpf;
}
