/*
 * Sends the driver's answers through the repository and turns the outcome into UI actions:
 * ShowLoading, then one result action, then HideLoading. Success opens the send-code step and a
 * Failed state reports a blocked driver. A Loaded state reports invalid data with attempt counts,
 * and any other result is a server error.
 */
package app.password.forgot.questions.state

import app.password.forgot.questions.common.coroutines.Result
import app.password.forgot.questions.data.sendAnswers
import app.password.forgot.questions.data.request.UserAnswerRequest
import app.password.forgot.questions.state.QuestionsStates.AttemptsState
import app.password.forgot.questions.state.QuestionsStates.QuestionsAction
import app.password.forgot.state.ResponseState
import kotlin.coroutines.Continuation

/**
 * Ends by setting HideLoading on every path, so each ShowLoading set here gets a matching hide. It runs
 * on the main dispatcher: the actions are set, not posted, since a post coalesces with the next one.
 */
suspend fun ForgotPasswordViewModel.sendAnswersToServer(answers: List<UserAnswerRequest>) {
    uiState.actions.value = QuestionsAction.ShowLoading.INSTANCE

    // A null CPF is sent as an empty string, and the suspend lambda is cast to a
    // continuation-taking function so it can be passed to safeCall.
    when (val sendAnswersResult = repository.safeCall(suspend { repository.sendAnswers(driver.cpf.orEmpty(), answers) } as (Continuation<Result<ResponseState>>) -> Any?)) {
        is Result.Success -> {
            uiState.actions.value = QuestionsAction.OpenSendCode.INSTANCE
        }
        is Result.ExternalError -> {
            when (val errorState = sendAnswersResult.data) {
                is ResponseState.Failed -> {
                    uiState.actions.value = QuestionsAction.DriverBlocked.INSTANCE
                }
                is ResponseState.Loaded -> {
                    val formAnswersResponse = errorState.response

                    val attempts = formAnswersResponse.attempts

                    // Attempts are posted rather than set, so observers get them on a later
                    // main-thread pass. For example, 2 attempts with 3 questions shows 2 of 3,
                    // while 4 attempts with 3 questions hides the counter.
                    uiState.attemptsEvents.postValue(
                        if (attempts <= questionCount) {
                            AttemptsState.Shown(attempts, questionCount)
                        } else {
                            AttemptsState.Hidden.INSTANCE
                        }
                    )

                    uiState.actions.value = QuestionsAction.InvalidData(formAnswersResponse.attempts, questionCount)
                }
                else -> {
                    uiState.actions.value = QuestionsAction.ServerError.INSTANCE
                }
            }
        }
        else -> {
            uiState.actions.value = QuestionsAction.ServerError.INSTANCE
        }
    }
    uiState.actions.value = QuestionsAction.HideLoading.INSTANCE
}
