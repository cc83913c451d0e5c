/*
 * Collects and reviews identity-document fields for a driver: name, RG number, parents' names,
 * CPF, birthday and issuing state. onCreate builds the form from two sources: the OCR result
 * passed in the intent fills the text fields, and the driver JSON stored in shared preferences
 * preselects the issuing state and is handed to the view model. View-model LiveData streams and
 * the save button are wired to handler classes that each receive this activity. Those handlers can
 * use setFieldValidity and selectedUf. The spinner callback keeps selectedUf current.
 */
package br.com.garlebex.roadcardapp.ui.photo.resume.rg

import android.content.Context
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
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse
import p.a.a.a.b2.prefs.LastDownloadCache
import app.resume.rg.handlers.BirthdayErrorObserver
import app.resume.rg.handlers.CpfDifferentErrorObserver
import app.resume.rg.handlers.CpfErrorObserver
import app.resume.rg.handlers.DriverSavedObserver
import app.resume.rg.handlers.FatherNameErrorObserver
import app.resume.rg.handlers.LoadingObserver
import app.resume.rg.handlers.MotherNameErrorObserver
import app.resume.rg.handlers.NameErrorObserver
import app.resume.rg.handlers.ProfileViewModel
import app.resume.rg.handlers.ProfileViewModelFactory
import app.resume.rg.handlers.RgErrorObserver
import app.resume.rg.handlers.RgSaveClickListener
import app.resume.rg.handlers.SaveDriverObserver
import app.resume.rg.handlers.UfStateErrorObserver
import app.ui.base.BaseActivity
import app.util.ButtonStyler
import app.ui.mask.MaskedTextWatcher
import com.google.gson.Gson
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

class ResumeRgActivity : BaseActivity(), KodeinAware, AdapterView.OnItemSelectedListener {

    companion object {
        /** The delegated properties of this screen, as its Java listeners read them. */
        @JvmField
        val delegates: Array<KProperty<@JvmSuppressWildcards Any>> =
            arrayOf(ResumeRgActivity::kodein, ResumeRgActivity::viewModelFactory, ResumeRgActivity::viewModel)
    }

    override val kodein: Kodein by closestKodein()

    private val viewModelFactory: ProfileViewModelFactory by instance()

