/*
 * Watches one digit field of the PIN entry. After a digit is typed it records the field's position
 * on the activity and moves focus to the next field. On the last field it hides the keyboard,
 * joins all fields into the pin and submits it. The pin goes out by SMS or by email validation,
 * depending on the activity's isSms flag, and the matching callback handles the response.
 */
package app.password.verification

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.SmsWithPin
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity
import app.util.text.stripPhoneFormatting

class PinTextWatcher(
        private val activity: CodeVerificationActivity,
        private val position: Int) : EmptyTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // Clearing a field also fires this method and is ignored, so deleting a digit does not
        // move focus.
        if (s.toString().isNotEmpty()) {
            activity.apply {
                pinIndex = position
                // The last digit was typed: submit the whole pin, otherwise move to the next field
                if (position == txtPin.size - 1) {
                    val problemCodeButton = findViewById<TextView>(R.id.problemWithCodeTextView)
                    val inputMethodManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(problemCodeButton.windowToken, 0)

                    val listOfX = txtPin.map { it.text.toString() }
                    // Example: fields "1", "2", "3" and "4" join to "1234"; an empty field adds
                    // nothing, so the pin can be shorter than the number of fields.
                    val pin = listOfX.joinToString(separator = "")

                    viewModel.markDone()

                    if(isSms) {
                       with(viewModel) {
                           // The !! calls throw if the phone, which is kept in emailLiveData, or
                           // the driver's cpf has not been set.
                           val phone = stripPhoneFormatting(emailLiveData.value!!)
                           val cpf = driverLiveData.value!!.cpf!!
                           val smsWithPin = SmsWithPin(
                                   mobileNumber = phone,
                                   cpf = cpf,
                                   pinVerification = pin)

                           smsRepository.sendSmsWithPin(smsWithPin).enqueue(SubmitCodeCallback(viewModel))
                       }
                    } else {
                        val cpf = viewModel.driverLiveData.value?.cpf
                        val email = viewModel.email ?: ""
                        viewModel.smsRepository
                                .validateEmailPin(cpf!!, email, pin)
                                .enqueue(ValidateCodeCallback(viewModel))
                    }
                } else
                    txtPin[position + 1].requestFocus()
            }
        }
    }

}
