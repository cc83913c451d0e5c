/*
 * Routes a tap on the driver license item: in the picture-taking account flow it opens
 * TakeDriverLicenseActivity with the driver data, otherwise it hands off to the documents screen's
 * own startTakePicture.
 */
package app.ui.documents.listeners

import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity

class DriverLicenseClickListener(val activity: DocumentInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false

        if (createAccountPiceturesArgs) {
            val intent = Intent(activity, TakeDriverLicenseActivity::class.java)
            // Read only in the account flow, where the driver must already be in the extras or the
            // cast throws.
            val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
            intent.putExtra("transientDriverData", driver)
            intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)
            activity.startActivity(intent)
        } else {
            activity.startTakePicture()
        }
    }
}
