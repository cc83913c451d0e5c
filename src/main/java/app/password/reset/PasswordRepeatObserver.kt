/*
 * Shows the repeat-password error state through the host BaseActivity's setFieldValidity; it uses
 * the same field as the mismatch observer but a separate error text view.
 */
package app.password.reset

import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R

class PasswordRepeatObserver(private val fragment: ResetPasswordFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {

        val activity = fragment.activity as BaseActivity
        activity.setFieldValidity(
            fragment.view!!.findViewById<EditText>(R.id.edit_text_password_repeat),
            fragment.view!!.findViewById(R.id.txt_password_repeat_error),
            t
        )
    }
}
