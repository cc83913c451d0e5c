/*
 * Handles a tap on the next button of the CPF screen. It hides the error and the keyboard, then
 * marks the view model done. It then asks the driver repository for the CPF's block status and
 * hands the reply to BlockStatusCallback.
 */
package app.password.forgot.cpf

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity

class NextButtonClickListener(private val activity: ForgotPasswordCpfActivity) : View.OnClickListener {

    override fun onClick(view: View) = with(activity) {
        setErrorVisibility(View.GONE)

        val nextButton = findViewById<AppCompatButton>(R.id.callNextActionButton)

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
            it.hideSoftInputFromWindow(nextButton.windowToken, 0)
        }

        // The typed text may still hold formatting characters, which are stripped only when the
        // request is built.
        val currentCpf = findViewById<EditText>(R.id.edit_text_cpf).text.toString()
        val cpfViewModel = viewModel
        // markDone runs before the request is enqueued, so it happens even when the call later
        // fails.
        cpfViewModel.markDone()
        // The CPF is sent without its formatting characters
        cpfViewModel.driverRepository.getDriverStatusBlock(stripPhoneFormatting(currentCpf))
            .enqueue(BlockStatusCallback(cpfViewModel))
    }
}
