/*
 * A Retrofit callback for the transactions request that hands the outcome to HomeViewModel. A
 * failure is posted to errorData and followed by clearDone, while every response, good or bad,
 * goes to setTransactions with true as the first argument.
 */
package app.dashboard.home;

import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsCallback implements Callback<TransactionResponse> {
    public final HomeViewModel viewModel;

    @Override
    public void onFailure(Call<TransactionResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // setValue must run on the main thread; on Android, Retrofit's enqueue delivers callbacks
        // there by default.
        this.viewModel.errorData.setValue(t);
        this.viewModel.clearDone();
    }

    @Override
    public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx status and a 2xx reply without a body both pass null, so the view model
        // receives the same value in either case; otherwise the body's getTransactions() result is
        // passed.
        if (!response.isSuccessful() || response.body() == null) {
            this.viewModel.setTransactions(true, null);
        } else {
            HomeViewModel homeViewModel = this.viewModel;
            TransactionResponse body = response.body();
            Intrinsics.checkNotNull(body);
            homeViewModel.setTransactions(true, body.getTransactions());
        }
    }

    public TransactionsCallback(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
