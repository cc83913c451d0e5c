/*
 * Retrofit callback that routes a transaction response to postScheduled, with the same success,
 * limit and null branches as FilteredTransactionsCallback but writing to scheduledLiveData. Unlike
 * that class, every response ends in clearDone, and a failure that was not canceled calls
 * clearDone instead of changing loadingLiveData.
 */
package app.financialtransactions.viewmodel;

import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;

public final class TransactionsCallback implements Callback<TransactionResponse> {
  public final DriverExtractViewModel viewModel;

  public final boolean flag;

  public final boolean hasLimit;

  @Override public void onResponse(
      final Call<TransactionResponse> call, final Response<TransactionResponse> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    final boolean successful = response.isSuccessful();
    final TransactionResponse body = response.body();
    if (successful && body != null) {
      if (hasLimit) {
        final DriverExtractViewModel target = viewModel;
        final boolean flag = this.flag;
        TransactionResponse result;
        List transactions;
        result = body;
        Intrinsics.checkNotNull(result);
        // With hasLimit, the list goes through r.n.e.v with 10 before postScheduled.
        transactions = r.n.e.v(result.getTransactions(), 10);
        target.postScheduled(flag, transactions);
      } else {
        final DriverExtractViewModel viewModel = this.viewModel;
        final boolean flag = this.flag;
        TransactionResponse result;
        List<Transaction> transactions;
        result = body;
        Intrinsics.checkNotNull(result);
        transactions = result.getTransactions();
        viewModel.postScheduled(flag, transactions);
      }
    } else {
      // A non-2xx status or a null body posts (flag, null).
      viewModel.postScheduled(flag, null);
    }
    // Runs after the post on all three branches. setValue notifies active observers at once, so
    // they see the new data before clearDone.
    viewModel.clearDone();
  }

  @Override public void onFailure(final Call<TransactionResponse> call, final Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t,"t");
    // clearDone is skipped when call.isCanceled() is true, but the error is still reported.
    if (!call.isCanceled()) {
      viewModel.clearDone();
    }
    viewModel.errorLiveData.setValue(t);
  }
    /**
     * The arguments run hasLimit then flag, reversed from the field order.
     */
    public TransactionsCallback(final DriverExtractViewModel viewModel, final boolean hasLimit, final boolean flag) {
      super();
      this.viewModel = viewModel;
      this.hasLimit = hasLimit;
      this.flag = flag;
    }
}
