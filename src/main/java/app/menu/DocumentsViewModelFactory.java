package app.menu;

import app.api.repository.DriverRepository;

/**
 * Always builds a DocumentsViewModel with the stored repository and cache, whatever class is
 * requested.
 */
public final class DocumentsViewModelFactory extends n.s.d0.d {
   public final DriverRepository driverRepository;
   public final DocumentsCache model;

   public DocumentsViewModelFactory(DriverRepository driverRepository, DocumentsCache model) {
      super();
      this.driverRepository = driverRepository;
      this.model = model;
   }

   @Override
   @SuppressWarnings("unchecked")
   public <T extends androidx.lifecycle.ViewModel> T a(Class<T> modelClass) {
      return (T) new DocumentsViewModel(this.driverRepository, this.model);
   }
}
