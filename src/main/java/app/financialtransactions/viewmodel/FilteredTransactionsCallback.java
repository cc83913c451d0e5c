/*
 * Retrofit callback that turns a transaction response into a postTransactions call on
 * DriverExtractViewModel, keyed by the flag it was built with. A successful response with a body
 * posts either the r.n.e.v result for 10 or the full list, depending on hasLimit. Any other
 * response posts null. A failure goes to errorLiveData, and a failure that was not canceled also
 * posts FALSE to loadingLiveData.
 */
package app.financialtransactions.viewmodel;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.Transaction;
import br.com.garlebex.roadcardapp.data.network.response.TransactionResponse;

import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;

public final class FilteredTransactionsCallback implements Callback<TransactionResponse> {
  public final DriverExtractViewModel viewModel;

  /**
   * Becomes the key of the single map entry posted to transactionsLiveData, on success and on the
   * null path alike.
   */
  public final boolean flag;

  /**
   * When true, a successful result is passed through r.n.e.v with 10 before posting; when false,
   * the list goes out as returned.
   */
  public final boolean hasLimit;

  @Override public void onResponse(
      final Call<TransactionResponse> call, final Response<TransactionResponse> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    Log.i("FILTER TESTE", "consultDriverExtractWithFilter: OnREsult");
    final boolean successful = response.isSuccessful();
    final TransactionResponse body = response.body();
    if (successful && body != null) {
      Log.i("FILTER TESTE", "consultDriverExtractWithFilter: OnREsult -> Success");
      if (hasLimit) {
        Log.i("FILTER TESTE", "consultDriverExtractWithFilter: OnREsult -> Success -> hasResultLimit");
        final DriverExtractViewModel target = viewModel;
        final boolean flag = this.flag;
        TransactionResponse result;
        List transactions;
        result = body;
        Intrinsics.checkNotNull(result);
        transactions = r.n.e.v(result.getTransactions(), 10);
        target.postTransactions(flag, transactions);
        return;
      } else {
        Log.i("FILTER TESTE", "consultDriverExtractWithFilter: OnREsult -> Else 1");
        final DriverExtractViewModel viewModel = this.viewModel;
        final boolean flag = this.flag;
        TransactionResponse result;
        List<Transaction> transactions;
        result = body;
        Intrinsics.checkNotNull(result);
        transactions = result.getTransactions();
        viewModel.postTransactions(flag, transactions);
        return;
      }
    }
    Log.i("FILTER TESTE", "consultDriverExtractWithFilter: OnREsult -> Else 2");
    // Reached on a non-2xx status or a null body, and posts (flag, null). No onResponse path here
    // changes loadingLiveData.
    viewModel.postTransactions(flag, null);
  }

  @Override public void onFailure(final Call<TransactionResponse> call, final Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t,"t");
      // loadingLiveData is turned off only when call.isCanceled() is false, while errorLiveData receives
      // every failure.
      if (!call.isCanceled()) {
          viewModel.loadingLiveData.postValue(Boolean.FALSE);
      }
      viewModel.errorLiveData.setValue(t);
    Log.i("FILTER TESTE", "consultDriverExtractWithFilter: onFaulure");
  }
    /**
     * The arguments run hasLimit then flag, the reverse of the field order. Both are boolean, so
     * swapping them still compiles.
     */
    public FilteredTransactionsCallback(final DriverExtractViewModel viewModel, final boolean hasLimit, final boolean flag) {
      super();
      this.viewModel = viewModel;
      this.hasLimit = hasLimit;
      this.flag = flag;
    }
}
