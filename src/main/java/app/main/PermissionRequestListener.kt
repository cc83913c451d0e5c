/*
 * Turns a button click into a runtime permission request and then closes the dialog that holds the
 * button.
 */
package app.main

import android.view.View
import androidx.core.app.ActivityCompat
import br.com.garlebex.roadcardapp.ui.main.MainActivity
import app.ui.dialog.MessageDialog
import java.util.ArrayList

class PermissionRequestListener(
    private val activity: MainActivity,
    private val permissions: ArrayList<String>,
    private val dialog: MessageDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Android delivers the result to the activity's onRequestPermissionsResult with request
        // code 7.
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE)
        dialog.dismiss()
    }

    companion object {
        private const val REQUEST_CODE = 7
    }

}
