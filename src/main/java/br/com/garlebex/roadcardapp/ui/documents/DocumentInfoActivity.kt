/*
 * Explains how to capture one document type and routes its next button to a matching listener,
 * chosen by comparing the name of the DocumentsView from the intent against NameDocument values.
 * onCreate reads the intent extras, may log an analytics event, and fills the image, status and
 * texts. For Payment it starts a request whose response is observed through the Kodein-provided
 * view model. startTakePicture launches the capture screen with request code 2, passing the
 * document and a MidDriver rebuilt from shared preferences. onActivityResult forwards a successful
 * result of that request to this activity's caller before finishing.
 */
package br.com.garlebex.roadcardapp.ui.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.NameDocument
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureDocumentsGenericActivity

import com.google.gson.Gson

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import app.analytics.Analytics
import app.ui.base.BaseActivity
import app.ui.documents.listeners.ConfirmRegistrationClickListener
import app.ui.documents.listeners.CloseClickListener
import app.ui.documents.listeners.ContinueClickListener
import app.ui.documents.listeners.PaymentViewModel
import app.ui.documents.listeners.PaymentViewModelFactory
import app.ui.documents.listeners.DriverLicenseClickListener
import app.ui.documents.listeners.HelpClickListener
import app.ui.documents.listeners.PaymentInfoCallback
import app.ui.documents.listeners.PaymentResponseCallback
import app.ui.documents.listeners.SelfieClickListener
import app.ui.documents.listeners.SubmitClickListener
import app.ui.documents.listeners.VehicleDocumentClickListener

class DocumentInfoActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()

    companion object {
        // Fills title, click description and tips on the given activity. The important view is
        // made visible and filled only when important is non-empty; every call in this class omits
        // it, so that view keeps its layout state here.
        fun setDocumentInfo(
            activity: DocumentInfoActivity,
            title: String,
            info: String,
            tips: String,
            important: String = ""
        ) {
            activity.findViewById<TextView>(R.id.document_info_title)
                .apply { text = title }

            activity.findViewById<TextView>(R.id.document_info_click_description)
                .apply { text = info }

            activity.findViewById<TextView>(R.id.document_info_tips_description)
                .apply { text = tips }

            if (important.isNotEmpty()) {
                activity.findViewById<TextView>(R.id.document_info_important)
                    .apply {
                        visibility = View.VISIBLE
                        text = important
                    }
            }
        }
    }

    private val viewModelFactory: PaymentViewModelFactory by instance()

    /**
     * Built on first access, which happens only in the Payment branch, using the injected factory;
     * a ViewModelProvider keyed to this activity returns the same instance for later lookups.
     */
    private val documentInfoViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
    }

    /**
     * Set from the intent in onCreate and read afterwards by the branch choice and by
     * startTakePicture, which therefore must run after onCreate.
     */
    lateinit var documentsView: DocumentsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( R.layout.activity_document_info )

        intent?.let {
            this.documentsView =
                intent.getSerializableExtra("documentViewArgs") as DocumentsView

            // A missing extras bundle or key yields false, which skips both the analytics event
            // and the not-now button.
            val createAccountPhoto = intent?.extras
                ?.getBoolean("createAccountPiceturesArgs") ?: false
            if (createAccountPhoto) {
                val name = getString( R.string.register_document_tutorial_screen ).format(documentsView.name)
                // The event becomes Analytics.currentEvent and gets a fresh params map. Its only
                // entry maps "Inicializada" to the same formatted name used as the event's name,
                // and send is called after that.
                Analytics.AnalyticsEvent( name ).apply {
                    Analytics.currentEvent = this
                    params = mutableMapOf()
                    params.put( "Inicializada", name )
                }.send()

                // Only the vehicle-document flow during account creation shows the not-now button;
                // on other screens the button keeps its layout visibility.
                if (NameDocument.DocVehicle.value == documentsView.name) {
                    val notNowButton: AppCompatButton = findViewById(R.id.notNowButton)

                    notNowButton.apply {
                        visibility = View.VISIBLE
                        setOnClickListener (ConfirmRegistrationClickListener(this@DocumentInfoActivity))
                    }
                }
            }
        }

        val document_info_image: ImageView = findViewById(R.id.document_info_image)
        document_info_image.setImageDrawable(ContextCompat.getDrawable(this, documentsView.drawableId))

        val document_info_status: TextView = findViewById(R.id.document_info_status)
        // The status value is lowercased, so a status value of PENDING is shown as "Status:
        // pending".
        document_info_status.setText("Status: " + documentsView.status.value.toLowerCase())

        // Branches compare plain name strings. A name that matches none of the NameDocument values
        // listed here sets no texts and attaches no listener to the next button.
        when (documentsView.name) {
            NameDocument.Selfie.value ->
            {
                val txtSelfieTips: TextView = findViewById(R.id.document_info_tips)
                txtSelfieTips.text = getString(R.string.tip_label)

                setDocumentInfo(
                    this,
                    getString(R.string.photo_selfie),
                    getString(R.string.click_info_selfie),
                    getString(R.string.tips_selfie_photo)
                )

                val selfieButton: Button = findViewById(R.id.document_info_btn_next)
                selfieButton.setOnClickListener (SelfieClickListener(this))
            }

            NameDocument.Cnh.value -> {
                setDocumentInfo(
                    this,
                    getString(R.string.photo_cnh),
                    getString(R.string.click_info_cnh),
                    getString(R.string.tips_cnh)
                )

                val cnhButton: Button = findViewById(R.id.document_info_btn_next)
                cnhButton.setOnClickListener (DriverLicenseClickListener(this))
            }

            // Residence alone also swaps the tips image, reveals the example layout and fills its
            // complement text, and its next button gets HelpClickListener.
            NameDocument.Residence.value -> {
                val resImage: ImageView = findViewById(R.id.document_info_tips_image)
                resImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.proof_residence))

                setDocumentInfo(
                    this,
                    getString(R.string.photo_residence),
                    getString(R.string.click_info_residence),
                    getString(R.string.tips_residence)
                )

                val layoutResidence: LinearLayout = findViewById(R.id.document_info_tips_description_example)
                layoutResidence.visibility = View.VISIBLE

                val resComplement: TextView = findViewById(R.id.document_info_tips_description_comoplement)
                resComplement.text = getString(R.string.tips_residence_complement)


                val residenceButton: Button = findViewById(R.id.document_info_btn_next)
                residenceButton.setOnClickListener (HelpClickListener(this))
            }

            NameDocument.ImageVehicle.value -> {
                setDocumentInfo(
                    this,
                    getString(R.string.photo_image_vehicle),
                    getString(R.string.click_info_image_vehicle),
                    getString(R.string.tips_image_vehicle)
                )

                val vehiclePhotoButton: Button = findViewById(R.id.document_info_btn_next)
                vehiclePhotoButton.setOnClickListener (SubmitClickListener(this))
            }

            NameDocument.DocVehicle.value -> {
                setDocumentInfo(
                    this,
                    getString(R.string.photo_doc_vehicle),
                    getString(R.string.click_info_doc_vehicle),
                    getString(R.string.tips_doc_vehicle)
                )

                val vehicleDocumentButton: Button = findViewById(R.id.document_info_btn_next)
                vehicleDocumentButton.setOnClickListener (VehicleDocumentClickListener(this))
            }

            // Unlike the other branches, Payment sets no texts here. It shows loading, enqueues
            // the payment-info request with a PaymentResponseCallback holding the view model, and
            // observes paymentResponse through PaymentInfoCallback with this activity as lifecycle
            // owner.
            NameDocument.Payment.value -> {
                showLoading()

                documentInfoViewModel.driverRepository.getPaymentLantelinInfo().enqueue(PaymentResponseCallback(documentInfoViewModel))

                documentInfoViewModel.paymentResponse.observe(this,
                    PaymentInfoCallback(
                        this
                    )
                )

                val payButton: Button = findViewById(R.id.document_info_btn_next)
                    payButton.setOnClickListener (CloseClickListener(this))
            }
            NameDocument.Others.value -> {
                setDocumentInfo(
                    this,
                    getString(R.string.photo_others),
                    getString(R.string.click_info_others),
                    getString(R.string.tips_others_photo)
                )

                val someButton: Button = findViewById(R.id.document_info_btn_next)
                someButton.setOnClickListener (ContinueClickListener(this))
            }
        }
    }

    /**
     * The document and driver data travel as intent extras; request code 2 is the code
     * onActivityResult matches.
     */
    fun startTakePicture() {
        val candidateActivity = Intent(this, TakePictureDocumentsGenericActivity::class.java)

        candidateActivity.putExtra("documentViewArgs", documentsView)

        // A missing preference falls back to "{}", which Gson turns into a MidDriver with no
        // fields set from JSON rather than into null.
        val midDriver = Gson().fromJson(
            getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                .getString("prefs_mid_driver", "{}"),
            MidDriver::class.java
        )
        // Images are reset to an empty list before sending, so any images kept in the stored JSON
        // are not passed to the capture screen.
        midDriver.images = mutableListOf()
        candidateActivity.putExtra("transientDriverData", midDriver)
        startActivityForResult(candidateActivity, 2)
    }

    /**
     * Only a successful result for request 2 is forwarded; it carries the returned intent
     * unchanged and closes this screen. Cancels and other request codes leave the screen open, and
     * super still runs in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

}
