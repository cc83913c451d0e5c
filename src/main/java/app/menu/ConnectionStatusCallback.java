package app.menu;

import androidx.lifecycle.MutableLiveData;

/**
 * Only a.k == 200 passes TRUE to uploadSucceeded. Every other outcome, including a thrown error,
 * passes FALSE to uploadFailed.
 */
public final class ConnectionStatusCallback implements w.f_2<Void> {
   public final DocumentsViewModel viewModel;

   public ConnectionStatusCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(w.d<Void> call, w.a0<Void> response) {
      Boolean value;
      MutableLiveData<Boolean> target;
      if (response.a.k == 200) {
         target = this.viewModel.uploadSucceeded;
         value = Boolean.TRUE;
      } else {
         target = this.viewModel.uploadFailed;
         value = Boolean.FALSE;
      }

      target.setValue(value);
   }

   @Override
   public void b(w.d<Void> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.FALSE);
   }
}
