/*
 * Retrofit callback that publishes news tips on the view model's newsTips LiveData: the converted
 * list on success, and null otherwise.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.network.response.NewsTipsResponse;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes the news tips response on the view model.
 */
public final class NewsTipsCallback implements Callback<NewsTipsResponse> {
    public final HomeViewModel viewModel;

    public NewsTipsCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NewsTipsResponse> call, Response<NewsTipsResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only a 200 reply with a body produces a list. Any other code, including other 2xx codes,
        // or a null body falls through to publish null.
        if (response.code() == 200) {
            NewsTipsResponse newsTipsResponse = response.body();
            if (newsTipsResponse != null) {
                MutableLiveData<List<News>> newsTips = viewModel.newsTips;
                Intrinsics.checkNotNull(newsTipsResponse);
                newsTips.setValue(newsTipsResponse.toListNews(true));
                return;
            }
        }
        viewModel.newsTips.setValue(null);
    }

    @Override
    public void onFailure(Call<NewsTipsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure also publishes null, so to observers a failure looks the same as a
        // bad reply.
        viewModel.newsTips.setValue(null);
    }
}
