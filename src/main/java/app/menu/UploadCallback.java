/*
 * Retrofit callback for the notification-enabled query that copies the returned Boolean into
 * uploadFailed; a missing body and a failed call both store false.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class UploadCallback implements Callback<Boolean> {
   public final DocumentsViewModel viewModel;

   public UploadCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onResponse(Call<Boolean> call, Response<Boolean> response) {
      MutableLiveData<Boolean> target = this.viewModel.uploadFailed;
      Boolean body = response.body();
      // Retrofit gives a null body for non-2xx responses, so an error code stores false here.
      target.setValue(body == null ? Boolean.FALSE : body);
   }

   @Override
   public void onFailure(Call<Boolean> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.FALSE);
   }
}
