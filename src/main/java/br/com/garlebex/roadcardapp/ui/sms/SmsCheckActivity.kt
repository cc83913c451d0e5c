/*
 * Drives an SMS-code check through three panels (PIN entry, a resend prompt and phone-number
 * confirmation), only one of which is visible at a time. currentStep records which panel that is,
 * so goBack can step back through the panels before leaving the activity. onCreate sends a screen
 * analytics event and starts the country load. It then picks the first panel from the optional
 * driver extra and wires the PIN fields, buttons and view-model LiveData to listener objects, each
 * of which is given the activity itself. Because those objects hold the activity, its public
 * fields and show* methods are reachable from them.
 */
package br.com.garlebex.roadcardapp.ui.sms

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import br.com.garlebex.roadcardapp.R
import app.analytics.Analytics
import br.com.garlebex.roadcardapp.data.model.CountryCode
import br.com.garlebex.roadcardapp.data.model.MidDriver
import app.ui.base.BaseActivity
import app.ui.dialog.MessageDialog
import app.util.getLogin
import app.sms.listeners.*
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlinx.android.synthetic.main.activity_sms_code.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Timer

/**
 * Multi-step PIN entry flow: entering the SMS code, asking to send the SMS
 * again, and confirming the phone number.
 */
class SmsCheckActivity : BaseActivity(), AdapterView.OnItemSelectedListener, KodeinAware {

    /**
     * Which panel is on screen; only the show* methods and goBack assign it, and goBack reads it
     * to choose between leaving and returning to an earlier panel.
     */
    enum class PinStep { INPUT_PIN, SEND_SMS_AGAIN, CONFIRM_PHONE }

    lateinit var txtPin: Array<EditText>
    @JvmField var pinTimer: Timer? = null
    /**
     * Handed to the view model through setCounterTime when pinViewModel is first read.
     */
    @JvmField val counterTime = ResendCooldown()
    override val kodein by closestKodein()
    private val viewModelFactory: SmsViewModelFactory by instance()

    @JvmField var pinCursor = 0
    @JvmField var callingCode: String? = null
    @JvmField var pinHelper: MessageDialog? = null

