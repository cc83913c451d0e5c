/*
 * Shows the driver's license data for the user to review and edit, prefilled from document
 * recognition results passed in the launching intent. onCreate builds the screen, adds the input
 * masks, and connects the view model's LiveData outputs to observer classes that get this
 * activity. It then hands the transient driver to the view model and copies recognized values into
 * the inputs. Observers and listeners call back into the public members: setFieldState to show or
 * clear an error, and selectedUf to read the state picked in the spinner.
 */
package br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense

import app.resume.rg.viewmodel.FinishClickListener
import app.resume.rg.viewmodel.DriverDataObserver
import app.resume.rg.viewmodel.CpfValidationObserver
import app.resume.rg.viewmodel.LoadingObserver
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
import br.com.garlebex.roadcardapp.common.view.text.extensions.bind
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse
import br.com.garlebex.roadcardapp.data.network.response.OCRResponse
import app.ui.base.BaseActivity
import app.util.DateValidator
import app.util.KeyboardPaddingHelper
import app.ui.mask.MaskedTextWatcher
import app.util.ButtonStyler
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.resume.rg.viewmodel.BirthdayValidationObserver
import app.resume.rg.viewmodel.CategoryValidationObserver
import app.resume.rg.viewmodel.CpfDifferentValidationObserver
import app.resume.rg.viewmodel.DriverLicenseResumeObserver
import app.resume.rg.viewmodel.DriverLicenseSaveClickListener
import app.resume.rg.viewmodel.ExpireDateValidationObserver
import app.resume.rg.viewmodel.FatherNameValidationObserver
import app.resume.rg.viewmodel.MotherNameValidationObserver
import app.resume.rg.viewmodel.NameValidationObserver
import app.resume.rg.viewmodel.RegisterNumberValidationObserver
import app.resume.rg.viewmodel.RgNumberValidationObserver
import app.resume.rg.viewmodel.UfStateValidationObserver
import app.resume.rg.viewmodel.ResumeRgViewModel
import app.resume.rg.viewmodel.ResumeRgViewModelFactory

/**
 * Acts as its own spinner listener, so the chosen emitter state is stored in selectedUf instead of
 * being read from the Spinner later.
 */
class DriverLicenseResumeActivity: BaseActivity(), KodeinAware, AdapterView.OnItemSelectedListener {

    /**
     * The Kodein container is looked up from the nearest context, which is what the instance()
     * delegate below resolves against.
     */
    override val kodein by closestKodein()

    private val factoryViewModel: ResumeRgViewModelFactory by instance()

    /**
     * Created on first access through the injected factory, so it must not be read before onCreate
     * has called super and the Kodein container is reachable.
     */
    val resumeViewModel: ResumeRgViewModel by lazy {
        ViewModelProvider(this, factoryViewModel).get(ResumeRgViewModel::class.java)
    }

    /**
     * Assigned in onCreate before the state matching loop that reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listUf: List<String>
    /**
     * Stays null until the spinner reports its first selection through onItemSelected.
     */
    var selectedUf: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or missing intent falls back to false, so the analytics event is sent
        // only when the flag is present and true.
        val createAccount = intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        if (createAccount) {
            // Registers this screen as the current analytics event and sends it
            val screenEvent = Analytics.AnalyticsEvent(getString(R.string.register_resume_driver_license_screen))
            Analytics.currentEvent = screenEvent
            // A new map replaces any earlier params, so the event is sent with only the single
            // "Inicializada" entry.
            screenEvent.params = HashMap()
            screenEvent.params["Inicializada"] = screenEvent.name
            screenEvent.send()
        }
        setContentView(R.layout.activity_driver_license_resume)
        KeyboardPaddingHelper(this, findViewById<View>(R.id.layout), false)

        // When the photo step was skipped, the picture button is hidden and the category, register
        // number and expiry inputs are bound to their titles for manual entry.
        val cnhSkipped = intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
        if (cnhSkipped) {
            findViewById<AppCompatButton>(R.id.takePictureButton).visibility = View.GONE
            findViewById<TextView>(R.id.categoryTitle).bind(findViewById<EditText>(R.id.categoryEditText))
            findViewById<TextView>(R.id.registerNumberTitle).bind(findViewById<EditText>(R.id.registerNumberEditText))
            findViewById<TextView>(R.id.expireDateTitle).bind(findViewById<EditText>(R.id.expireDateEditText))
            findViewById<TextView>(R.id.titleDocumentTextView).text = getString(R.string.complement_registration_title)
            findViewById<TextView>(R.id.subtitleDocumentTextView).text = getString(R.string.driver_license_subtitle_without_cnh)
        }

