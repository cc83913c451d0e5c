/*
 * View model for the insurance-questions screen, holding the repositories that callbacks use and
 * the LiveData they publish to. DriverFetchCallback writes companies and DriverUpdateCallback
 * writes updatedDriver. DriverSaveObserver sends updates through registerRepository, using the
 * inherited driver field.
 */
package app.insurance.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;

import java.util.List;


import app.api.repository.DriverRepository;
import app.api.repository.RegisterAndUpdateRepository;
import app.ui.base.DriverInfoViewModel;
import app.menu.DocumentsCache;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class InsuranceViewModel extends DriverInfoViewModel {
  public final DriverRepository driverRepository;
  /**
   * Used for the updateDriver requests queued by DriverSaveObserver.
   */
  public final RegisterAndUpdateRepository registerRepository;
  public final DocumentsCache model;
  public final MutableLiveData<Boolean> flagState = new MutableLiveData<>();
  public final MutableLiveData<MidDriver> driverState = new MutableLiveData<>();
  public final MutableLiveData<MidDriver> selectedDriver = new MutableLiveData<>();
  /**
   * Set to the sent driver after a 200 update reply, or to null on any other status or a failed
   * call.
   */
  public final MutableLiveData<MidDriver> updatedDriver = new MutableLiveData<>();
  /**
   * Holds the fetched company list, or null after any unusable reply or failed fetch.
   */
  public final MutableLiveData<List<CiaInsurenceResponse>> companies = new MutableLiveData<>();

  /**
   * Each dependency is checked for null up front, so a missing one fails at construction.
   */
  public InsuranceViewModel(DriverRepository driverRepository, RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache model) {
    Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
    Intrinsics.checkNotNullParameter(registerAndUpdateRepository, "registerAndUpdateRepository");
    Intrinsics.checkNotNullParameter(model, "model");
    this.driverRepository = driverRepository;
    this.registerRepository = registerAndUpdateRepository;
    this.model = model;
  }
}
