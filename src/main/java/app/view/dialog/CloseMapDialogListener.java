package app.view.dialog;

import android.view.View;

/** Closes the route dialog. */
public final class CloseMapDialogListener implements View.OnClickListener {
    public final MapActionDialog dialog;

    public CloseMapDialogListener(MapActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
