package br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.password.forgot.cpf.CpfBlockObserver
import app.password.forgot.cpf.CpfTextWatcher
import app.password.forgot.cpf.DriverCheckObserver
import app.password.forgot.cpf.ForgotPasswordCpfViewModel
import app.password.forgot.cpf.ForgotPasswordCpfViewModelFactory
import app.password.forgot.cpf.NextButtonClickListener
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Forgot-password step 1: the driver types the CPF, which is checked for a block and then used to
 * fetch the driver before the security questions.
 */
class ForgotPasswordCpfActivity : BaseActivity(), KodeinAware {

    override val kodein by kodein()
    private val viewModelFactory: ForgotPasswordCpfViewModelFactory by instance()

    val viewModel: ForgotPasswordCpfViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ForgotPasswordCpfViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_cpf)
        setToolbarTitle(getString(R.string.forgot_password_title))

        findViewById<EditText>(R.id.edit_text_cpf).addTextChangedListener(CpfTextWatcher(this))
        findViewById<AppCompatButton>(R.id.callNextActionButton).setOnClickListener(NextButtonClickListener(this))

        viewModel.blockedStatus.observe(this, CpfBlockObserver(this))
        viewModel.driverData.observe(this, DriverCheckObserver(this))
        observeErrorMessage(viewModel)
        observeSessionState(viewModel)
    }

    /**
     * Shows (View.VISIBLE) or hides (View.GONE) the "CPF not found" message under the field.
     */
    fun setErrorVisibility(visibility: Int) {
        findViewById<TextView>(R.id.text_cpf_error).visibility = visibility
    }
}
