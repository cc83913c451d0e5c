/*
 * Runs on the capture activity. If the permissions list has entries, it shows a MessageDialog with
 * the request_permission text and gives its click listener the activity, the list and the dialog.
 * If the list is empty, it starts the camera directly.
 */
package app.camera.preview.actions;

import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;

import java.util.ArrayList;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestTask implements Runnable {
	public final ArrayList permissions;
	public final CameraCaptureBase activity;

	@Override
	public final void run() {
		ArrayList permissions = this.permissions;
		CameraCaptureBase activity = this.activity;
		int state = CameraCaptureBase.NONE;
		Intrinsics.checkNotNullParameter(permissions, "$permissionsList");
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// A non-empty list never starts the camera here; that choice is left to the dialog
		// listener.
		if (permissions.size() > 0) {
			MessageDialog dialog = new MessageDialog();
			String message = activity.getString(R.string.request_permission);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.request_permission)");
			LayoutInflater inflater = LayoutInflater.from(activity);
			Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
			dialog.inflateMessage(activity, message, inflater);
			MessageDialog.configure$default(dialog, new PermissionDialogClickListener(activity, permissions, dialog), null, false, 6, null);
		} else {
			activity.startCamera();
		}
	}

	public PermissionRequestTask(ArrayList permissions, CameraCaptureBase activity) {
		this.permissions = permissions;
		this.activity = activity;
	}
}
