/*
 * Shows a success dialog with the message unless the screen's config dialog is already showing.
 * The new dialog is stored in config so later runs can detect it and avoid stacking dialogs.
 */
package app.camera.preview.actions;

import app.ui.dialog.MessageDialog;

public final class ShowDialogTask implements Runnable {
	public final CameraPreview screen;
	public final String message;

	@Override
	public final void run() {
		CameraPreview screen = this.screen;
		String message = this.message;
		MessageDialog dialog = screen.config;
		if ((dialog == null) || !dialog.isShowing()) {
			dialog = new MessageDialog();
			dialog.showSuccessMessage(screen.context, message, false);
			screen.config = dialog;
		}
	}

	public ShowDialogTask(CameraPreview screen, String message) {
		this.screen = screen;
		this.message = message;
	}
}
