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
import br.com.garlebex.roadcardapp.common.Analytics
import br.com.garlebex.roadcardapp.common.analytics.AnalyticsEvent
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.support.view.form.field.hideField
import br.com.garlebex.roadcardapp.support.view.form.field.showField
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.ui.registration.viewModels.RegistrationComplementStepTwoViewModelFactory
import br.com.garlebex.roadcardapp.ui.registration.viewModels.StepTwoViewModel
import app.util.KeyboardPaddingHelper
import app.util.PlateTextWatcher
import app.util.mask.InputMaskFormatter
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Second complement step: address. Fields start from the MidDriver passed in the intent, and the
 * CEP field's watcher reports to CepResultListener.
 */
class RegistrationComplementStepTwoActivity : BaseActivity(),
    KodeinAware,
    AdapterView.OnItemSelectedListener {

    override val kodein by kodein()

    companion object {
        // Clears only the door number and complement; street, neighborhood, city and UF keep their
        // values.
        fun clearFields(activity: RegistrationComplementStepTwoActivity) {
            activity.findViewById<EditText>(R.id.numberDoorEditText).setText("")
            activity.findViewById<EditText>(R.id.neighborComplementEditText).setText("")
        }
    }

    private val viewModelFactory: RegistrationComplementStepTwoViewModelFactory by instance()

    val viewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(StepTwoViewModel::class.java)
    }

    lateinit var listUf: List<String>

    var selectedUf: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registra a abertura da tela no analytics
        val screenName = getString(R.string.register_step_two_screen)
        val event = AnalyticsEvent(screenName)
        Analytics.currentEvent = event
        event.properties = HashMap()
        event.properties["Inicializada"] = event.screenName
        event.send()
        setContentView(R.layout.activity_complement_registration_two)
        KeyboardPaddingHelper(this, findViewById<View>(R.id.layout), false)

        // Read from the same array as the adapter, so list indexes equal spinner positions.
        listUf = resources.getStringArray(R.array.uf_rg).toList()

        val ufAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.uf_rg,
            R.layout.spinner_layout
        )

        findViewById<Spinner>(R.id.ufStateAdress).adapter = ufAdapter
        findViewById<Spinner>(R.id.ufStateAdress).onItemSelectedListener = this

        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(ComplementStepTwoClickListener(this))

        viewModel.loadingFlag.observe(this, StepTwoLoadingObserver(this))
        viewModel.doneFlag.observe(this, DriverSavedObserver(this))
        viewModel.cepFlag.observe(this, CepValidityObserver(this))
        viewModel.ufFlag.observe(this, UfValidityObserver(this))
        viewModel.cityFlag.observe(this, CityValidityObserver(this))
        viewModel.neighborFlag.observe(this, NeighborValidityObserver(this))
        viewModel.streetFlag.observe(this, StreetValidityObserver(this))
        viewModel.numberFlag.observe(this, NumberValidityObserver(this))
        viewModel.zipFlag.observe(this, ZipCodeLookupObserver(this))

        // transientDriver re-reads and casts the intent extra on each access; with() evaluates it
        // once here.
        with(transientDriver) {
            // This is a substring match on uf. Every match calls setSelection, so the last
            // matching entry in list order wins.
            listUf.forEach {
                if (uf.contains(it)) {
                    findViewById<Spinner>(R.id.ufStateAdress).setSelection(listUf.indexOf(it))
                }
            }
            // "#####-###" turns eight digits such as "12345678" into "12345-678".
            findViewById<EditText>(R.id.cepEditText).setText(InputMaskFormatter.applyMask("#####-###", cep))
            findViewById<EditText>(R.id.numberDoorEditText).setText(numberDoor)
            findViewById<EditText>(R.id.streetEditText).setText(street)
            findViewById<EditText>(R.id.neighborEditText).setText(neighbor)
            findViewById<EditText>(R.id.neighborComplementEditText).setText(complement)
            findViewById<EditText>(R.id.cityEditText).setText(city)
        }

        // The watcher is added after prefilling, so setting the stored CEP above does not reach
        // CepResultListener.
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
        // Position 0 is drawn gray but is still stored in selectedUf.
        if (position == 0) {
            (view as TextView).setTextColor(Color.GRAY)
        }
        selectedUf = parent?.getItemAtPosition(position).toString()
    }

    /**
     * Shows or hides the street, neighborhood, city and UF labels together with their fields. CEP,
     * number and complement are left untouched.
     */
    fun setAddressFieldsVisible(
        isVisible: Boolean
    ) {
        if (isVisible) {
            findViewById<TextView>(R.id.streetTitle).showField(findViewById<EditText>(R.id.streetEditText))
            findViewById<TextView>(R.id.neighborLabel).showField(findViewById<EditText>(R.id.neighborEditText))
            findViewById<TextView>(R.id.cityLabel).showField(findViewById<EditText>(R.id.cityEditText))
            findViewById<TextView>(R.id.ufLabel).showField(findViewById<Spinner>(R.id.ufStateAdress))
        } else {
            findViewById<TextView>(R.id.streetTitle).hideField(findViewById<EditText>(R.id.streetEditText))
            findViewById<TextView>(R.id.neighborLabel).hideField(findViewById<EditText>(R.id.neighborEditText))
            findViewById<TextView>(R.id.cityLabel).hideField(findViewById<EditText>(R.id.cityEditText))
            findViewById<TextView>(R.id.ufLabel).hideField(findViewById<Spinner>(R.id.ufStateAdress))
        }
    }

    /**
     * Throws when the "transientDriverData" extra is missing or is not a MidDriver.
     */
    val transientDriver: MidDriver
        get() = intent?.extras?.getSerializable("transientDriverData") as MidDriver
}
