/*
 * Shows a form for filtering financial transactions and pre-fills it from a filter passed in the
 * launching intent. onCreate reads the filter arguments, the tab type and an optional card from
 * the extras, fills three spinners from string-array resources and selects the entries that match
 * the saved strings. It also masks the date fields and shows or hides the period section. mFilter
 * is mutable state shared by onCreate, onItemSelected and the listener and observer objects, which
 * each receive this activity.
 */
package br.com.garlebex.roadcardapp.ui.financialTransactions.filter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.ui.base.BaseActivity
import app.financialtransactions.filter.model.ApplyFilterClickListener
import app.financialtransactions.filter.model.ApplyFilterObserver
import app.financialtransactions.filter.model.CancelFilterListener
import app.financialtransactions.filter.model.CloseFilterListener
import app.financialtransactions.filter.model.EndDateValidationObserver
import app.financialtransactions.filter.model.ErrorObserver
import app.financialtransactions.filter.model.FilterArgs as FinancialFilter
import app.financialtransactions.filter.model.FinancialTransactionsViewModel
import app.financialtransactions.filter.model.LoadingObserver
import app.financialtransactions.filter.model.ResetFilterListener
import app.financialtransactions.filter.model.StartDateErrorObserver
import app.financialtransactions.filter.model.StartDateValidationObserver
import app.financialtransactions.filter.model.TransactionTypeValidationObserver
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FilterFinancialType
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlinx.android.synthetic.main.fragment_financial_transactions_filter.*
import java.text.SimpleDateFormat
import java.util.Locale

