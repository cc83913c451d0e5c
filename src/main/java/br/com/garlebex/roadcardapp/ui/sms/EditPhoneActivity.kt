/*
 * Lets the user change the phone number through a masked input and a country-code spinner. It
 * shares SmsCheckViewModel with the other SMS screens. The lazily created view model receives this
 * activity's ResendCooldown, loads country codes, and pushes them to
 * EditPhoneCountryCodesObserver. The continue button submits through PhoneSubmitListener, and
 * tapping the input goes to PhoneErrorDismissListener.
 */
package br.com.garlebex.roadcardapp.ui.sms

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.ViewModelProvider

import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.CountryCode

import app.sms.listeners.EditPhoneCountryCodesObserver
import app.sms.listeners.PhoneErrorDismissListener
import app.sms.listeners.PhoneSubmitListener
import app.sms.listeners.ResendCooldown
import app.sms.listeners.SmsCheckViewModel
import app.sms.listeners.SmsViewModelFactory
import app.ui.base.BaseActivity

import com.redmadrobot.inputmask.MaskedTextChangedListener

import kotlinx.android.synthetic.main.fragment_edit_phone.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class EditPhoneActivity : BaseActivity(), KodeinAware, AdapterView.OnItemSelectedListener {

    override val kodein by kodein()

    /**
     * A new cooldown is made for each activity instance; it reaches the view model only when
     * viewModel is first read in onCreate.
     */
    val countdown = ResendCooldown()
    val viewModelFactory: SmsViewModelFactory by instance()
    val viewModel: SmsCheckViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SmsCheckViewModel::class.java).also {
            it.setCounterTime(countdown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_edit_phone)
        setToolbarTitle(getString(R.string.edit_phone))
        // Same mask as on registration: eleven required digits, shown as (12) 3.4567-8901.
        edit_phone_update.addTextChangedListener(MaskedTextChangedListener("([00]) [0].[0000]-[0000]", edit_phone_update))

        viewModel.loadCountries(this)

        country_code_spinner.onItemSelectedListener = this

        // Because LiveData replays its latest value, attaching after loadCountries still delivers
        // countries that are already loaded.
        viewModel.countries.observe(this, EditPhoneCountryCodesObserver(this))

        btn_ahead.setOnClickListener(PhoneSubmitListener(this))
        edit_phone_update.setOnClickListener(PhoneErrorDismissListener(this))

    }

    /**
     * Required by AdapterView.OnItemSelectedListener; losing the selection changes nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val numCode = (parent?.getItemAtPosition(position) as CountryCode).callingCodes[0]
    }
}
