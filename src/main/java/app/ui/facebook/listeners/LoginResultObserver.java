/*
 * Acts on the final login outcome. A true value reads the stored login response to choose a
 * restricted or private home, opens the main screen in a fresh task with that home type, and
 * finishes this activity. Any other value, including null, builds a message dialog with the
 * invalid Facebook login text. Its button dismisses the dialog and pops the top fragment.
 */
package app.ui.facebook.listeners;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

public final class LoginResultObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public LoginResultObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean success = (Boolean) obj;
        // Boolean.TRUE.equals treats a null value as failure instead of unboxing it.
        if (Boolean.TRUE.equals(success)) {
            LoginResponse response = activity.getViewModel().loginResponseLiveData.getValue();
            // A missing response falls back to the private home; only a response flagged as
            // blocked selects the restricted one. The enum's name is what goes into the extra.
            String homeType = (response != null && response.isBlocked() ? HomeType.Restricted : HomeType.Private)
                    .name();
            activity.openLoginWithEmail();
            Intent intent = MainActivity.Companion.createIntent(activity, true);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so going back from the
            // main screen does not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("homeTypeParam", homeType);
            activity.startActivity(intent);
            activity.finish();
        } else {
            MessageDialog dialogUtil = new MessageDialog();
            String message = activity.getString(R.string.invalid_login_facebook_error);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            dialogUtil.inflateMessage(activity, message, layoutInflater);
            // The same dialog instance goes to DialogDismissClickListener, so its click closes
            // this dialog and then pops the fragment.
            MessageDialog.configure$default(dialogUtil, new DialogDismissClickListener(dialogUtil, activity), null,
                    false, 6, null);
        }
    }
}
