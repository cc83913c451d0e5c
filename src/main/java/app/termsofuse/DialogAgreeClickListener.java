/*
 * Handles the agree choice in the terms dialog. The click closes the dialog and then sets the
 * txt_i_agree label to the i_agree_with_terms_of_use text, which undoes the label change
 * ShowAgreeDialogClickListener makes when it opens this dialog.
 */
package app.termsofuse;

import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import app.ui.dialog.MessageDialog;

public final class DialogAgreeClickListener implements View.OnClickListener {

    public final MessageDialog dialog;
    public final TermsOfUseActivity activity;

    public DialogAgreeClickListener(MessageDialog dialog, TermsOfUseActivity activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = this.dialog;
        TermsOfUseActivity activity = this.activity;
        dialog.dismiss();
        ((TextView) activity.findViewById(R.id.txt_i_agree)).setText(activity.getString(R.string.i_agree_with_terms_of_use));
    }
}
