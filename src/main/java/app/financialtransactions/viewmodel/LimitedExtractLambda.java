/*
 * Carries the rows read from the BB card table and on d() posts them through postExtract with
 * false. As a result, the flag given to fetchExtractWithFilter never reaches this path.
 */
package app.financialtransactions.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LimitedExtractLambda extends r.r.c.k<r.m_2> implements r.r.b.l<DriverExtractViewModel, r.m_2> {
  public final DriverExtractViewModel viewModel;

  public final List extracts;

  public LimitedExtractLambda(final DriverExtractViewModel viewModel,
      final List extracts) {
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
