package app.financialtransactions.viewmodel;

import java.util.List;

import w.a0;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceListCallback implements w.f_2<List<?>> {
  public final DriverExtractViewModel viewModel;

  /**
   * A reply posts its body with flag true, which keeps network data apart from the stored list
   * that BalanceListLambda posts with false.
   */
  @Override public void a(final w.d<List<?>> call, final a0<List<?>> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    viewModel.postBalances(true, (List) response.b);
  }
    public BalanceListCallback(final DriverExtractViewModel viewModel) {
      super();
      this.viewModel = viewModel;
    }

  @Override
  public void b(final w.d<List<?>> call, final Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t,"t");
    // A failure posts (false, null) only when call.h() returns false.
    if (!call.h()) {
      viewModel.postBalances(false, null);
    }
  }
}
