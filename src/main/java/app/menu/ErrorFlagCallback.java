package app.menu;

/**
 * Any response whose a.k is not 200, and any thrown error, pass TRUE to uploadFailed.
 */
public final class ErrorFlagCallback implements w.f_2<Void> {
   public final DocumentsViewModel viewModel;

   public ErrorFlagCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(w.d<Void> call, w.a0<Void> response) {
      if (response.a.k != 200) {
         this.viewModel.uploadFailed.setValue(Boolean.TRUE);
      }

   }

   @Override
   public void b(w.d<Void> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.TRUE);
   }
}
