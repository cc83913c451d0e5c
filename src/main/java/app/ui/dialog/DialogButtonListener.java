package app.ui.dialog;

import android.view.View;

import r.m_2;
import r.r.b.a;

/**
 * OK button of a message dialog that runs an action: closes the dialog, then runs it.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final a<m_2> action;
    public final MessageDialog dialog;

    public DialogButtonListener(a<m_2> action, MessageDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        action.a();
    }
}
