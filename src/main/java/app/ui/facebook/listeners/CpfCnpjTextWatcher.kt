/*
 * Reacts to edits of the CPF/CNPJ field on LoginFromFacebookActivity. From the login screen it
 * only applies a fixed CPF mask. Otherwise the view model masks the text, and the resulting length
 * decides the next step.
 */
package app.ui.facebook.listeners

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.dialog.MessageDialog
import app.util.mask.InputMaskFormatter
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity

class CpfCnpjTextWatcher(val activity: LoginFromFacebookActivity): TextWatcher {
    override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {
        //EMPTY METHOD
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //EMPTY METHOD
    }

    /**
     * At 18 characters the keyboard closes and a dialog is offered; at 14 or fewer the responsible
     * CPF fields are hidden. Lengths 15 to 17 change nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        if(activity.isFromLoginScreen()){
            // This mask is 14 characters long: 11 digits plus three separators.
            InputMaskFormatter.applyMask("###.###.###-##", activity.findViewById<EditText>(R.id.edit_text_cpf_or_cnpj))
        }else{
            activity.getViewModel().applyCpfCnpjMask(activity.findViewById(R.id.edit_text_cpf_or_cnpj), false)

            if(activity.findViewById<EditText>(R.id.edit_text_cpf_or_cnpj).length() == 18){

                val view = activity.findViewById<EditText>(R.id.edit_text_cpf_or_cnpj)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                // The dialog is built only when the activity allows it, and it replaces the
                // reference held in activity.loadingDialog.
                if(activity.canShowLoadingDialog()){
                    activity.loadingDialog = MessageDialog().apply {
                        inflateMessage(
                            activity,
                            activity.getString(R.string.request_verify_enterprise),
                            LayoutInflater.from(activity)
                        )
                    }
                    activity.loadingDialog!!.setButtons(
                        CpfSubmitClickListener(activity),
                        ShowCpfFormClickListener(activity), null, null
                    )
                }

            } else if(activity.findViewById<EditText>(R.id.edit_text_cpf_or_cnpj).length() <= 14){

                activity.hideCpfResponsibleFields()
                activity.setLoginButtonVisible(true)
            }
        }
    }
}
