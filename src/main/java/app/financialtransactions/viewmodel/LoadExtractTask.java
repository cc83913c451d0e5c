/*
 * Reads stored extract rows from extractDao and passes them to ExtractLambda, which posts them
 * through postExtract with false.
 */
package app.financialtransactions.viewmodel;

import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadExtractTask extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<DriverExtractViewModel>, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final String filter;

  public LoadExtractTask(final DriverExtractViewModel viewModel, final String filter) {
    super(1);
    this.viewModel = viewModel;
    this.filter = filter;
  }

  @Override
  public r.m_2 d(final i.c.a.a<DriverExtractViewModel> o) {
    Intrinsics.checkNotNullParameter(o,"$this$doAsync");
    // Unlike the other load tasks, the second selectItems argument is the filter given to the
    // constructor rather than a LastDownloadType value.
    List extracts = viewModel.store.extractDao.selectItems(ExtractResponse.ExtractTransaction.Companion.builderEmpty(), filter);
    i.c.a.b.b(o, new ExtractLambda(viewModel, extracts));
    return r.m_2.a;
  }
}
