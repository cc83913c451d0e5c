/*
 * Shows a review screen for vehicle registration document data, prefilling its text fields and
 * color spinner from a serializable response passed in the intent extras. The view model exposes
 * one validity LiveData per field, and each is watched by an observer built with this activity;
 * the text watcher, submit listener, done listener and editor listener also receive the activity.
 * The color spinner records its current item in selectedColor and, after its first automatic
 * callback, moves focus to the cap/pot/cil field when that field is empty. The layout and the
 * color adapter must both be in place before prefilling, because the prefill looks up views and
 * adapter positions.
 */
package br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument

import app.ui.vehicle.resume.LoadingObserver
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse
import br.com.garlebex.roadcardapp.data.network.response.OCRResponse
import app.ui.base.BaseActivity
import app.util.KeyboardPaddingHelper
import app.ui.vehicle.resume.BrandObserver
import app.ui.vehicle.resume.CapPotCilObserver
import app.ui.vehicle.resume.ChassisNumberObserver
import app.ui.vehicle.resume.ColorSpinnerEditorListener
import app.ui.vehicle.resume.CrvNumberObserver
import app.ui.vehicle.resume.DoneClickListener
import app.ui.vehicle.resume.LicensePlateObserver
import app.ui.vehicle.resume.ManufacturingYearObserver
import app.ui.vehicle.resume.ModelObserver
import app.ui.vehicle.resume.ModelYearObserver
import app.ui.vehicle.resume.OwnerDocumentObserver
import app.ui.vehicle.resume.OwnerDocumentTextWatcher
import app.ui.vehicle.resume.OwnerNameObserver
import app.ui.vehicle.resume.RenavamObserver
import app.ui.vehicle.resume.VehicleDocumentDriverObserver
import app.ui.vehicle.resume.VehicleDocumentResumeViewModel
import app.ui.vehicle.resume.VehicleDocumentSubmitListener

/**
 * The activity is its own spinner listener, so onItemSelected below receives every color
 * selection, including the one the spinner fires on its own when the adapter is first attached.
 */
class VehicleDocumentResumeActivity: BaseActivity(), AdapterView.OnItemSelectedListener {

