package app.menu;

import androidx.lifecycle.MutableLiveData;

/**
 * Passes the response body to uploadFailed as it is. A null body and a thrown error both become
 * FALSE.
 */
public final class UploadCallback implements w.f_2<Boolean> {
   public final DocumentsViewModel viewModel;

   public UploadCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(w.d<Boolean> call, w.a0<Boolean> response) {
      MutableLiveData<Boolean> target = this.viewModel.uploadFailed;
      Boolean body = response.b;
      target.setValue(body == null ? Boolean.FALSE : body);
   }

   @Override
   public void b(w.d<Boolean> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.FALSE);
   }
}
