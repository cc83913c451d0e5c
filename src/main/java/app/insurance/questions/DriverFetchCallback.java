package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;

import java.util.List;

import w.a0;
import w.d;
import w.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the insurance company list to viewModel.companies.
 */
public final class DriverFetchCallback implements f_2<List<CiaInsurenceResponse>> {
  public final InsuranceViewModel viewModel;

  public DriverFetchCallback(InsuranceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(d<List<CiaInsurenceResponse>> dVar, a0<List<CiaInsurenceResponse>> a0Var) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(a0Var, "response");
    // Only exactly 200 with a non-null a0Var.b publishes the list. Anything else publishes null,
    // and so does b() on error.
    if (a0Var.a.k != 200 || a0Var.b == null) {
      this.viewModel.companies.setValue(null);
    } else {
      this.viewModel.companies.setValue(a0Var.b);
    }
  }

  @Override
  public void b(d<List<CiaInsurenceResponse>> dVar, Throwable th) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(th, "t");
    this.viewModel.companies.setValue(null);
  }
}
