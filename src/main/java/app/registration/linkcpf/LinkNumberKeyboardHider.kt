/*
 * On input completion, finds edt_link_input_number in the given LinkCpfToCnpjActivity each time it
 * runs and asks the activity's input method service to hide the soft keyboard for that field's
 * window, passing no flags.
 */
package app.registration.linkcpf

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.InputCompleteListener
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity

class LinkNumberKeyboardHider(private val activity: LinkCpfToCnpjActivity): InputCompleteListener {

    override fun onComplete() {
        val editText = activity.findViewById<EditText>(R.id.edt_link_input_number)
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
