/*
 * Reads stored receipts from transactionDao using LastDownloadType.RECEIPTS and hands them to
 * ReceiptsLambda. They therefore end up in transactionsLiveData through postTransactions, not in
 * receiptsLiveData.
 */
package app.financialtransactions.viewmodel;

import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.Transaction;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadReceiptsTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DriverExtractViewModel>, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public LoadReceiptsTask(final DriverExtractViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public r.m_2 d(final i.c.a.a<DriverExtractViewModel> o) {
    Intrinsics.checkNotNullParameter(o,"$this$doAsync");
    Log.i("FILTER TESTE", "consultDriverExtractWithFilter: doAsync");
    List receipts = viewModel.store.transactionDao.selectItems(Transaction.Companion.builderEmpty(), LastDownloadType.RECEIPTS.getValue());
    // ReceiptsLambda posts with false. postTransactions uses setValue, which LiveData only accepts
    // on the main thread.
    i.c.a.b.b(o, new ReceiptsLambda(viewModel, receipts));
    return r.m_2.a;
  }
}
