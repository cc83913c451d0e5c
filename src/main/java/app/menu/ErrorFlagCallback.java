/*
 * Retrofit callback for a call with no body that sets uploadFailed to true when the call ends with
 * a non-200 code or fails outright; a 200 leaves every flag unchanged.
 */
package app.menu;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class ErrorFlagCallback implements Callback<Void> {
   public final DocumentsViewModel viewModel;

   public ErrorFlagCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onResponse(Call<Void> call, Response<Void> response) {
      if (response.code() != 200) {
         this.viewModel.uploadFailed.setValue(Boolean.TRUE);
      }

   }

   @Override
   public void onFailure(Call<Void> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.TRUE);
   }
}
