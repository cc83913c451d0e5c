/*
 * Retry button for a token dialog. It closes the dialog and then runs the activity's token check
 * again.
 */
package app.token;

import android.app.Dialog;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class DismissRetryClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final TokenActivity activity;

    public DismissRetryClickListener(Dialog dialog, TokenActivity activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        TokenActivity activity = this.activity;
        // The dialog is dismissed before the check starts, so it is already closed by the time the
        // check runs.
        dialog.dismiss();
        activity.checkToken();
    }
}
