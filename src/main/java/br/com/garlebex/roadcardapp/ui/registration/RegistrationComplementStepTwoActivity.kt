/*
 * Runs the second complement-registration screen, which collects the address. onCreate logs an
 * analytics event, fills the UF spinner from uf_rg and binds each view model LiveData field to an
 * observer built with this activity. It then copies the MidDriver passed in the intent into the
 * form. The watcher on the CEP field is attached last, so the prefilled CEP text is set before it
 * starts watching and does not trigger it. Collaborators that receive the activity can use
 * clearFields and setAddressFieldsVisible to reset or toggle fields, and selectedUf follows the
 * spinner.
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
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import br.com.garlebex.roadcardapp.data.model.MidDriver
import app.components.form.field.views.hide
import app.components.form.field.views.show
import app.ui.base.BaseActivity
import app.cep.DriverRegisterViewModelFactory
import app.cep.DriverRegisterViewModel
import app.util.KeyboardPaddingHelper
import app.util.PlateTextWatcher
import app.util.mask.InputMaskFormatter
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.registration.CepResultListener
import app.registration.CepValidityObserver
import app.registration.CityValidityObserver
import app.registration.ComplementStepTwoClickListener
import app.registration.DriverSavedObserver
import app.registration.NeighborValidityObserver
import app.registration.NumberValidityObserver
import app.registration.StepTwoLoadingObserver
import app.registration.StreetValidityObserver
import app.registration.UfValidityObserver
import app.registration.ZipCodeLookupObserver

class RegistrationComplementStepTwoActivity : BaseActivity(),
    KodeinAware,
    AdapterView.OnItemSelectedListener {

    override val kodein by kodein()

    companion object {
        // A static helper that takes the activity. It empties only the door number and complement
        // fields and leaves the CEP, street, neighbourhood, city and UF untouched.
        fun clearFields(activity: RegistrationComplementStepTwoActivity) {
            activity.findViewById<EditText>(R.id.numberDoorEditText).setText("")
            activity.findViewById<EditText>(R.id.neighborComplementEditText).setText("")
        }
    }

    private val viewModelFactory: DriverRegisterViewModelFactory by instance()

    /**
     * Created lazily with the injected factory. ViewModelProviders gives back the same
     * DriverRegisterViewModel for this activity's lifecycle.
     */
    val viewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(DriverRegisterViewModel::class.java)
    }

    /**
     * Read from the same uf_rg array as the adapter, so an index in this list is the matching
     * spinner position. As a lateinit property it must be set before the prefill loop reads it.
     */
    lateinit var listUf: List<String>

    /**
     * Holds the text of the current spinner selection. It is null before the first selection
     * callback.
     */
    var selectedUf: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registra a abertura da tela no analytics
        val screenName = getString(R.string.register_step_two_screen)
        val event = AnalyticsEvent(screenName)
        Analytics.currentEvent = event
        event.params = HashMap()
        event.params["Inicializada"] = event.name
        event.send()
        setContentView(R.layout.activity_complement_registration_two)
        KeyboardPaddingHelper(this, findViewById<View>(R.id.layout), false)

        // This has to run before the with block below, which reads listUf.
        listUf = resources.getStringArray(R.array.uf_rg).toList()

        val ufAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.uf_rg,
            R.layout.spinner_layout
        )

        findViewById<Spinner>(R.id.ufStateAdress).adapter = ufAdapter
        findViewById<Spinner>(R.id.ufStateAdress).onItemSelectedListener = this

        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(ComplementStepTwoClickListener(this))

        viewModel.done.observe(this, StepTwoLoadingObserver(this))
        viewModel.midDriverResult.observe(this, DriverSavedObserver(this))
        viewModel.cepValid.observe(this, CepValidityObserver(this))
        viewModel.saveDone.observe(this, UfValidityObserver(this))
        viewModel.emailValid.observe(this, CityValidityObserver(this))
        viewModel.phoneValid.observe(this, NeighborValidityObserver(this))
        viewModel.numberValid.observe(this, StreetValidityObserver(this))
        viewModel.nameValid.observe(this, NumberValidityObserver(this))
        viewModel.addressResult.observe(this, ZipCodeLookupObserver(this))

        // transientDriver reads the intent extra again on each access, so inside with it is read
        // once. If the extra is missing, the cast throws here.
        with(transientDriver) {
            // This is a substring test, and the loop runs over the whole list, so the last
            // matching entry in list order sets the selection. A stored uf of "SP" selects the
            // index of the "SP" entry.
            listUf.forEach {
                if (uf.contains(it)) {
                    findViewById<Spinner>(R.id.ufStateAdress).setSelection(listUf.indexOf(it))
                }
            }
            // The stored CEP is formatted with the #####-### pattern before it is shown.
            findViewById<EditText>(R.id.cepEditText).setText(InputMaskFormatter.applyMask("#####-###", cep))
            findViewById<EditText>(R.id.numberDoorEditText).setText(numberDoor)
            findViewById<EditText>(R.id.streetEditText).setText(street)
            findViewById<EditText>(R.id.neighborEditText).setText(neighbor)
            findViewById<EditText>(R.id.neighborComplementEditText).setText(complement)
            findViewById<EditText>(R.id.cityEditText).setText(city)
        }

        // PlateTextWatcher receives the field, a CepResultListener for this activity, and the
        // activity itself. Because it is added after the prefill, only later text changes reach
        // it.
        val cepEditText = findViewById<EditText>(R.id.cepEditText)
        cepEditText.addTextChangedListener(
            PlateTextWatcher(
                cepEditText,
                CepResultListener(this), this
            )
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the row view at position 0 is turned grey. Its text is still stored in selectedUf.
        if (position == 0) {
            (view as? TextView)?.setTextColor(Color.GRAY)
        }
        // When parent is null, the text stored is "null", not a null reference.
        selectedUf = parent?.getItemAtPosition(position).toString()
    }

    /**
     * Shows or hides four label and input pairs together: street, neighbourhood, city and UF. The
     * CEP, number and complement fields stay as they are either way.
     */
    fun setAddressFieldsVisible(
        isVisible: Boolean
    ) {
        if (isVisible) {
            show(findViewById<TextView>(R.id.streetTitle), findViewById<EditText>(R.id.streetEditText))
            show(findViewById<TextView>(R.id.neighborLabel), findViewById<EditText>(R.id.neighborEditText))
            show(findViewById<TextView>(R.id.cityLabel), findViewById<EditText>(R.id.cityEditText))
            show(findViewById<TextView>(R.id.ufLabel), findViewById<Spinner>(R.id.ufStateAdress))
        } else {
            hide(findViewById<TextView>(R.id.streetTitle), findViewById<EditText>(R.id.streetEditText))
            hide(findViewById<TextView>(R.id.neighborLabel), findViewById<EditText>(R.id.neighborEditText))
            hide(findViewById<TextView>(R.id.cityLabel), findViewById<EditText>(R.id.cityEditText))
            hide(findViewById<TextView>(R.id.ufLabel), findViewById<Spinner>(R.id.ufStateAdress))
        }
    }

    /**
     * The getter has no cache. Every access reads the "transientDriverData" extra again and casts
     * it, and it throws when the extra is absent.
     */
    val transientDriver: MidDriver
        get() = intent?.extras?.getSerializable("transientDriverData") as MidDriver
}
