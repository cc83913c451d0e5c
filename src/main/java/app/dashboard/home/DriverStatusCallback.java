/*
 * Retrofit callback that turns a driver-status HTTP result into HomeViewModel state: a response
 * goes to driverStatus under the TRUE key, a failure goes to errorData, and both paths first call
 * clearDone.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts HTTP response on driver status mutable live data.
 */
public final class DriverStatusCallback implements Callback<DriverStatus> {
    public final HomeViewModel viewModel;

    public DriverStatusCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.viewModel.clearDone();
        HomeViewModel viewModel = this.viewModel;
        DriverStatus status = response.body();
        MutableLiveData<HashMap<Boolean, DriverStatus>> driverStatus = viewModel.driverStatus;
        // TRUE marks a status that came over HTTP, while PublishDriverStatus uses FALSE for the
        // stored status. body() is null for a non-2xx response, and that null is still published
        // under TRUE.
        HashMap<Boolean, DriverStatus> map = new HashMap<>();
        map.put(Boolean.TRUE, status);
        driverStatus.setValue(map);
    }

    @Override
    public void onFailure(Call<DriverStatus> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.clearDone();
        this.viewModel.errorData.setValue(t);
    }
}
