package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers for the forms: dates are shown as dd/MM/yyyy and sent to the backend as yyyy-MM-dd.
 */
object DateValidator {

    private val dateFormatRegex = Regex("^\\d{2}/\\d{2}/\\d{4}$")

    /** True for text shaped as dd/MM/yyyy, whatever the numbers. */
    fun isValidDateFormat(date: String): Boolean = dateFormatRegex.matches(date)

    /** True when dd/MM/yyyy names a real day (31/02 is rejected, not rolled over). */
    fun isValidDate(date: String): Boolean {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        format.isLenient = false
        return try {
            format.parse(date) != null
        } catch (e: ParseException) {
            false
        }
    }

    /** The calendar's day as ddMMyyyy digits. */
    fun formatCalendar(calendar: Calendar): String =
        SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(calendar.time)

    /** ddMMyyyy digits with the separator put between day, month and year. */
    fun formatWithSeparator(date: String, separator: String): String {
        if (date.length < 8) return date
        return date.substring(0, 2) + separator + date.substring(2, 4) + separator + date.substring(4)
    }

    /** A backend date (yyyy-MM-dd, any time part after it is ignored). */
    fun toDate(date: String): Date =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date) ?: Date()

    /** Turns dd<sep>MM<sep>yyyy around into yyyy<sep>MM<sep>dd (and back). */
    fun formatDate(date: String, separator: String): String =
        date.split(separator).reversed().joinToString(separator)

    /** A date read from a document (yyyy-MM-dd or its digits in day order) as dd/MM/yyyy. */
    fun format(date: String): String {
        val iso = Regex("^(\\d{4})-(\\d{2})-(\\d{2}).*").find(date)
        if (iso != null) {
            val (year, month, day) = iso.destructured
            return "$day/$month/$year"
        }
        return formatWithSeparator(date.filter { it.isDigit() }, "/")
    }

    fun removeSuffix(text: String, suffix: String): String = text.removeSuffix(suffix)
}
