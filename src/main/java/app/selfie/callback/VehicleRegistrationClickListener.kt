/*
 * Click handler that skips the vehicle document. It goes to the registration confirmation screen
 * with createAccountWithoutDocVehicleArgs set to true and forwards the account-creation flag and
 * the driver from the current intent.
 */
package app.selfie.callback

import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeVehicleDocumentActivity
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity

class VehicleRegistrationClickListener(private val activity: TakeVehicleDocumentActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        val intent: Intent = ConfirmRegistrationActivity.createIntent(activity)
        intent.putExtra("createAccountWithoutDocVehicleArgs", true)
        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)

        // The driver must already be on the incoming intent for this non-null cast to succeed.
        val midDriver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
        intent.putExtra("transientDriverData", midDriver)

        activity.startActivity(intent)

    }
}
