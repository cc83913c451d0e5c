/*
 * Retrofit callback for the status download that feeds TelariscoViewModel. A response posts a
 * one-entry map with key true to statusLiveData, so TelariscoStatusObserver shows the status and
 * saves it locally. A failure posts the throwable to errorLiveData for TelariscoErrorObserver.
 * Both paths call clearDone.
 */
package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;


import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;

/**
 * Network callback that posts the downloaded status or the failure to the view model.
 */
public final class TelariscoStatusCallback implements Callback<DriverStatus> {
    public final TelariscoViewModel viewModel;

    public TelariscoStatusCallback(TelariscoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DriverStatus> call, Response<DriverStatus> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        TelariscoViewModel viewModel = this.viewModel;
        // response.body() is null for a non-2xx response. In that case the map pairs true with
        // null, and the observer returns without drawing or saving anything.
        DriverStatus status = response.body();
        MutableLiveData<HashMap<Boolean, DriverStatus>> statusLiveData = viewModel.statusLiveData;
        HashMap<Boolean, DriverStatus> map = new HashMap<>();
        map.put(true, status);
        statusLiveData.setValue(map);
        viewModel.clearDone();
    }

    @Override
    public void onFailure(Call<DriverStatus> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.clearDone();
        viewModel.errorLiveData.setValue(t);
    }
}
