/*
 * Shows the password-mismatch state on the repeat-password field by handing that field, its
 * mismatch message view and the observed value to the host BaseActivity's setFieldValidity.
 */
package app.password.reset

import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R

class PasswordDifferentObserver(private val fragment: ResetPasswordFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {

        val activity = fragment.activity as BaseActivity
        activity
            .setFieldValidity(
                fragment.view!!.findViewById<EditText>(R.id.edit_text_password_repeat),
                fragment.view!!.findViewById(R.id.txt_password_different),
                t
            )
    }
}
