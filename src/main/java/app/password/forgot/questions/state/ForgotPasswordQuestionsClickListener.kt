/*
 * Handles the submit click on the security-questions screen: it hides the keyboard, trims the
 * three typed answers and validates each one through the view model. Each result is published to
 * its own error LiveData. Only when all three answers are valid and the view model holds at least
 * three questions does it pair answer N with the id of question N. It then sends the answers from
 * a coroutine in the view model's scope.
 */
package app.password.forgot.questions.state

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.password.forgot.questions.data.request.UserAnswerRequest
import app.password.forgot.questions.state.QuestionsStates.AnswerErrorState

class ForgotPasswordQuestionsClickListener(
    private val activity: ForgotPasswordQuestionsActivity
) : View.OnClickListener {

    override fun onClick(p0: View) {
        val answerOneEditText = activity.findViewById<AppCompatEditText>(R.id.answerOneEditText)
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(answerOneEditText.windowToken, 0)

        val viewModel = activity.viewModel
        // If the activity has no view model yet, the click only hides the keyboard.
        if (viewModel != null) {
            // Answers are trimmed before both validation and sending, so surrounding spaces never
            // reach the server.
            val answerOne = activity.findViewById<AppCompatEditText>(R.id.answerOneEditText).text.toString().trim()
            val answerTwo = activity.findViewById<AppCompatEditText>(R.id.answerTwoEditText).text.toString().trim()
            val answerThree = activity.findViewById<AppCompatEditText>(R.id.answerThreeEditText).text.toString().trim()

            val answerOneValidation = viewModel.validateAnswer(answerOne)
            val answerTwoValidation = viewModel.validateAnswer(answerTwo)
            val answerThreeValidation = viewModel.validateAnswer(answerThree)

            // All three results are published before the all-valid check, so each field shows its
            // own state even when only one answer fails.
            with(viewModel) {
                uiState.answerOneErrors.value = answerOneValidation
                uiState.answerTwoErrors.value = answerTwoValidation
                uiState.answerThreeErrors.value = answerThreeValidation
            }

            if (answerOneValidation == AnswerErrorState.ValidAnswer.INSTANCE
                && answerTwoValidation == AnswerErrorState.ValidAnswer.INSTANCE
                && answerThreeValidation == AnswerErrorState.ValidAnswer.INSTANCE
                && viewModel.questions.size >= 3) {

                val responses = listOf(
                    UserAnswerRequest(viewModel.questions[0].id, answerOne),
                    UserAnswerRequest(viewModel.questions[1].id, answerTwo),
                    UserAnswerRequest(viewModel.questions[2].id, answerThree)
                )

                // Launching in viewModelScope ties the request to the view model's lifetime rather
                // than the activity's, so a configuration change does not cancel it.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.run { sendAnswersToServer(responses) }
                }
            }
        }
    }

}
