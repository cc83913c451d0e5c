/*
 * When input completes, fetches the edt_link_input_generic view from the given
 * LinkCpfToCnpjActivity on every call and hides the soft keyboard for that view's window through
 * the activity's input method service, with zero flags.
 */
package app.registration.linkcpf

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.InputCompleteListener
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity

class SecondGenericInputKeyboardHider(private val activity: LinkCpfToCnpjActivity): InputCompleteListener {

    override fun onComplete() {
        val editText = activity.findViewById<EditText>(R.id.edt_link_input_generic)
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
