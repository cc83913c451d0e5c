/*
 * Advances focus through the PIN boxes on SmsCheckActivity as each one is filled and records the
 * filled index in pinCursor. Text in the last box hides the keyboard and submits the concatenated
 * PIN to pinViewModel.verifyPin.
 */
package app.sms.listeners

import android.content.Context.INPUT_METHOD_SERVICE
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity

class SmsPinWatcher(
    private val activity: SmsCheckActivity,
    private val index: Int,
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        if (s.toString().isNotEmpty()) {
            activity.pinCursor = index
            // With a txtPin of size 4, text in box 0, 1 or 2 moves focus to the next box, while
            // text in box 3 submits the PIN.
            if (index != activity.txtPin.size - 1) {
                activity.txtPin[index + 1]
                    .requestFocus()
            } else {
                val view = activity.findViewById<TextView>(R.id.problemWithCodeTextView)
                val inputMethodManager =
                    activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                val pin = StringBuilder()
                for (pinEntry in activity.txtPin) {
                    pin.append(pinEntry.text.toString())
                }
                activity.pinViewModel.verifyPin(pin.toString())
            }
        }
    }

}
