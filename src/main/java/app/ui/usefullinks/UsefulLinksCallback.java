/*
 * Turns the useful-links request's outcome into a value on the view model's entities LiveData.
 * LinksLoadObserver then renders that value, or skips it when it is null.
 */
package app.ui.usefullinks;

import br.com.garlebex.roadcardapp.data.network.response.UsefulLinksResponse;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;

public final class UsefulLinksCallback implements Callback<UsefulLinksResponse> {
    public final UsefulLinksViewModel viewModel;

    public UsefulLinksCallback(UsefulLinksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only when response.code() equals 200 and the body is non-null are real entities posted. Any
     * other response posts null.
     */
    @Override
    public void onResponse(Call<UsefulLinksResponse> call, Response<UsefulLinksResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            Object body = response.body();
            if (body != null) {
                // setValue must run on the main thread, which is where Retrofit on Android
                // delivers enqueue callbacks by default.
                this.viewModel.entities.setValue(((UsefulLinksResponse) body).toEntities());
                return;
            }
        }
        this.viewModel.entities.setValue(null);
    }

    @Override
    public void onFailure(Call<UsefulLinksResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network or conversion failure also posts null, so observers see the same value as for
        // a non-200 reply and the loading state still ends.
        this.viewModel.entities.setValue(null);
    }
}
