/*
 * Bank-details screen for the driver passed in the intent extra transientDriverData. onCreate logs
 * a screen-opened analytics event and inflates the layout. It switches straight to the account
 * option when the driver has only a deposit account. It then wires click listeners and LiveData
 * observers, each given this activity. The DriverViewModel comes from a Kodein-injected factory
 * and is created lazily on first access.
 */
package br.com.garlebex.roadcardapp.ui.bankDetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.driver.viewmodel.AccountValidationObserver
import app.driver.viewmodel.AgencyValidationObserver
import app.driver.viewmodel.BankDetailViewModelFactory
import app.driver.viewmodel.CardValidationObserver
import app.driver.viewmodel.DriverViewModel
import app.driver.viewmodel.ErrorObserver
import app.driver.viewmodel.InvalidAccountToastObserver
import app.driver.viewmodel.NavigateToPasswordObserver
import app.driver.viewmodel.PaymentTypeClickListener
import app.driver.viewmodel.SaveClickListener
import app.driver.viewmodel.SaveStateObserver
import app.driver.viewmodel.TypeSelectorClickListener
import app.ui.base.BaseActivity
import app.analytics.Analytics
import app.analytics.Analytics.AnalyticsEvent
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.BankDetailsOption
import br.com.garlebex.roadcardapp.data.model.MidDriver
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class BankDetailActivity: BaseActivity(), KodeinAware {

    /**
     * With no trigger, injected dependencies are retrieved when first accessed.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    override val kodein by kodein()

    private val viewModelFactory: BankDetailViewModelFactory by instance()

    /**
     * Created on first use through the injected factory, so it must not be touched before kodein
     * is available.
     */
    val detailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DriverViewModel::class.java)
    }

    /**
     * Read afresh from the intent on every access. The cast throws if the extra is missing or is
     * not a MidDriver.
     */
    val transientDriver:MidDriver
            get() = intent?.extras?.getSerializable("transientDriverData") as MidDriver

    /**
     * Shows the account/due-date container, hides the card container and updates the
     * selected-option label. It records ACCOUNT_AGENCY in the view model, so the view model holds
     * the account choice.
     */
    fun showAccountOption() {
        findViewById<LinearLayout>(R.id.container_accout_due_date).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_card).visibility = View.GONE

        findViewById<TextView>(R.id.bank_details_option_selected).text =
            getString(R.string.account_option)

        detailsViewModel.bankDetailsOption = BankDetailsOption.ACCOUNT_AGENCY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registra a abertura da tela no analytics
        val screenEvent = AnalyticsEvent(getString(R.string.register_bank_detail_screen))
        // The event is set as Analytics.currentEvent before sending. Its only param maps the key
        // Inicializada to the event's own name.
        Analytics.currentEvent = screenEvent
        screenEvent.params = HashMap()
        screenEvent.params.put("Inicializada", screenEvent.name)
        screenEvent.send()

        // The layout must be inflated before showAccountOption runs, since that method looks up
        // views with findViewById.
        setContentView(R.layout.activity_bank_detail)

        if(transientDriver.hasOnlyDepositAccount())
            showAccountOption()

        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(
            SaveClickListener(this)
        )

        findViewById<LinearLayout>(R.id.select_type_bank_details).setOnClickListener (
            PaymentTypeClickListener(this)
        )

        findViewById<ImageView>(R.id.arrowClick).setOnClickListener(
            TypeSelectorClickListener(this)
        )

        // Each observer is tied to this activity's lifecycle. It gets updates only while the
        // activity is started and is removed when the activity is destroyed.
        detailsViewModel.driverSaved.observe(this,
            CardValidationObserver(this)
        )

        detailsViewModel.cnhChecked.observe(this,
            AccountValidationObserver(this)
        )

        detailsViewModel.rgChecked.observe(this,
            AgencyValidationObserver(this)
        )

        detailsViewModel.driverData.observe(this,
            NavigateToPasswordObserver(this)
        )

        detailsViewModel.errorData.observe(this,
            ErrorObserver(this)
        )

        detailsViewModel.done.observe(this,
            SaveStateObserver(this)
        )

        detailsViewModel.failureFlag.observe(this,
            InvalidAccountToastObserver(this)
        )

    }

    companion object
}
