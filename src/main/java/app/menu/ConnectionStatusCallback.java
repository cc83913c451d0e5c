/*
 * Retrofit callback for a call with no body that writes its outcome into the documents view model.
 * HTTP 200 sets uploadSucceeded to true; any other code and any transport failure set uploadFailed
 * to false.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class ConnectionStatusCallback implements Callback<Void> {
   public final DocumentsViewModel viewModel;

   public ConnectionStatusCallback(DocumentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onResponse(Call<Void> call, Response<Void> response) {
      Boolean value;
      MutableLiveData<Boolean> target;
      if (response.code() == 200) {
         target = this.viewModel.uploadSucceeded;
         value = Boolean.TRUE;
      } else {
         target = this.viewModel.uploadFailed;
         value = Boolean.FALSE;
      }

      // setValue must run on the main thread, where Retrofit's default Android executor delivers
      // callbacks.
      target.setValue(value);
   }

   @Override
   public void onFailure(Call<Void> call, Throwable t) {
      this.viewModel.uploadFailed.setValue(Boolean.FALSE);
   }
}
