/*
 * Shows the stored photo of the back of an RG, then copies the RG number, parents' names and birth
 * date from an OCR result into the MidDriver kept in shared preferences and opens
 * ResumeRgActivity. onCreate reads the RG and SELFIE_AND_RG flags, creates the OcrViewModel, and
 * gives this activity to the loading observer and to the merge click listener on the accept
 * button. saveAndNavigate forwards those flags, the account-creation and skip-image extras and the
 * response. It sends the same confirmation-screen analytics tag as the front screen.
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
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity
import app.selfie.callback.OcrViewModel
import app.selfie.callback.OcrViewModelFactory
import app.util.ButtonStyler
import app.util.PictureStorage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.photo.confirm.RgBackLoadingObserver
import app.photo.confirm.RgPictureMergeClickListener

class ConfirmationRgBackActivity : BaseActivity(), KodeinAware {
    override val kodein by kodein()

    private val viewModelFactory: OcrViewModelFactory by instance()
    lateinit var ocrViewModel: OcrViewModel

    var picture: Bitmap? = null

    var isRg: Boolean? = false
    var isSelfieAndRg: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Absent extras count as false, so the analytics event fires only when the caller passed
        // true.
        val createAccountPicetures = intent?.extras?.getBoolean("createAccountPiceturesArgs")
            ?: false
        if (createAccountPicetures) {
            val tag = getString(R.string.register_rg_confirmation_screen)
            val event = Analytics.AnalyticsEvent(tag)
            Analytics.currentEvent = event
            event.params = HashMap()
            event.params["Inicializada"] = event.name
            event.send()
        }

        setContentView(R.layout.activity_default_confirmation)
        setToolbarTitle(getString(R.string.title_rg_back), true)

        // The back photo is read from a fixed file name under PictureStorage.appDir. A null bitmap
        // just leaves the image view empty.
        picture = PictureStorage.instance.loadBitmap(
            PictureStorage.appDir
                    + "rgBackPicture.jpg", false
        )

        findViewById<ImageView>(R.id.pictureTakenResult).setImageBitmap(picture)

        // Requires an extras bundle, because a null bundle makes the cast throw. Absent keys read
        // as false.
        isRg = intent.extras?.getBoolean("RG") as Boolean
        isSelfieAndRg = intent.extras?.getBoolean("SELFIE_AND_RG") as Boolean

        // ViewModelProvider keeps one OcrViewModel per activity across configuration changes, so
        // the observer is reattached to the same loading data after rotation.
        ocrViewModel = ViewModelProvider(this, viewModelFactory)
            .get(OcrViewModel::class.java)
        ocrViewModel.loading.observe(this,
            RgBackLoadingObserver(this))

        findViewById<AppCompatButton>(R.id.acceptPictureButton).setOnClickListener(
            RgPictureMergeClickListener(this)
        )

        ButtonStyler.style(findViewById<AppCompatButton>(R.id.acceptPictureButton))
    }

    fun saveAndNavigate(response: ExtractRgResponse?) {
        // Save mid driver to shared preferences
        val midDriver = Gson().fromJson(getSharedPreferences(
            "com.roadcard.android.prefs",
            Context.MODE_PRIVATE
        ).getString(
            "prefs_mid_driver", "{}"), MidDriver::class.java)

        midDriver.rgNumber = response?.rg
        midDriver.fatherName = response?.nomePai
        midDriver.motherName = response?.nomeMae
        midDriver.birthday = response?.dataNascimento

        val shared = Gson().toJson(midDriver)

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new JSON.
        getSharedPreferences(
            "com.roadcard.android.prefs",
            Context.MODE_PRIVATE
        ).edit().putString(
            "prefs_mid_driver", shared
        ).apply()

        val intent = Intent(this, ResumeRgActivity::class.java)

        // Extras are forwarded unchanged, with false and NONE used when absent.
        intent.putExtra(
            "createAccountPiceturesArgs",
            getIntent()?.extras?.getBoolean("createAccountPiceturesArgs")
                ?: false
        )
        intent.putExtra(
            "SKIP_IMAGE_NAME",
            getIntent()?.extras?.getString("SKIP_IMAGE_NAME")
                ?: "NONE"
        )
        intent.putExtra("RG", isRg)
        intent.putExtra("SELFIE_AND_RG", isSelfieAndRg)
        // The response is passed on as received, null included.
        intent.putExtra("ocrResponseArgs",
            response
        )
        startActivity(intent)
    }
}
