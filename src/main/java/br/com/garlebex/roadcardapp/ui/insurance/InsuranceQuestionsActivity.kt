/*
 * Collects insurance answers for the driver passed in the intent extras: the driver goes into the
 * view model, the two spinners write their chosen text into public fields, and click and check
 * listeners built with this activity handle saving and the owner choice. Loading goes through the
 * view model: onCreate calls markDone and enqueues the insurance list request, whose callback
 * feeds LiveData that the observers registered here react to. Each observer and listener is given
 * the activity itself, so its public fields and methods such as showUpdateSuccess and
 * updateInsuranceCompaniesVisibility are reachable from them.
 */
package br.com.garlebex.roadcardapp.ui.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import app.ui.base.BaseActivity
import app.insurance.questions.CompanyListObserver
import app.insurance.questions.DateValidationObserver
import app.insurance.questions.DriverFetchCallback
import app.insurance.questions.DriverSaveObserver
import app.insurance.questions.DriverUpdateObserver
import app.insurance.questions.DriverUpdateRetryObserver
import app.insurance.questions.InsuranceViewModel
import app.insurance.questions.InsuranceViewModelFactory
import app.insurance.questions.LoadingStateObserver
import app.insurance.questions.PrivateHomeClickListener
import app.insurance.questions.SaveInsuranceClickListener
import app.insurance.questions.VehicleOwnerCheckListener
import app.ui.dialog.MessageDialog
import app.util.saveLatsPlateUsed
import app.util.saveMidDriver
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InsuranceQuestionsActivity : BaseActivity(), AdapterView.OnItemSelectedListener, KodeinAware  {

    companion object

    var insuranceFlag: Boolean = false
    /**
     * Text of the last item picked in the insurance type spinner; stays null until the first
     * selection reaches onItemSelected.
     */
    var vehicleInsuranceType: String? = null
    /**
     * Text of the last item picked in the companies spinner; null until that spinner reports a
     * selection.
     */
    var insuranceCompany: String? = null

    override val kodein by kodein()
    private val viewModelFactory : InsuranceViewModelFactory by instance()

    /**
     * Lazy, so the Kodein-provided factory is only resolved on first use, which is the setDriver
     * call in onCreate.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InsuranceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics are sent only in the account-creation flow; a missing intent, extras or key
        // all fall back to false.
        val createAccount = this.intent?.extras?.getBoolean("createAccountPiceturesArgs", false) ?: false
        if (createAccount) {
            val event = AnalyticsEvent(getString(R.string.register_insurance_screen))
            Analytics.currentEvent = event
            // The params map is replaced before it is filled, so each send carries only the
            // "Inicializada" entry, whose value is the event name.
            event.params = HashMap()
            event.params["Inicializada"] = event.name
            event.send()
        }

        setContentView(R.layout.activity_insurance_questions)

        setToolbarTitle(getString(R.string.insurance_questions_title))

        // Precondition: the intent must carry a MidDriver under this key, because casting a
        // missing extra to the non-null type throws.
        val setDriver = intent.extras?.getSerializable("transientDriverData") as MidDriver
        viewModel.setDriver(setDriver)


        findViewById<AppCompatButton>(R.id.insuranceCTAButton).setOnClickListener(SaveInsuranceClickListener(this))
        findViewById<RadioGroup>(R.id.vehicleOwnerRadioGroup).setOnCheckedChangeListener(VehicleOwnerCheckListener(this))

        val vehicleInsuranceTypeAdapter = ArrayAdapter.createFromResource(this, R.array.vehicle_insurance_type, R.layout.spinner_layout)
        findViewById<Spinner>(R.id.vehicle_insurance_type_spinner).adapter = vehicleInsuranceTypeAdapter
        // The activity is the listener for the insurance type spinner, and onItemSelected tells
        // the spinners apart by their view id.
        findViewById<Spinner>(R.id.vehicle_insurance_type_spinner).onItemSelectedListener = this

        val mask = "[00]/[0000]"
        val input = findViewById<EditText>(R.id.additionalQuestionEditText)
        val watcher = f.l.a.a(mask, input)
        findViewById<EditText>(R.id.additionalQuestionEditText).addTextChangedListener(watcher)

        viewModel.markDone()
        // The same markDone-then-enqueue pair is repeated in updateInsuranceCompaniesVisibility
        // when the company list is missing.
        viewModel.driverRepository.getInsurances().enqueue(DriverFetchCallback(viewModel))

        // The activity is the lifecycle owner, so each observer gets updates only while it is
        // started and is removed when it is destroyed.
        viewModel.flagState.observe(this, DateValidationObserver(this))
        viewModel.done.observe(this, LoadingStateObserver(this))
        viewModel.companies.observe(this, CompanyListObserver(this))
        viewModel.driverState.observe(this, DriverSaveObserver(this))
        viewModel.selectedDriver.observe(this, DriverUpdateObserver(this))
        viewModel.updatedDriver.observe(this, DriverUpdateRetryObserver(this))
    }

    /**
     * Stores the plate and the driver locally before the success dialog appears; the dialog's
     * click listener is given both the dialog and this activity.
     */
    fun showUpdateSuccess(driver: MidDriver) {
        saveLatsPlateUsed(driver.plateVehicle)
        saveMidDriver(driver)
        MessageDialog().also {
            it.inflateSuccessMessage(
                this,
                getString(R.string.msg_update_success),
                LayoutInflater.from(this)
            )
            MessageDialog.`configure$default`(it, PrivateHomeClickListener(it, this), null, false, 6, null)
        }
    }



    // Shows the insurance companies only when the vehicle is insured; reloads them if they are missing
    fun updateInsuranceCompaniesVisibility(value: String) {
        // The spinner text is compared with the string resource, so the array entry must match it
        // exactly. Example: picking that entry while companies is null shows the error and
        // requests the list again; picking it again once the list has loaded makes the layout
        // visible.
        if (value == getString(R.string.vehicle_has_insurance)) {
            val companies = viewModel.companies.value
            if (companies == null) {
                MessageDialog().showError(
                    this,
                    "Não foi possível exibir as seguradouras. Por favor, tente novamente"
                )

                viewModel.markDone()
                viewModel.driverRepository.getInsurances().enqueue(DriverFetchCallback(viewModel))
            } else {
                val insuranceCompaniesLayout = findViewById<LinearLayout>(R.id.insuranceCompaniesLayout)
                insuranceCompaniesLayout.visibility = View.VISIBLE
            }
        } else {
            // Any other choice hides the companies layout without clearing insuranceCompany, so
            // the last company text is kept.
            val insuranceCompaniesLayout = findViewById<LinearLayout>(R.id.insuranceCompaniesLayout)
            insuranceCompaniesLayout.visibility = View.GONE
        }
    }

    /**
     * Android usually reports the spinner's first item once after layout, so this runs at start-up
     * with position 0.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // A null parent cannot be matched to a spinner, so the call is ignored.
        parent ?: return

        if (parent.id == R.id.vehicle_insurance_type_spinner) {
            vehicleInsuranceType = parent.getItemAtPosition(pos).toString()

            updateInsuranceCompaniesVisibility(parent.getItemAtPosition(pos).toString())
        } else if (parent.id == R.id.insurance_companies_spinner) {
            insuranceCompany = parent.getItemAtPosition(pos).toString()
        }
    }

    /**
     * Left empty, so both fields keep their previous values.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }



}
