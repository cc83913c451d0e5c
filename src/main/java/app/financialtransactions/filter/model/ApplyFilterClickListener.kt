/*
 * Validates the financial-transactions filter screen when apply is clicked and publishes the
 * outcome as FilterArgs on the activity's view model. The listener reads choices from the
 * activity's mFilter and the two date fields, and writes each validity flag into view-model
 * LiveData before it decides anything. It sets filterArgs only when the checks for the current
 * filter type pass. Receipts, contracts and extract filters go through period handling: either a
 * preset day count ending today, or a custom dd/MM/yyyy range of at most 31 days. Any other filter
 * type publishes only the transaction type.
 */
package app.financialtransactions.filter.model

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FilterFinancialType
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class ApplyFilterClickListener(val activity: FinancialTransactionsFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Hide the keyboard if any
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        // The start date field's window token belongs to the activity window, so this hides the
        // keyboard whichever field had focus.
        inputMethodManager.hideSoftInputFromWindow(
            activity.findViewById<EditText>(R.id.startDateEditText).windowToken,
            0
        )

        val viewModel = activity.viewModel
        // Get fields
        val transactionType = activity.mFilter.transactionType
        val periodType = activity.mFilter.periodType
        val orderContracts = activity.mFilter.orderContracts
        val startDate = activity.findViewById<EditText>(R.id.startDateEditText).text.toString()
        val endDate = activity.findViewById<EditText>(R.id.endDateEditText).text.toString()
        val filterFinancialType = activity.filterFinancialType

        viewModel.apply {
            // Check
            transactionTypeValid.value = transactionType != "Selecione"
            isValidOrder.value = orderContracts != "Selecione"

            if (filterFinancialType == FilterFinancialType.RECEIPTS.value
                || filterFinancialType == FilterFinancialType.CONTRACTS.value
                || filterFinancialType == FilterFinancialType.EXTRACT.value) {
                // check field "periodo"
                isValidPeriodTypeFilter.value = periodType != "Selecione" && periodType.isNotEmpty()

                // Must fill all fields
                if (transactionTypeValid.value!! && isValidPeriodTypeFilter.value!! && isValidOrder.value!!) {
                    // Fill in filter
                    var startDateFilter: String
                    var endDateFilter: String
                    // Any other period must start with a day count: a label whose first word is 30
                    // gives days = -30, while a first word that is not a number makes
                    // Integer.valueOf throw NumberFormatException.
                    if (periodType != "Demais períodos") {
                        val diff = periodType.split(" ")
                        val days = Integer.valueOf(diff[0]) * -1
                        val c: Calendar = GregorianCalendar()
                        c.time = Date()
                        // The end date is today, and the start date comes from moving the calendar
                        // back by the day count; both are formatted as yyyy-MM-dd, and the typed
                        // date fields are ignored in this branch.
                        endDateFilter = DateFormat.format("yyyy-MM-dd", c.time).toString()
                        c.add(Calendar.DATE, days)
                        startDateFilter = DateFormat.format("yyyy-MM-dd", c.time).toString()

                        filterArgs.value = FilterArgs().also {
                            it.transactionType = transactionType
                            it.periodType = periodType
                            it.orderContracts = orderContracts
                            it.startDate = startDateFilter
                            it.endDate = endDateFilter
                        }
                    } else {
                        viewModel.apply {
                            // Validate start and end dates
                            startDateValid.value = isValidDate(startDate ?: "")
                            endDateValid.value = isValidDate(endDate ?: "")
                        }
                        if (viewModel.startDateValid.value!! && viewModel.endDateValid.value!!) {
                            // Get dates
                            startDateFilter = startDate ?: ""
                            endDateFilter = endDate ?: ""

                            // Check if date differences is between the interval 31 days
                            var dateStart: Date? = null
                            try {
                                val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                // Non-lenient parsing rejects out-of-range days or months instead
                                // of rolling them over; if parsing fails the date stays null and
                                // the range check is skipped.
                                format.isLenient = false
                                dateStart = format.parse(startDateFilter)
                            } catch (ignored: ParseException) {
                            }

                            var dateEnd: Date? = null
                            try {
                                val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                format.isLenient = false
                                dateEnd = format.parse(endDateFilter)
                            } catch (ignored: ParseException) {
                            }

                            if (dateStart != null && dateEnd != null) {
                                viewModel.apply {
                                    startDateError.value = if (dateStart > dateEnd) {
                                        "Data inicial não pode ser superior a data final"
                                    } else if (
                                        TimeUnit.DAYS.convert(dateEnd.time - dateStart.time, TimeUnit.MILLISECONDS) > 31){
                                        "Período máximo 31 dias, corrija o intervalo."
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                // If either date failed strict parsing, any earlier range error is
                                // cleared.
                                viewModel.startDateError.value = null
                            }


                            // Dates are published only when no range error is set.
                            if (viewModel.startDateError.value.isNullOrEmpty()) {

                                // Format date
                                val old : Date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(startDate)
                                val simpleFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                simpleFormat.applyPattern("yyyy-MM-dd")
                                startDateFilter = simpleFormat.format(old)

                                val endFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                val oldEnd: Date = endFormat.parse(endDate)
                                endFormat.applyPattern("yyyy-MM-dd")
                                endDateFilter = endFormat.format(oldEnd)

                                filterArgs.value = FilterArgs().also {
                                    it.transactionType = transactionType
                                    it.periodType = periodType
                                    it.orderContracts = orderContracts
                                    it.startDate = startDateFilter
                                    it.endDate = endDateFilter
                                }
                            }
                        }
                    }
                } else if (transactionTypeValid.value!! && isValidOrder.value!!) {
                    filterArgs.value = FilterArgs().also {
                        it.transactionType = transactionType
                        it.periodType = periodType
                        it.orderContracts = orderContracts
                    }
                }
            } else {
                // Any other filter type publishes only the transaction type, without checking the
                // validity flags set above.
                filterArgs.value = FilterArgs().also {
                    it.transactionType = transactionType
                }
            }
        }
    }

}
