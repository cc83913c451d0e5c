/*
 * Reacts to the link result. Success finishes the screen with a result; failure shows a message
 * dialog and keeps the screen open so the user can try again.
 */
package app.registration.linkcpf;

import android.app.Activity;
import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;

public final class LinkResultObserver implements Observer {
    public final LinkCpfToCnpjActivity activity;

    public LinkResultObserver(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Activity activity = this.activity;
        Boolean success = (Boolean)value;
        if(success.booleanValue()) {
            // -1 equals Activity.RESULT_OK, telling the caller the link was made.
            activity.setResult(-1);
            activity.finish();
        }else {
            MessageDialog dialog = new MessageDialog();
            String message = activity.getString(R.string.link_made_with_fail);
            LayoutInflater inflater = LayoutInflater.from(activity);
            dialog.inflateMessage(activity, message, inflater);
            // The dialog's only action is DialogDismissListener, so closing it leaves the activity
            // unchanged.
            MessageDialog.configure$default(dialog, new DialogDismissListener(dialog), null, false, 6, null);
        }
    }
}
