/*
 * Validates and saves the insurance answers when its view is clicked. It hides the keyboard,
 * checks the typed expiry date only while the insurance companies layout is shown, and reports
 * that result through flagState. When the input is valid, it rewrites the first vehicle of the
 * view model's driver and publishes the driver through driverState.
 */
package app.insurance.questions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SaveInsuranceClickListener(private val activity: InsuranceQuestionsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val etAdditionalQuestion = activity.findViewById<EditText>(R.id.additionalQuestionEditText)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etAdditionalQuestion.windowToken, 0)
        with (activity.viewModel) {
            val isVehicleOwner = activity.insuranceFlag
            val insuranceType = activity.vehicleInsuranceType
            val insuranceCompany = activity.insuranceCompany
            val expiredDate = etAdditionalQuestion.text.toString()
            val vehicleInsurance = activity.findViewById<LinearLayout>(R.id.insuranceCompaniesLayout).visibility
            // With the companies layout hidden there is no date to check, so the answer is valid.
            // When the layout is shown, the text must be a strict MM/yyyy date that is neither
            // before today nor more than twelve months ahead.
            val valid = when {
                vehicleInsurance == View.VISIBLE -> {
                    when {
                        expiredDate.isEmpty() -> false
                        expiredDate.isDateFormatted() -> !expiredDate.isBeforeToday() && !expiredDate.isMoreThanTwelveMonthsAhead()
                        else -> false
                    }
                }
                else -> true
            }
            if (vehicleInsurance == View.VISIBLE) {
                flagState.value = valid
            }
            if (!valid) {
                // An invalid date stops here, so driverState keeps its old value.
                return@with
            }
            this.driver?.let { driver ->
                driver.vehicles?.let { vehicles ->
                    if (vehicles.isNotEmpty()) {
                        vehicles[0]?.let { vehicle ->
                            vehicle.insuranceCompany = null
                            vehicle.insuranceExpireDate = null
                            vehicle.vehicularProtection = null
                            val owner = if (isVehicleOwner) "S" else "N"
                            if (isVehicleOwner) {
                                vehicle.vehicularProtection = when {
                                    // Protection is "N" when no type is chosen or the type is one
                                    // of these two labels, and "S" otherwise. Company and date are
                                    // only filled in for "N".
                                    insuranceType == null || insuranceType == "Não possui Seguro" || insuranceType == "Possui Seguro" -> "N"
                                    else -> "S"
                                }
                                if (vehicle.vehicularProtection == "N") {
                                    vehicle.insuranceCompany = when {
                                        insuranceCompany?.isNotEmpty() == true -> {
                                            // Maps the chosen company name to its id. An empty
                                            // name or a name not found in companies gives null.
                                            companies.value?.find { company -> company.name == insuranceCompany }?.id
                                        }
                                        else -> null
                                    }
                                    vehicle.insuranceExpireDate = if (expiredDate.isNotEmpty()) {
                                        // Strips punctuation and spaces, so MM/yyyy text is stored
                                        // as six digits.
                                        expiredDate.replace(".", "")
                                            .replace("-", "")
                                            .replace("(", "")
                                            .replace(")", "")
                                            .replace("/", "")
                                            .replace(" ", "")
                                            .replace("*", "")
                                    } else null
                                }
                            }
                            vehicle.setOwner(owner)
                        }
                    }
                }
                // driverState is set whenever a driver exists, even one with no vehicles.
                this.driverState.value = driver
            }
        }
    }

    // Checks that the text parses as a strict MM/yyyy date
    private fun String.isDateFormatted(): Boolean {
        if (isEmpty()) return false
        val format = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.isLenient = false
        return try {
            val date = format.parse(this)
            println(date)
            true
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    private fun String.isBeforeToday(): Boolean {
        if (isEmpty()) return false
        val format = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        format.isLenient = false
        return try {
            // The parsed value is the first day of the month at midnight, so the current month
            // itself counts as before today.
            format.parse(this).before(Date())
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    private fun String.isMoreThanTwelveMonthsAhead(): Boolean {
        if (isEmpty()) return false
        val today = Calendar.getInstance()
        val todayText = SimpleDateFormat("dd/MM/yyyy").format(today.time)
        val currentMonth = todayText.split("/")[1]
        val month = split("/")[0]
        val calendar = Calendar.getInstance()
        try {
            // only the year of this parse is read below
            val format = SimpleDateFormat("mm/yyyy", Locale.getDefault())
            format.isLenient = false
            val date = format.parse(this)
            calendar.time = date!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If parsing failed, calendar still holds the current time, so the year gap is zero.
        val monthsBetweenYears = (calendar.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12
        // The result is the month gap plus the whole-year gap. With the current month 06, month 07
        // of next year gives 7 - 6 + 12 = 13, which is rejected. Month 06 of next year gives 12
        // and passes.
        return month.toInt() - currentMonth.toInt() + monthsBetweenYears > 12
    }
}
