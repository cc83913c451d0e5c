/*
 * Handles the submit button on SmsCheckActivity. An empty phone field shows an invalid-number
 * dialog. Otherwise it switches to PIN entry, asks the view model to send an SMS code and hides
 * the keyboard.
 */
package app.sms.listeners

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.dialog.MessageDialog
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity

class PhoneSubmitClickListener(
    private val activity: SmsCheckActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val input = activity.findViewById<EditText>(R.id.inputPhoneNumberEditText).text.toString()
        if (input.isEmpty()) {
            val dialog = MessageDialog()
            dialog.inflateMessage(
                activity,
                activity.getString(R.string.invalid_phone_number),
                activity.layoutInflater
            )
            MessageDialog.`configure$default`(dialog, null, null, false, 7, null)
        } else {
            activity.showPinEntry()
            // Input with no '+' gets the activity's calling code prepended, so "11987654321" is
            // sent as callingCode + "11987654321"; input containing '+' anywhere is sent
            // unchanged.
            val phoneNumber = when {
                !input.contains("+") -> activity.callingCode + input
                else -> input
            }
            activity.pinViewModel.requestSmsCode(phoneNumber)
            val imm = activity.findViewById<EditText>(R.id.inputPhoneNumberEditText)
            val method = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            method.hideSoftInputFromWindow(imm.windowToken, 0)
        }
    }

}