    companion object {
        /**
         * Prefilling only moves the spinner when the position is greater than this value, so a
         * color matching the first entry, or one not found at all (getPosition gives -1), leaves
         * the spinner where it is.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set on every spinner callback to the chosen item's toString, the automatic first callback
     * included; stays null until the spinner reports a selection.
     */
    var selectedColor: String? = null
    /**
     * Null until onCreate builds it; if it were still null during prefilling, color values would
     * be skipped.
     */
    var colorAdapter: ArrayAdapter<CharSequence>? = null
    /**
     * The first onItemSelected call is treated as the spinner's own startup selection and does not
     * move focus; only later calls do.
     */
    var isInitialSelection = true
    /**
     * Created on first access, which happens in onCreate after super.onCreate, and scoped to this
     * activity through ViewModelProviders.
     */
    val viewModel: VehicleDocumentResumeViewModel by lazy {
        ViewModelProviders.of(this).get(VehicleDocumentResumeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A missing intent, missing extras or missing key all fall back to false, so the
        // screen-opened event is sent only when the flag is explicitly true.
        val isCreateAccount = intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        if (isCreateAccount) {
            // Screen-opened analytics event
            val screenName = getString(R.string.register_resume_vehicle_document_screen)
            val event = Analytics.AnalyticsEvent(screenName)
            Analytics.currentEvent = event
            // A fresh map replaces any existing params before the single "Inicializada" entry is
            // added and the event is sent.
            event.params = HashMap()
            event.params["Inicializada"] = event.name
            event.send()
        }

        // Must run before any findViewById call below; without the layout those lookups would
        // return null.
        setContentView(R.layout.activity_vehicle_document_resume)
        KeyboardPaddingHelper(this, findViewById(R.id.layout), false)

        findViewById<EditText>(R.id.ownerNumberDocumentEditText).addTextChangedListener(
                OwnerDocumentTextWatcher(
                        this
                )
        )
        findViewById<AppCompatButton>(R.id.acceptDataButton).setOnClickListener(
                VehicleDocumentSubmitListener(
                        this
                )
        )

        // Entries come from the vehicle_colors string array. Their exact text matters because
        // prefilling finds positions by equality with the normalized color.
        colorAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.vehicle_colors,
            R.layout.spinner_layout
        )
        findViewById<Spinner>(R.id.vehicle_colors_spinner).adapter = colorAdapter
        // The listener is attached right after the adapter, so the spinner's initial callback
        // reaches onItemSelected and clears isInitialSelection.
        findViewById<Spinner>(R.id.vehicle_colors_spinner).onItemSelectedListener = this

        val licensePlate = findViewById<EditText>(R.id.licensePlateEditText)
        forceUpperCase(licensePlate)

        val chassis = findViewById<EditText>(R.id.chassisNumberEditText)
        forceUpperCase(chassis)

        // Each observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.driver2.observe(this, VehicleDocumentDriverObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.licensePlateValid.observe(this, LicensePlateObserver(this))
        viewModel.crvNumberValid.observe(this, CrvNumberObserver(this))
        viewModel.ownerNameValid.observe(this, OwnerNameObserver(this))
        viewModel.ownerDocumentValid.observe(this, OwnerDocumentObserver(this))
        viewModel.renavamValid.observe(this, RenavamObserver(this))
        viewModel.chassisNumberValid.observe(this, ChassisNumberObserver(this))
        viewModel.capPotCilValid.observe(this, CapPotCilObserver(this))
        viewModel.brandValid.observe(this, BrandObserver(this))
        viewModel.modelValid.observe(this, ModelObserver(this))
        viewModel.manufacturingYearValid.observe(this, ManufacturingYearObserver(this))
        viewModel.modelYearValid.observe(this, ModelYearObserver(this))
        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(DoneClickListener(this))
        findViewById<EditText>(R.id.chassisNumberEditText).setOnEditorActionListener(
                ColorSpinnerEditorListener(
                        this
                )
        )

        // The extra may hold either response type. Any other type, or no extra at all, leaves
        // every field blank.
        intent?.extras?.getSerializable("ocrResponseArgs")?.let {
            if(it is OCRResponse) {
                // A null or empty result list skips prefilling. Only entries flagged isCRLV are
                // read, and only fields with a non-null value.
                it.result?.takeIf {
                    it.isNotEmpty()
                }?.forEach {
                    if (it.isCRLV) {
                        it.fields?.forEach {
                            if (it.value != null) {
                                val value: String = it.value!!
                                // The flags are tested in this order and only the first true one
                                // is applied, so a field flagged both as plate and as chassis
                                // fills only the plate.
                                if (it.isPlate) {
                                    findViewById<EditText>(R.id.licensePlateEditText).setText(value)
                                } else if (it.isNumberCrv) {
                                    findViewById<EditText>(R.id.crvNumberEditText).setText(value)
                                } else if (it.isOwnerName) {
                                    findViewById<EditText>(R.id.ownerNameEditText).setText(value)
                                } else if (it.isOwnerNumberDocument) {
                                    findViewById<EditText>(R.id.ownerNumberDocumentEditText).setText(
                                            value
                                    )
                                } else if (it.isRenavam) {
                                    findViewById<EditText>(R.id.renavamNumberEditText).setText(value)
                                } else if (it.isChassis) {
                                    findViewById<EditText>(R.id.chassisNumberEditText).setText(value)
                                } else if (it.isCapPotCil) {
                                    findViewById<EditText>(R.id.capPotCilEditText).setText(value)
                                } else if (it.isBrandModel) {
                                    // Brand and model are split on "/". For example, "FIAT/UNO"
                                    // gives brand FIAT and model UNO, "A/B/C" uses only A and B,
                                    // and a value without a slash is copied into both fields.
                                    value.split("/").run {
                                        if (this.size > 1) {
                                            findViewById<EditText>(R.id.brandEditText).setText(
                                                    this[0]
                                            )
                                            findViewById<EditText>(R.id.modelEditText).setText(
                                                    this[1]
                                            )
                                        } else {
                                            findViewById<EditText>(R.id.brandEditText).setText(
                                                    value
                                            )
                                            findViewById<EditText>(R.id.modelEditText).setText(
                                                    value
                                            )
                                        }
                                    }
                                } else if (it.isManufacturingYear) {
                                    findViewById<EditText>(R.id.manufacturingYearEditText).setText(
                                            value
                                    )
                                } else if (it.isModelYear) {
                                    findViewById<EditText>(R.id.modelYearEditText).setText(value)
                                } else if (it.isColor) {
                                    // The return@forEach jumps to the next field of the innermost
                                    // fields loop, and it is reached only when colorAdapter is
                                    // null.
                                    val position: Int =
                                            colorAdapter?.getPosition(normalizeColor(value)) ?: return@forEach
                                    // Example: "Preta" is normalized to "PRETO", and the spinner
                                    // moves only if the array holds "PRETO" exactly at an index
                                    // above 0.
                                    if (position > DEFAULT_POSITION) {
                                        findViewById<Spinner>(R.id.vehicle_colors_spinner).setSelection(
                                                position
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else if(it is ExtractCrlvResponse) {
                // Each non-null property is copied into its field independently. A null property
                // leaves that field as the layout had it.
                it.run {
                    if(plate != null) {
                        findViewById<EditText>(R.id.licensePlateEditText).setText(plate)
                    }

                    if(number != null) {
                        findViewById<EditText>(R.id.crvNumberEditText).setText(number)
                    }

                    if(name != null) {
                        findViewById<EditText>(R.id.ownerNameEditText).setText(name)
                    }

                    if(cpfCnpj != null) {
                        findViewById<EditText>(R.id.ownerNumberDocumentEditText).setText(cpfCnpj)
                    }

                    if(renavam != null) {
                        findViewById<EditText>(R.id.renavamNumberEditText).setText(renavam)
                    }

                    if(chassi != null) {
                        findViewById<EditText>(R.id.chassisNumberEditText).setText(chassi)
                    }

                    if(capPotCil != null) {
                        findViewById<EditText>(R.id.capPotCilEditText).setText(capPotCil)
                    }

                    if(manufactoringYear != null) {
                        findViewById<EditText>(R.id.manufacturingYearEditText).setText(manufactoringYear)
                    }

                    if(modelYear != null) {
                        findViewById<EditText>(R.id.modelYearEditText).setText(modelYear)
                    }

                    if(color != null) {
                        // The let runs only when the adapter exists, and a missing color yields
                        // -1, which fails the position check below.
                        colorAdapter?.getPosition(normalizeColor(color))?.let {
                            if (it > DEFAULT_POSITION) {
                                findViewById<Spinner>(R.id.vehicle_colors_spinner).setSelection(it)
                            }
                        }
                    }

                    if(brandModel != null) {
                        // This uses the same split rule as the OCRResponse branch: a slash
                        // separates brand from model, and otherwise the whole value fills both
                        // fields.
                        brandModel.split("/").run {
                            if (this.size > 1) {
                                findViewById<EditText>(R.id.brandEditText).setText(this[0])
                                findViewById<EditText>(R.id.modelEditText).setText(this[1])
                            } else {
                                findViewById<EditText>(R.id.brandEditText).setText(brandModel)
                                findViewById<EditText>(R.id.modelEditText).setText(brandModel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps feminine color words to their masculine form after uppercasing, so "preta" becomes
     * "PRETO". Any other input is returned unchanged and not uppercased, so "azul" stays "azul"
     * and matches an adapter entry only if that entry has the same case.
     */
    @SuppressLint("DefaultLocale")
    fun normalizeColor(color: String): String {
        return when(color.toUpperCase()) {
            "DOURADA" -> "DOURADO"
            "VERMELHA" -> "VERMELHO"
            "AMARELA" -> "AMARELO"
            "ROXA" -> "ROXO"
            "PRETA" -> "PRETO"
            "METALICA" -> "METALICO"
            "BRANCA" -> "BRANCO"
            else -> color
        }
    }

    /**
     * Only request code 3 with RESULT_OK is handled: the activity forwards a non-empty
     * mainMoreOptionsNav extra to its caller and then always finishes. Any other result leaves
     * this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Inside apply, this is the possibly null extra. isNullOrEmpty covers both null and an
            // empty string before the value is forwarded.
            data?.getStringExtra("mainMoreOptionsNav").apply {
                if (!this.isNullOrEmpty()) {
                    val moreOptionsNav = this
                    val returnIntent = Intent().apply {
                        this.putExtra("mainMoreOptionsNav", moreOptionsNav)
                    }

                    // When the extra is null or empty, setResult is not called here, so the caller
                    // receives whatever result was set earlier (RESULT_CANCELED by default).
                    setResult(Activity.RESULT_OK, returnIntent)
                }
            }

            // Runs for every RESULT_OK on request 3, whether or not a result intent was set.
            finish()
        }
    }

    /**
     * After the first automatic call, choosing a color moves focus to the cap/pot/cil field, but
     * only when that field is empty.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedColor = parent?.getItemAtPosition(position).toString()

        if (isInitialSelection) {
            isInitialSelection = false // Marca que a seleção inicial já ocorreu
        } else {
            findViewById<EditText>(R.id.capPotCilEditText).text?.apply {
                // This reads as "is empty": focus moves only when the field has no text, so a
                // field that was already filled keeps its place.
                if (this.isNotEmpty().not()) {
                    findViewById<EditText>(R.id.capPotCilEditText).apply {
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Nothing happens when the selection is cleared, and selectedColor keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
