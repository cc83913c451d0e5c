/*
 * On click, validates the new password and its repetition, then acts on the forgotPassword extra.
 * Normally it hands the updated driver to the view model's driverLiveData; in the forgot-password
 * flow it sends a ForgotPassword request through the repository. Results go to two LiveData fields
 * on the activity's view model, one for each input. The checks run in a fixed order and only the
 * first failing one reports, so the repeat field is judged only after the password itself passes.
 */
package app.password.create

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.ForgotPassword
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity
import app.text.StringUtilsKt.reformatDate
import java.text.SimpleDateFormat
import java.util.Locale

class NewPasswordClickListener(private val activity: NewPasswordActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val newPasswordValue = activity.findViewById<EditText>(R.id.newPasswordEditText)
        val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden on every click, whether or not validation passes.
        inputMethodManager.hideSoftInputFromWindow(newPasswordValue.windowToken, 0)

        val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver
        val driverUpdateViewModel = activity.viewModel
        val password = activity.findViewById<EditText>(R.id.newPasswordEditText).text.toString()
        val confirmedPassword = activity.findViewById<EditText>(R.id.repeatPasswordEditText).text.toString()
        // The !! throws if the activity was started without extras; a missing forgotPassword key
        // yields false.
        val isIsTemporaryPasswordIntent = activity.intent?.extras?.getBoolean("forgotPassword", false)!!

        // Example: "abc12" stops at the length branch (5 < 6) and leaves repeatValidationLiveData
        // untouched. "abc123" with the repeat "abc124" marks the password valid and the repeat as
        // not matching.
        when {
            password.isEmpty() -> {
                driverUpdateViewModel.passwordValidationLiveData.value = PasswordValidation(false, "Senha obrigatória")
            }
            password.length < 6 -> {
                driverUpdateViewModel.passwordValidationLiveData.value = PasswordValidation(false, "Senha deve ter no mínimo 6 digitos.")
            }
            confirmedPassword.isEmpty() -> {
                driverUpdateViewModel.repeatValidationLiveData.value = PasswordValidation(false, "Repetir senha é obrigatória")
                driverUpdateViewModel.passwordValidationLiveData.value = PasswordValidation(true, null)
            }
            confirmedPassword != password -> {
                driverUpdateViewModel.repeatValidationLiveData.value = PasswordValidation(false, "As senhas não coincidem")
                driverUpdateViewModel.passwordValidationLiveData.value = PasswordValidation(true, null)
            }
            // This branch is always true when it is reached, since the branch above catches any
            // mismatch.
            confirmedPassword == password -> {
                if (!isIsTemporaryPasswordIntent) {
                    driverUpdateViewModel.passwordValidationLiveData.value = PasswordValidation(true, null)
                    driverUpdateViewModel.repeatValidationLiveData.value = PasswordValidation(true, null)
                    // The password is stored on the driver before driverLiveData is set, so
                    // observers receive a driver that already carries it.
                    driver.password = password
                    driverUpdateViewModel.driverLiveData.value = driver
                } else {
                    driverUpdateViewModel.markDone()
                    // The birthday is only sent when neither card digits nor RNTRC identify the driver
                    val formattedBirthday = when {
                        driver.last4digits.isNotEmpty() -> ""
                        driver.rntrc.isNullOrEmpty().not() -> ""
                        driver.birthday!!.contains("/") -> reformatDate(
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()),
                            driver.birthday!!,
                            "yyyy-MM-dd",
                            "format.format(dateFormat)"
                        )
                        else -> driver.birthday
                    }

                    val cpf = driver.cpf!!

                    val forgotPassword = ForgotPassword(
                        driver.cpf!!,
                        password,
                        driver.last4digits,
                        driver.rntrc,
                        formattedBirthday
                    )

                    // The response is handled asynchronously by UpdatePasswordCallback, which gets
                    // the same view model so it can publish the outcome.
                    driverUpdateViewModel.passwordRepository
                        .forgotPassword(cpf, forgotPassword)
                        .enqueue(UpdatePasswordCallback(driverUpdateViewModel))
                }
            }
        }
    }
}