    /**
     * Created on first access, so the factory is resolved from Kodein then; here that first access
     * is in onCreate.
     */
    val viewModel: ProfileViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java) }

    private var ocrResponse: ExtractRgResponse? = null

    private lateinit var listUf: List<String>
    private var ufEmissor: String = ""

    val helper = LastDownloadCache(this)

    /**
     * Stays null until the spinner first reports a selection.
     */
    var selectedUf: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(br.com.garlebex.roadcardapp.R.layout.activity_rg_register)
        setToolbarTitle(getString(br.com.garlebex.roadcardapp.R.string.title_rg))

        val imageRg = intent.extras?.getBoolean("RG")
        val imageRgAndSelfie = intent.extras?.getBoolean("SELFIE_AND_RG")

        // A missing extra gives null and skips the prefill below; an extra of another type would
        // throw ClassCastException.
        ocrResponse = intent.extras?.getSerializable("ocrResponseArgs") as ExtractRgResponse?

        listUf = resources.getStringArray(br.com.garlebex.roadcardapp.R.array.uf_rg).toList()

        // A missing preference falls back to "{}", which Gson parses into a MidDriver with unset
        // fields, and any null ufEmissorRG becomes an empty string.
        ufEmissor =
            Gson().fromJson(
                getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                    .getString("prefs_mid_driver", "{}"), MidDriver::class.java
            ).ufEmissorRG ?: ""

        val bday = findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_birthday)
        // The mask watcher is given the same EditText it is attached to next.
        val dateMask = MaskedTextWatcher("##/##/####", bday)

        findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_birthday).addTextChangedListener(dateMask)

        val cpfEditText = findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_cpf)
        val cpfMask = MaskedTextWatcher("###.###.###-##", cpfEditText)
        findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_cpf).addTextChangedListener(cpfMask)

        // The adapter uses the same array resource as listUf, so list indexes equal spinner
        // positions, which the preselection loop relies on.
        ArrayAdapter.createFromResource(
            this,
            br.com.garlebex.roadcardapp.R.array.uf_rg,
            br.com.garlebex.roadcardapp.R.layout.spinner_layout
        ).also { adapter ->
            findViewById<Spinner>(br.com.garlebex.roadcardapp.R.id.uf_rg).adapter = adapter
        }

        // Android also reports the initial selection to this listener, so selectedUf gets a value
        // without any user action.
        findViewById<Spinner>(br.com.garlebex.roadcardapp.R.id.uf_rg).onItemSelectedListener = this

        // Reads the same preference key a second time, this time keeping the whole driver object
        // in the view model.
        viewModel.driver =
            Gson().fromJson(
                getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getString("prefs_mid_driver", "{}"),
                MidDriver::class.java
            )

        // Each stream is observed with this activity as lifecycle owner, and each observer is
        // given the activity to reach its views.
        viewModel.loadingState.observe(this, LoadingObserver(this))
        viewModel.driverSaveResult.observe(this, SaveDriverObserver(this))
        viewModel.driverResult.observe(this, DriverSavedObserver(this))
        viewModel.driverStatusError.observe(this, NameErrorObserver(this@ResumeRgActivity))
        viewModel.driverStatusLoaded.observe(this, RgErrorObserver(this@ResumeRgActivity))
        viewModel.documentsError.observe(this, UfStateErrorObserver(this@ResumeRgActivity))
        viewModel.documentsLoaded.observe(this, FatherNameErrorObserver(this@ResumeRgActivity))
        viewModel.refreshing.observe(this, MotherNameErrorObserver(this@ResumeRgActivity))
        viewModel.done.observe(this, CpfErrorObserver(this@ResumeRgActivity))
        viewModel.saveSuccess.observe(this, CpfDifferentErrorObserver(this@ResumeRgActivity))
        viewModel.saveFailure.observe(this, BirthdayErrorObserver(this))

        //RG
        for (rgUf in listUf) {
            // This is a substring test, and every match calls setSelection, so when several
            // entries are contained the last one in list order wins; indexOf picks the first
            // position of a duplicated entry.
            if (ufEmissor.contains(rgUf)) {
                findViewById<Spinner>(br.com.garlebex.roadcardapp.R.id.uf_rg).setSelection(listUf.indexOf(rgUf))
            }
        }

        //preenche o formulário com os dados extraídos do documento
        if (ocrResponse != null) {
            // The masks were attached above, so these values pass through the same text watchers
            // as typed input.
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_name).setText(ocrResponse?.name)
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_rg).setText(ocrResponse?.rg)
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_name_father).setText(ocrResponse?.nomePai)
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_name_mother).setText(ocrResponse?.nomeMae)
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_cpf).setText(ocrResponse?.cpf)
            findViewById<EditText>(br.com.garlebex.roadcardapp.R.id.edit_birthday).setText(ocrResponse?.dataNascimento)
        }

        val subtmitResourse = findViewById<AppCompatButton>(br.com.garlebex.roadcardapp.R.id.BtnAhead)
        // The listener is constructed with the activity, so it can read the form, the view model
        // and selectedUf.
        subtmitResourse.setOnClickListener(RgSaveClickListener(this))

        ButtonStyler.style(subtmitResourse)
    }

    // Deletes the files inside a directory tree; directories themselves are kept
    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // Children are handled depth first before returning to the parent.
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursively(child)
            }
        } else {
            fileOrDirectory.delete()
        }
    }

    /**
     * A true value restores the gray background and hides the indicator, while false sets the red
     * background and shows it. A null value changes nothing, so a field already marked red stays
     * red until true is passed.
     */
    fun setFieldValidity(checked: Boolean?, field: View, indicator: View) = when {
        checked == true -> {
            field.setBackgroundResource(br.com.garlebex.roadcardapp.R.drawable.background_input_gray)
            indicator.visibility = View.GONE
        }
        checked == null -> {
            // Neutro
        }
        else -> {
            field.setBackgroundResource(br.com.garlebex.roadcardapp.R.drawable.background_input_red)
            indicator.visibility = View.VISIBLE
        }
    }

    /**
     * With no trigger, Kodein bindings are resolved on first use of each delegated property.
     */
    override val kodeinTrigger: KodeinTrigger? = null

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only position 0 gets recolored; other positions keep the layout's text color.
        if (position == 0) (view as? TextView)?.setTextColor(Color.GRAY)
        // When parent is null the result is the text "null", not a null value.
        selectedUf = parent?.getItemAtPosition(position).toString()
    }

    /**
     * No change here, so selectedUf keeps its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
