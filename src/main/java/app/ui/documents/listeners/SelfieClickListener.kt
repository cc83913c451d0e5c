/*
 * Starts the selfie capture screen for a result, supplying a driver either from the incoming
 * extras during account creation or from the one saved as JSON in shared preferences, plus the
 * documents view state.
 */
package app.ui.documents.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity
import com.google.gson.Gson

class SelfieClickListener(val activity: DocumentInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val intent = Intent(activity, TakeSelfieActivity::class.java)

        val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false

        if (createAccountPiceturesArgs) {
            intent.putExtra("createAccountPiceturesArgs", true)
            val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
            intent.putExtra("transientDriverData", driver)
        }else{
            val sPref = activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
            // With no saved value the "{}" default yields a driver built from an empty JSON
            // object; its image list is then reset to empty before it is sent.
            val driver: MidDriver = Gson().fromJson(sPref.getString("prefs_mid_driver", "{}"), MidDriver::class.java)
            driver.images = ArrayList()
            intent.putExtra("transientDriverData", driver)
            intent.putExtra("createAccountPiceturesArgs", false)
        }
        intent.putExtra("documentViewArgs", activity.documentsView)
        // The reply comes back to the documents screen's onActivityResult with request code 2.
        activity.startActivityForResult(intent, 2)
    }
}
