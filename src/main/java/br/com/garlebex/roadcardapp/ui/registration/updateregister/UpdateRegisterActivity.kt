/*
 * Drives the screen where the logged-in driver edits their registration data. onCreate sets the
 * layout first, because every findViewById call after it needs it. It then gets the view model
 * through the Kodein-injected factory, starts an asynchronous fetch of the driver by CPF, and
 * hooks each view-model LiveData to a helper observer or listener that receives this activity.
 * Those helpers reach back into the activity through its public members: selectedUf,
 * selectedCivilStatus, ufList, setAddressFieldsVisible and clearDoorFields. The UF spinner reports
 * its choices to this activity, and a separate listener handles the civil status spinner.
 */
package br.com.garlebex.roadcardapp.ui.registration.updateregister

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
import app.components.form.field.views.hide
import app.components.form.field.views.show
import app.ui.base.BaseActivity
import app.ui.registration.update.CepObserver
import app.ui.registration.update.CityValidObserver
import app.ui.registration.update.CellphoneValidObserver
import app.ui.registration.update.CivilStatusSpinnerListener
import app.ui.registration.update.CloseClickListener
import app.ui.registration.update.DriverFetchCallback
import app.ui.registration.update.DriverLoadObserver
import app.ui.registration.update.EmailValidObserver
import app.ui.registration.update.NeighborValidObserver
import app.ui.registration.update.NumberDoorObserver
import app.ui.registration.update.ResidencePhoneValidObserver
import app.ui.registration.update.StreetValidObserver
import app.ui.registration.update.SubmitClickListener
import app.ui.registration.update.UfValidObserver
import app.ui.registration.update.UpdateRegisterViewModel
import app.ui.registration.update.UpdateRegisterViewModelFactory
import app.ui.registration.update.AddressLookupObserver
import app.ui.registration.update.UpdateResultObserver
import app.util.KeyboardPaddingHelper
import app.util.getLogin
import app.util.getMidDriver
import br.com.garlebex.roadcardapp.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class UpdateRegisterActivity : BaseActivity(), KodeinAware, AdapterView.OnItemSelectedListener {

    override val kodein by closestKodein()

    private val viewModelFactory: UpdateRegisterViewModelFactory by instance()
    /**
     * Created lazily, so the provider runs on first use inside onCreate, once Kodein can resolve
     * the factory; ViewModelProvider hands back the same instance while this activity's
     * ViewModelStore lives.
     */
    val viewModel: UpdateRegisterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateRegisterViewModel::class.java)
    }

    /**
     * Set on every UF spinner selection, position 0 included, as the item's text; stays null until
     * the first selection arrives.
     */
    var selectedUf: String? = null
    var selectedCivilStatus: String? = null
    /**
     * Filled in onCreate from the same array resource as the UF spinner adapter, so list indices
     * match spinner positions. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ufList: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_register)

        KeyboardPaddingHelper(this, findViewById(R.id.layout), false)

        setToolbarTitle(getString(R.string.update_typed_data))

        // The mid driver is handed to the view model before the remote driver request starts.
        viewModel.setDriver(getMidDriver())

        ufList = resources.getStringArray(R.array.uf_rg).toList()
        val adapter = ArrayAdapter.createFromResource(this, R.array.uf_rg, R.layout.spinner_layout)
        adapter.let { findViewById<Spinner>(R.id.ufStateAdress).adapter = it }
        findViewById<Spinner>(R.id.ufStateAdress).onItemSelectedListener = this
        // Falls back to false when the extra is absent or the intent is null.
        val useMidDriverIfThereIsNoTokenArgs = intent?.getBooleanExtra("useMidDriverIfThereIsNoTokenArgs", false)
            ?: false
        val login = getLogin()
        // Throws NullPointerException if the stored login has no CPF.
        val cpf = login.cpf!!
        // markDone runs before the request is queued. The CPF then loses its formatting
        // characters, so 123.456.789-09 is sent as 12345678909, and an empty CPF is sent as is.
        // The response goes to DriverFetchCallback together with the intent flag.
        viewModel.markDone()
        // Strip formatting characters from the CPF before querying
        viewModel.driverRepository.getDriver(
            if (cpf.isEmpty()) "" else cpf.replace(".", "").replace("-", "").replace("(", "")
                .replace(")", "").replace("/", "").replace(" ", "").replace("*", "")
        ).enqueue(DriverFetchCallback(viewModel, useMidDriverIfThereIsNoTokenArgs))

        // Every observer is bound to this activity's lifecycle, so it only receives values while
        // the activity is started and is dropped when it is destroyed.
        viewModel.cepValid.observe(this, CepObserver(this))
        viewModel.numberValid.observe(this, StreetValidObserver(this))
        viewModel.nameValid.observe(this, NumberDoorObserver(this))
        viewModel.phoneValid.observe(this, NeighborValidObserver(this))
        viewModel.emailValid.observe(this, CityValidObserver(this))
        viewModel.documentValid.observe(this, UfValidObserver(this))
        viewModel.stepComplete.observe(this, ResidencePhoneValidObserver(this))
        viewModel.accessAllowed.observe(this, CellphoneValidObserver(this))
        viewModel.saveSuccess.observe(this, EmailValidObserver(this))

        val civilStatusAdapter = ArrayAdapter
            .createFromResource(this, R.array.civil_status_update_section, R.layout.spinner_layout)
        civilStatusAdapter.let { findViewById<Spinner>(R.id.civil_status_spinner).adapter = it }
        findViewById<Spinner>(R.id.civil_status_spinner).onItemSelectedListener = CivilStatusSpinnerListener(this)
        // Starts the civil status spinner on the first entry of its array.
        findViewById<Spinner>(R.id.civil_status_spinner).setSelection(0)

        findViewById<AppCompatButton>(R.id.btn_conclude).setOnClickListener(SubmitClickListener(this))
        findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener(CloseClickListener(this))

        viewModel.midDriverResult.observe(this, DriverLoadObserver(this))
        viewModel.midDriverData.observe(this, UpdateResultObserver(this))
        viewModel.addressResult.observe(this, AddressLookupObserver(this))
        observeErrorMessage(viewModel)
        observeSessionState(viewModel)

        val phone = findViewById<EditText>(R.id.edit_cellphone)
        phone.addTextChangedListener(f.l.a.a("([00]) [0].[0000]-[0000]", phone))

        val resPhone = findViewById<EditText>(R.id.edit_residence_phone)
        resPhone.addTextChangedListener(f.l.a.a("([00]) [0000]-[0000]", resPhone))
    }

    /**
     * Toggles the label and input pairs for street, neighborhood, city and UF together. The number
     * and complement fields are left as they are.
     */
    fun setAddressFieldsVisible(visible: Boolean) {
        if (visible) {
            show(findViewById(R.id.streetTitle), findViewById<EditText>(R.id.streetEditText))
            show(findViewById(R.id.neighborLabel), findViewById<EditText>(R.id.neighborEditText))
            show(findViewById(R.id.cityLabel), findViewById<EditText>(R.id.cityEditText))
            show(findViewById(R.id.ufLabel), findViewById<Spinner>(R.id.ufStateAdress))
        } else {
            hide(findViewById(R.id.streetTitle), findViewById<EditText>(R.id.streetEditText))
            hide(findViewById(R.id.neighborLabel), findViewById<EditText>(R.id.neighborEditText))
            hide(findViewById(R.id.cityLabel), findViewById<EditText>(R.id.cityEditText))
            hide(findViewById(R.id.ufLabel), findViewById<Spinner>(R.id.ufStateAdress))
        }
    }

    /**
     * Position 0 is tinted gray. The tint is skipped when the row view is null or not a TextView.
     * If parent is null, the safe call yields null and toString stores the text "null".
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            (view as? TextView)?.setTextColor(Color.GRAY)
        }
        selectedUf = parent?.getItemAtPosition(position).toString()
    }

    /**
     * Leaves selectedUf at its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    companion object {
        /**
         * Empties the door number and complement inputs of the given activity; it is reachable
         * without an instance reference through the companion.
         */
        fun clearDoorFields(activity: UpdateRegisterActivity) {
            activity.findViewById<EditText>(R.id.numberDoorEditText).setText("")
            activity.findViewById<EditText>(R.id.neighborComplementEditText).setText("")
        }
    }

}
