package app.ui.dialog;

import android.view.View;

import p.a.a.a.b2.callback.ActionCallback;

/**
 * OK button of the blocked-driver message: closes the dialog, then runs the screen's action.
 */
public final class BlockedOkListener implements View.OnClickListener {
    public final ActionCallback actionCallback;
    public final MessageDialog dialog;

    public BlockedOkListener(ActionCallback actionCallback, MessageDialog dialog) {
        this.actionCallback = actionCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (actionCallback != null) {
            actionCallback.onAction();
        }
    }
}
