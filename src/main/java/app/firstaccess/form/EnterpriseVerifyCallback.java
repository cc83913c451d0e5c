package app.firstaccess.form;

import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * Answer of the enterprise lookup on first access: posts (found, HTTP status).
 */
public final class EnterpriseVerifyCallback implements Callback<VerifyEnterpriseResponse> {
    public final FirstAccessViewModel viewModel;

    @Override
    public void onResponse(Call<VerifyEnterpriseResponse> call, Response<VerifyEnterpriseResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.clearDone();
        this.viewModel.enterpriseVerifiedLiveData.setValue(new r.f_2<>(response.isSuccessful(), response.code()));
    }

    @Override
    public void onFailure(Call<VerifyEnterpriseResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.errorLiveData.setValue(t);
        this.viewModel.clearDone();
    }

    public EnterpriseVerifyCallback(FirstAccessViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
