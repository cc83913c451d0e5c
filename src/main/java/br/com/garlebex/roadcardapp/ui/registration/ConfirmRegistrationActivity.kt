/*
 * Shows the MidDriver received under "transientDriverData" for a final review and wires the cancel
 * and conclude buttons to listeners built with this activity. onCreate sends a screen analytics
 * event, gives the driver to ProfileViewModel, fills the text views and attaches observers to six
 * LiveData of the view model. The observer for done is attached in onStart instead. The view model
 * comes lazily from a ViewModelProvider whose factory Kodein injects, so it is created on first
 * use in onCreate.
 */
package br.com.garlebex.roadcardapp.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import p.a.a.a.b2.prefs.LastDownloadCache
import br.com.garlebex.roadcardapp.data.model.MidDriver
import app.ui.base.BaseActivity
import app.cep.ProfileViewModelFactory
import app.cep.ProfileViewModel
import app.registration.ConfirmRegistrationClickListener
import app.registration.RegistrationResultObserver
import app.util.ButtonStyler
import app.ui.dialog.MessageDialog
import app.registration.RegistrationResultObserver2
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.io.File
import app.registration.CancelClickListener
import app.registration.RegistrationErrorObserver
import app.registration.BlockedCheckObserver
import app.registration.NotFoundDriverObserver
import app.registration.NotFoundImagesObserver
import app.registration.CancelRegistrationObserver
import app.registration.ProcessingNavigationClickListener

/**
 * A tela para a confirmar os dados do driver. Nessa tela mostra os dados do driver recebidos
 * através da chave 'transientDriverData' e o usuario pode cancelar ou concluir o cadastro.
 */

class ConfirmRegistrationActivity : BaseActivity(), KodeinAware {


    /**
     * Resolves the Kodein container from the nearest enclosing context, which the injected factory
     * below needs.
     */
    override val kodein by closestKodein()

    private val viewModelFactory: ProfileViewModelFactory by instance()

    /**
     * Lazy, so the view model is first built inside onCreate with the injected factory.
     */
    val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
                .get(ProfileViewModel::class.java)
    }

    val lastDownloadCache: LastDownloadCache = LastDownloadCache(this)

    var pictureFile: File? = null

    companion object {
        /**
         * The returned Intent has no extras, and onCreate casts "transientDriverData", so the
         * caller must add that extra.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ConfirmRegistrationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event becomes Analytics.currentEvent, gets a single "Inicializada" parameter holding
        // the screen name, and is sent before the layout is inflated.
        val screenName = getString(R.string.register_register_confirmation_screen)
        val screenEvent = AnalyticsEvent(screenName)
        Analytics.currentEvent = screenEvent
        screenEvent.params = HashMap()
        screenEvent.params["Inicializada"] = screenEvent.name
        screenEvent.send()
        setContentView(R.layout.activity_confirm_registration)
        // Missing extras or a missing key make this cast fail.
        val driver = intent?.extras
                ?.getSerializable("transientDriverData") as MidDriver
        // The driver goes to the view model twice: as the midDriverData value and through
        // setDriver.
        profileViewModel.apply {
            midDriverData.value = driver
            setDriver(driver)
        }
        findViewById<AppCompatButton>(
                R.id.cancelRegistrationButton).setOnClickListener(
                CancelClickListener(this@ConfirmRegistrationActivity)
        )
        findViewById<AppCompatButton>(R.id.concludeRegistrationButton).setOnClickListener(
                ConfirmRegistrationClickListener(this@ConfirmRegistrationActivity)
        )
        ButtonStyler.style(findViewById(R.id.concludeRegistrationButton))
        // The first phone fills the residence field. The second fills the cell field only when the
        // list has exactly two entries, so with three phones only the first is shown.
        if (driver.phones != null) {
            if (driver.phones.isNotEmpty()) {
                findViewById<TextView>(
                        R.id.residencePhoneTextView).text = driver.phones[0].toString()
                if (driver.phones.size == 2) {
                    findViewById<TextView>(
                            R.id.residenceCellPhoneTextView).text = driver.phones[1].toString()
                }
            }
        }
        findViewById<TextView>(
                R.id.nameTextView).text = driver.name
        findViewById<TextView>(R.id.emailTextView).text = driver.email
        findViewById<TextView>(R.id.cepTextView).text = driver.cep
        findViewById<TextView>(R.id.streetTextView).text = driver.street
        findViewById<TextView>(R.id.numberDoorTextView).text = driver.numberDoor
        findViewById<TextView>(R.id.neighborTextView).text = driver.neighbor
        findViewById<TextView>(R.id.complementTextView).text = driver.complement
        findViewById<TextView>(R.id.cityTextView).text = driver.city
        findViewById<TextView>(R.id.ufTextView).text = driver.uf
        // Only UNIAO_MARITAL is turned into display text; any other status is shown as received.
        if (driver.civilStatus == "UNIAO_MARITAL") {
            findViewById<TextView>(R.id.civilStatusTextView).text = "União Marital"
        } else {
            findViewById<TextView>(R.id.civilStatusTextView).text = driver.civilStatus
        }
        // Each LiveData gets its own observer class, all built with this activity.
        profileViewModel.errorLiveData.observe(this, RegistrationErrorObserver(this))
        profileViewModel.statusCode.observe(this, RegistrationResultObserver(this))
        profileViewModel.loadingDone.observe(this, BlockedCheckObserver(this))
        profileViewModel.profileSaved.observe(this, RegistrationResultObserver2(this))
        profileViewModel.updateSuccess.observe(this, NotFoundDriverObserver(this))
        profileViewModel.uploading.observe(this, NotFoundImagesObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // The observer added at an earlier start goes first, so one observer handles each change.
        profileViewModel.done.removeObservers(this)
        profileViewModel.done.observe(this, CancelRegistrationObserver(this))
    }

    // apaga os arquivos recursivamente, mantendo os diretórios
    fun deleteRecursively(fileOrDirectory: File) {
        // Recurses depth-first and deletes only files. For example, a folder "a" holding file "b"
        // and folder "c" with file "d" loses "b" and "d", while "a" and "c" remain.
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles())
                deleteRecursively(child)
        else
            fileOrDirectory.delete()
    }

    fun showRegistrationSuccess() {
        val dialog = MessageDialog()
        val msgRegisterSuccess = getString(R.string.msg_register_success)
        // Inflates the success message first, then configures the dialog so
        // ProcessingNavigationClickListener, holding the dialog and this activity, handles its
        // click.
        dialog.inflateSuccessMessage(this,
                msgRegisterSuccess,
                LayoutInflater.from(this)
        )
        MessageDialog.`configure$default`(dialog,
                ProcessingNavigationClickListener(dialog, this), null, false, 6, null
        )
    }

}
