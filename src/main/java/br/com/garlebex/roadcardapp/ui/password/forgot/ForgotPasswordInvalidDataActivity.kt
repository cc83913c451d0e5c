package br.com.garlebex.roadcardapp.ui.password.forgot

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import app.password.forgot.support.FinishClickListener
import app.password.forgot.support.LoginRedirectClickListener
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R

/**
 * Dead end of password recovery when the driver's data did not match: ask support, then close or
 * go back to login.
 */
class ForgotPasswordInvalidDataActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_invalid_data)

        findViewById<AppCompatButton>(R.id.okButton).setOnClickListener(FinishClickListener(this))
        findViewById<AppCompatButton>(R.id.backButton).setOnClickListener(LoginRedirectClickListener(this))
    }
}
