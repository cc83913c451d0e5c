/*
 * Holds a balance list and the view model, and on d() posts that list through postBalances with
 * false. The argument given to d() is only null-checked; the captured view model is the one used.
 */
package app.financialtransactions.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceListLambda extends r.r.c.k<r.m_2> implements r.r.b.l<DriverExtractViewModel, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final List balances;

  public BalanceListLambda(final DriverExtractViewModel viewModel, final List balances) {
    super(1);
    this.viewModel = viewModel;
    this.balances = balances;
  }

  @Override
  public r.m_2 d(final DriverExtractViewModel o) {
    Intrinsics.checkNotNullParameter(o, "it");
    viewModel.postBalances(false, balances);
    return r.m_2.a;
  }
}
