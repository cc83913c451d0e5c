/*
 * Runs the first complement-registration screen. It logs a screen-opened analytics event, puts
 * masks on the two phone fields, fills the marital-status spinner and asks for the logged-in
 * driver's record by CPF. The fetch result reaches the view model through StepOneDriverCallback.
 * Each of the view model's LiveData fields is bound to an observer built with this activity, and
 * NextButtonClickListener gets the activity too, so all of them can read viewModel and
 * civilStatus. The analytics event is sent before setContentView, and the observers are attached
 * after the fetch is enqueued, all within one onCreate.
 */
package br.com.garlebex.roadcardapp.ui.registration

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import app.util.text.stripPhoneFormatting
import app.ui.base.BaseActivity
import app.cep.StepOneViewModelFactory
import app.cep.StepOneDriverCallback
import app.cep.StepOneViewModel
import app.util.KeyboardPaddingHelper
import app.util.getLogin
import app.registration.CellphoneValidityObserver
import app.registration.DriverDataForwardObserver
import app.registration.DriverDataObserver
import app.registration.EmailValidityObserver
import app.registration.MaritalStateValidityObserver
import app.registration.NextButtonClickListener
import app.registration.ResidencePhoneValidityObserver
import app.registration.StepOneLoadingObserver
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class RegistrationComplementStepOneActivity : BaseActivity(), AdapterView.OnItemSelectedListener, KodeinAware {
    override val kodein by kodein()

    private val viewModelFactory: StepOneViewModelFactory by instance()

    /**
     * Built lazily on first access, so the Kodein-injected factory is resolved only then.
     * ViewModelProvider hands back the same StepOneViewModel for this activity across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StepOneViewModel::class.java)
    }

    /**
     * Holds the text of the current spinner selection. It is null until the spinner reports its
     * first selection.
     */
    var civilStatus: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registra a abertura da tela no analytics
        val screenName = getString(R.string.register_step_one_screen)
        val event = AnalyticsEvent(screenName)
        Analytics.currentEvent = event
        // params is replaced with a fresh map before the one entry is added, so the sent event
        // carries only the "Inicializada" key, whose value is the screen name.
        event.params = HashMap()
        event.params["Inicializada"] = event.name
        event.send()
        setContentView(R.layout.activity_complement_registration_one)
        KeyboardPaddingHelper(this, findViewById<View>(R.id.layout), false)

        findViewById<EditText>(R.id.residencePhoneEditText).requestFocus()
        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(NextButtonClickListener(this))

        val cellphoneEditText = findViewById<EditText>(R.id.cellphoneEditText)
        // Both masks take digits only: typing 11912345678 here shows (11) 9.1234-5678, and the
        // residence mask below turns 1134567890 into (11) 3456-7890.
        cellphoneEditText.addTextChangedListener(
            MaskedTextChangedListener(
                "([00]) [0].[0000]-[0000]", cellphoneEditText
            )
        )
        val residencePhoneEditText = findViewById<EditText>(R.id.residencePhoneEditText)
        residencePhoneEditText.addTextChangedListener(
            MaskedTextChangedListener(
                "([00]) [0000]-[0000]",
                residencePhoneEditText
            )
        )

        /**
         * Preenche spinner com a lista de estados civis
         */
        val ufList = ArrayAdapter.createFromResource(
            this,
            R.array.civil_status,
            R.layout.spinner_layout
        )

        findViewById<Spinner>(R.id.civil_status_spinner).adapter = ufList
        findViewById<Spinner>(R.id.civil_status_spinner).onItemSelectedListener = this

        // The non-null assertion throws if the stored login has no CPF. The CPF goes through
        // stripPhoneFormatting before it is used as the lookup key.
        val cpf = getLogin().cpf!!
        viewModel.markDone()
        // The request runs asynchronously, and StepOneDriverCallback passes its outcome to the
        // view model.
        viewModel.driverRepository.getDriver(cpf.stripPhoneFormatting()).enqueue(StepOneDriverCallback(viewModel))

        // LiveData sends values only while this activity is at least started, and it sends the
        // latest value when the activity becomes active. Registering after the enqueue therefore
        // still catches the driver result.
        viewModel.loadingFlag.observe(this, EmailValidityObserver(this))
        viewModel.cepFlag.observe(this, ResidencePhoneValidityObserver(this))
        viewModel.numberFlag.observe(this, CellphoneValidityObserver(this))
        viewModel.nameFlag.observe(this, MaritalStateValidityObserver(this))
        viewModel.midDriverLive.observe(this, DriverDataForwardObserver(this))
        viewModel.done.observe(this, StepOneLoadingObserver(this))
        viewModel.midDriverSaved.observe(this, DriverDataObserver(this))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Only the row view at position 0 is turned grey. Its text is still stored in civilStatus like
     * any other position.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            (view as? TextView)?.setTextColor(Color.GRAY)
        }
        // When parent is null, the safe call gives null and toString turns it into the text
        // "null", not a null reference.
        civilStatus = parent?.getItemAtPosition(position).toString()

        // Only this one label is rewritten into the constant form. Every other label is kept
        // exactly as the spinner shows it.
        if (civilStatus == "União Marital") civilStatus = "UNIAO_MARITAL"
    }
}
