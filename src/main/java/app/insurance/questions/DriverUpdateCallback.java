package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import w.a0;
import w.d;
import w.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the updated driver, or null on failure, and then clears the done flag.
 */
public final class DriverUpdateCallback implements f_2<Void> {
  public final MidDriver driver;
  public final InsuranceViewModel viewModel;

  public DriverUpdateCallback(InsuranceViewModel viewModel, MidDriver midDriver) {
    this.viewModel = viewModel;
    this.driver = midDriver;
  }

  @Override
  public void a(d<Void> dVar, a0<Void> a0Var) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(a0Var, "response");
    // Any value other than 200 counts as failure.
    if (a0Var.a.k == 200) {
      this.viewModel.updatedDriver.setValue(this.driver);
    } else {
      this.viewModel.updatedDriver.setValue(null);
    }
    // Runs after either outcome, undoing the earlier markDone.
    this.viewModel.clearDone();
  }

  @Override
  public void b(d<Void> dVar, Throwable th) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(th, "t");
    this.viewModel.updatedDriver.setValue(null);
    this.viewModel.clearDone();
  }
}
