/*
 * Hides the soft keyboard when input completes, using the window token of the EditText and the
 * context supplied at construction.
 */
package app.registration.linkcpf

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.InputCompleteListener

class EditTextKeyboardHider(private val context: Context, private val editText: EditText): InputCompleteListener {

    override fun onComplete() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
