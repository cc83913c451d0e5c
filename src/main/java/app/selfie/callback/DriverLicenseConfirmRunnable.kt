/*
 * Opens the driver-license confirmation screen when run. It hands that screen a DocumentsView
 * built for the driver license, plus the flags and driver data that came in on the capture
 * activity's own intent.
 */
package app.selfie.callback

import android.content.Intent
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.confirm.CnhConfirmationActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeDriverLicenseActivity

class DriverLicenseConfirmRunnable(private val activity: TakeDriverLicenseActivity) : Runnable {

    override fun run() {

        val intent = Intent(activity, CnhConfirmationActivity::class.java)

        val documentsView = DocumentsView.generateDriverLicense("EM_ANALISE")
        intent.putExtra("documentViewArgs", documentsView)

        // A missing key and a missing extras bundle both fall back to false, so the outgoing
        // intent always carries an explicit flag.
        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)

        // Requires a MidDriver under this key on the incoming intent; with no extras or no entry,
        // the non-null cast throws.
        val midDriver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
        intent.putExtra("transientDriverData", midDriver)

        val skipImageName = activity.intent?.extras?.getString("SKIP_IMAGE_NAME") ?: "NONE"
        intent.putExtra("SKIP_IMAGE_NAME", skipImageName)

        activity.startActivity(intent)

    }
}
