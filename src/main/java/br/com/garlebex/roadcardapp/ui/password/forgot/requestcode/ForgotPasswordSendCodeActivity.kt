package br.com.garlebex.roadcardapp.ui.password.forgot.requestcode

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import app.password.forgot.confirm.ContactConfirmation
import app.password.forgot.confirm.ResendCodeClick
import app.password.forgot.confirm.SendCodeClick
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R

/**
 * Forgot-password step 3: the driver picks whether the code goes by SMS or by e-mail, and confirms
 * or changes that contact before the code screen.
 */
class ForgotPasswordSendCodeActivity : BaseActivity() {

    @JvmField val presenter = ContactConfirmation(this, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_send_code)
        setToolbarTitle(getString(R.string.forgot_password_title))

        findViewById<AppCompatButton>(R.id.sendSmsButton).setOnClickListener(SendCodeClick(this))
        findViewById<AppCompatButton>(R.id.sendEmailButton).setOnClickListener(ResendCodeClick(this))
    }
}
