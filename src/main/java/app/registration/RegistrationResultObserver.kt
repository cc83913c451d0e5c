/*
 * Reacts to the registration result value it observes and routes ConfirmRegistrationActivity
 * accordingly. For 201, it saves the driver with an emptied image list and its plate, deletes
 * stored pictures, resets the processing status, writes the completion preferences and shows
 * success. For 412, it records a Crashlytics exception with device details, shows a retry error
 * dialog and opens the public home. Any other value gets a toast and the same return to the public
 * home.
 */
package app.registration

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.dialog.MessageDialog
import app.util.PictureStorage
import app.util.saveLatsPlateUsed
import app.util.saveMidDriver
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus
import br.com.garlebex.roadcardapp.data.model.HomeType
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RegistrationResultObserver constructor(
        private val activity: ConfirmRegistrationActivity
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        when (value) {
            201 -> {
                // If the view model has no driver, this block is skipped, but the pictures,
                // processing status and preferences below are still updated.
                activity.profileViewModel.driver?.apply {
                    activity.profileViewModel.saveLastDownload(activity.lastDownloadCache)
                    // The image list is emptied in place and reassigned, so the saved driver
                    // carries no image entries.
                    val imageList = images as ArrayList<MidImage>
                    imageList.clear()
                    this.images = imageList
                    activity.saveMidDriver(this)
                    activity.saveLatsPlateUsed(plateVehicle)
                }
                // pictureFile is reassigned from getPictureFile("") before deleteAllPictures
                // empties the storage.
                PictureStorage.instance.apply {
                    activity.pictureFile = getPictureFile("")
                    deleteAllPictures()
                }
                activity.resetProcessingStatus(activity)
                // Three separate edits go to the same preferences file, each applied
                // asynchronously: the request timeout is set to 1, first access is set to
                // COMPLETE, and a registration is flagged as in processing.
                activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
                        .putInt("prefs_request_timeout", 1).apply()
                activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
                        .putString("prefs_first_access", FirstAccessStatus.COMPLETE.toString()).apply()
                activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
                        .putString("register_in_processing", ProcessingStatus.HAS_REGISTER_IN_PROCESSING.toString()).apply()
                activity.showRegistrationSuccess()
            }
            // The device id is read with a null default, so a missing id appears as the text
            // "null" in the recorded message.
            412 -> {
                // report the missing images together with device details
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Erro 412, imagens não encontradas ao tentar registrar; UUID: " + activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getString("prefs_device_id", null) + "; Android version: ${Build.VERSION.SDK_INT}; Android model: ${Build.MODEL}; Android manufacturer: ${Build.MANUFACTURER}"))
                MessageDialog().showError(activity, activity.getString(R.string.not_found_images_retry))
                // Unlike the 201 branch, which resets the processing status, both failure branches
                // call setProcessingStatus and then open the public home.
                activity.setProcessingStatus(activity)
                activity.openMainActivity(activity, HomeType.Public)
            }
            else -> {
                // Every other value, including a null one, lands here.
                Toast.makeText(activity, activity.getString(R.string.msg_error_register), Toast.LENGTH_LONG).show()
                activity.setProcessingStatus(activity)
                activity.openMainActivity(activity, HomeType.Public)
            }
        }
    }
}
