/*
 * Reads stored scheduled transactions from scheduledDao using LastDownloadType.SCHEDULED and hands
 * them to ScheduledLambda, which publishes them through postScheduled with false.
 */
package app.financialtransactions.viewmodel;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.Transaction;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadScheduledTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DriverExtractViewModel>, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public LoadScheduledTask(final DriverExtractViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public r.m_2 d(final i.c.a.a<DriverExtractViewModel> o) {
    Intrinsics.checkNotNullParameter(o, "$this$doAsync");
    // Transaction.Companion.builderEmpty() supplies the item template, the same way
    // LoadReceiptsTask reads its rows.
    List scheduled = viewModel.store.scheduledDao.selectItems(Transaction.Companion.builderEmpty(), LastDownloadType.SCHEDULED.getValue());
    i.c.a.b.b(o, new ScheduledLambda(viewModel, scheduled));
    return r.m_2.a;
  }
}