        // The save listener gets the same skipped flag, so saving knows whether the license fields
        // came from a photo or were typed.
        findViewById<AppCompatButton>(R.id.acceptDataButton).setOnClickListener(DriverLicenseSaveClickListener(this, cnhSkipped))
        ButtonStyler.style(findViewById<AppCompatButton>(R.id.acceptDataButton))

        // The masks are attached before any OCR text is set below, so prefilled values also pass
        // through the mask listeners.
        val expireDate = MaskedTextChangedListener("[00]/[00]/[0000]", findViewById<EditText>(R.id.expireDateEditText))
        findViewById<EditText>(R.id.expireDateEditText).addTextChangedListener(expireDate)
        val birthday = MaskedTextChangedListener("[00]/[00]/[0000]", findViewById<EditText>(R.id.birthdayEditText))
        findViewById<EditText>(R.id.birthdayEditText).addTextChangedListener(birthday)
        val cpf = MaskedTextWatcher("###.###.###-##", findViewById<EditText>(R.id.cpfNumberEditText))
        findViewById<EditText>(R.id.cpfNumberEditText).addTextChangedListener(cpf)
        forceUpperCase(findViewById<EditText>(R.id.categoryEditText))

        // The spinner and listUf both read R.array.uf_rg, so an index found in listUf is the
        // matching spinner position.
        val adapter = ArrayAdapter.createFromResource(this, R.array.uf_rg, R.layout.spinner_layout)
        findViewById<Spinner>(R.id.ufEmitterCnhSpinner).adapter = adapter

        val axSpinner = findViewById<Spinner>(R.id.ufEmitterCnhSpinner)
        axSpinner.onItemSelectedListener = this

        // Every view model output is observed with this activity as lifecycle owner, so updates
        // stop when the screen is destroyed.
        resumeViewModel.driverData.observe(this, DriverLicenseResumeObserver(this))
        resumeViewModel.savedDriver.observe(this, DriverDataObserver(this))
        resumeViewModel.nameError.observe(this, NameValidationObserver(this))
        resumeViewModel.cpfError.observe(this, CpfValidationObserver(this))
        resumeViewModel.rgError.observe(this, RgNumberValidationObserver(this))
        resumeViewModel.birthdayError.observe(this, BirthdayValidationObserver(this))
        resumeViewModel.motherNameError.observe(this, MotherNameValidationObserver(this))
        resumeViewModel.fatherNameError.observe(this, FatherNameValidationObserver(this))
        resumeViewModel.registerNumberError.observe(this, RegisterNumberValidationObserver(this))
        resumeViewModel.categoryError.observe(this, CategoryValidationObserver(this))
        resumeViewModel.expireDateError.observe(this, ExpireDateValidationObserver(this))
        resumeViewModel.ufStateError.observe(this, UfStateValidationObserver(this))
        resumeViewModel.cpfDifferentError.observe(this, CpfDifferentValidationObserver(this))
        resumeViewModel.done.observe(this, LoadingObserver(this))

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(FinishClickListener(this))

        // Precondition: the intent must carry a MidDriver under "transientDriverData". The hard
        // cast throws if the extra is missing or has another type.
        resumeViewModel.setDriver(intent?.extras?.getSerializable("transientDriverData") as MidDriver)
        listUf = resources.getStringArray(R.array.uf_rg).asList()

