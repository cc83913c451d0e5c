/*
 * Opens the registration confirmation screen from the documents screen, carrying forward the
 * driver data and flags received there and marking the account as created without a vehicle
 * document.
 */
package app.ui.documents.listeners

import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity

class ConfirmRegistrationClickListener(val activity: DocumentInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = ConfirmRegistrationActivity.createIntent(activity)
        intent.putExtra("createAccountWithoutDocVehicleArgs", true)
        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)
        // The non-null cast throws if the calling intent has no "transientDriverData" extra; the
        // boolean extras instead fall back to false when the intent or its extras are absent.
        val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
        intent.putExtra("transientDriverData", driver)
        val cnhSkippedPictureArgs = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
        intent.putExtra("cnhSkippedPictureArgs", cnhSkippedPictureArgs)

        activity.startActivity(intent)
    }
}
