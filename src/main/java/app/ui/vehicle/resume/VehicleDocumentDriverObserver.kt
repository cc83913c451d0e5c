/*
 * Reacts to a driver delivered through LiveData. Once a non-null MidDriver arrives, its vehicles
 * are merged into the driver carried by the activity's intent, and the insurance questions screen
 * is opened with that driver. Null emissions are ignored.
 */
package app.ui.vehicle.resume

import android.content.Intent
import androidx.lifecycle.Observer
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity

class VehicleDocumentDriverObserver(private val activity: VehicleDocumentResumeActivity) :
    Observer<MidDriver?> {

    override fun onChanged(midDriver: MidDriver?) {

        if (midDriver != null) {

            val intent = Intent(activity, InsuranceQuestionsActivity::class.java)

            // Carry the driver from the incoming intent over, with the vehicles just saved
            val driver = activity.intent?.extras
                ?.getSerializable("transientDriverData") as MidDriver
            // Only the vehicle list is copied over; every other field keeps what the incoming
            // intent held.
            driver.vehicles = midDriver.vehicles
            intent.putExtra("transientDriverData", driver)

            val createAccountPiceturesArgs =
                activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
            // In the account-creation flow the screen is started plainly with both flags attached.
            // Otherwise it is started for a result, so the answer returns to this activity tagged
            // with request code 3.
            if (createAccountPiceturesArgs) {
                intent.putExtra("createAccountPiceturesArgs", true)
                val cnhSkippedPictureArgs = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
                intent.putExtra("cnhSkippedPictureArgs", cnhSkippedPictureArgs)
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, 3)
            }
        }
    }
}
