/*
 * Retrofit callback that publishes the result of a company-list request into the view model's
 * companies LiveData. CompanyListObserver then turns that list into spinner entries. A usable body
 * sets the list, and every other outcome sets null.
 */
package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class DriverFetchCallback implements Callback<List<CiaInsurenceResponse>> {
  public final InsuranceViewModel viewModel;

  public DriverFetchCallback(InsuranceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResponse(Call<List<CiaInsurenceResponse>> dVar, Response<List<CiaInsurenceResponse>> a0Var) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(a0Var, "response");
    // Only exactly 200 with a non-null a0Var.body() publishes the list. Anything else publishes null,
    // and so does b() on error.
    if (a0Var.code() != 200 || a0Var.body() == null) {
      this.viewModel.companies.setValue(null);
    } else {
      this.viewModel.companies.setValue(a0Var.body());
    }
  }

  @Override
  public void onFailure(Call<List<CiaInsurenceResponse>> dVar, Throwable th) {
    Intrinsics.checkNotNullParameter(dVar, "call");
    Intrinsics.checkNotNullParameter(th, "t");
    // A thrown network error also publishes null. Observers therefore see one no-data signal
    // whether the request failed or the reply was unusable.
    this.viewModel.companies.setValue(null);
  }
}
