/*
 * Routes to the next phone screen without lasting UI. onCreate reads the optional driver extra and
 * calls routeToNextScreen at once. That method starts ConfirmPhoneActivity when the view model
 * finds a mobile number among the driver's phones, and CreatePhoneActivity otherwise, then
 * finishes this activity. The loading and error observers are registered after finish has been
 * requested.
 */
package br.com.garlebex.roadcardapp.ui.sms

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import app.sms.listeners.ResendCooldown
import app.sms.listeners.SmsCheckViewModel
import app.sms.listeners.SmsPhoneCheckErrorHandler
import app.sms.listeners.SmsPhoneCheckResultAction
import app.sms.listeners.SmsViewModelFactory
import app.ui.base.BaseActivity
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Pre-checks if driver has a registered phone number.
 * Valid phone: stores the driver and opens ConfirmPhoneActivity.
 * No valid phone: opens CreatePhoneActivity.
 */
class SmsPhoneCheckActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: SmsViewModelFactory by instance()

    private val counterTime = ResendCooldown()
    /**
     * First built inside routeToNextScreen only when a driver with phones reaches hasMobilePhone;
     * in every other case it is first built by the loading observer in onCreate.
     */
    val phoneViewModel: SmsCheckViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SmsCheckViewModel::class.java).apply {
            setCounterTime(counterTime)
        }
    }

    companion object {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_sms_phone_check)

        val isDriverExtra: Boolean? = intent?.extras?.containsKey("transientDriverData")
        val driver = if (isDriverExtra == true) {
            intent?.extras?.getSerializable("transientDriverData") as MidDriver
        } else {
            null
        }
        routeToNextScreen(driver)

        phoneViewModel.loading.observe(this, SmsPhoneCheckResultAction(this))
        phoneViewModel.errorEvent.observe(this, SmsPhoneCheckErrorHandler(this))
    }

    fun routeToNextScreen(transientDriver: MidDriver?) {
        val next: Intent
        if (transientDriver != null && !transientDriver.phones.isNullOrEmpty() && phoneViewModel.hasMobilePhone(transientDriver.phones)) {
            // Keep the driver for the confirmation screen
            val json = Gson().toJson(transientDriver)
            // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once and
            // writes to disk later, so the next screen can read the driver right away.
            val prefs = getSharedPreferences("com.roadcard.android.prefs", 0)
            prefs.edit().putString("prefs_mid_driver", json).apply()
            next = ConfirmPhoneActivity.Companion.newIntent(this, true, false, transientDriver.name, transientDriver.cellphone.toString())
        } else {
            next = Intent(this, CreatePhoneActivity::class.java)
        }
        startActivity(next)
        // Removes this screen from the back stack, so back from the next screen does not return
        // here.
        finish()
    }
}
