/*
 * Moves focus along the row of PIN boxes on ConfirmCodeActivity as each box is filled. When the
 * last box receives text, it hides the keyboard, joins the text of every box in order and passes
 * the PIN to the view model for verification.
 */
package app.sms.listeners

import android.content.Context.INPUT_METHOD_SERVICE
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity

class ConfirmPinWatcher(
    private val activity: ConfirmCodeActivity,
    private val index: Int,
) : NoOpTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // Clearing a box does nothing, so deleting a digit leaves focus and focusIndex unchanged.
        if (s.toString().isNotEmpty()) {
            activity.focusIndex = index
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
                activity.viewModel.verifyPin(pin.toString())
            }
        }
    }
}
