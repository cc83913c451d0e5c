/*
 * Shows the stored driver license photo for confirmation, records a screen analytics event and
 * sets up the accept button for the next step. onCreate takes the MidDriver from the intent into
 * viewModel.driver and loads pictureBitmap before it builds the click listener and the observers
 * on the register and OCR view models, each of which is given this activity.
 * openDriverLicenseResume starts the resume screen, passing on the driver, an optional OCR result
 * and two values this activity received.
 */
package br.com.garlebex.roadcardapp.ui.photo.confirm

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity
import app.selfie.callback.OcrViewModel
import app.photo.confirm.RegisterViewModel
import app.photo.confirm.RegisterViewModelFactory
import app.selfie.callback.OcrViewModelFactory
import app.util.ButtonStyler
import app.util.KeyboardPaddingHelper
import app.util.PictureStorage

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.photo.confirm.CnhCaptureClickListener
import app.photo.confirm.CnhBusyObserver
import app.photo.confirm.CnhLoadingObserver

class CnhConfirmationActivity : BaseActivity(), KodeinAware {

    override val kodein: Kodein by kodein()

    private val viewModelFactory: RegisterViewModelFactory by instance()

    private val ocrViewModelFactory : OcrViewModelFactory by instance()

    /**
     * Both view models are created lazily from Kodein-injected factories and scoped to this
     * activity.
     */
    val viewModel: RegisterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RegisterViewModel::class.java)
    }

    val ocrViewModel: OcrViewModel by lazy {
        ViewModelProvider(this, ocrViewModelFactory).get(OcrViewModel::class.java)
    }

    private var acceptButton: AppCompatButton? = null

    /**
     * Assigned in onCreate, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var pictureBitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_default)

        val rootView = findViewById<View>(R.id.layout)
        KeyboardPaddingHelper(this, rootView, true)

        // The intent must carry a MidDriver under this key, because a missing extra makes the cast
        // to a non-null type throw.
        viewModel.driver = intent?.extras?.getSerializable("transientDriverData") as MidDriver

        acceptButton = findViewById(R.id.acceptPictureButton)

        pictureBitmap = PictureStorage.loadDriverLicense(PictureStorage.instance, false, 1)

        val imageView: ImageView = findViewById(R.id.pictureTakenResult)
        imageView.setImageBitmap(pictureBitmap)

        // Track the screen as initialized
        val screenEvent = AnalyticsEvent(getString(R.string.register_take_driver_license_screen))
        // The event becomes Analytics.currentEvent before it is sent, and gets a fresh params map
        // holding its own name under the "Inicializada" key.
        Analytics.currentEvent = screenEvent
        screenEvent.params = HashMap()
        screenEvent.params["Inicializada"] = screenEvent.name
        screenEvent.send()

        // Set toolbar title...
        var title = getString(R.string.title_cnh)
        setToolbarTitle(title)

        acceptButton?.setOnClickListener(CnhCaptureClickListener(this))

        ButtonStyler.applyStyle(acceptButton)

        viewModel.done.observe(this, CnhBusyObserver(this))
        ocrViewModel.done.observe(this, CnhLoadingObserver(this))
    }

    fun openDriverLicenseResume(ocrResponse: ExtractCnhResponse?) {
        // This local intent shadows the activity's intent property, so the reads below use
        // getIntent() to reach the extras this screen was started with.
        val intent = Intent(this, DriverLicenseResumeActivity::class.java)
        // The OCR key is set only for a non-null response, so the next screen finds it absent
        // rather than null.
        if (ocrResponse != null) {
            intent.putExtra("ocrResponseArgs", ocrResponse)
        }
        intent.putExtra("transientDriverData", viewModel.driver)

        // Missing values are forwarded as false and "NONE", so the next screen always receives
        // both keys.
        val createAccountPiceturesArgs: Boolean = getIntent()?.getExtras()?.getBoolean("createAccountPiceturesArgs") ?: false
        intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)

        val skipImageName: String = getIntent()?.getExtras()?.getString("SKIP_IMAGE_NAME") ?: "NONE"
        intent.putExtra("SKIP_IMAGE_NAME", skipImageName)

        startActivity(intent)
    }
}
