/*
 * Collects a new phone number or email for the forgot-password flow, choosing the mode from the
 * boolean intent extra read by getIsSmsVerification. In SMS mode, onCreate parses a country list
 * from a bundled JSON asset into viewModel.countryCodes, masks the phone field and makes the
 * activity the spinner's selection listener, which keeps callingCode current. Submission, errors,
 * session state, the stored driver and busy state are handled by listener and observer objects
 * that are given this activity, all wired in onCreate.
 */
package br.com.garlebex.roadcardapp.ui.password.forgot.updatedata

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders

import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.CountryCode
import app.ui.base.BaseActivity
import app.password.forgot.confirm.ContactConfirmation
import app.password.forgot.update.CountryCodeSpinnerObserver
import app.password.forgot.update.FieldErrorObserver
import app.password.forgot.update.SaveMidDriverObserver
import app.password.forgot.update.UpdateDataViewModel
import app.password.forgot.update.UpdateDataViewModelFactory
import app.password.forgot.update.UpdateSubmitClickListener

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.redmadrobot.inputmask.MaskedTextChangedListener

import java.io.InputStream

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ForgotPasswordUpdateEmailOrSmsActivity : BaseActivity(), AdapterView.OnItemSelectedListener, KodeinAware {

    override val kodein: Kodein by kodein()

    private val viewModelFactory: UpdateDataViewModelFactory by instance()

    /**
     * Created lazily on first use, after Kodein has supplied the factory, and ViewModelProviders
     * returns the same instance across configuration changes.
     */
    val viewModel: UpdateDataViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(UpdateDataViewModel::class.java)
    }

    @JvmField val helper: ContactConfirmation = ContactConfirmation(this, true)

    /**
     * Holds the first calling code of the country picked in the spinner, and stays null in email
     * mode and until a selection is made.
     */
    var callingCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_update_email_or_sms)

        if (getIsSmsVerification()) {
            findViewById<TextView>(R.id.labelInformYour).text = getString(R.string.inform_your_new_phone)
            findViewById<LinearLayout>(R.id.contentLayoutCellphone).isVisible = true

            // The asset is read in one call into a buffer sized by available(), decoded as UTF-8,
            // and parsed through a TypeToken so Gson keeps the List<CountryCode> element type.
            viewModel.countryCodes.apply {
                val inputStream: InputStream = assets.open("countriesData.json")
                val size: Int = inputStream.available()
                val buffer: ByteArray = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()

                val json = String(buffer, Charsets.UTF_8)
                val listType = object : TypeToken<List<CountryCode>>() {}.type

                val list: List<CountryCode> = Gson().fromJson(json, listType)

                setValue(list)
            }

            // Each [0] is a required digit, so typing 11912345678 shows as (11) 9.1234-5678.
            val cellphoneTextWatcher =
                MaskedTextChangedListener("([00]) [0].[0000]-[0000]", findViewById(R.id.inputPhoneNumberEditText))
            findViewById<EditText>(R.id.inputPhoneNumberEditText).addTextChangedListener(cellphoneTextWatcher)

            findViewById<Spinner>(R.id.country_code_spinner).onItemSelectedListener = this
            // Registered after setValue, but LiveData still delivers the stored list once this
            // activity is active, so the spinner gets filled.
            viewModel.countryCodes.observe(this, CountryCodeSpinnerObserver(this))
        } else {
            findViewById<TextView>(R.id.labelInformYour).text = getString(R.string.inform_your_new_email)
            findViewById<LinearLayout>(R.id.contentLayoutEmail).isVisible = true
        }

        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(UpdateSubmitClickListener(this))

        observeErrorMessage(viewModel)
        observeSessionState(viewModel)

        viewModel.midDriver.observe(this, SaveMidDriverObserver(this))

        viewModel.busy.observe(this, FieldErrorObserver(this))
    }

    /**
     * Falls back to true (SMS mode) when the key is missing, but the intent must carry extras,
     * because a null bundle reaches the non-null assertion.
     */
    fun getIsSmsVerification(): Boolean {
        val extras = intent?.extras
        return extras?.getBoolean("codeVerificationIsSms", true)!!
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)
        // The adapter's items must be CountryCode objects with at least one calling code, and only
        // the first one is kept.
        callingCode = (item as CountryCode).callingCodes[0]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    companion object
}
