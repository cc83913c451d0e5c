/*
 * Posts the receipts list read by LoadReceiptsTask through postTransactions with false, sharing
 * transactionsLiveData with FilteredTransactionsCallback. d() only null-checks its argument.
 */
package app.financialtransactions.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptsLambda extends r.r.c.k<r.m_2> implements r.r.b.l<DriverExtractViewModel, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final List receipts;

  public ReceiptsLambda(final DriverExtractViewModel viewModel, final List receipts) {
    super(1);
    this.viewModel = viewModel;
    this.receipts = receipts;
  }

  @Override
  public r.m_2 d(final DriverExtractViewModel o) {
    Intrinsics.checkNotNullParameter(o, "it");
    viewModel.postTransactions(false, receipts);
    return r.m_2.a;
  }
}
