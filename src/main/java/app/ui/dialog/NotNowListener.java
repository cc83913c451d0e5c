package app.ui.dialog;

import android.view.View;

/**
 * "Not now" on the update dialog: closes it. The skip counter is kept by VersionDialogRunnable.
 */
public final class NotNowListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public NotNowListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
