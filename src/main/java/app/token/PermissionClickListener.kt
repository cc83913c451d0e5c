/*
 * Requests the permissions in the list with request code 11 when the view is clicked, then
 * dismisses the dialog that offered the request.
 */
package app.token

import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.dialog.MessageDialog
import br.com.garlebex.roadcardapp.ui.token.TokenActivity

class PermissionClickListener(private val activity: TokenActivity, private val permissions: ArrayList<String>,
                              private val dialog: MessageDialog): View.OnClickListener {

    override fun onClick(v: View) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 11)
        dialog.dismiss()
    }
}