class FinancialTransactionsFilterActivity : BaseActivity(),
    AdapterView.OnItemSelectedListener {

    /**
     * Created directly in onCreate rather than obtained from a provider, so a recreated activity
     * gets a new instance and starts with fresh LiveData.
     */
    lateinit var viewModel: FinancialTransactionsViewModel
    lateinit var filterFinancialType: String
    var selectedCard: PaymentBalanceResponse? = null
    lateinit var mFilter: FinancialFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_financial_transactions_filter)

        viewModel = FinancialTransactionsViewModel()

        // The extras must hold a serializable filter under "filterArgs" and a tab string under
        // "selectedTabFinancial"; a missing bundle or tab string throws through the !! operators,
        // and a wrong filter type fails the cast.
        val bundle = intent!!.extras

        mFilter = bundle!!.getSerializable("filterArgs") as FinancialFilter
        filterFinancialType = bundle.getString("selectedTabFinancial")!!
        // The card is optional; when it is absent, selectedCard stays null and every later isBB
        // check treats it as not BB.
        bundle.getSerializable("selectedCardFinancial")?.let {
            selectedCard = it as PaymentBalanceResponse
        }

        backButtonImage.setOnClickListener(CloseFilterListener(this))

        backButton.setOnClickListener(CancelFilterListener(this))

        // config transactionTypeSpinner
        ArrayAdapter.createFromResource(
            this,
            when {
                // A BB card takes priority over the tab; with a null card the elvis yields false
                // and the tab type decides.
                selectedCard?.isBB ?: false -> R.array.transaction_filter_bb
                filterFinancialType == FilterFinancialType.EXTRACT.value -> {
                    R.array.transaction_filter_type
                }
                else -> {
                    R.array.transaction_filter_operation_type
                }
            },
            R.layout.spinner_layout
        ).also { adapter ->
            // Apply the adapter to the spinner
            transaction_type_spinner.adapter = adapter
            // Because this activity is the listener, the spinner's later selection report runs
            // onItemSelected, which writes the shown item's text back into mFilter.
            transaction_type_spinner.onItemSelectedListener = this
        }
        // For example, a saved value that matches item 2 selects index 2. A value that matches no
        // item leaves the index at 0. An empty value skips the search, and the spinner keeps its
        // default position.
        if (mFilter.transactionType.isNotEmpty()) {
            // Select the first item matching the saved value, or the first item
            var transactionTypeIndex = 0
            for (index in 0 until transaction_type_spinner.count) {
                if (transaction_type_spinner.getItemAtPosition(index).toString() == mFilter.transactionType) {
                    transactionTypeIndex = index
                    break
                }
            }
            transaction_type_spinner.setSelection(transactionTypeIndex)
        }

        // config periodeTypeSpinner
        ArrayAdapter.createFromResource(
            this,
            R.array.period_filter_type,
            R.layout.spinner_layout
        ).also { adapter ->
            // Apply the adapter to the spinner
            period_type_spinner.adapter = adapter
            period_type_spinner.onItemSelectedListener = this
        }
        if (mFilter.periodType.isNotEmpty()) {
            var periodTypeIndex = 0
            for (index in 0 until period_type_spinner.count) {
                if (period_type_spinner.getItemAtPosition(index).toString() == mFilter.periodType) {
                    periodTypeIndex = index
                    break
                }
            }
            period_type_spinner.setSelection(periodTypeIndex)
            // This compares against a literal period label, while onItemSelected compares against
            // R.string.more_periods_filter; both decide whether the date interval row is visible.
            if (mFilter.periodType == "Demais per\u00edodos") {
                periodIntervalFilter.visibility = View.VISIBLE

                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                // The stored dates use year-month-day and are shown as day/month/year.
                // SimpleDateFormat.parse throws ParseException when a stored string does not match
                // the first pattern.
                startDateEditText.setText(SimpleDateFormat("dd/MM/yyyy").format(dateFormat.parse(mFilter.startDate)))
                endDateEditText.setText(SimpleDateFormat("dd/MM/yyyy").format(dateFormat.parse(mFilter.endDate)))
            }
        }

        //config OrderContract Spinner
        ArrayAdapter.createFromResource(
            this,
            R.array.transaction_filter_order_type,
            R.layout.spinner_layout
        ).also { adapter ->
            // Apply the adapter to the spinner
            spinner_order_contracts.adapter = adapter
            spinner_order_contracts.onItemSelectedListener = this
        }
        if (mFilter.orderContracts.isNotEmpty()) {
            var orderContractsIndex = 0
            for (index in 0 until spinner_order_contracts.count) {
                if (spinner_order_contracts.getItemAtPosition(index).toString() == mFilter.orderContracts) {
                    orderContractsIndex = index
                    break
                }
            }
            spinner_order_contracts.setSelection(orderContractsIndex)
        }

        // In the mask, each [0] stands for a required digit, so entries are limited to two digits,
        // two digits and four digits with slashes between them, matching the day/month/year
        // display format.
        startDateEditText.addTextChangedListener(MaskedTextChangedListener("[00]/[00]/[0000]", startDateEditText))
        endDateEditText.addTextChangedListener(MaskedTextChangedListener("[00]/[00]/[0000]", endDateEditText))

        // A BB card or the RECEIPTS tab shows the section. Otherwise, only the EXTRACT tab shows
        // it and also relabels the operation type caption; every other tab hides it.
        periodLayout.visibility = if (
            selectedCard?.isBB != true &&
            filterFinancialType != FilterFinancialType.RECEIPTS.value
        ) {
            if (filterFinancialType == FilterFinancialType.EXTRACT.value) {
                txtTypeOperation.text = getString(R.string.type)
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.VISIBLE
        }

        clearFilterCTA.setOnClickListener(ResetFilterListener(this))

        filterTransactionsCTA.setOnClickListener(ApplyFilterClickListener(this))

        // Each observer is bound to the LiveData of the kind it reads: the three checks, the date
        // range error, then the filter arguments, which return to the list.
        viewModel.error2.observe(this, ErrorObserver(this))
        viewModel.done.observe(this, LoadingObserver(this))
        viewModel.transactionTypeValid.observe(this, TransactionTypeValidationObserver(this))
        viewModel.startDateValid.observe(this, StartDateValidationObserver(this))
        viewModel.endDateValid.observe(this, EndDateValidationObserver(this))
        viewModel.startDateError.observe(this, StartDateErrorObserver(this))
        viewModel.filterArgs.observe(this, ApplyFilterObserver(this))
    }

    /**
     * One listener serves all three spinners, so the spinner's view id decides which filter field
     * receives the selected item's text; a null parent matches no branch and changes nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.transaction_type_spinner -> {
                mFilter.setTransactionType(parent.getItemAtPosition(position).toString())
            }
            R.id.period_type_spinner -> {
                mFilter.setPeriodType(parent.getItemAtPosition(position).toString())

                // Recomputed on every period selection, so choosing another period hides the date
                // interval fields again without clearing their text.
                periodIntervalFilter.visibility =
                    if (mFilter.periodType == getString(R.string.more_periods_filter)) View.VISIBLE
                    else View.GONE
            }
            R.id.spinner_order_contracts -> {
                mFilter.setOrderContracts(parent.getItemAtPosition(position).toString())
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // this block is necessary to be accomplished to the class implements OnItemSelectedListener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
