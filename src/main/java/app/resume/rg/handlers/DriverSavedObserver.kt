/*
 * Handles the result of saving a driver's RG data. A non-null MidDriver counts as success. The
 * view model's documents and driver status are saved, and each is marked as downloaded. The stored
 * driver's image list is cleared and captured pictures are deleted. Account-creation runs also get
 * their first-access and processing flags set. A success dialog then opens, whose continue action
 * is handled by ContinueClickListener. A null result sets the processing status and sends the user
 * to the main screen as public.
 */
package app.resume.rg.handlers

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import app.util.PictureStorage
import app.ui.dialog.MessageDialog
import app.util.getMidDriver
import app.util.saveFirstAccessStatus
import app.util.saveMidDriver
import app.util.saveRegisterInProcessing
import app.util.saveRequestTimeout
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus
import br.com.garlebex.roadcardapp.data.model.HomeType
import br.com.garlebex.roadcardapp.data.model.LastDownloadType
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity

class DriverSavedObserver(private val activity: ResumeRgActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        (result as MidDriver?)?.let {
            // The cast on the line above means any non-MidDriver value other than null would throw
            // here rather than reach the failure branch.
            with(activity) {
                viewModel.let { viewModel ->
                    helper.let { helper ->
                        with(viewModel) {
                            // Documents and status are each saved only when the view model holds
                            // them, so a missing one leaves its download mark unchanged.
                            documents?.let { documents ->
                                this@with.profileModel.saveDocuments(documents)
                                helper.markDownloaded(LastDownloadType.DOCUMENTS)
                            }
                            driverStatus?.let { status ->
                                this@with.lantelinModel.saveStatus(status)
                                helper.markDownloaded(LastDownloadType.LANTELIN)
                            }
                        }
                        // Clears the images on the stored driver and writes it back, so pictures
                        // sent with this save are not kept in the saved driver.
                        with(activity.getMidDriver()) {
                            // The in-place clear relies on the images list being an ArrayList; any
                            // other list type makes this cast throw.
                            val list = images as ArrayList<MidImage>
                            list.clear()
                            images = list
                            activity.saveMidDriver(this)
                        }
                        // Removes the picture directory from disk and then clears the storage's
                        // own record of pictures, so no captured image survives a successful send.
                        activity.deleteRecursively(PictureStorage.instance.getPictureFile(""))
                        PictureStorage.instance.deleteAllPictures()
                        // The extra is missing on screens that only update an existing driver, so
                        // the flags below are set only during account creation.
                        if (activity.intent?.extras?.getBoolean(
                                "createAccountPiceturesArgs"
                            ) == true
                        ) {
                            activity.resetProcessingStatus(activity)
                            activity.saveRequestTimeout(1)
                            activity.saveFirstAccessStatus(
                                FirstAccessStatus.COMPLETE.toString()
                            )
                            activity.saveRegisterInProcessing(
                                ProcessingStatus.HAS_REGISTER_IN_PROCESSING.toString()
                            )
                        }
                    }
                }
                // The dialog is inflated with the success text first, and only then configured
                // with the listener that handles the user's continue tap.
                MessageDialog().let { fragment ->
                    with(activity) {
                        fragment.inflateSuccessMessage(
                            this,
                            getString(R.string.msg_success_rg_send),
                            LayoutInflater.from(this)
                        )
                    }
                    MessageDialog.`configure$default`(fragment, ContinueClickListener(activity), null, false, 6, null)
                }
            }
        } ?: run {
            // A null result means no driver came back, so the processing status is set and the app
            // returns home with the public home type.
            with(activity) {
                setProcessingStatus(this)
                openMainActivity(activity, HomeType.Public)
            }
        }
    }
}
