/*
 * Shows a document picture that was just taken so the user can confirm it, and sets up the accept
 * button for that kind of document. onCreate reads a DocumentsView, the driver and three selfie
 * flags from the launching intent. It then picks a layout, loads the matching bitmap from
 * PictureStorage and attaches a click listener chosen by document name. Listeners and observers
 * receive this activity as their context, and observers are attached to the register and OCR view
 * models. The two resume launchers start their screens with request code 3, and onActivityResult
 * passes a navigation value from them back to this screen's caller before finishing.
 */
package br.com.garlebex.roadcardapp.ui.photo.confirm

import app.photo.confirm.PrivateTypeClickListener
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.NameDocument
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.selfie.callback.OcrViewModel
import app.selfie.callback.OcrViewModelFactory
import app.photo.confirm.RegisterViewModel
import app.photo.confirm.RegisterViewModelFactory
import app.ui.base.BaseActivity
import app.util.PictureStorage
import app.util.KeyboardPaddingHelper
import app.ui.dialog.MessageDialog
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import java.util.HashMap
import app.photo.confirm.CnhPictureClickListener
import app.photo.confirm.ConfirmPicturesObserver
import app.photo.confirm.DocumentConfirmClickListener
import app.photo.confirm.DocumentPictureClickListener
import app.photo.confirm.GenericLoadingObserver
import app.photo.confirm.PictureLoadingObserver

/**
 * Kodein-aware screen whose injected factories build the register and OCR view models.
 */
class ConfirmPictureDocumentsGenericActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()

    lateinit var documentsView: DocumentsView

    /**
     * Created on first access, which is in onCreate after the activity is attached, so the
     * provider scopes the view model to this activity and uses the injected factory.
     */
    val documentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RegisterViewModel::class.java)
    }

    val ocrViewModel: OcrViewModel by lazy {
        ViewModelProvider(this, ocrViewModelFactory).get(OcrViewModel::class.java)
    }

    @JvmField var selfieAndCnh: Boolean? = false

    @JvmField var selfieAndRg: Boolean? = false

    @JvmField var selfieOnly: Boolean? = false

    private val viewModelFactory : RegisterViewModelFactory by instance()

    private val ocrViewModelFactory : OcrViewModelFactory by instance()

    /**
     * Builds a MessageDialog holding the given text and configures it with a
     * PrivateTypeClickListener bound to this activity.
     */
    fun showMessage(message: String){
        val messageDialog = MessageDialog()
        messageDialog.inflateMessage(this, message, LayoutInflater.from(this))
        MessageDialog.`configure$default`(messageDialog, PrivateTypeClickListener(this), null, false, 6, null)
    }

    /**
     * The OCR result is added only when non-null, so the resume screen gets no ocrResponseArgs
     * extra if extraction returned nothing. The driver and the account-creation flag are always
     * forwarded. Request code 3 is the one onActivityResult checks.
     */
    fun openDriverLicenseResume(ocrResponse: ExtractCnhResponse?) {
        val resume = Intent(this, DriverLicenseResumeActivity::class.java)
        ocrResponse?.let {
            resume.putExtra("ocrResponseArgs", ocrResponse)
        }

        resume.putExtra("transientDriverData", documentViewModel.driver)

        val createAccount = intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        resume.putExtra("createAccountPiceturesArgs",createAccount)

        startActivityForResult(resume,3)
    }

    /**
     * Same as the driver-license launcher, plus the cnhSkippedPictureArgs flag, which becomes
     * false when the launching intent lacks it.
     */
    fun openVehicleDocumentResume(ocrResponse: ExtractCrlvResponse?) {
        val resume = Intent(this, VehicleDocumentResumeActivity::class.java)
        ocrResponse?.let {
            resume.putExtra("ocrResponseArgs", ocrResponse)
        }

        resume.putExtra("transientDriverData", documentViewModel.driver)

        val createAccount = this.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        resume.putExtra("createAccountPiceturesArgs", createAccount)
        val cnhSkipped = this.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
        resume.putExtra("cnhSkippedPictureArgs", cnhSkipped)
        startActivityForResult(resume, 3)
    }

    /**
     * Looked up in onCreate. Because it is nullable, the safe calls skip attaching a listener if
     * the layout has no such button.
     */
    var acceptButton: AppCompatButton? = null

    /**
     * Stays null when the document name matches no branch in onCreate, and setImageBitmap(null)
     * then leaves the preview empty.
     */
    @JvmField var pictureBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.intent != null) {

            // The document name picks the layout. Only the vehicle photo gets the layout with a
            // plate field, whose filters force capitals and cap the length at the length_plate
            // integer resource.
            this.documentsView = this.intent.getSerializableExtra("documentViewArgs") as DocumentsView
            if (documentsView.name == NameDocument.ImageVehicle.value) {
                setContentView(R.layout.activity_confirm_picture_vehicle_photo)
                findViewById<EditText>(R.id.edt_plate).filters =
                    arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(resources.getInteger(R.integer.length_plate)))
            } else {
                setContentView(R.layout.activity_confirm_picture_documents_generic)
            }
            setToolbarTitle(documentsView.name)

            // A missing extra counts as false, so the confirmation-screen analytics event is sent
            // only during account creation.
            val createAccount =
                this.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
            if (createAccount) {
                // The event name comes from formatting the string resource with the document name,
                // so each document type reports its own screen. The event is made current before
                // its single "Inicializada" parameter is set and it is sent.
                var eventTracker: AnalyticsEvent = AnalyticsEvent(String.format(getString(R.string.register_document_confirmation_screen), documentsView.name))
                Analytics.currentEvent = eventTracker
                eventTracker.params = HashMap()
                eventTracker.params.put("Inicializada", eventTracker.name)
                eventTracker.send()
            }
        } else {
            setContentView(R.layout.activity_confirm_picture_documents_generic)
            val createAccount =
                this.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
            if (createAccount) {

                // This branch logs a fixed "not found" event name instead, because no document
                // name is used here.
                var eventTracker: AnalyticsEvent = AnalyticsEvent(getString(R.string.register_document_confirmation_not_found))
                Analytics.currentEvent = eventTracker
                eventTracker.params = HashMap()
                eventTracker.params.put("Inicializada", eventTracker.name)
                eventTracker.send()
            }
        }

        KeyboardPaddingHelper(this, findViewById(R.id.layout), true)

        // The driver is handed to the view model before the observers below are registered, so
        // driverLiveData observers start from this driver.
        documentViewModel.setDriver(this.intent?.extras?.getSerializable("transientDriverData") as MidDriver)

        selfieAndCnh = this.intent?.extras?.getBoolean("SELFIE_AND_CNH") as Boolean
        selfieAndRg  = this.intent?.extras?.getBoolean("SELFIE_AND_RG") as Boolean
        selfieOnly = this.intent?.extras?.getBoolean("SELFIE") as Boolean

        this.acceptButton = findViewById(R.id.acceptPictureButton)

        // Each document name yields both a listener and a bitmap. Others, Payment, ImageVehicle,
        // Residence and Selfie share DocumentConfirmClickListener and differ only in their success
        // message. DocVehicle and Cnh use their own listeners and are the only ones loaded with
        // true as the second argument.
        this.pictureBitmap = when (documentsView.name) {
            NameDocument.Others.value -> {
                acceptButton?.setOnClickListener(DocumentConfirmClickListener(this,
                    getString(R.string.msg_document_success)))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "othersPicture.jpg", false)
            }

            NameDocument.Payment.value -> {
                acceptButton?.setOnClickListener(DocumentConfirmClickListener(this,
                    getString(R.string.msg_document_success)))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "paymentPicture.jpg", false)
            }
            NameDocument.ImageVehicle.value -> {
                acceptButton?.setOnClickListener(DocumentConfirmClickListener(this,
                    getString(R.string.msg_vehicle_success)))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "vehiclePicture.jpg", false)
            }
            NameDocument.Residence.value -> {
                acceptButton?.setOnClickListener(DocumentConfirmClickListener(this,
                    getString(R.string.msg_residence_proof_success)))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "residencePicture.jpg", false)
            }
            NameDocument.DocVehicle.value -> {
                acceptButton?.setOnClickListener(
                    DocumentPictureClickListener(this))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "documentPicture.jpg", true)
            }
            NameDocument.Cnh.value -> {
                acceptButton?.setOnClickListener(
                    CnhPictureClickListener(this))
                PictureStorage.instance.loadBitmap(PictureStorage.appDir + "driverLicense.jpg", true)
            }
            NameDocument.Selfie.value -> {
                acceptButton?.setOnClickListener(DocumentConfirmClickListener(this,
                    getString(R.string.msg_selfie_success)))
                // The selfie is not loaded from an appDir file name but through loadSelfie.
                PictureStorage.instance.loadSelfie()
            }
            else -> null
        }

        findViewById<ImageView>(R.id.pictureTakenResult).setImageBitmap(pictureBitmap)

        // Driver updates, register completion and OCR completion each go to a separate observer
        // that is given this activity.
        documentViewModel.driverLiveData.observe(this, ConfirmPicturesObserver(this))

        documentViewModel.done.observe(this,
            GenericLoadingObserver(this))

        ocrViewModel.done.observe(this,  PictureLoadingObserver(this))
    }

    /**
     * Only results for request code 3 with RESULT_OK are handled. If the resume screen cancels,
     * this screen stays open so the picture can be handled again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                // A non-empty mainMoreOptionsNav value is passed on unchanged as this screen's own
                // OK result. A null or empty value sets no result, yet the screen still finishes.
                val returnFromResume = data.getStringExtra("mainMoreOptionsNav")
                if (!returnFromResume.isNullOrEmpty()) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("mainMoreOptionsNav", returnFromResume)
                    setResult(Activity.RESULT_OK, resultIntent)
                }
            }

            finish()
        }
    }
}
