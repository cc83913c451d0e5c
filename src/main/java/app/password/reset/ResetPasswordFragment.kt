/*
 * Screen for setting a new password: it hands the logged-in user's cpf to PasswordViewModel, then
 * binds the model's visibility, error, mismatch and result LiveData to view widgets through small
 * observer classes tied to the view lifecycle. The host activity also observes the model's session
 * state and error messages, and click listeners toggle password visibility and submit. canSubmit
 * lets callers refuse submission while a message dialog is showing.
 */
package app.password.reset

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.dialog.MessageDialog
import app.util.PasswordVisibilityObserver
import app.util.getLogin
import br.com.garlebex.roadcardapp.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class ResetPasswordFragment : BaseFragment(), KodeinAware {

    /**
     * Created on first access with the factory resolved from Kodein, so it must not be touched
     * before the fragment can reach its closest Kodein.
     */
    val viewModel: PasswordViewModel
            by lazy { ViewModelProviders.of(this, viewViewModelFactory).get(PasswordViewModel::class.java) }

    private val viewViewModelFactory: PasswordViewModelFactory by instance()

    /**
     * Read by canSubmit; null means no dialog has been assigned.
     */
    @JvmField var messageDialog: MessageDialog? = null

    override val kodein by closestKodein()

    override fun getLayoutId(): Int {
        return R.layout.fragment_reset_password
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both the login and its cpf must be present here, or the non-null assertions throw.
        viewModel.setCpf(activity!!.getLogin().cpf!!)

        // The view already exists at this point, since onActivityCreated runs after the view is
        // created. Observers are bound to the fragment's view lifecycle.
        viewModel.newPasswordVisible
            .observe(viewLifecycleOwner, PasswordVisibilityObserver(view!!.findViewById<EditText>(R.id.edit_text_password_new), view!!.findViewById<TextView>(R.id.text_display_password_new)))

        viewModel.repeatPasswordVisible
            .observe(viewLifecycleOwner, PasswordVisibilityObserver(view!!.findViewById<EditText>(R.id.edit_text_password_repeat), view!!.findViewById<TextView>(R.id.text_display_password_repeat)))

        viewModel.newPasswordError.observe(viewLifecycleOwner, PasswordNewObserver(this))

        viewModel.repeatPasswordError.observe(viewLifecycleOwner, PasswordRepeatObserver(this))

        viewModel.passwordMismatch.observe(viewLifecycleOwner, PasswordDifferentObserver(this))

        viewModel.passwordUpdated
            .observe(viewLifecycleOwner, PasswordUpdateResultObserver(this))

        // The host must be a BaseActivity; the cast throws otherwise.
        with (activity as BaseActivity) {
            observeSessionState(viewModel)
            observeErrorMessage(viewModel)
        }

        setToolbarTitle(getString(R.string.reset_password))

        view!!.findViewById<TextView>(R.id.text_display_password_new)
            .setOnClickListener(ToggleNewPasswordVisibilityListener(this))

        view!!.findViewById<TextView>(R.id.text_display_password_repeat)
            .setOnClickListener(ToggleRepeatPasswordVisibilityListener(this))

        view!!.findViewById<Button>(R.id.btn_conclude)
            .setOnClickListener(SubmitPasswordClickListener(this))
    }

    // Submitting is blocked while a message dialog is on screen
    fun canSubmit(): Boolean {

        // A dialog that exists but is no longer showing does not block submission.
        if (null != messageDialog && messageDialog!!.isShowing) {
            return false
        }

        return true
    }
}
