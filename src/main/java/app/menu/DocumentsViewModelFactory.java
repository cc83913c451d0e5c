/*
 * Supplies DocumentsViewModel instances to ViewModelProvider, built from the repository and cache
 * given at construction.
 */
package app.menu;

import app.api.repository.DriverRepository;
import androidx.lifecycle.ViewModelProvider;

public final class DocumentsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   public final DriverRepository driverRepository;
   public final DocumentsCache model;

   public DocumentsViewModelFactory(DriverRepository driverRepository, DocumentsCache model) {
      super();
      this.driverRepository = driverRepository;
      this.model = model;
   }

   @Override
   @SuppressWarnings("unchecked")
   public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
      // modelClass is not checked; every call returns a new DocumentsViewModel cast to T, so only
      // requests for that class get a matching type.
      return (T) new DocumentsViewModel(this.driverRepository, this.model);
   }
}
