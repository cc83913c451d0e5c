/*
 * Opens the terms agreement dialog. The click first relabels txt_i_agree, then builds a
 * MessageDialog with the agreement message and gives it two button listeners that share this
 * dialog and activity, so either button can close it.
 */
package app.termsofuse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import app.ui.dialog.MessageDialog;

public final class ShowAgreeDialogClickListener implements View.OnClickListener {

    public final TermsOfUseActivity activity;

    public ShowAgreeDialogClickListener(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TermsOfUseActivity activity = this.activity;
        ((TextView) activity.findViewById(R.id.txt_i_agree)).setText(activity.getString(R.string.agree_with_terms_of_use));
        MessageDialog dialog = new MessageDialog();
        String message = activity.getString(R.string.agree_with_terms_of_use_message);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        dialog.inflateMessage(activity, message, layoutInflater);
        // The first listener dismisses the dialog and finishes the screen. The second dismisses it
        // and restores the i_agree_with_terms_of_use label.
        MessageDialog.setButtonsOptional$default(dialog, new DialogDismissFinishListener(dialog, activity), new DialogAgreeClickListener(dialog, activity), null, null, 12, null);
    }
}
