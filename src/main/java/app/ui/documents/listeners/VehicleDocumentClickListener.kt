/*
 * Routes a tap on the vehicle document item: during picture-taking account creation it opens
 * TakeVehicleDocumentActivity, forwarding the driver and whether the license picture was skipped;
 * otherwise it calls the documents screen's startTakePicture.
 */
package app.ui.documents.listeners

import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity

class VehicleDocumentClickListener(val activity: DocumentInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false

        if (createAccountPiceturesArgs) {
            val intent = Intent(activity, TakeVehicleDocumentActivity::class.java)
            intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)
            val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
            intent.putExtra("transientDriverData", driver)
            // Passes on the earlier skip flag unchanged, using false when the extras lack it or
            // are absent.
            val cnhSkippedPictureArgs = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
            intent.putExtra("cnhSkippedPictureArgs", cnhSkippedPictureArgs)
            activity.startActivity(intent)
        } else {
            activity.startTakePicture()
        }

    }
}