    /**
     * Built on first access, which is the loadCountries call in onCreate. The Kodein factory is
     * therefore resolved only after onCreate starts, and setCounterTime runs once for each
     * activity instance, even if the view model itself is retained.
     */
    val pinViewModel: SmsCheckViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SmsCheckViewModel::class.java).apply {
            setCounterTime(counterTime)
        }
    }
    private var currentStep: PinStep = PinStep.INPUT_PIN

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_sms_code)
        // Screen-view analytics event
        val event = Analytics.AnalyticsEvent(getString(R.string.sms_screen))
        // Registered as the current event before its params are filled and it is sent.
        Analytics.currentEvent = event
        event.params = HashMap()
        event.params["Inicializada"] = event.name
        event.send()
        pinViewModel.loadCountries(this)

        // Evaluates to null when there are no extras; null and false both lead to
        // prefillDriver(null).
        val isDriverExtra: Boolean? = intent?.extras?.containsKey("transientDriverData")
        if (isDriverExtra == true) {
            val driver = intent?.extras?.getSerializable("transientDriverData") as MidDriver
            prefillDriver(driver)
        } else {
            prefillDriver(null)
        }

        // Array order gives the index passed to each SmsPinWatcher: 0 for the first field through
        // 3 for the fourth.
        txtPin = arrayOf(txt_pin_one, txt_pin_two, txt_pin_three, txt_pin_four)
        txtPin.forEachIndexed { index, editText ->
            editText.addTextChangedListener(SmsPinWatcher(this, index))
            editText.setOnKeyListener(PinBackspaceKeyListener(this))
        }

        problemWithCodeTextView.setOnClickListener(ResendClickListener(this))
        cellphoneNumberTextView.setOnClickListener(SmsCheckClickListener(this))
        // Each [0] is a mandatory digit in this mask syntax, so typing 11912345678 shows (11)
        // 9.1234-5678.
        val mask = MaskedTextChangedListener("([00]) [0].[0000]-[0000]", inputPhoneNumberEditText)
        inputPhoneNumberEditText.addTextChangedListener(mask)

        pinViewModel.done.observe(this, ResendStateObserver(this))
        pinViewModel.navigationEvent.observe(this, SmsCheckSuccessAction(this))
        pinViewModel.phoneNumber.observe(this, PhoneNumberObserver(this))
        sendSmsCodeAgainButton.setOnClickListener(SmsCheckResendClickListener(this))

        sendSmsCodeAgainWithNumberButton.setOnClickListener(PhoneSubmitClickListener(this))
        pinViewModel.errorEvent.observe(this, SmsCheckErrorHandler(this))
        pinViewModel.pinValid.observe(this, SmsCodeValidationObserver(this))
        pinViewModel.smsSent.observe(this, SmsSentObserver(this))
        country_code_spinner.onItemSelectedListener = this
        pinViewModel.countries.observe(this, CountryCodesObserver(this))
        pinViewModel.remainingSeconds.observe(this, SmsCheckCountdownObserver(this))
        pinViewModel.midDriver.observe(this, DriverSaveObserver(this))
    }

    fun prefillDriver(transientDriver: MidDriver?) {
        // A driver with a phone that the view model accepts as mobile gets the SMS straight away.
        // Any other case shows phone confirmation, and the SMS call still runs with the given
        // driver or, when none was given, a new MidDriver carrying only the logged-in cpf.
        if (transientDriver != null && !transientDriver.phones.isNullOrEmpty() && pinViewModel.hasMobilePhone(transientDriver.phones)) {
            pinViewModel.sendSmsToDriver(transientDriver)
        } else {
            showPhoneConfirmation()
            // These texts must be set after showPhoneConfirmation, which would otherwise overwrite
            // the button text with its own label.
            confirmYourNumberTextView.text = getString(R.string.insert_your_cellphone_number_subtitle)
            sendSmsCodeAgainWithNumberButton.text = getString(R.string.cta_send_code_again)
            pinViewModel.sendSmsToDriver(transientDriver ?: MidDriver().apply {
                cpf = this@SmsCheckActivity.getLogin().cpf
            })
        }
    }

    // --- Step management ---

    fun showPhoneConfirmation() {
        sendSmsAgainLayout.visibility = View.GONE
        entryPinCodeLayout.visibility = View.GONE
        sendSmsCodeAgainWithNumberButton.setText(getString(R.string.cta_send_sms_again))
        confirmPhoneLayout.visibility = View.VISIBLE
        inputPhoneNumberEditText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard without waiting for a tap on the focused phone field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        currentStep = PinStep.CONFIRM_PHONE
    }

    fun showSendSmsAgain() {
        entryPinCodeLayout.visibility = View.GONE
        confirmPhoneLayout.visibility = View.GONE
        sendSmsAgainLayout.visibility = View.VISIBLE
        currentStep = PinStep.SEND_SMS_AGAIN
    }

    fun showPinEntry() {
        // Clears any previous digits so that a new code is typed from the start.
        txtPin.forEach { it.setText("") }
        entryPinCodeLayout.visibility = View.VISIBLE
        sendSmsAgainLayout.visibility = View.GONE
        confirmPhoneLayout.visibility = View.GONE
        currentStep = PinStep.INPUT_PIN
    }

    override fun executeBack(view: View?) {
        goBack(fromBackPress = false)
    }

    override fun onBackPressed() {
        goBack(fromBackPress = true)
    }

    /**
     * Back from PIN entry leaves through the superclass. Back from the resend prompt returns to
     * PIN entry and keeps the typed digits, unlike showPinEntry. Back from phone confirmation
     * returns to the resend prompt.
     */
    fun goBack(fromBackPress: Boolean) {
        when (currentStep) {
            PinStep.INPUT_PIN -> {
                // Calls the super versions because this class overrides both, and calling those
                // overrides would loop back into goBack.
                if (fromBackPress) super.onBackPressed() else super.executeBack(null)
            }
            PinStep.SEND_SMS_AGAIN -> {
                entryPinCodeLayout.visibility = View.VISIBLE
                sendSmsAgainLayout.visibility = View.GONE
                currentStep = PinStep.INPUT_PIN
            }
            PinStep.CONFIRM_PHONE -> showSendSmsAgain()
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, id: Long) {
        val item = adapterView?.getItemAtPosition(i)
        // Keeps only the first calling code of the selected country.
        callingCode = (item as CountryCode).callingCodes[0] as String
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
