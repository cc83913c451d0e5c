/*
 * Builds InsuranceViewModel instances for a ViewModelProvider from the three dependencies it
 * stores at construction.
 */
package app.insurance.questions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;
import kotlin.jvm.internal.Intrinsics;

public final class InsuranceViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final DriverRepository driverRepository;
  public final RegisterAndUpdateRepository registerRepository;
  public final DocumentsCache model;

  public InsuranceViewModelFactory(DriverRepository driverRepository, RegisterAndUpdateRepository registerAndUpdateRepository, DocumentsCache model) {
    Intrinsics.checkNotNullParameter(driverRepository, "driverRepository");
    Intrinsics.checkNotNullParameter(registerAndUpdateRepository, "registerAndUpdateRepository");
    Intrinsics.checkNotNullParameter(model, "model");
    this.driverRepository = driverRepository;
    this.registerRepository = registerAndUpdateRepository;
    this.model = model;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    Intrinsics.checkNotNullParameter(cls, "modelClass");
    // The requested class is never consulted: every call returns a new InsuranceViewModel sharing
    // the same three dependencies. The factory therefore fits only requests for that class. The
    // unchecked cast leaves any mismatch to surface where the result is used.
    return (T) new InsuranceViewModel(driverRepository, registerRepository, model);
  }
}
