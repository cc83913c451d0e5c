/*
 * Retrofit callback for the driver-creation request: it turns the HTTP outcome into a value on the
 * view model's driverResult, the driver itself on success or null otherwise, and calls clearDone
 * on every path.
 */
package app.resume.rg.handlers;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"NullableProblems", "Convert2Lambda"})
public final class CreateDriverCallback implements Callback<Void> {

    public final ProfileViewModel viewModel;
    public final MidDriver driver;

    public CreateDriverCallback(ProfileViewModel viewModel,
                                MidDriver driver) {
        this.viewModel = viewModel;
        this.driver = driver;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Only status 201 counts as success; a 200 or 204, for example, publishes null and sets no
        // error.
        viewModel.driverResult.setValue(response.code() == 201 ? driver : (MidDriver) null);
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        viewModel.driverResult.setValue((MidDriver) null);
        viewModel.clearDone();
        // Only transport failures reach error; rejected HTTP responses are reported solely through
        // the null driverResult.
        viewModel.error.setValue(t);
    }

}
