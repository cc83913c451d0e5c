package app.view.dialog;

import android.view.View;

/** The filter dialog's confirm button: applies the selected filter and closes the dialog. */
public final class ApplyFilterClickListener implements View.OnClickListener {
    public final BankFilterDialog dialog;

    public ApplyFilterClickListener(BankFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null && dialog.selectedFilter != null) {
            dialog.listener.applyFilter(dialog.selectedFilter);
        }
    }
}
