/*
 * Carries the extract list read by LoadExtractTask and on d() hands it to postExtract with false.
 * The DriverExtractViewModel argument is only null-checked, and the captured one receives the
 * post.
 */
package app.financialtransactions.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractLambda extends r.r.c.k<r.m_2> implements r.r.b.l<DriverExtractViewModel, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final List extracts;

  public ExtractLambda(final DriverExtractViewModel viewModel, final List extracts) {
    super(1);
    this.viewModel = viewModel;
    this.extracts = extracts;
  }

  @Override
  public r.m_2 d(final DriverExtractViewModel o) {
    Intrinsics.checkNotNullParameter(o, "it");
    viewModel.postExtract(false, extracts);
    return r.m_2.a;
  }
}
