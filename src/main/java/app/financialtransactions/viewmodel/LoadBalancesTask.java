/*
 * Reads stored balances from the shared LocalDataStore and hands them to BalanceListLambda, which
 * posts them with false.
 */
package app.financialtransactions.viewmodel;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadBalancesTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DriverExtractViewModel>, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public LoadBalancesTask(final DriverExtractViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public r.m_2 d(final i.c.a.a<DriverExtractViewModel> o) {
    Intrinsics.checkNotNullParameter(o,"$this$doAsync");
    // selectItems gets a newly built BalancePaymentListResponse as the item template and
    // LastDownloadType.BALANCE.getValue() as its second argument; the list is passed on exactly as
    // returned.
    List balances = viewModel.store.balanceDao.selectItems(new BalancePaymentListResponse(0, null, null, 0.0, 0, 0, 0, false, null, null, 0, 0, false, null, 16383, null), LastDownloadType.BALANCE.getValue());
    i.c.a.b.b(o, new BalanceListLambda(viewModel, balances));
    return r.m_2.a;
  }
}
