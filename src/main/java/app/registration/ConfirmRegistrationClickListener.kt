/*
 * Builds the final registration request from the profile view model's mid driver when the confirm
 * button is clicked, and sends it. The mid driver's civil status and CEP are normalized, and the
 * stored documents and status are loaded. Each stored picture (vehicle document, driver license,
 * selfie) is then turned into a MidImage; a document with a picture is marked under analysis,
 * while a missing vehicle or license picture clears that data from the driver. Two intent booleans
 * decide whether the vehicle document and license pictures are looked up at all. The request goes
 * out through registerRepository only when at least one image was built; otherwise uploading
 * becomes true and done is posted false.
 */
package app.registration

import android.util.Log
import android.view.View
import app.cep.MidDriverUpdateCallback
import app.util.PictureStorage
import app.util.text.removeDiacritics
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.DriverStatus
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.NameDocument
import br.com.garlebex.roadcardapp.data.model.Vehicle
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity
import com.google.gson.Gson

internal class ConfirmRegistrationClickListener(private val activity: ConfirmRegistrationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both flags default to false when the intent or its extras are absent, so by default the
        // vehicle document and license pictures are both looked up.
        val createAccountWithoutDocVehicle = activity.intent?.extras?.getBoolean("createAccountWithoutDocVehicleArgs") ?: false
        val cnhSkippedPicture = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
        with(activity.profileViewModel) {
            // done is posted true at once and posted false again below if no request can be made;
            // uploading and updateSuccess start this attempt as false.
            done.postValue(true)
            uploading.value = false
            updateSuccess.value = false
            val midDriver = midDriverData.value

            if (midDriver != null) {


                //midDriver civil status format upperCase and no diacritics
                midDriver.civilStatus?.let {
                    midDriver.civilStatus = removeDiacritics(it.toUpperCase())
                }
                //midDriver cep format no special chars
                midDriver.cep!!.let {
                    // cep is asserted non-null. An empty CEP is kept as it is; otherwise, for
                    // example, "12.345-678" becomes "12345678".
                    midDriver.cep = if (it.isEmpty()) it else
                        it.replace(".", "")
                            .replace("-", "")
                            .replace("(", "")
                            .replace(")", "")
                            .replace("/", "")
                            .replace(" ", "")
                            .replace("*", "")
                }
                //fall back to generated documents when none are stored
                documents = modelProfile.loadDocuments().let {
                    if (it.isEmpty()) {
                        DocumentsView.generateDocuments()
                    } else {
                        it
                    }
                }

                // A null status from loadStatus is replaced by an empty one, so the
                // personal-images flag below always has an object to write into.
                driverStatus = modelLantelin.loadStatus() ?: DriverStatus.builderEmpty()


                var isRequestReady = true
                var hasCnhImage = false
                var hasSelfieImage = false

                (midDriver.images as ArrayList<MidImage>).clear()
                val images = arrayListOf<MidImage>()

                if (!createAccountWithoutDocVehicle) {
                    // let returns the Boolean from add, so the condition is non-null exactly when
                    // buildDocumentImage produced an image; with no picture, the driver's vehicles
                    // are cleared instead.
                    if (PictureStorage.instance.buildDocumentImage(DocumentsView.generateDocVehicle("EM_ANALISE"))?.let { images.add(it) } != null) {
                        markDocumentUnderAnalysis(NameDocument.DocVehicle.value)
                    } else {
                        midDriver.clearVehicles()
                    }
                }

                // When the license picture was skipped, the CNH data is cleared without any lookup
                // and hasCnhImage stays false, so personal images are not marked under analysis.
                if (cnhSkippedPicture) {
                    midDriver.clearCnh()
                } else {
                    if (PictureStorage.instance.buildDocumentImage(DocumentsView.generateDriverLicense("EM_ANALISE"))?.let { images.add(it) } != null) {
                        markDocumentUnderAnalysis(NameDocument.Cnh.value)
                        hasCnhImage = true
                    } else {
                        midDriver.clearCnh()
                    }
                }

                // The selfie is always looked up; a missing selfie is simply left out, and no
                // driver data is cleared.
                if (PictureStorage.instance.buildDocumentImage(DocumentsView.generateSelfie("EM_ANALISE"))?.let { images.add(it) } != null) {
                    markDocumentUnderAnalysis(NameDocument.Selfie.value)
                    hasSelfieImage = true
                }

                midDriver.images = images

                //personal images are under analysis only when both cnh and selfie were sent
                if (hasCnhImage && hasSelfieImage) {
                    driverStatus?.statusImagensPessoais = "EM_ANALISE"
                }

                //midDriver vehicle data
                if (midDriver.vehicles == null || midDriver.vehicles!!.isEmpty()) {
                    // A null or empty vehicle list is replaced by one holding a single default
                    // Vehicle, so the request carries at least one vehicle entry.
                    midDriver.vehicles = arrayListOf<Vehicle>().apply {
                        add(Vehicle())
                    }
                }

                when {
                    // The comparison with false is true for both a null list and an empty one. For
                    // example, a missing vehicle picture, a skipped license and no selfie leave
                    // images empty, so no request is sent.
                    midDriver.images?.isEmpty() != false -> {
                        isRequestReady = false
                    }
                }


                when {
                    !isRequestReady -> {
                        uploading.value = true
                        done.postValue(false)
                    }
                    else -> {
                        //register driver

                        Log.e("JSON", "------------------------midDriver " + Gson().toJson(midDriver))
                        // Any call still held in documentsCall is cancelled before being replaced,
                        // so repeated clicks leave only the newest request tracked there.
                        documentsCall?.cancel()
                        documentsCall = registerRepository.registerDriver(midDriver)
                        documentsCall?.enqueue(MidDriverUpdateCallback(activity.profileViewModel))
                    }
                }
            } else {
                // Without a mid driver, nothing is normalized or sent, and the state matches that
                // of a request that is not ready.
                uploading.value = true
                done.postValue(false)
            }

        }
    }
}
