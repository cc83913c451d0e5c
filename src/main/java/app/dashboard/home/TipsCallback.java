/*
 * Retrofit callback that feeds the home tips list. A 200 response with a body publishes that body,
 * converted by toListTips(true), to the view model's news LiveData. Any other status, a missing
 * body or a transport failure publishes null instead. Observers receive that null as a change like
 * any other value.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.network.response.NewsTipsResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class TipsCallback implements Callback<NewsTipsResponse> {

    public final HomeViewModel viewModel;

    public TipsCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NewsTipsResponse> call, Response<NewsTipsResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.raw().code() == 200) {
            NewsTipsResponse body = response.body();
            if (body != null) {
                MutableLiveData<List<News>> list = this.viewModel.news;
                Intrinsics.checkNotNull(body);
                // This is the only path that publishes a non-null list.
                list.setValue(body.toListTips(true));
                return;
            }
        }
        viewModel.news.setValue(null);
    }

    @Override
    public void onFailure(Call<NewsTipsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.news.setValue(null);
    }
}
