/*
 * Posts the scheduled list read by LoadScheduledTask through postScheduled with false, the same
 * LiveData that TransactionsCallback fills from the network. d() only null-checks its argument.
 */
package app.financialtransactions.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledLambda extends r.r.c.k<r.m_2> implements r.r.b.l<DriverExtractViewModel, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final List scheduled;

  public ScheduledLambda(final DriverExtractViewModel viewModel, final List scheduled) {
    super(1);
    this.viewModel = viewModel;
    this.scheduled = scheduled;
  }

  @Override
  public r.m_2 d(final DriverExtractViewModel o) {
    Intrinsics.checkNotNullParameter(o, "it");
    viewModel.postScheduled(false, scheduled);
    return r.m_2.a;
  }
}
