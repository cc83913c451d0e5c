/*
 * Shows four PIN fields used to verify a code sent to the driver from the intent, either by SMS or
 * by email. onCreate reads the channel flag, then startVerification either sends an SMS when the
 * cooldown has run out or asks the view model to resend an email code. After that it wires the
 * resend and retry buttons and the LiveData observers, all built with this activity. The four
 * EditTexts are collected into txtPin, each with a text watcher that knows its index and a shared
 * key listener. canGoBack decides whether back leaves the screen or returns to PIN entry through
 * resetPinEntry.
 */
package br.com.garlebex.roadcardapp.ui.password.codeVerification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.util.text.stripPhoneFormatting
import app.data.api.TextNormalizer
import app.ui.base.BaseActivity
import app.password.verification.CodeSentObserver
import app.password.verification.CodeVerificationViewModel
import app.password.verification.CodeVerificationViewModelFactory
import app.password.verification.CountdownObserver
import app.password.verification.ErrorObserver
import app.password.verification.OnCodeVerifiedObserver
import app.password.verification.PinKeyListener
import app.password.verification.PinTextWatcher
import app.password.verification.ResendCodeCallback
import app.password.verification.ResendCodeClickListener
import app.password.verification.ResendLayoutClickListener
import app.password.verification.RetryClickListener
import app.sms.listeners.ResendCooldown
import app.ui.dialog.MessageDialog
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.PhoneType
import br.com.garlebex.roadcardapp.data.model.Sms
import java.util.Timer
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CodeVerificationActivity : BaseActivity(), KodeinAware {

    /**
     * This is handed to the ViewModel as navigator the first time viewModel is accessed.
     */
    private val resendCooldown = ResendCooldown()
    /**
     * When true, back leaves the screen; when false, back calls resetPinEntry, which sets it to
     * true again.
     */
    var canGoBack = true
    /**
     * Defaults to true and is overwritten in onCreate from KEY_IS_SMS.
     */
    var isSms = true

    companion object {
        const val KEY_IS_SMS = "codeVerificationIsSms"
    }

    @JvmField var messageDialog: MessageDialog? = null
    @JvmField var timer: Timer? = null
    /**
     * Assigned in onCreate after startVerification; setPinBackground and resetPinEntry throw if
     * called before that.
     */
    lateinit var txtPin : Array<EditText>
    @JvmField var pinIndex: Int = 0

    override val kodein by kodein()
    private val viewModelFactory : CodeVerificationViewModelFactory by instance()

    /**
     * The apply block runs once per activity instance, so each new instance hands its own
     * resendCooldown to the ViewModel it obtains.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CodeVerificationViewModel::class.java).apply {
                navigator = resendCooldown
        }
    }

    /**
     * Reads the extras again on every access; it throws if the intent has no MidDriver under this
     * key.
     */
    val transientDriver: MidDriver
        get() {
            return intent?.extras?.getSerializable("transientDriverData") as MidDriver
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_verification)

        // getBoolean returns true when the key is absent, but the !! throws when the intent has no
        // extras at all.
        isSms = intent?.extras?.getBoolean(KEY_IS_SMS, true)!!

        // Runs before the observers are registered; the values it sets still arrive, because
        // LiveData hands its latest value to an observer once that observer becomes active.
        startVerification()

        findViewById<TextView>(R.id.problemWithCodeTextView).setOnClickListener(ResendLayoutClickListener(this))
        findViewById<AppCompatButton>(R.id.sendSmsCodeAgainButton).setOnClickListener(RetryClickListener(this))
        findViewById<AppCompatButton>(R.id.sendEmailCodeAgainButton).setOnClickListener(ResendCodeClickListener(this))

        viewModel.attemptsLiveData.observe(this, CountdownObserver(this))
        viewModel.resendLiveData.observe(this, CodeSentObserver(this))
        viewModel.errorLiveData.observe(this, ErrorObserver(this))
        viewModel.codeSentLiveData.observe(this, OnCodeVerifiedObserver(this))

        txtPin = arrayOf(
            findViewById(R.id.txt_pin_one),
            findViewById(R.id.txt_pin_two),
            findViewById(R.id.txt_pin_three),
            findViewById(R.id.txt_pin_four)
        )
        txtPin.forEachIndexed { index, editText ->
            editText.addTextChangedListener(PinTextWatcher(this, index))
            editText.setOnKeyListener(PinKeyListener(this))
        }

    }

    fun startVerification() {
        val data = transientDriver
        viewModel.driverLiveData.value = data

        if (isSms) {
            // Uses the first phone whose type equals the Mobile value; if there is no such phone,
            // phone is null.
            val phone = data.phones?.firstOrNull { it.phoneType == PhoneType.Mobile.value }
            val html = getString(R.string.code_sms_verification, "<b>${phone?.hiddenPhone}</b>")
            // The fromHtml overload with a mode flag exists only from API 24, so older devices use
            // the deprecated form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
            findViewById<TextView>(R.id.codeVerificationSubtitleTextView).text = spanned

            val ph = phone.toString()!!
            // Zero or less means a new SMS may go out. Example: 30 sends nothing and puts 30 into
            // attemptsLiveData for the countdown observer.
            val cooldownRemaining = viewModel.navigator.getRemainingSeconds(true)
            if (cooldownRemaining <= 0) {
                Log.d(CodeVerificationViewModel.TAG, "Sending SMS with number: $ph")
                viewModel.markDone()
                // The phone text is stored in emailLiveData as it stands.
                viewModel.emailLiveData.value = ph
                viewModel.smsRepository
                    .sendSms(Sms(stripPhoneFormatting(ph), viewModel.driverLiveData.value!!.cpf!!))
                    .enqueue(ResendCodeCallback(viewModel))
            } else {
                viewModel.attemptsLiveData.value = cooldownRemaining
            }

        } else {
            showEmailVerification(data)
            // A null email is passed as an empty string.
            viewModel.resendCode(data.email ?: "")
        }
    }

    fun showEmailVerification(midDriver: MidDriver) {
        findViewById<TextView>(R.id.titleTextView).text =
            getString(R.string.code_verification_email_title)

        val maskValue = midDriver.hiddenEmail
        val template = getString(R.string.code_email_verification, maskValue)
        // The text is set as SPANNABLE so that reading it back can be cast to Spannable for the
        // span below.
        findViewById<TextView>(R.id.codeVerificationSubtitleTextView).setText(template,
            TextView.BufferType.SPANNABLE)

        val span =
            findViewById<TextView>(R.id.codeVerificationSubtitleTextView).text as Spannable
        // indexOf finds the first occurrence of the masked email. Example: if it starts at 20 and
        // is 10 characters long, the colour covers 20 up to 30, excluding 30.
        val index = template.indexOf(maskValue)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            index,
            index + maskValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setPinBackground(valid: Boolean) {
        txtPin.forEach {
            // All four fields change together: gray when valid, red otherwise.
            it.setBackgroundResource(if (valid) R.drawable.background_input_gray else R.drawable.background_input_red)
        }
    }

    /**
     * Clears every PIN field, shows the entry layout again and hides the resend layout.
     */
    fun resetPinEntry() {
        canGoBack = true
        for (pinField in txtPin) {
            pinField.setText("")
        }

        findViewById<View>(R.id.entryPinCodeLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.sendCodeVerificationAgainLayout).visibility = View.GONE
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The entry layout's window token identifies the window whose keyboard is closed.
        inputMethodManager.hideSoftInputFromWindow(findViewById<View>(R.id.entryPinCodeLayout).windowToken, 0)
    }

    fun bindDriver(driver: MidDriver) {
        viewModel.driverLiveData.value = driver
    }

    /**
     * Overrides the base back handling: while canGoBack is false, back returns to PIN entry
     * instead of leaving.
     */
    override fun executeBack(view: View?) {
        if (canGoBack) {
            super.executeBack(view)
        } else {
            resetPinEntry()
        }
    }
}
