package app.view.dialog;

import android.view.View;

/** Closes the filter dialog without changing the filter. */
public final class CloseFilterDialogListener implements View.OnClickListener {
    public final BankFilterDialog dialog;

    public CloseFilterDialogListener(BankFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
