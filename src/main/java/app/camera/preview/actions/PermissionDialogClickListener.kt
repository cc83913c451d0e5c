package app.camera.preview.actions

import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.dialog.MessageDialog

class PermissionDialogClickListener(private val owner: CameraCaptureBase, private val permissions: ArrayList<String>, private val dialog: MessageDialog) : View.OnClickListener
{
	override fun onClick(view: View)
	{
		// request all the permissions again
		// and dismiss the alert dialog
		ActivityCompat.requestPermissions(owner, permissions.toTypedArray(), 1)
		dialog.dismiss()
	}
}
