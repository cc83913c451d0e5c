/*
 * Formats plate input with a fixed mask and signals the listener. A full nine-character entry
 * reports the text and hides the keyboard, and anything shorter reports readiness.
 */
package app.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.mask.InputMaskFormatter

class PlateTextWatcher (private val editText: EditText, private val listener: ResultListener?, private val context: Context) : TextWatcher {

     override fun afterTextChanged(s: Editable?) {
         // This throws if the editable is null. An empty field skips masking, and no callback
         // fires.
         if (s!!.isNotEmpty()) {
             val pattern = "#####-###"
             InputMaskFormatter.applyMask(pattern, editText)
             // Nine is the mask's full length: five characters, a dash, then three.
             if (s.length == 9) {
                 listener?.onResult(s.toString())
                 val imm = context
                     .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                 imm.hideSoftInputFromWindow(editText.windowToken, 0)
             } else {
                 listener?.onReady()
             }
         }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
