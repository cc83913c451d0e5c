/*
 * Opens the update-register screen from the profile fragment, started for a result with request
 * code 4 so the returning result can be matched to this request.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

public final class UpdateRegisterClickListener implements View.OnClickListener {
   public final MyProfileFragment fragment;

   public UpdateRegisterClickListener(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      FragmentActivity activity = fragment.requireActivity();
      fragment.startActivityForResult(new Intent(activity, UpdateRegisterActivity.class), 4);
   }
}
