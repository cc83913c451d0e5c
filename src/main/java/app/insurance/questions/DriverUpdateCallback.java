/*
 * Retrofit callback for a driver update request. It publishes the sent driver into updatedDriver
 * on success, or null otherwise. It then calls clearDone on the view model on every path.
 */
package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class DriverUpdateCallback implements Callback<Void> {
  public final MidDriver driver;
  public final InsuranceViewModel viewModel;

  public DriverUpdateCallback(InsuranceViewModel viewModel, MidDriver midDriver) {
    this.viewModel = viewModel;
    this.driver = midDriver;
  }

  @Override
  public void onResponse(Call<Void> dVar, Response<Void> a0Var) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(a0Var, "response");
    // Only 200 counts as success; any other status, such as 204, publishes null.
    if (a0Var.code() == 200) {
      this.viewModel.updatedDriver.setValue(this.driver);
    } else {
      this.viewModel.updatedDriver.setValue(null);
    }
    // Runs after the value is set, on both the success and the error status paths.
    this.viewModel.clearDone();
  }

  @Override
  public void onFailure(Call<Void> dVar, Throwable th) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(th, "t");
    this.viewModel.updatedDriver.setValue(null);
    this.viewModel.clearDone();
  }
}
