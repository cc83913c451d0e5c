/*
 * Loads the security-question form for the driver's cpf and turns the repository result into
 * LiveData on uiState. That covers the loading actions, the attempt counter, the three loaded
 * questions or a server-error state, and the blocked or unblocked action. fetchQuestions fills
 * questions, which the click listener needs before it can submit; validateAnswer is the per-answer
 * rule that listener applies.
 */
package app.password.forgot.questions.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.garlebex.roadcardapp.data.model.MidDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.password.forgot.questions.data.FormRepository
import app.password.forgot.questions.data.fetchQuestions
import app.password.forgot.questions.data.response.QuestionResponse
import app.password.forgot.state.FormState
import app.password.forgot.questions.common.coroutines.Result
import app.password.forgot.questions.state.QuestionsStates.AnswerErrorState
import app.password.forgot.questions.state.QuestionsStates.QuestionsAction
import app.password.forgot.questions.state.QuestionsStates.QuestionsState

class ForgotPasswordViewModel(
    val repository: FormRepository,
    val driver: MidDriver
) : ViewModel() {

    /**
     * Stays empty until a Ready form with three or more questions arrives.
     */
    var questions = emptyList<QuestionResponse>()
    /**
     * Holds form.maxAttempts, the upper bound shown in the attempts counter.
     */
    var questionCount: Int = 0
    val uiState = QuestionsStates()

    fun fetchQuestions() {
        viewModelScope.launch(Dispatchers.Main) {
            uiState.actions.value = QuestionsAction.ShowLoading.INSTANCE
            // A null cpf is sent as an empty string rather than failing here.
            when (val questionResult = repository.fetchQuestions(driver.cpf ?: "")) {
                is Result.Success -> {
                    val state = questionResult.data
                    if (state !is FormState.Ready) {
                        fetchError()
                    } else {
                        val form = state.form
                        questionCount = form.maxAttempts
                        val attemptCount = form.currentAttempt
                        // Example: currentAttempt 2 with maxAttempts 3 gives Shown(2, 3);
                        // currentAttempt 4 with the same maximum hides the counter.
                        uiState.attemptsEvents.value = if (attemptCount <= questionCount) {
                            QuestionsStates.AttemptsState.Shown(attemptCount, questionCount)
                        } else QuestionsStates.AttemptsState.Hidden.INSTANCE
                        // Three questions are needed to show the form
                        if(form.questions.size < 3){
                            fetchError()
                        } else {
                            questions = form.questions
                            // Only the first three questions are shown, though all of them are
                            // kept in questions.
                            uiState.uiState.value =
                                QuestionsState.Loaded(
                                    questions[0],
                                    questions[1],
                                    questions[2])
                            uiState.actions.value = QuestionsAction.DriverUnblocked.INSTANCE
                        }
                    }
                }
                is Result.ExternalError -> {
                    val state = questionResult.data
                    // An external error carrying an Idle form means a blocked driver; any other
                    // external error is treated as a server error.
                    if(state is FormState.Idle)
                        uiState.actions.value = QuestionsAction.DriverBlocked.INSTANCE
                    else fetchError()
                }
                else -> fetchError()
            }
            // Runs after every branch that completes normally, so loading is hidden on both
            // success and failure.
            uiState.actions.value = QuestionsAction.HideLoading.INSTANCE
        }
    }

    private fun fetchError(){
        uiState.uiState.value = QuestionsState.ServerError.INSTANCE
    }

    fun validateAnswer(answer: String?): AnswerErrorState {
        // Null, empty and whitespace-only answers all count as EmptyAnswer.
        return if (answer == null || answer.isBlank())
            AnswerErrorState.EmptyAnswer.INSTANCE
        else
            AnswerErrorState.ValidAnswer.INSTANCE
    }

}
