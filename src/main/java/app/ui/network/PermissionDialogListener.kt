/*
 * Turns a dialog button click into a runtime permission request and then closes the dialog.
 */
package app.ui.network

import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.base.BaseActivity
import app.ui.dialog.MessageDialog
import java.util.ArrayList

class PermissionDialogListener(
    private val baseActivity: BaseActivity,
    private val permissions: ArrayList<String>,
    private val dialog: MessageDialog
): View.OnClickListener {

    override fun onClick(v: View?) {
        // Android delivers the result to the activity's onRequestPermissionsResult with request
        // code 7.
        ActivityCompat.requestPermissions(baseActivity, permissions.toTypedArray(), REQUEST_CODE)
        dialog.dismiss()
    }

    companion object {
        private const val REQUEST_CODE = 7
    }
}
