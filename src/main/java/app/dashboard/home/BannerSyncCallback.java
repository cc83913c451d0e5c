/*
 * Retrofit callback for the banner sync request. A response with any HTTP status goes to
 * HomeViewModel.handleBannersResponse, which decides what to publish. A transport failure is only
 * written to the debug log under the HomeViewModel tag and changes no view model state.
 */
package app.dashboard.home;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerSyncCallback implements Callback<SyncBannerResponse> {

    public final HomeViewModel viewModel;

    public BannerSyncCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SyncBannerResponse> call, Response<SyncBannerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The static helper gets the view model as an argument, so this callback holds no state
        // except that reference.
        HomeViewModel.handleBannersResponse(viewModel, response);
    }

    @Override
    public void onFailure(Call<SyncBannerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.d(HomeViewModel.class.getSimpleName(), "Fail to sync banner", t);
    }
}
