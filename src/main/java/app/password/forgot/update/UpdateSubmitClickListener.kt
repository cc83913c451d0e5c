/*
 * Handles the submit tap on the screen that updates a driver's contact data, choosing the phone
 * branch or the email branch from the activity's SMS-verification flag. Each branch reads the
 * driver from the intent extras, reads one input field and resets the view model's busy flag. Only
 * when the input passes validation does it set busy, call markDone and enqueue one
 * updateEmailPhone request keyed by the driver's stripped cpf. The request body carries only the
 * field being changed, and the matching callback gets the view model, the driver and the submitted
 * value.
 */
package app.password.forgot.update

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import r.r.c.t_2
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.Phone
import br.com.garlebex.roadcardapp.data.model.PhoneToUpdate
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity

class UpdateSubmitClickListener(private val activity: ForgotPasswordUpdateEmailOrSmsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (activity.getIsSmsVerification()) {

            // A null callingCode falls back to "55"; the value takes part only in the non-empty
            // check below.
            val countryCode: String = activity.callingCode ?: "55"
            val maskedCellphone: String

            val phone: String

            with(activity.viewModel) {

                // The non-null cast throws if the transientDriverData extra is absent, so the
                // activity must be started with it.
                val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver

                maskedCellphone = activity.findViewById<EditText>(R.id.inputPhoneNumberEditText).text.toString()

                busy.value = false

                // An invalid number sends nothing and leaves busy false (the field shows its error).
                if (countryCode.isNotEmpty() && (maskedCellphone.isNotEmpty() && Phone.isValidCellphone(maskedCellphone))) {
                    busy.value = true
                    markDone()

                    phone = maskedCellphone.stripPhoneFormatting()

                    // First two digits are the area code (DDD), the rest is the number
                    val ddd = phone.substring(0, 2)
                    // For example, a stripped value of 11987654321 gives ddd 11 and phoneNumber
                    // 987654321.
                    val phoneNumber = phone.substring(2, phone.length)
                    // cpf must be non-null here; it is stripped the same way as the phone before
                    // serving as both request key and body field.
                    val driverCpf = driver.cpf!!.stripPhoneFormatting()

                    repository
                        .updateEmailPhone(driverCpf, UpdateEmailPhone(driverCpf).apply {
                            this.phone = PhoneToUpdate(ddd, phoneNumber)
                        })
                        .enqueue(PhoneUpdateCallback(this, driver, t_2<String>().apply { g = ddd }, t_2<String>().apply { g = phoneNumber }))
                }
            }

        } else {

            val email: String

            with(activity.viewModel) {

                val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver

                val emailUnformatted = activity.findViewById<EditText>(R.id.edit_email).text

                busy.value = false

                // Empty or malformed input returns silently, so busy stays false and no request
                // is made.
                if (TextUtils.isEmpty(emailUnformatted) || !Patterns.EMAIL_ADDRESS.matcher(emailUnformatted).matches()) {
                    return
                }

                busy.value = true
                markDone()

                email = emailUnformatted.toString()

                val driverCpf = driver.cpf!!.stripPhoneFormatting()
                repository
                    .updateEmailPhone(driverCpf, UpdateEmailPhone(driverCpf).apply {
                        this.email = email
                    })
                    .enqueue(EmailUpdateCallback(this, driver, email))
            }
        }
    }
}
