/*
 * Retrofit callback that forwards a balance-list response to DriverExtractViewModel.postBalances.
 * It posts the body with true on any response, and posts (false, null) on a failure that was not
 * canceled.
 */
package app.financialtransactions.viewmodel;

import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Call;

public final class BalanceListCallback implements Callback<List<?>> {
  public final DriverExtractViewModel viewModel;

  @Override public void onResponse(final Call<List<?>> call, final Response<List<?>> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    // No isSuccessful check is made, so an error response still posts true. Retrofit's body() is
    // null in that case, which gives (true, null).
    viewModel.postBalances(true, (List) response.body());
  }
    public BalanceListCallback(final DriverExtractViewModel viewModel) {
      super();
      this.viewModel = viewModel;
    }

  @Override
  public void onFailure(final Call<List<?>> call, final Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t,"t");
    // A failure posts (false, null) only when call.isCanceled() returns false.
    if (!call.isCanceled()) {
      viewModel.postBalances(false, null);
    }
  }
}
