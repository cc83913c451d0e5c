/*
 * Masks the responsible CPF field through the view model after every edit. Once the text reaches
 * exactly 14 characters, it closes the keyboard and, if the activity allows it, shows a dialog
 * with the request_consult_first_access message and submit and hide-password buttons.
 */
package app.ui.facebook.listeners

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.dialog.MessageDialog
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity

class ResponsibleCpfTextWatcher(val activity: LoginFromFacebookActivity): TextWatcher {
    override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {
        //EMPTY METHOD
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //EMPTY METHOD
    }

    override fun afterTextChanged(s: Editable?) {
        activity.getViewModel().applyCpfMask(activity.findViewById(R.id.edit_text_responsible_cpf))

        // Only an exact length of 14 acts; shorter or longer text is just left masked.
        if(activity.findViewById<EditText>(R.id.edit_text_responsible_cpf).length() == 14){

            val view = activity.findViewById<EditText>(R.id.edit_text_responsible_cpf)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            if(activity.canShowLoadingDialog()){
                // Stored in activity.loadingDialog, so the activity holds the dialog and any
                // earlier reference is replaced.
                activity.loadingDialog = MessageDialog().apply {
                    inflateMessage(
                        activity,
                        activity.getString(R.string.request_consult_first_access),
                        LayoutInflater.from(activity)
                    )
                }
                activity.loadingDialog!!.setButtons(
                    ResponsibleCpfSubmitClickListener(activity),
                    HidePasswordClickListener(activity), null, null
                )
            }
        }
    }
}
