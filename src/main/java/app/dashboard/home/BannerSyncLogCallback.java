/*
 * Callback for the banner sync call. Every response, successful or not, goes to
 * HomeViewModel.handleBannersResponse together with the held view model. A failure before any
 * response arrives only produces a debug log entry with the throwable, so the banners already
 * shown stay as they were.
 */
package app.dashboard.home;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerSyncLogCallback implements Callback<SyncBannerResponse> {

    public final HomeViewModel viewModel;

    public BannerSyncLogCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SyncBannerResponse> call, Response<SyncBannerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        HomeViewModel.handleBannersResponse(viewModel, response);
    }

    @Override
    public void onFailure(Call<SyncBannerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The log tag is the simple name of HomeViewModel, so these entries are grouped under the
        // view model and not under this callback.
        Log.d(HomeViewModel.class.getSimpleName(), "Fail to sync banner", t);
    }
}
