/*
 * On click it flips the send-documents flag. Only when the new value is true does it ask the
 * repository whether notifications are enabled for the view model's CPF, and UploadCallback
 * handles the reply.
 */
package app.menu;

import android.view.View;
import androidx.lifecycle.MutableLiveData;

public final class SendDocumentsClickListener implements View.OnClickListener {
   public final MyProfileFragment fragment;

   public SendDocumentsClickListener(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MyProfileFragment fragment = this.fragment;
      MutableLiveData<Boolean> enabled = fragment.getViewModel().sendDocumentsEnabled;
      Object current = enabled.getValue();
      // Unboxing relies on the flag's initial false value set by the view model.
      enabled.setValue(!((Boolean) current));
      DocumentsViewModel viewModel = fragment.getViewModel();
      // The flag is read back after the toggle, so a click that turns it off sends no request.
      if (Boolean.TRUE.equals(viewModel.sendDocumentsEnabled.getValue())) {
         viewModel.driverRepository.isNotificationEnabled(viewModel.cpf).enqueue(new UploadCallback(viewModel));
      }

   }
}
