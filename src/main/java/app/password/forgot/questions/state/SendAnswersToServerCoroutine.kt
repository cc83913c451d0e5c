package app.password.forgot.questions.state

import app.password.forgot.questions.common.coroutines.Result
import app.password.forgot.questions.data.sendAnswers
import app.password.forgot.questions.data.request.UserAnswerRequest
import app.password.forgot.questions.state.QuestionsStates.AttemptsState
import app.password.forgot.questions.state.QuestionsStates.QuestionsAction
import app.password.forgot.state.ResponseState
import kotlin.coroutines.Continuation

/**
 * Ends by posting HideLoading on every path, so each ShowLoading posted here gets a matching hide.
 */
suspend fun ForgotPasswordViewModel.sendAnswersToServer(answers: List<UserAnswerRequest>) {
    uiState.actions.postValue(QuestionsAction.ShowLoading.INSTANCE)

    when (val sendAnswersResult = repository.safeCall(suspend { repository.sendAnswers(driver.cpf.orEmpty(), answers) } as (Continuation<Result<ResponseState>>) -> Any?)) {
        is Result.Success -> {
            uiState.actions.postValue(QuestionsAction.OpenSendCode.INSTANCE)
        }
        is Result.ExternalError -> {
            // From sendAnswers, Failed comes from a 417 and Loaded from a 202 whose body carries
            // the remaining attempts.
            when (val errorState = sendAnswersResult.data) {
                is ResponseState.Failed -> {
                    uiState.actions.postValue(QuestionsAction.DriverBlocked.INSTANCE)
                }
                is ResponseState.Loaded -> {
                    val formAnswersResponse = errorState.response

                    val attempts = formAnswersResponse.attempts

                    // With questionCount 3, attempts 2 gives Shown(2, 3) and attempts 4 gives
                    // Hidden.
                    uiState.attemptsEvents.postValue(
                        if (attempts <= questionCount) {
                            AttemptsState.Shown(attempts, questionCount)
                        } else {
                            AttemptsState.Hidden.INSTANCE
                        }
                    )

                    uiState.actions.postValue(QuestionsAction.InvalidData(formAnswersResponse.attempts, questionCount))
                }
                else -> {
                    uiState.actions.postValue(QuestionsAction.ServerError.INSTANCE)
                }
            }
        }
        else -> {
            uiState.actions.postValue(QuestionsAction.ServerError.INSTANCE)
        }
    }
    uiState.actions.postValue(QuestionsAction.HideLoading.INSTANCE)
}
