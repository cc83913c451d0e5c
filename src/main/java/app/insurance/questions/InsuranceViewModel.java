package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;

import java.util.List;

import n.s.t_2;

import app.api.repository.DriverRepository;
import app.api.repository.DriverRepository2;
import app.ui.base.DriverInfoViewModel;
import app.menu.DocumentsCache;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repositories and observable state for the insurance questions screen.
 */
public final class InsuranceViewModel extends DriverInfoViewModel {
  public final DriverRepository driverRepository;
  public final DriverRepository2 registerRepository;
  public final DocumentsCache model;
  public final t_2<Boolean> flagState = new t_2<>();
  public final t_2<MidDriver> driverState = new t_2<>();
  public final t_2<MidDriver> selectedDriver = new t_2<>();
  /**
   * Receives the driver after a successful update, or null on failure. Observers treat null as
   * failure.
   */
  public final t_2<MidDriver> updatedDriver = new t_2<>();
  /**
   * Receives the company list, or null when it could not be loaded.
   */
  public final t_2<List<CiaInsurenceResponse>> companies = new t_2<>();

  public InsuranceViewModel(DriverRepository driverRepository, DriverRepository2 registerAndUpdateRepository, DocumentsCache model) {
    Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
    Intrinsics.checkNotNullParameter(registerAndUpdateRepository, "registerAndUpdateRepository");
    Intrinsics.checkNotNullParameter(model, "model");
    this.driverRepository = driverRepository;
    this.registerRepository = registerAndUpdateRepository;
    this.model = model;
  }
}
