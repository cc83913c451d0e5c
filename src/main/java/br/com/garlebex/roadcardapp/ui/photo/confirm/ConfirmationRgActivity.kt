/*
 * Shows the stored photo of the front of an RG on an accept screen, then records the issuing state
 * from an OCR result and opens the back-photo capture screen. onCreate has to run first. It reads
 * the RG and SELFIE_AND_RG flags, creates the OcrViewModel, and hands this activity to the loading
 * observer and to the accept-button listener. saveAndNavigate then reads the MidDriver JSON from
 * shared preferences, changes one field and writes it back. Finally it forwards the incoming
 * extras and the response to TakePictureRgBackActivity.
 */
package br.com.garlebex.roadcardapp.ui.photo.confirm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse
import app.ui.base.BaseActivity
import app.selfie.callback.OcrViewModel
import app.selfie.callback.OcrViewModelFactory
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgBackActivity
import app.util.ButtonStyler
import app.util.PictureStorage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.photo.confirm.RgLoadingObserver
import app.photo.confirm.RgFrontClickListener

class ConfirmationRgActivity : BaseActivity(), KodeinAware {
    override val kodein by kodein()

    private val viewModelFactory: OcrViewModelFactory by instance()
    lateinit var ocrViewModel: OcrViewModel

    var picture: Bitmap? = null
    var isRg: Boolean? = false
    var isSelfieAndRg: Boolean? = false
    /**
     * Assigned only in saveAndNavigate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var midDriver: MidDriver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle and a missing key both give false, so the event below is sent
        // only when the caller passed true.
        val createAccountPicetures = intent?.extras?.getBoolean("createAccountPiceturesArgs")
            ?: false
        if (createAccountPicetures) {
            val tag = getString(R.string.register_rg_confirmation_screen)
            val event = Analytics.AnalyticsEvent(tag)
            // params is replaced by a fresh map, so the sent event carries just the Inicializada
            // entry, whose value is the event's own name.
            Analytics.currentEvent = event
            event.params = HashMap()
            event.params["Inicializada"] = event.name
            event.send()
        }

        setContentView(R.layout.activity_default_confirmation)
        setToolbarTitle(getString((R.string.title_rg_front)), true)

        picture = PictureStorage.instance.loadBitmap(
            PictureStorage.appDir
                    + "rgFrontPicture.jpg", false
        )

        findViewById<ImageView>(R.id.pictureTakenResult).setImageBitmap(picture)

        // getBoolean gives false for an absent key, but a null extras bundle makes the cast of
        // null to Boolean throw, so the launching intent must carry extras.
        isRg = intent.extras?.getBoolean("RG") as Boolean
        isSelfieAndRg = intent.extras?.getBoolean("SELFIE_AND_RG") as Boolean

        ocrViewModel = ViewModelProvider(this, viewModelFactory)
            .get(OcrViewModel::class.java)
        ocrViewModel.loading.observe(this,
            RgLoadingObserver(this)
        )

        findViewById<AppCompatButton>(R.id.acceptPictureButton).setOnClickListener(
            RgFrontClickListener(this)
        )

        ButtonStyler.style(findViewById<AppCompatButton>(R.id.acceptPictureButton))
    }

    fun saveAndNavigate(response: ExtractRgResponse?) {
        // Save mid driver to shared preferences
        midDriver = Gson().fromJson(getSharedPreferences(
            "com.roadcard.android.prefs",
            Context.MODE_PRIVATE
        ).getString(
            "prefs_mid_driver", "{}"), MidDriver::class.java)

        midDriver.ufEmissorRG = response?.estadoEmissor

        val shared = Gson().toJson(midDriver)

        getSharedPreferences(
            "com.roadcard.android.prefs",
            Context.MODE_PRIVATE
        ).edit().putString(
            "prefs_mid_driver", shared
        ).apply()

        val intent = Intent(this, TakePictureRgBackActivity::class.java)
        // Each extra is passed on unchanged, with false and NONE used when it is absent, so the
        // back-photo screen gets the same flags this one received.
        intent.putExtra(
            "createAccountPiceturesArgs",
            getIntent()?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        )
        intent.putExtra(
            "SKIP_IMAGE_NAME",
            getIntent()?.extras?.getString("SKIP_IMAGE_NAME") ?: "NONE"
        )
        intent.putExtra("RG", isRg)
        intent.putExtra("SELFIE_AND_RG", isSelfieAndRg)
        // The OCR response, null included, is handed to the next screen as an extra.
        intent.putExtra("ocrResponseArgs",
            response
        )
        startActivity(intent)
    }
}
