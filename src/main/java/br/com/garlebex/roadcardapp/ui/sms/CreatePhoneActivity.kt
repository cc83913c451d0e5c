/*
 * Lets the user enter a name and a masked phone number to register a phone. On creation it starts
 * loading country codes through the shared SmsCheckViewModel and routes spinner selections to this
 * activity. It observes countries, loading, resendEnabled and verifying with listener objects that
 * each receive this activity. The continue button and both input fields get click listeners of
 * their own, and resetErrors returns both inputs to their neutral look.
 */
package br.com.garlebex.roadcardapp.ui.sms

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.ViewModelProvider

import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.CountryCode

import app.sms.listeners.CountryCodesAction
import app.sms.listeners.CreatePhoneClickListener
import app.sms.listeners.PhoneFieldClickListener
import app.sms.listeners.CreatePhoneSuccessAction
import app.sms.listeners.CreatePhoneValidateClickListener
import app.sms.listeners.CreatePhoneValidationAction
import app.sms.listeners.NameErrorObserver
import app.sms.listeners.SmsCheckViewModel
import app.sms.listeners.SmsViewModelFactory
import app.ui.base.BaseActivity

import com.redmadrobot.inputmask.MaskedTextChangedListener

import kotlinx.android.synthetic.main.activity_create_phone.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CreatePhoneActivity : BaseActivity(), KodeinAware, AdapterView.OnItemSelectedListener {

    override val kodein by kodein()

    /**
     * Both start empty; they are exposed as plain fields so objects handed this activity can fill
     * or read them.
     */
    @JvmField var nameText: String = ""
    @JvmField var phoneText: String = ""
    val viewModelFactory: SmsViewModelFactory by instance()
    /**
     * Created on first access in onCreate; unlike the other SMS screens, no ResendCooldown is
     * passed in here.
     */
    val viewModel: SmsCheckViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SmsCheckViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_phone)
        setToolbarTitle(getString(R.string.register))

        // In this mask each [0] is a required digit, so a complete entry holds eleven digits,
        // shown as (12) 3.4567-8901.
        edit_phone.addTextChangedListener(MaskedTextChangedListener("([00]) [0].[0000]-[0000]", edit_phone))

        // Requested before the observer is attached; LiveData still delivers the latest countries
        // to an observer added afterwards.
        viewModel.loadCountries(this)

        country_code_spinner.onItemSelectedListener = this

        viewModel.countries.observe(this, CountryCodesAction(this))
        viewModel.loading.observe(this, NameErrorObserver(this))
        viewModel.resendEnabled.observe(this, CreatePhoneValidationAction(this))
        viewModel.verifying.observe(this, CreatePhoneSuccessAction(this))
        btn_ahead.setOnClickListener(CreatePhoneValidateClickListener(this))
        edit_phone.setOnClickListener(PhoneFieldClickListener(this))
        edit_name.setOnClickListener(CreatePhoneClickListener(this))

    }

    /**
     * Clears the error state of both fields at once, restoring the gray background and hiding both
     * messages, whichever field was flagged.
     */
    fun resetErrors() {
        edit_name.setBackgroundResource(R.drawable.background_input_gray)
        txt_error_name.visibility = View.GONE
        edit_phone.setBackgroundResource(R.drawable.background_input_gray)
        txt_error_phone.visibility = View.GONE
    }

    /**
     * Required by AdapterView.OnItemSelectedListener; losing the selection changes nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val numCode = (parent?.getItemAtPosition(position) as CountryCode).callingCodes[0]
    }
}