        // The same key is read again as ExtractCnhResponse below. The safe cast yields null for
        // any other type, so each block runs only when the stored object has its type.
        val ocrResponse= intent?.extras?.getSerializable("ocrResponseArgs") as? OCRResponse
        if (ocrResponse != null) {
            val resultList = ocrResponse.result
            if (!resultList.isNullOrEmpty()) {
                for (result in resultList) {
                    // Only results flagged as CNH are used. If several such results fill the same
                    // input, the later one overwrites the earlier.
                    if (result.isCnh) {
                        val fields = result.fields
                        if (fields != null) {
                            for (field in fields) {
                                // A field with no value is skipped and never clears an input that
                                // is already filled.
                                val text = field.value ?: continue
                                // The first matching flag wins, so a field flagged for two kinds
                                // fills only the input of the earlier branch.
                                when {
                                    field.isCpf -> {
                                        findViewById<EditText>(R.id.cpfNumberEditText).setText(text)
                                    }
                                    field.isRg -> {
                                        // The RG is cut to at most length_plate characters by
                                        // keeping the leading ones. Text of that length or shorter
                                        // is kept whole.
                                        val cleanRg = if (text.length > resources.getInteger(R.integer.length_plate)) {
                                            text.substring(0, resources.getInteger(R.integer.length_plate))
                                        } else text
                                        findViewById<EditText>(R.id.rgNumberEditText).setText(cleanRg)
                                    }
                                    field.isBirthday -> {
                                        findViewById<EditText>(R.id.birthdayEditText).setText(DateValidator.format(text))
                                    }
                                    field.isOwnerName -> {
                                        findViewById<EditText>(R.id.nameEditText).setText(text)
                                    }
                                    field.isNameMother -> {
                                        findViewById<EditText>(R.id.motherNameEditText).setText(text)
                                    }
                                    field.isNameFather -> {
                                        findViewById<EditText>(R.id.fatherNameEditText).setText(text)
                                    }
                                    field.isRegister -> {
                                        findViewById<EditText>(R.id.registerNumberEditText).setText(text)
                                    }
                                    field.isExpireDate -> {
                                        findViewById<EditText>(R.id.expireDateEditText).setText(DateValidator.format(text))
                                    }
                                    field.isCategory -> {
                                        findViewById<EditText>(R.id.categoryEditText).setText(text)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each value is set only when non-null, so a missing value leaves the input as the layout
        // or an earlier step left it.
        val extractCnhResponse = intent?.extras?.getSerializable("ocrResponseArgs") as? ExtractCnhResponse
        if (extractCnhResponse != null) {
            val cpfText = extractCnhResponse.cpf
            if (cpfText != null) {
                findViewById<EditText>(R.id.cpfNumberEditText).setText(cpfText)
            }

            val name = extractCnhResponse.name
            if (name != null) {
                findViewById<EditText>(R.id.nameEditText).setText(name)
            }
            val motherName = extractCnhResponse.motherName
            if (motherName != null) {
                findViewById<EditText>(R.id.motherNameEditText).setText(motherName)
            }
            val fatherName = extractCnhResponse.fatherName
            if (fatherName != null) {
                findViewById<EditText>(R.id.fatherNameEditText).setText(fatherName)
            }
            val registerNumber = extractCnhResponse.registerNumber
            if (registerNumber != null) {
                findViewById<EditText>(R.id.registerNumberEditText).setText(registerNumber)
            }
            val category = extractCnhResponse.category
            if (category != null) {
                findViewById<EditText>(R.id.categoryEditText).setText(category)
            }

            // let only scopes the value here. The null check inside decides whether the formatted
            // date is written.
            extractCnhResponse.birthday.let { text ->
                if (text != null) {
                    findViewById<EditText>(R.id.birthdayEditText).setText(DateValidator.format(text))
                }
            }

            extractCnhResponse.expireDate.let { text ->
                if (text != null) {
                    findViewById<EditText>(R.id.expireDateEditText).setText(DateValidator.format(text))
                }
            }

            var text = extractCnhResponse.rg
            if (text != null) {
                if (text.length > resources.getInteger(R.integer.length_plate)) {
                    text = text.substring(0, resources.getInteger(R.integer.length_plate))
                }
                findViewById<EditText>(R.id.rgNumberEditText).setText(text)
            }

            // This is a substring test on the response's uf. If it contains several list entries,
            // each match calls setSelection, so the last match in list order is selected.
            for (uf in listUf) {
                if (extractCnhResponse.uf.contains(uf)) {
                    findViewById<Spinner>(R.id.ufEmitterCnhSpinner).setSelection(listUf.indexOf(uf))
                }
            }
        }
    }

    /**
     * Takes a nullable flag: true draws the input gray and hides its error text, false draws it
     * red and shows the error text, and null leaves both views unchanged.
     */
    fun setFieldState(it: Boolean?, edittext: View, textview: View) {
        when (it) {
            true -> {
                edittext.setBackgroundResource(R.drawable.background_input_gray)
                textview.visibility = View.GONE
            }
            false -> {
                edittext.setBackgroundResource(R.drawable.background_input_red)
                textview.visibility = View.VISIBLE
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Nothing is reset here, so selectedUf keeps its last value when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Position 0 is drawn in gray and is still stored in selectedUf like any other item. A null
     * parent yields the string "null" because toString is called on the null result.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            (view as? TextView)?.setTextColor(Color.GRAY)
        }
        selectedUf = parent?.getItemAtPosition(position).toString()
    }
}
