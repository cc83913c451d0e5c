/*
 * Dialog listener whose confirm and dismiss callbacks both do nothing.
 */
package app.sms.questions;

import app.ui.dialog.AlertDialogHelper;

public final class NoOpAlertListener implements AlertDialogHelper.AlertDialogListener {
	@Override
	public void onConfirm() {
	}

	@Override
	public void onDismiss() {
	}
}
