/*
 * Opens the generic document-confirmation screen when run. It passes a DocumentsView built for the
 * vehicle document, along with the account-creation flag, the skipped-license-picture flag and the
 * driver from the capture activity's intent.
 */
package app.selfie.callback

import android.content.Intent
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity

class VehicleDocumentConfirmRunnable(private val activity: TakeVehicleDocumentActivity) : Runnable {

    override fun run() {

        val intent = Intent(activity, ConfirmPictureDocumentsGenericActivity::class.java)

        val documentsView = DocumentsView.generateDocVehicle()
        intent.putExtra("documentViewArgs", documentsView)

        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)

        // Both flags default to false when absent, so the confirmation screen always receives
        // explicit values.
        val cnhSkippedPictureArgs = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
        intent.putExtra("cnhSkippedPictureArgs", cnhSkippedPictureArgs)

        // The driver is passed on unchanged, and the cast requires it to be present on the
        // incoming intent.
        val midDriver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
        intent.putExtra("transientDriverData", midDriver)

        activity.startActivity(intent)

    }
}
