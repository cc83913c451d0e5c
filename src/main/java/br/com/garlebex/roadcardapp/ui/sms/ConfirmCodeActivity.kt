/*
 * Shows the screen where the user types the SMS code into four PIN fields. On creation, if the
 * intent carries a phone, it asks the shared SmsCheckViewModel to send an SMS to that number for
 * the logged-in driver's CPF. It then wires click, text and key listeners and LiveData observers,
 * each of which receives this activity. The view model is built lazily through the Kodein-supplied
 * factory and is given this activity's ResendCooldown. The public fields hold the state that those
 * listener objects read and change.
 */
package br.com.garlebex.roadcardapp.ui.sms

import android.os.Bundle
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.Phone
import br.com.garlebex.roadcardapp.data.model.PhoneType

import app.sms.listeners.ConfirmCodeButtonListener
import app.sms.listeners.ConfirmCodeResendListener
import app.sms.listeners.ConfirmCodeResultObserver
import app.sms.listeners.ConfirmPinWatcher
import app.sms.listeners.LoginRedirectObserver
import app.sms.listeners.ErrorObserver
import app.sms.listeners.PinKeyListener
import app.sms.listeners.ResendCooldown
import app.sms.listeners.SmsCheckViewModel
import app.sms.listeners.SmsSentToastObserver
import app.sms.listeners.SmsViewModelFactory
import app.ui.base.BaseActivity
import app.ui.dialog.MessageDialog
import app.util.getLogin

import java.util.Timer

import kotlinx.android.synthetic.main.activity_confirm_code.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ConfirmCodeActivity : BaseActivity(), KodeinAware {

    @JvmField var timer: Timer? = null
    @JvmField var codeRequester: MessageDialog? = null
    @JvmField var phone: String? = null
    lateinit var txtPin: Array<EditText>
    @JvmField var focusIndex: Int = 0

    override val kodein by kodein()

    /**
     * A new cooldown is made for each activity instance, so after recreation the retained view
     * model is handed the new one.
     */
    @JvmField val countdown = ResendCooldown()
    val viewModelFactory: SmsViewModelFactory by instance()

    /**
     * Lazy, so the factory is resolved from Kodein only on first use in onCreate, after
     * super.onCreate; ViewModelProvider returns the same SmsCheckViewModel for this activity
     * across recreation.
     */
    val viewModel: SmsCheckViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SmsCheckViewModel::class.java).also {
            it.setCounterTime(countdown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_code)

        setToolbarTitle(getString(R.string.confirm_code))

        val moreRestrictedArgs = intent?.extras?.getBoolean(ARG_MORE_RESTRICTED_SCOPE) as Boolean
        if (intent?.extras?.containsKey(ARG_PHONE_PARAM) == true) {
            // The phone is kept in the field so objects given this activity can reuse it; the
            // request carries exactly one phone, typed Mobile.
            phone = intent?.extras?.getString(ARG_PHONE_PARAM) as String
            viewModel.sendSmsToDriver(MidDriver().apply {
                cpf = getLogin().cpf
                phones = mutableListOf(Phone.newPhone(phone!!, PhoneType.Mobile))
            })
        }
        problemWithCodeTextView.setOnClickListener(ConfirmCodeButtonListener(this))
        sendSmsCodeAgainButton.setOnClickListener(ConfirmCodeResendListener(this))

        txtPin = arrayOf(
                txt_pin_one,
                txt_pin_two,
                txt_pin_three,
                txt_pin_four
        )

        // Each watcher gets its field position, e.g. index 0 for txt_pin_one and 3 for
        // txt_pin_four, while every field gets its own PinKeyListener.
        txtPin.forEachIndexed { index, editText ->
            editText.addTextChangedListener(
                    ConfirmPinWatcher(this, index)
            )
            editText.setOnKeyListener(
                    PinKeyListener(this)
            )
        }

        // Observers bound to this lifecycle receive updates only while the activity is started and
        // are removed when it is destroyed.
        viewModel.errorEvent.observe(this, ErrorObserver(this))
        viewModel.pinValid.observe(this, ConfirmCodeResultObserver(this))
        viewModel.navigationEvent.observe(this, LoginRedirectObserver(this))
        viewModel.smsSent.observe(this, SmsSentToastObserver(this))
    }

    companion object {
        const val ARG_MORE_RESTRICTED_SCOPE = "moreRestrictedArgs"
        const val ARG_PHONE_PARAM = "phoneParam"
    }

}
